/*
 * Describes one remote log record whose business names, codes, content and level come from the
 * caller. Most other fields default to a snapshot of current app state: Bluetooth device, device
 * info, logged-in user, phone model and system, app version and formatted time.
 */
package com.telredor.uoro.common_base.bean

import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.util.RemoteLogLevel
import com.telredor.uoro.common_base.util.SystemUtil
import com.tencent.mmkv.MMKV
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import java.util.UUID

/**
 * Default arguments are evaluated on each construction, so two instances can hold different user,
 * device or time values. randomKey uses the stored deviceId, or a fresh random UUID when none is
 * stored, and this code does not save that UUID. id is the only mutable field.
 */
data class LogData(

    var id: Long? = null,
    val bizName: String? = null,
    val bizCode: BizName? = null,
    val childBizName: String? = null,
    val childBizCode: ChildBizName? = null,
    val content: String? = null,
    val logLevel: RemoteLogLevel? = RemoteLogLevel.info,
    val appCode: Int? = 2,
    val bluetoothName: String? = BluetoothManage.bleDevice?.name,
    val deviceModel: String? = BaseCommand.deviceInfo?.deviceModel,
    val deviceName: String? = BaseCommand.deviceInfo?.deviceName,
    val happenTime: String? = System.currentTimeMillis().formatDate(),
    val mac: String? = BluetoothManage.mac,
    val nickName: String? = LoginImpl.userInfo?.nickName,
    val phone: String? = LoginImpl.userInfo?.phone,
    val phoneModel: String? = SystemUtil.getSystemModel(),
    val phoneSystemVersion: String? = SystemUtil.getSystemVersion(),
    val randomKey: String? = MMKV.defaultMMKV().decodeString(
        "deviceId", UUID.randomUUID().toString()
    ),
    val systemType: String? = "3",
    val userId: String? = LoginImpl.userInfo?.memberId,
    val version: String? = SystemUtil.getAppVersionName().toString()
)
