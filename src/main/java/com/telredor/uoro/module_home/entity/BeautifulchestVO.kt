/*
 * Immutable record of one item's label, category id, id, picture and video URLs, and width and
 * height.
 */
package com.telredor.uoro.module_home.entity

data class BeautifulchestVO(val beautifulchestLabel: String, val categroyId: Int, val height: Int, val id: String,
    val pictureUrl: String, val videoUrl: String, val width: Int
)
