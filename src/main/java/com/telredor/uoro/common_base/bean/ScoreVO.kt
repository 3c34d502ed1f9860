/*
 * Immutable pair of a Boolean flag and a Float number.
 */
package com.telredor.uoro.common_base.bean

data class ScoreVO constructor(
    val flag: Boolean,
    val num: Float
)
