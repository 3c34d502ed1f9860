/*
 * Refreshes the home screen. With true it scrolls the content to offset 2200; with false it
 * reloads the robot list and scrolls back to 0. Both cases then request the home data.
 */
package com.telredor.uoro.device

import android.util.Log
import androidx.compose.foundation.ScrollState

suspend fun homeDataRefresh(data: Boolean, scrollState: ScrollState, fragment: DeviceFragment) {
    if (data) {
        //滑动 列表内容部分至底部
        scrollState.scrollTo(2200)
    } else {
        //刷新设备信息
        if (fragment.equipmentViewModel != null) {
            Log.d("TAG", "监听myalldevice")
            fragment.equipmentViewModel!!.loadRobotList()
        }
        //滑动 列表内容部分至顶部
        scrollState.scrollTo(0)
    }
    Log.d("TAG", "执行getHome接口 392行")
    //执行首页接口
    fragment.equipmentViewModel!!.getHomeData()
}
