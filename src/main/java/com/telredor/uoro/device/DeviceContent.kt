/*
 * Composes the device screen: a scaffold with a top bar, then a scrolling column showing either
 * the device controller or the robot list, followed by the device home section. State arrives as
 * Compose state holders, some wrapped in Ref.ObjectRef and read through element. Callback objects
 * built here receive those holders and the view models, so actions in child widgets can feed state
 * that drives the next recomposition. Work state comes from BaseCommand and is checked against the
 * connection flag on each pass.
 */
package com.telredor.uoro.device

import android.util.Log
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.EfaceCommand
import com.telredor.uoro.common_base.bean.UserCaregiverSimpleVO
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.device.entity.ScrollData
import com.telredor.uoro.device.widget.DeviceHome
import com.telredor.uoro.device.widget.DeviceType
import com.telredor.uoro.device.widget.DeviceWidget
import com.telredor.uoro.device.widget.RobotList
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.viewmodel.RecordViewModel
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import kotlin.jvm.internal.Ref

/**
 * The Ref wrappers are read with element at every recomposition, so whichever holder they contain
 * at that moment is what this screen observes.
 */
@Composable
fun DeviceContent(
    view: ComposeView,
    isShowDeviceController: Ref.ObjectRef<MutableState<Boolean>>,
    showdevicename: MutableState<String>,
    model: EquipmentViewModel,
    scrollState: ScrollState,
    isConnect: State<Boolean>,
    showSexTip: MutableState<Boolean>,
    curCaregiverName: Ref.ObjectRef<MutableState<String>>,
    caregiverList: MutableState<List<UserCaregiverSimpleVO>>,
    selectItem: Ref.ObjectRef<MutableState<Boolean>>,
    deviceType: MutableState<DeviceType>,
    scrollData: State<List<ScrollData>?>,
    recordModel: RecordViewModel,
    waitConnectDevice: Ref.ObjectRef<MutableState<DeviceInfo?>>,
    isShowConnectDialog: MutableState<Boolean>,
    isShowDevicePageInfo: Ref.ObjectRef<MutableState<DeviceInfo?>>
) {
        //获取默认的系统状态栏高度
        val statusBarHeightId =
            view.context.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
        // The status bar height is read in pixels from the platform dimension resource and passed
        // to DeviceTopBar inside an IntRef.
        val statusBarHeight = Ref.IntRef()
        statusBarHeight.element = view.context.resources.getDimensionPixelSize(statusBarHeightId)

        // Pale tint while the controller is shown, white otherwise; the column below also requires
        // EfaceCommand for its tint, and rounds its top corners to 30 dp only when Eface and the
        // controller flag are both true.
        Scaffold (modifier = Modifier.background(
            if (isShowDeviceController.element.value) Color(0xFFEEF6F5) else Color.White
        ), topBar = {
            DeviceTopBar(isShowDeviceController, statusBarHeight, showdevicename)
        }, content = { paddingValues ->
            val workState = remember { BaseCommand.workState }

            val deviceHomeData = model.deviceHomeDataData.observeAsState()

            val recordId = remember { mutableStateOf<String?>(null) }
            if (recordId.value != null){
                // recordId is handed to ReportCallback; once it holds a value, the report page
                // opens with that id plus the current mac, time and member id.
                WebViewActivity.open(view.context,"uupieh5/#/useReport?&recordid=${recordId.value}&mac=${BluetoothManage.mac}&createtime=${System.currentTimeMillis().formatDate()}&userid=${LoginImpl.userInfo?.memberId}")
                // Clearing it right after opening keeps later recompositions from opening the page
                // again.
                recordId.value = null
            }

            Column (Modifier.background(
                if ((BaseCommand.command!! == EfaceCommand) && !isShowDeviceController.element.value) Color(0xFFF3FBFF) else Color.White,
                shape = if ((BaseCommand.command!! == EfaceCommand) && isShowDeviceController.element.value) RoundedCornerShape(
                    topStart = 30.dp,
                    topEnd = 30.dp
                ) else RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp
                )
            ).verticalScroll(scrollState),verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){

                // This runs before the disconnect check below, so on the pass that detects a
                // disconnect STATUS has already been set to PROCESSING; nothing here sets it back.
                if(workState.value != WorkState.IDE)BaseCommand.STATUS = ConnectionStatus.PROCESSING

                // 监听连接状态的变化，处理机器状态的变化
                if(!isConnect.value && workState.value != WorkState.IDE) {
                    println("状态：处理异常断开")
                    // Losing the connection while working forces the state back to IDE, which also
                    // stops the line above from setting PROCESSING on later passes.
                    workState.value = WorkState.IDE
                }

                // The controller needs both a connection and the flag; any other case, such as
                // connected with the flag off, shows the robot list.
                if (isConnect.value && isShowDeviceController.element.value){
                    DeviceWidget(
                        showdevicename, showSexTip, curCaregiverName.element, caregiverList, selectItem.element, deviceType.value, workState, deviceHomeData.value?.remainingTime,ReportCallback(
                            recordModel, deviceType, model, recordId
                        )
                    )
                }else {
                    Log.d("TAG", "刷新RobotList_111")
                    // Select, delete and detail actions use callbacks given the pending device,
                    // connect dialog flag, controller flag and page info holders.
                    RobotList(model , BaseCommand.deviceAlias,isConnect, RobotSelectCallback(
                                waitConnectDevice,
                                isShowConnectDialog
                            ),
                        RobotDeleteCallback(
                            isShowDeviceController
                        ), RobotDetailCallback(
                            isShowDevicePageInfo
                        )
                    )
                }
                // The 16 dp gap is added for every command other than EfaceCommand.
                if ( BaseCommand.command!! != EfaceCommand) {
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // DeviceHome always receives WorkState.IDE as a fixed value, while its two
                // callbacks receive the live workState and the view.
                DeviceHome(userAvatar = LoginImpl.userInfo?.headUrl,deviceHomeData.value, scrollData.value, WorkState.IDE, HomeHeadCallback(
                    workState,view
                ), HomeClickCallback(
                                workState,view
                            )
                        )
                    }
                })
}
