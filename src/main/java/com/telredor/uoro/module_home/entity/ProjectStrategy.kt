/*
 * Groups a category's Strategy entries with an activeScore, compared by value.
 */
package com.telredor.uoro.module_home.entity

data class ProjectStrategy(
    val activeScore: Int,
    val categoryName: String,
    val strategyList: List<Strategy>
)
