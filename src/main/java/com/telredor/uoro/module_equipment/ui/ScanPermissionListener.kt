/*
 * Runs after the scan permissions are granted and opens the robot selection dialog with a
 * 15-second timeout. When the timeout fires while the scan is still running and no robot has been
 * listed, it cancels the scan and closes both search dialogs. The fragment's connection-failure
 * handling then runs, unless the user disconnected on purpose or a connection already exists.
 */
package com.telredor.uoro.module_equipment.ui

import android.bluetooth.BluetoothAdapter
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.UoroCommand
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleScanState
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.teltarel.common.toast
import com.teltarel.system.permission.PermissionListener

class ScanPermissionListener(private val fragment: EquipmentFragment) : PermissionListener {

    override fun permissionRequestSuccess() {
        // Unlike the connect listener, this sets up the service before the Bluetooth check, so the
        // service exists even when the radio is off.
        if (fragment.mService == null) {
            DebugApplication.instance().initService(ReflectionUtils.getActivity())
            fragment.mService = DebugApplication.instance().mService
        }
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            BluetoothAdapter.getDefaultAdapter().enable()
            toast("请先打开蓝牙！")
        } else {
            fragment.log(fragment.mService.toString())
            // The timeout below is posted on the fragment's view, so if the view is null, no
            // timeout is scheduled.
            fragment.showSelectRobotDialog()
            //如果15s内没连上
            fragment.view?.postDelayed(object : Runnable {
                override fun run() {
                    // Both conditions must hold; if a robot was found or the scan has already
                    // ended, the timer leaves everything alone.
                    if (fragment.selectRobotAdapter.data.isNullOrEmpty()
                        && BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING
                    ) {
                        BleManager.getInstance().cancelScan()
                        fragment.searchDeviceDialog?.dismiss()
                        fragment.selectRobotDialog?.dismiss()
                        if (!UoroCommand.ACTIVE_DISCONNECTION
                            && UoroCommand.STATUS != ConnectionStatus.CONNECTED
                        ) {
                            fragment.onConnectFail()
                        }
                    }
                }
            }, 15000)

        }
    }

    /**
     * A denial is ignored, so no dialog or scan is started.
     */
    override fun permissionRequestFail(
        grantedPermissions: Array<out String>,
        deniedPermissions: Array<out String>,
        forceDeniedPermissions: Array<out String>
    ) {
    }


}
