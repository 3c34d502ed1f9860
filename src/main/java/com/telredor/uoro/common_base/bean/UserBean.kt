/*
 * A serializable user profile record that holds account, contact, region, login-token,
 * body-measurement, period and breast-health fields. Most fields default to an empty string or
 * zero; the rest are nullable and start as null. It derives a gender label from sex and overrides
 * toString, equals and hashCode by hand. equals and hashCode walk the same 49 fields in the same
 * order, so equal objects always hash alike. toString leaves out waist, email and newphone, so two
 * objects that print identically can still be unequal.
 */
package com.telredor.uoro.common_base.bean

import java.io.Serializable

/**
 *Describe:用户对象
 */
data class UserBean(
    var age: Int? = null,
    var birthDay: String? = null,
    var appleOpenId: String = "",
    var cityId: Int = 0,//城市编号
    var cityName: String = "",
    var countyId: Int = 0,
    var countyName: String = "",
    var createTime: String = "",
    var downBust: Int = 0,  //下胸围
    var headUrl: String = "",   //头像路径
    var height: Int? = null,  //身高
    var waist: Int? = null,  //腰围
    var lastPeriod: String? = null,  //上次月经
    var memberId: String = "",   //用户ID
    var nickName: String = "",  //昵称
    var periodError: Int? = null, //月经异常
    var phone: String = "",   //手机号
    var email: String = "",
    var newphone: String = "",  //手机号
    var provinceId: Int = 0,   //省份编号
    var provinceName: String = "",
    var refreshToken: String = "",
    var sex: Int = 0,           //0-女  1-男
    var sign: String? = null,
    var status: Int = 0,
    var upBust: String? = null,
    var updateTime: String = "",
    var userToken: String = "",
    var uuid: String = "",
    var weight: Int? = null,   //体重
    var remainingTime :Int = 0,  //检测剩余时间

    var nectarNum: Int = 0,    //甘露数量
    var blanceMoney: Double = 0.0,
    var weixinOpenId: String = "",
    var inviteNum: Int? = null,
    var weixinNo: String? = null,
    var weiXinHeadUrl: String? = null,
    var weiXinNickName: String? = null,
    var droopDegree: String? = null,
    var droopShape: String? = null,
    var familyBreastIllHistory: Int? = null,
    var gelosis: Int? = null,
    var breastSurgery: Int? = null,
    var breastFeeding: Int? = null,
    var periodKeenlyFeel: Int? = null,
    var phase: String? = null,
    var scab: Int? = null,
    var secondBreast: Int? = null,
    var chestShape: String? = null,


    ) : Serializable {


    /**
     * 性别
     */
    fun getGender(): String {
        // Only sex == 0 yields 女. Every other value yields 男, not just 1, so sex = 2 or -1 also
        // prints 男.
        return if (sex == 0) "女" else "男"
    }


    // This explicit override replaces the toString that the data class would otherwise generate,
    // so fields added to the constructor appear here only if listed by hand.
    override fun toString(): String {
        // The string includes refreshToken and userToken as stored. remainingTime is followed by a
        // space before its comma, unlike the other entries.
        return "UserBean(age=$age, birthDay=$birthDay, appleOpenId='$appleOpenId', cityId=$cityId, cityName='$cityName', countyId=$countyId, countyName='$countyName', createTime='$createTime', downBust=$downBust, headUrl='$headUrl', height=$height, lastPeriod=$lastPeriod, memberId='$memberId', nickName='$nickName', periodError=$periodError, phone='$phone', provinceId=$provinceId, provinceName='$provinceName', refreshToken='$refreshToken', sex=$sex, sign=$sign, status=$status, upBust=$upBust, updateTime='$updateTime', userToken='$userToken', uuid='$uuid', weight=$weight, remainingTime=$remainingTime , nectarNum=$nectarNum, blanceMoney=$blanceMoney, weixinOpenId='$weixinOpenId', inviteNum=$inviteNum, weixinNo=$weixinNo, weiXinHeadUrl=$weiXinHeadUrl, weiXinNickName=$weiXinNickName, droopDegree=$droopDegree, droopShape=$droopShape, familyBreastIllHistory=$familyBreastIllHistory, gelosis=$gelosis, breastSurgery=$breastSurgery, breastFeeding=$breastFeeding, periodKeenlyFeel=$periodKeenlyFeel, phase=$phase, scab=$scab, secondBreast=$secondBreast, chestShape=$chestShape)"
    }

    // This replaces the generated data-class equals. Fields are checked one by one in declaration
    // order, and the first mismatch returns false without looking at the rest.
    override fun equals(other: Any?): Boolean {
        // An identity match skips all 49 field comparisons.
        if (this === other) return true
        // A data class is final, so this accepts only UserBean instances. A null argument fails
        // the check and returns false.
        if (other !is UserBean) return false

        // On nullable Ints, != compares values and treats null as equal only to null. So age =
        // null and age = 0 make two objects unequal.
        if (age != other.age) return false
        if (birthDay != other.birthDay) return false
        if (appleOpenId != other.appleOpenId) return false
        if (cityId != other.cityId) return false
        if (cityName != other.cityName) return false
        if (countyId != other.countyId) return false
        if (countyName != other.countyName) return false
        if (createTime != other.createTime) return false
        if (downBust != other.downBust) return false
        if (headUrl != other.headUrl) return false
        if (height != other.height) return false
        // waist, email and newphone take part in equality even though toString omits them.
        if (waist != other.waist) return false
        if (lastPeriod != other.lastPeriod) return false
        if (memberId != other.memberId) return false
        if (nickName != other.nickName) return false
        if (periodError != other.periodError) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (newphone != other.newphone) return false
        if (provinceId != other.provinceId) return false
        if (provinceName != other.provinceName) return false
        if (refreshToken != other.refreshToken) return false
        if (sex != other.sex) return false
        if (sign != other.sign) return false
        if (status != other.status) return false
        if (upBust != other.upBust) return false
        if (updateTime != other.updateTime) return false
        if (userToken != other.userToken) return false
        if (uuid != other.uuid) return false
        if (weight != other.weight) return false
        if (remainingTime != other.remainingTime) return false
        // Non-null Int fields are compared by value.
        if (nectarNum != other.nectarNum) return false
        // boxed comparison: NaN equals NaN, 0.0 differs from -0.0
        if (!blanceMoney.equals(other.blanceMoney)) return false
        if (weixinOpenId != other.weixinOpenId) return false
        if (inviteNum != other.inviteNum) return false
        if (weixinNo != other.weixinNo) return false
        if (weiXinHeadUrl != other.weiXinHeadUrl) return false
        if (weiXinNickName != other.weiXinNickName) return false
        if (droopDegree != other.droopDegree) return false
        if (droopShape != other.droopShape) return false
        if (familyBreastIllHistory != other.familyBreastIllHistory) return false
        if (gelosis != other.gelosis) return false
        if (breastSurgery != other.breastSurgery) return false
        if (breastFeeding != other.breastFeeding) return false
        if (periodKeenlyFeel != other.periodKeenlyFeel) return false
        if (phase != other.phase) return false
        if (scab != other.scab) return false
        if (secondBreast != other.secondBreast) return false
        if (chestShape != other.chestShape) return false

        // Reached only when all 49 fields matched.
        return true
    }

    // The hash is folded as result = 31 * result + fieldHash, in the same field order as equals.
    // Int arithmetic wraps on overflow without error. For example, age = 25 starts result at 25,
    // and with birthDay = null the next step gives 31 * 25 + 0 = 775. Every field is a var, so
    // changing one after the object is stored in a hash-based set or map changes its hash, and
    // later lookups will no longer find it.
    override fun hashCode(): Int {
        // A null age starts the fold at 0, the same as a missing contribution.
        var result = age?.hashCode() ?: 0
        result = 31 * result + (birthDay?.hashCode() ?: 0)
        result = 31 * result + appleOpenId.hashCode()
        // An Int's hash is its own value, so cityId is added directly without calling hashCode.
        result = 31 * result + cityId
        result = 31 * result + cityName.hashCode()
        result = 31 * result + countyId
        result = 31 * result + countyName.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + downBust
        result = 31 * result + headUrl.hashCode()
        // A null height contributes 0, just as height = 0 would. The two then collide in the hash,
        // but equals still tells them apart.
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (waist?.hashCode() ?: 0)
        result = 31 * result + (lastPeriod?.hashCode() ?: 0)
        result = 31 * result + memberId.hashCode()
        result = 31 * result + nickName.hashCode()
        result = 31 * result + (periodError?.hashCode() ?: 0)
        result = 31 * result + phone.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + newphone.hashCode()
        result = 31 * result + provinceId
        result = 31 * result + provinceName.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + sex
        result = 31 * result + (sign?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + (upBust?.hashCode() ?: 0)
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + userToken.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + remainingTime
        result = 31 * result + nectarNum
        // Double.hashCode follows the boxed equality used above, so NaN hashes consistently and
        // 0.0 and -0.0 hash differently, keeping hash and equals in agreement.
        result = 31 * result + blanceMoney.hashCode()
        result = 31 * result + weixinOpenId.hashCode()
        result = 31 * result + (inviteNum?.hashCode() ?: 0)
        result = 31 * result + (weixinNo?.hashCode() ?: 0)
        result = 31 * result + (weiXinHeadUrl?.hashCode() ?: 0)
        result = 31 * result + (weiXinNickName?.hashCode() ?: 0)
        result = 31 * result + (droopDegree?.hashCode() ?: 0)
        result = 31 * result + (droopShape?.hashCode() ?: 0)
        result = 31 * result + (familyBreastIllHistory?.hashCode() ?: 0)
        result = 31 * result + (gelosis?.hashCode() ?: 0)
        result = 31 * result + (breastSurgery?.hashCode() ?: 0)
        result = 31 * result + (breastFeeding?.hashCode() ?: 0)
        result = 31 * result + (periodKeenlyFeel?.hashCode() ?: 0)
        result = 31 * result + (phase?.hashCode() ?: 0)
        result = 31 * result + (scab?.hashCode() ?: 0)
        result = 31 * result + (secondBreast?.hashCode() ?: 0)
        // chestShape is the last field folded, which matches the last check in equals.
        result = 31 * result + (chestShape?.hashCode() ?: 0)
        // Equal objects always return the same value here, but unequal objects may collide.
        return result
    }

}
