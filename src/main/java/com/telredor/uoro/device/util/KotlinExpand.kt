/*
 * Holds two Kotlin extensions. One colors each digit and percent sign of a string, and can also
 * make them bold. The other converts a WorkData row into a UseRecordBean holding a single
 * ModeRecord; it reads LoginImpl.userInfo, BaseCommand.workRealGear and Constant.userMode from
 * shared global state.
 */
package com.telredor.uoro.device.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.extend.format
import com.telredor.uoro.device.database.entity.WorkData
import com.telredor.uoro.device.widget.ModeType
import com.telredor.uoro.module_equipment.bean.ModeRecord
import com.telredor.uoro.module_equipment.bean.UseRecordBean
import com.teltarel.common_base.arouter.service.impl.LoginImpl

/**
 * 格式化数目
 */
fun String.formatNumberColor(
    color: Int = Color.parseColor("#339684"),
    isBold: Boolean = true,
): SpannableStringBuilder {
    val spannableBuilder = SpannableStringBuilder(this)

    // Spans are set one character at a time, so "12%" gets three color spans and, when bold, three
    // bold spans. Other characters keep default styling. An empty string yields an empty builder
    // because 0..-1 is an empty range.
    for (index in 0..this.length - 1) {
        if (this[index].isDigit() || this[index] == '%') {
            // 数字
            spannableBuilder.setSpan(
                ForegroundColorSpan(color),
                index,
                index + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (isBold) {
                spannableBuilder.setSpan(
                    StyleSpan(android.graphics.Typeface.BOLD),
                    index,
                    index + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    return spannableBuilder
}



/**
 * Missing values fall back: id to 1, mac to "unknown", and userId to "none" when no user is logged
 * in. The dates are stored both formatted, in the *Time fields, and as raw .time values.
 */
fun WorkData.getToUseRecordBean(): UseRecordBean {
    val mUseRecordBean = UseRecordBean(
        id = this.id ?: 1,
        userId = LoginImpl.userInfo?.memberId ?: "none",
        createTime = this.createDate.format(),
        updateTime = this.updateDate.format(),
        duration = this.duration.toLong(),
        null,
        1,
        1,
        macAddr = this.mac ?: "unknown",
        null,
        null,
        type = this.position.index,
        1,
        this.memberId,
        deviceModel = this.deviceModel, deviceName = this.deviceName,
        deviceEdition = this.deviceEdition, bluetoothName = this.bluetoothName,

        longitude = this.longitude, latitude = this.latitude,
        createDate = this.createDate.time,
        updateDate = this.updateDate.time,
    )
    // Gear 1 is replaced before the ModeRecord is built, and the change is written back to this
    // WorkData. For example, gear 1 with workRealGear 3 leaves 3 in both the record and the
    // WorkData, while gear 2 stays 2.
    val realGear = BaseCommand.workRealGear
    if (this.gear == 1) {
        // 默认档位时改用实际运行档位
        this.gear = realGear
    }
    // Unlike the bean, the ModeRecord requires a non-null id, mode and mode.command, and the
    // command must not be empty. Its first value becomes the mode. Both id and useId take the
    // WorkData id.
    mUseRecordBean.modeRecords = listOf(
        ModeRecord(
            id = this.id!!,
            useId = this.id!!,
            mode = this.mode!!.command!!.first(),
            gear = this.gear,
            startCountdownSeconds = this.duration,
            duration = this.duration.toLong(),
            modeName = if (this.modeType == ModeType.AUTO) {
                "${this.position.alias}经典模式"
            } else {
                // Non-AUTO modes use the global Constant.userMode and fall back to the mode's own
                // name only when that is empty.
                if (Constant.userMode != "") {
                    Constant.userMode
                } else {
                    this.mode!!.name
                }
            },
            createTime = this.createDate.format(),
            0,
        )
    )
    return mUseRecordBean
}
