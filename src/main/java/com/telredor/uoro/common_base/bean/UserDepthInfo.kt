/*
 * Mutable holder of a caregiver user's breast-related profile answers; every field is nullable and
 * starts null, so unset answers stay distinct.
 */
package com.telredor.uoro.common_base.bean

class UserDepthInfo {

	var caregiverUserId: String? = null
	var breastFeeding: Int? = null
	var breastSurgery: Int? = null
	var droopDegree: String? = null
	var droopShape: String? = null
	var familyBreastIllHistory: Int? = null
	var gelosis: Int? = null
	var periodKeenlyFeel: Int? = null
	var phase: String? = null
	var scab: Int? = null
	var secondBreast: Int? = null
}
