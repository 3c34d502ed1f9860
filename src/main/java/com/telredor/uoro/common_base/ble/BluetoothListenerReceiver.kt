/*
 * Forwards system Bluetooth adapter state broadcasts to a supplied callback as the raw state
 * integer, and logs the four standard on/off transitions.
 */
package com.telredor.uoro.common_base.ble

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.teltarel.common.utils.log.LogUtils

class BluetoothListenerReceiver(val listener: (bluetoothStatus: Int) -> Unit) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
            // When the extra is missing the value is 0. That matches none of the four logged
            // states, but the listener still receives it, because the listener runs first for
            // every value.
            val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
            listener.invoke(blueState)
            when (blueState) {
                BluetoothAdapter.STATE_TURNING_ON -> LogUtils.d("onReceive---------蓝牙正在打开中")
                BluetoothAdapter.STATE_ON -> LogUtils.d("onReceive---------蓝牙已经打开")
                BluetoothAdapter.STATE_TURNING_OFF -> LogUtils.w("onReceive---------蓝牙正在关闭中")
                BluetoothAdapter.STATE_OFF -> LogUtils.w("onReceive---------蓝牙已经关闭")
            }
        }
    }
}
