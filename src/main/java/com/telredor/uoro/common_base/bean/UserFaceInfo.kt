package com.telredor.uoro.common_base.bean

/**
 * Each coded answer uses the integers listed above it, and null stays distinct from 0 until the
 * field is set.
 */
class UserFaceInfo {

	/**	护理者id		*/
	var caregiverUserId: String? = null
	/**	经常熬夜吗 0否 1是		*/
	var oftenStayUpLate: Int? = null
	/**	偏好饮食 0荤 1素 2荤素都爱		*/
	var foodPreference: Int? = null
	/**	饮食习惯 0零食 1餐饮 2家常便饭		*/
	var foodType: Int? = null
	/**	经常换城市吗 0否 1是		*/
	var changeCities: Int? = null
	/**	偏头痛 0否 1是		*/
	var migraine: Int? = null
	/**	玻尿酸 0否 1是		*/
	var hyaluronic: Int? = null
	/**	祛皱针 0否 1是		*/
	var wrinkleRemovingNeedle: Int? = null
	/**	用过面膜吗 0否 1是		*/
	var useFacialMask: Int? = null
	/**	用过光子,美塑针,水光针吗 0否 1是		*/
	var useLightInjection: Int? = null
	/**	你戴了多少年的假牙了 0没有 1不到1年 2 1-5年 3 6-10年 4 11-15年 5 16-20年 6 21-30年 7 31-40年 8 40年以上		*/
	var falseTeeth: Int? = null
	/**	头发植过吗 0否 1是		*/
	var prosthesis: Int? = null
}
