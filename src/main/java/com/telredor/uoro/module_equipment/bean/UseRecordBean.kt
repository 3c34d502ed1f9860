/*
 * Models one device use record for Gson, reading the JSON key mainProject into mode. The mode and
 * skin sub-record lists and everyRecordId sit in the class body, so the generated equals,
 * hashCode, copy and component functions ignore them. toString renders the record together with
 * both lists.
 */
package com.telredor.uoro.module_equipment.bean

import com.google.gson.annotations.SerializedName

data class UseRecordBean(
    var id: Long,
    val userId: String,
    var createTime: String,
    var updateTime: String,
    var duration: Long, //总时长
    var elasticity: Int?, //皮肤弹性
    @SerializedName("mainProject") var mode: Int, //主要模式
    val isReturnReport: Int,
    val macAddr: String,
    var moisture: Int?, //水份
    var oil: Int?, //油份
    var type: Int, //使用部位
    var status: Int = 0,
    var memberId: String? = "",//当前所属人ID
    var deviceModel: String? = "", //设备型号
    var deviceName: String? = "",//设备大名
    var deviceEdition: String? = "",//设备版本
    var bluetoothName: String? = "",//蓝牙名
    var longitude: String? = null,
    var latitude: String? = null, //坐标位置
    val createDate: Long = System.currentTimeMillis(), //创建时间
    var updateDate: Long = System.currentTimeMillis() //更新时间
) {
    var everyRecordId: Long? = null

    var modeRecords: List<ModeRecord>? = null

    var skinRecords: List<SkinRecord>? = null

    /**
     * A null list prints as null for both its count and its entries. Each entry carries its own
     * trailing newline inside the list brackets.
     */
    override fun toString(): String {
        // ModeRecord
        val modeRecord =
            "\n模式记录:${modeRecords?.size}条 ${modeRecords?.map { "${it.mode}-${it.modeName},挡位:${it.gear},时长:${it.duration}秒\n" }}"+
            //SkinRecord
            "\n皮肤记录:${skinRecords?.size}条 ${skinRecords?.map { "type:${it.type} 弹性：${it.elasticity},水份：${it.moisture},油份：${it.oil}\n" }}"
        return "使用记录 ID:$id  创建时间:$createTime  部位:$type 模式:$mode 时长：${duration}秒$modeRecord"
    }
}
