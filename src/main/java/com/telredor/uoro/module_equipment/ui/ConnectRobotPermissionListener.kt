/*
 * Runs once the permissions needed for connecting are granted and starts a BLE connection to a
 * robot. If Bluetooth is off, it only asks the adapter to turn on, shows a toast and returns, so
 * the caller must retry. Otherwise it makes sure the fragment holds the application's service. It
 * then looks up the target MAC, which is the one passed in or else the one stored in the device
 * view model. It connects only when that lookup finds no user device and no connection is up or in
 * progress.
 */
package com.telredor.uoro.module_equipment.ui

import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.Observer
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.UoroCommand
import com.telredor.uoro.module_equipment.bean.UserDevice
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.teltarel.common.toast
import com.teltarel.system.permission.PermissionListener

/**
 * A non-null mac picks the robot to connect, and null falls back to the stored device data;
 * showLoading must be true for the explicit-MAC path to connect at all.
 */
class ConnectRobotPermissionListener(
    private val fragment: EquipmentFragment,
    private val mac: String?,
    private val showLoading: Boolean
) : PermissionListener {


    override fun permissionRequestSuccess() {
        // The enable request returns before the radio is on, so nothing else runs in this call.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            BluetoothAdapter.getDefaultAdapter().enable()
            toast("请先打开蓝牙！")
        } else {
            // The service is created from the current activity only when missing and is then
            // cached on the fragment for later calls.
            if (fragment.mService == null) {
                DebugApplication.instance().initService(ReflectionUtils.getActivity())
                fragment.mService = DebugApplication.instance().mService
            }

            if (mac != null) {
                //若当前机器尚未连接
                fragment.mViewModel.queryByMacAddr(mac)
                    .observe(fragment, object : Observer<UserDevice?> {
                        override fun onChanged(device: UserDevice?) {
                            // This callback can fire on every emission while the fragment is
                            // active, and it rechecks the status each time, so a robot that is
                            // already connected or connecting is not connected again.
                            if (device == null && showLoading
                                && UoroCommand.STATUS != ConnectionStatus.CONNECTED
                                && UoroCommand.STATUS != ConnectionStatus.PROCESSING
                            ) {
                                fragment.mService?.connectBle(mac)
                            }
                        }

                    })
            } else {
                val deviceDataBean = fragment.mDeviceViewModel.deviceDataBean
                if (!deviceDataBean.mac.isNullOrBlank()) {
                    fragment.mViewModel.queryByMacAddr(deviceDataBean.mac)
                        .observe(fragment, object : Observer<UserDevice?> {
                            override fun onChanged(device: UserDevice?) {
                                if (device == null
                                    && UoroCommand.STATUS != ConnectionStatus.CONNECTED
                                    && UoroCommand.STATUS != ConnectionStatus.PROCESSING
                                ) {
                                    fragment.mService?.connectBle(deviceDataBean.mac)
                                }
                            }

                        })
                } else {
                    // With no stored MAC, delDeviceData is called with an empty string instead of
                    // connecting.
                    fragment.mDeviceViewModel.delDeviceData("")
                }
            }
        }
    }

    /**
     * A denial is ignored, so nothing is connected and no message is shown.
     */
    override fun permissionRequestFail(
        grantedPermissions: Array<out String>?,
        deniedPermissions: Array<out String>?,
        forceDeniedPermissions: Array<out String>?
    ) {
    }
}
