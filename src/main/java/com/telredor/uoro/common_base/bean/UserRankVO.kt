/*
 * Immutable day, month and total counts, with day and month comparison values.
 */
package com.telredor.uoro.common_base.bean

data class UserRankVO(
	val dayCompareNum: Int,
	val dayNum: Int,
	val monthCompareNum: Int,
	val monthNum: Int,
	val totalNum: Int
)
