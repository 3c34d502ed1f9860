/*
 * Immutable shop record that groups a list of Product entries with string shop, scene and
 * buy-center identifiers.
 */
package com.telredor.uoro.common_base.bean

data class ShopInfo(
    val buyCenterNo: String,
    val productList: List<Product>,
    val scene: String,
    val shopId: String
)
