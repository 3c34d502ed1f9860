/*
 * Holds one caregiver profile record, with defaults on every field so an instance can be built
 * with no arguments, and implements java.io.Serializable. Its methods turn numeric answer codes
 * into fixed Chinese display labels, each reading one field and returning "-" for any code it does
 * not list. Many answer fields default to -1, so an unfilled profile shows "-" for them. No method
 * changes state, so they can be called in any order.
 */
package com.telredor.uoro.module_user.entity

import java.io.Serializable

/**
 * describe:专属照护人数据结构
 */
data class UserCaregiverVO (
        val age: Int=0,
        val areaCode: String="",
        val birthDay: String="",
        val breastFeeding: Int=-1,
        val breastSurgery: Int=-1,
        val caregiverRole: Int=0,
        val caregiverUserId: String="",
        val changeCities: Int= -1,
        val channel: Int=0,
        var chestShape: String="",
        val createTime: String="",
        val deviceId: String="",
        val droopDegree: String="",
        val droopShape: String="",
        val falseTeeth: Int= -1,
        val familyBreastIllHistory: Int=-1,
        val foodPreference: Int= -1,
        val foodType: Int= -1,
        val gelosis: Int=-1,
        val headUrl: String="",
        val height: Int=0,
        val hyaluronic: Int=-1,
        val id: String="",
        val lastPeriod: String="",
        val memberId: String="",
        val migraine: Int= -1,
        val name: String="",
        val nectarNum: Int=0,
        val nickName: String="",
        val oftenStayUpLate: Int= -1,
        val overseas: Int=0,
        val overseasPhone: String="",
        val painDegree: Int=0,
        val periodError: Int=0,
        val periodKeenlyFeel: Int=-1,
        val phase: String="",
        val phone: String="",
        val prosthesis: Int= -1,
        val remainingTime: Int=0,
        val scab: Int=-1,
        val secondBreast: Int=-1,
        val sex: Int=0,
        val sign: String="",
        val status: Int=0,
        val type: Int=0,
        val   upBust: String="",
        val updateTime: String="",
        val useFacialMask: Int=-1,
        val useLightInjection: Int=-1,
        val userId: String="",
        val waist: Double=0.0,
        val weiXinHeadUrl: String="",
        val weiXinNickName: String="",
        val weight: Int?=null,
        val weixinNo: String="",
        val wrinkleRemovingNeedle: Int=-1,
        var entertype: Int= 1
):Serializable{
        /**
         * 性别
         */
        fun getGender():String{
                // Only 0 maps to "女"; every other value, such as 1, 2 or -1, yields "男", because
                // this method has no "-" fallback. The default sex is 0, so an empty record reads
                // "女".
                return if (sex==0)"女" else "男"
        }

        // The trailing s keeps this name apart from getHyaluronic, which Kotlin already generates
        // as the property getter, and the other get...s methods follow the same pattern. Codes 1
        // to 4 are usage frequencies, and the default -1 gives "-".
        fun getHyaluronics():String{
                return  when(hyaluronic){
                         1->"半年一次"
                         2->"一年一次"
                         3->"两年以上"
                         4->"未使用过"
                        else -> "-"
                }

        }

        // Codes run from 1 to 5, where 5 means never used; 0 or the default -1 falls to "-".
        fun getUseFacialMasks():String{
                return  when(useFacialMask){
                        1->"一天一次"
                        2->"两天一次"
                        3->"三天一次"
                        4->"偶尔用一次"
                        5->"未使用过"
                        else -> "-"
                }
        }

        // Uses the same 1 to 5 scheme as getUseFacialMasks, with 5 meaning never used.
        fun getUseLightInjections():String{
                return  when(useLightInjection){
                        1->"半月一次"
                        2->"一月一次"
                        3->"两三个月一次"
                        4->"三个月以上"
                        5->"未使用过"
                        else -> "-"
                }

        }

        // Codes 1 to 3 stand for meat, vegetarian and mixed.
        fun getFoodTypes():String{
                return when(foodType){
                         1->"肉食"
                         2->"素食"
                         3->"肉食与素食中和"
                         else ->"-"
                }
        }

        // 0 means no and 1 means yes; the default -1 or any other value shows "-".
        fun getChangeCitiess():String{
                return if (changeCities==0) "否" else if (changeCities==1) "是" else "-"
        }

        fun getWrinkleRemovingNeedles():String{
                return  if (wrinkleRemovingNeedle==0) "否" else if (wrinkleRemovingNeedle==1) "是" else "-"
        }

        // Keeps the 0/1 scheme but returns descriptive text instead of yes or no.
        fun getMigraines():String{
                return  if (migraine==0) "无偏头疼" else if (migraine==1) "有偏头疼" else "-"
        }

        // The codes here start at 1 rather than 0: 1 is mild and 2 is spicy.
        fun getFoodPreferences():String{
                return  if (foodPreference==1) "清淡" else if (foodPreference==2) "辛辣" else "-"
        }

        // 0 means never implanted and 1 means implanted before.
        fun getProsthesiss():String{
                return  if (prosthesis==0) "未植入过" else if (prosthesis==1) "有植入过" else "-"
        }

        // Codes 1 to 3 run from never staying up late to often.
        fun getOftenStayUpLates():String{
                return when(oftenStayUpLate){
                        1-> "不熬夜"
                        2-> "偶尔熬夜"
                        3-> "经常熬夜"
                        else -> "-"
                }
        }

        // 0 means none fitted, and codes 1 to 3 pick the material, so 3 gives the metal label.
        fun getFalseTeeths():String{
                return when(falseTeeth){
                        0->"未种植过"
                        1->"有瓷牙"
                        2->"有塑料牙"
                        3->"有金属牙"
                        else -> "-"
                }
        }
}
