/*
 * Shows the device tab by handing the caller's states to DeviceContent, and re-runs
 * homeDataRefresh with the scroll state and fragment each time a Boolean arrives on the
 * "myalldevice" event. Five of those states are wrapped in Ref.ObjectRef holders by ref before
 * they are passed on. The other functions are thin adapters that forward their arguments to
 * another function and return its result. DeviceIconClickAction is the exception: it builds its
 * action and runs it at once.
 */
package com.telredor.uoro.device

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telredor.uoro.common_base.bean.UserCaregiverSimpleVO
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.device.entity.ScrollData
import com.telredor.uoro.device.widget.DeviceType
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.viewmodel.RecordViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The device tab's page: DeviceContent with the fragment's states; "myalldevice" refreshes it.
 */
@Composable
fun ComposeContent(
    fragment: DeviceFragment,
    view: ComposeView,
    isMyDevice: MutableState<Boolean>,
    title: MutableState<String>,
    model: EquipmentViewModel,
    scrollState: ScrollState,
    isConnect: State<Boolean>,
    isFilledIndexQuestion: MutableState<Boolean>,
    userInfo: MutableState<String>,
    caregivers: MutableState<List<UserCaregiverSimpleVO>>,
    isCaregiverHuman: MutableState<Boolean>,
    deviceType: MutableState<DeviceType>,
    scrollData: State<List<ScrollData>?>,
    recordModel: RecordViewModel,
    waitConnectDevice: MutableState<DeviceInfo?>,
    isShowConnectDialog: MutableState<Boolean>,
    quickSearch: MutableState<DeviceInfo?>,
) {
    // The observer below is bound to this lifecycle owner, so LiveEventBus stops delivering events
    // once that owner is destroyed.
    val owner = LocalLifecycleOwner.current
    // Refreshes launched in this scope are cancelled when ComposeContent leaves the composition.
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the observer is registered once each time ComposeContent enters the
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        // Each event value is passed to homeDataRefresh as its first argument; it runs inside a
        // coroutine, so it may suspend.
        LiveEventBus.get("myalldevice", Boolean::class.java).observe(owner) { scope.launch { homeDataRefresh(it, scrollState, fragment) } }
    }
    // Only isMyDevice, userInfo, isCaregiverHuman, waitConnectDevice and quickSearch go through
    // ref. Each holder wraps the same MutableState instance, so writes made through it reach the
    // caller. A new holder is built on every recomposition.
    DeviceContent(
        view, ref(isMyDevice), title, model, scrollState, isConnect, isFilledIndexQuestion, ref(userInfo), caregivers,
        ref(isCaregiverHuman), deviceType, scrollData, recordModel, ref(waitConnectDevice), isShowConnectDialog, ref(quickSearch)
    )
}

/**
 * Returns a fresh holder whose element is the given reference itself, so the holder and the caller
 * share one object.
 */
internal fun <T> ref(value: T) = Ref.ObjectRef<T>().apply { element = value }

@Composable
internal fun DeviceTopBar(isShowDeviceController: Ref.ObjectRef<MutableState<Boolean>>, height: Ref.IntRef, showdevicename: MutableState<String>) =
    DeviceStatusContent(isShowDeviceController, height, showdevicename)

/**
 * The arguments are forwarded with recordId placed before model, an order that differs from this
 * function's own parameters.
 */
internal fun ReportCallback(recordModel: RecordViewModel, deviceType: MutableState<DeviceType>, model: EquipmentViewModel, recordId: MutableState<String?>): (Long) -> Unit =
    DeviceRecordUploadAction(recordModel, deviceType, recordId, model)

internal fun RobotSelectCallback(waitConnectDevice: Ref.ObjectRef<MutableState<DeviceInfo?>>, isShowConnectDialog: MutableState<Boolean>) =
    DeviceConnectCallback(waitConnectDevice, isShowConnectDialog)

internal fun RobotDeleteCallback(isShowDeviceController: Ref.ObjectRef<MutableState<Boolean>>) = ShowDeviceController(isShowDeviceController)

internal fun RobotDetailCallback(isShowDevicePageInfo: Ref.ObjectRef<MutableState<DeviceInfo?>>) = SetDevicePageInfo(isShowDevicePageInfo)

internal fun HomeHeadCallback(workState: MutableState<WorkState>, view: ComposeView) = OpenWebViewOrLogin(workState, view)

internal fun HomeClickCallback(workState: MutableState<WorkState>, view: ComposeView) = NavFragmentOrLogin(workState, view)

/**
 * Invokes the action returned by DeviceSettingsNavAction immediately instead of returning it as
 * the callbacks above do.
 */
internal fun DeviceIconClickAction(context: android.content.Context) = DeviceSettingsNavAction(context)()
