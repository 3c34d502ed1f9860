/*
 * Three dialogs for finding and connecting to the device over BLE, linked by three visibility
 * flags: isShowScan, isShowConnect and isShowFail. Each dialog draws only while its own flag is
 * true. ScanRobot asks for location permission (plus Bluetooth scan and connect from Android 12
 * on), then scans for SCAN_MILLIS and lists devices matching deviceInfo's Bluetooth names.
 * ConnectRobot connects to deviceInfo's MAC. ConnectFailDialog's confirm clears the fail and
 * connect flags and sets the scan flag, which starts a new search.
 */
package com.telredor.uoro.device.widget

import android.Manifest
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import com.clj.fastble.data.BleDevice
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.device.DeviceDialog
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/** Taps on a scanned device's connect button: ConnectDeviceAction for that device. */
internal fun ScanRobotClickAction(
    deviceInfo: DeviceInfo,
    device: BleDevice,
    isShowScan: MutableState<Boolean>,
    isShowConnect: MutableState<Boolean>
): @Composable Modifier.() -> Modifier = { clickable(onClick = ConnectDeviceAction(deviceInfo, device, isShowScan, isShowConnect)) }

/**
 * Serves as both the BLE scan timeout and the delay before ScanTimeoutTask, so both fire about 10
 * s after the scan starts.
 */
private const val SCAN_MILLIS = 10_000L

/** Scans for the device's Bluetooth names (asking for the permissions first) and lists what it finds. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ScanRobot(
    isShowScan: MutableState<Boolean>,
    isShowConnect: MutableState<Boolean>,
    isShowFail: MutableState<Boolean>,
    deviceInfo: DeviceInfo
) {
    // Returning before any remember call drops the permission, device-list and spinner state while
    // hidden, so showing the dialog again starts from scratch.
    if (!isShowScan.value) return
    val context = LocalContext.current
    // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from API 31 (S); on
    // earlier versions, location alone covers scanning.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    val permissionState = rememberMultiplePermissionsState(permissions.toList())
    // While isShowDialog is true, the dialog explains the request and its confirm runs
    // ShowPermissionDialogAction with the permissions and state in Ref holders. Once isShowDialog
    // is false, confirm opens the app's settings page instead.
    if (!permissionState.allPermissionsGranted) {
        val isShowDialog = remember { mutableStateOf(true) }
        DeviceDialog(
            isShow = isShowScan,
            title = "权限申请",
            content = if (isShowDialog.value) "搜索附近的蓝牙设备需要位置与蓝牙权限" else "请在设置中打开位置与蓝牙权限",
            closeString = "取消",
            confirmString = if (isShowDialog.value) "确定" else "去设置",
            onClose = { isShowScan.value = false },
            onConfirm = if (isShowDialog.value) ShowPermissionDialogAction(
                context, Ref.ObjectRef<Array<String>>().apply { element = permissions }, isShowDialog,
                Ref.ObjectRef<MultiplePermissionsState>().apply { element = permissionState }
            ) else OpenAppDetailsSettingsAction(context)
        )
        // Returning here keeps the scan from starting until every permission is granted. When the
        // grants change, permissionState recomposes this function and execution reaches the scan
        // below.
        return
    }
    // The same list is filled through ScanDeviceAction and drawn by ScanRobotDeviceList, and any
    // change to it recomposes the rows.
    val devices = remember { mutableStateListOf<BleDevice>() }
    // The loading icon turns an eighth every half second while the scan runs.
    val turn = remember { mutableStateOf(0f) }
    // Keyed on deviceInfo, so a different device clears the list and starts a new scan and timer.
    // The previous effect's coroutine is cancelled.
    LaunchedEffect(deviceInfo) {
        devices.clear()
        BluetoothManage.startScan(
            timeOut = SCAN_MILLIS,
            onScanFinished = ScanResultAction(isShowScan, isShowFail),
            onScanning = ScanDeviceAction(deviceInfo.getConnectBluetoothNames(), devices)
        )
        // The task runs on the Timer's own thread after SCAN_MILLIS, independently of this
        // effect's coroutine.
        Timer().schedule(ScanTimeoutTask(isShowScan, devices, isShowFail), SCAN_MILLIS)
        // This loop ends only when the coroutine is cancelled. For example, after 10 s it has
        // ticked 20 times, so turn = 20 × 0.125 = 2.5.
        while (true) {
            delay(500)
            turn.value += 0.125f
        }
    }
    // A back press or an outside tap hides the dialog by clearing isShowScan, which also ends the
    // spinner loop.
    Dialog(onDismissRequest = { isShowScan.value = false }) {
        Column(
            Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ScanRobotContent(context, turn).Content()
            ScanRobotDeviceList(devices, deviceInfo, isShowScan, isShowConnect)
            Text("取消", Modifier.padding(8.dp).clickable { isShowScan.value = false }, Color.Gray)
        }
    }
}

/** Connects to the chosen device's MAC while shown; success runs onActivePrimary, failure shows ConnectFailDialog. */
@Composable
fun ConnectRobot(
    isShowConnect: MutableState<Boolean>,
    isShowFail: MutableState<Boolean>,
    deviceInfo: DeviceInfo,
    onActivePrimary: () -> Unit
) {
    // Nothing is composed and no connection starts while isShowConnect is false.
    if (!isShowConnect.value) return
    val model = viewModel<EquipmentViewModel>()
    // Keyed on the MAC, so the connect call runs once per address while shown. macAddr!! throws if
    // the address is null.
    LaunchedEffect(deviceInfo.macAddr) {
        BluetoothManage.connect(deviceInfo.macAddr!!, ConnectRobotGattCallback(isShowConnect, isShowFail, null, deviceInfo, model, onActivePrimary))
    }
    // The empty dismiss handler makes back presses and outside taps do nothing, so only the cancel
    // text, through DisconnectRobotAction, closes this dialog.
    Dialog(onDismissRequest = {}) {
        Column(
            Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(12.dp)).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ConnectRobotWidgetLambdas.lambda1()
            Text("取消", Modifier.padding(8.dp).clickable(onClick = DisconnectRobotAction(isShowConnect)), Color.Gray)
        }
    }
}

/** Tells that the device was not found or not connected, and offers a new search. */
@Composable
fun ConnectFailDialog(
    deviceInfo: DeviceInfo,
    isShowScan: MutableState<Boolean>,
    isShowConnect: MutableState<Boolean>,
    isShowFail: MutableState<Boolean>
) = DeviceDialog(
    isShow = isShowFail,
    title = "连接失败",
    content = "未能连接${deviceInfo.deviceName ?: ""}，请确认设备已开机并靠近手机",
    closeString = "取消",
    confirmString = "重新搜索",
    onConfirm = {
        isShowFail.value = false
        isShowConnect.value = false
        isShowScan.value = true
    }
)
