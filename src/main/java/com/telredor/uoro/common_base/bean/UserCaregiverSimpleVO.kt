/*
 * Immutable data class holding a caregiver's role, ids, name and progress text.
 */
package com.telredor.uoro.common_base.bean

data class UserCaregiverSimpleVO(
	val caregiverRole: Int,
	val caregiverUserId: String,
	val id: String,
	val name: String,
	val progress: String
)
