/*
 * Shows the device data sync settings as Compose content inside a routed fragment. The fragment's
 * view is a ComposeView that hosts the settings widget. The widget remembers a hidden bottom sheet
 * state, a coroutine scope, the pending selection, a dialog title and a key, and passes them to
 * the settings sheet. ListItem rows load the stored rate for a key and hand it to a click
 * callback. UpdateDialog lists fixed rate choices through SheetItem, and its confirm button passes
 * the current selection to its caller before hiding the sheet.
 */
package com.telredor.uoro.module_user.ui.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.teltarel.arch.base.IFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.telredor.uoro.common_base.bean.DeviceSyncData
import com.telredor.uoro.common_base.bean.MovementSyncData
import com.telredor.uoro.module_user.R
import com.google.accompanist.insets.ProvideWindowInsets
import com.tencent.mmkv.MMKV
import com.teltarel.common.utils.SPUtils
import com.teltarel.network.utils.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Route(path = ARouterConstant.DEVICE_DATA_SYNC_SETTING_FRAGMENT)
public class DeviceDataSyncSettingFragment : Fragment(), IFragment, IEquipmentInfo {
   override fun initView(savedInstanceState: Bundle?) {
   }

   /**
    * Builds the UI with no XML layout. The ComposeView is created from requireContext, so this
    * must run only while the fragment is attached; requireContext throws otherwise.
    */
   public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      val context: Context = this.requireContext();
      val view = ComposeView(context);
      view.setContent(`ComposableSingletons$DeviceDataSyncSettingFragmentKt`.lambda_1);
      return view;
   }
}

@Preview(showBackground = true)
@Composable
fun PreviewDeviceDataSyncSetting() {
    DeviceDataSyncSettingsWidget()
}


@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DeviceDataSyncSettingsWidget() {
    // The sheet starts hidden, and the same state and scope are passed down so that code below can
    // hide it from a coroutine, because hide() suspends.
    val backDropState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    //单选group值
    val groupValue = remember {
        // remember keeps this state across recompositions, so a selection survives redraws until
        // it is replaced.
        mutableStateOf(DeviceSyncData())
    }
    //ListView标题
    val updateDialogTitle = remember { mutableStateOf("") }
    //要更新的key
    val updateKey = remember { mutableStateOf("") }

    MaterialTheme {
        ProvideWindowInsets {

            DeviceDataSyncSettingsSheet(
                backDropState,
                groupValue,
                scope,
                updateKey,
                updateDialogTitle
            )

        }
    }

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun UpdateDialog(
    updateDialogTitle: String,
    groupValue: MutableState<DeviceSyncData>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onClick: (DeviceSyncData) -> Unit
) {

    Card {
        Column {
            Spacer(modifier = Modifier.height(25.dp))
            Text(
                text = "${updateDialogTitle}更新频率",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            // Each row writes its minute value into groupValue when tapped. The value 0 row means
            // no automatic update, which matches the label ListItem shows when rateMinute is 0.
            SheetItem("每30分钟一次", 30, groupValue)
            SheetItem("每60分钟一次", 60, groupValue)
            SheetItem("每120分钟一次", 120, groupValue)
            SheetItem("每360分钟一次", 360, groupValue)
            SheetItem("不自动更新", 0, groupValue)
            // Confirm passes the current selection to onClick first and then launches hide().
            // Hiding suspends, so it needs the coroutine scope rather than the click handler.
            TextButton(onClick = {
                groupValue.value?.let(onClick)
                scope.launch { sheetState.hide() }
            }, modifier = Modifier
                .fillMaxWidth()
                .height(50.dp), content = `ComposableSingletons$DeviceDataSyncSettingFragmentKt`.lambda_3)
        }

    }
    Spacer(modifier = Modifier.height(10.dp))
    // Cancel only hides the sheet and does not reset groupValue, so a choice tapped before
    // cancelling stays in the shared state.
    TextButton(
        onClick = { scope.launch { sheetState.hide() } },
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp), colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White
        ), content = `ComposableSingletons$DeviceDataSyncSettingFragmentKt`.lambda_4
    )
}



@Composable
private fun SheetItem(
    title: String, value: Int, group: MutableState<DeviceSyncData>
) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(51.dp)
            .clickable {
                // Each tap replaces the whole state object with one built from the row's value and
                // the current time. This makes Compose redraw the rows, so the check mark moves.
                group.value = DeviceSyncData(value, System.currentTimeMillis())
            }
            .padding(start = 15.dp, end = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, style = TextStyle(Color(0xFF1C2124), fontSize = 16.sp))
        // Only a row whose value equals the selected rateMinute draws the check image. The five
        // values are distinct, so at most one row is marked.
        if (group.value?.rateMinute == value) {

            val painter = rememberImagePainter(
                data = R.mipmap.user_ic_check_right
            )
            Image(painter = painter, contentDescription = null)
        }

    }
}

@Composable
internal fun ListItem(title: String, key: String, showDivider: Boolean = true, onClick: (DeviceSyncData) -> Unit) {
    // For the movement key, a JSON string is read from SPUtils and parsed into MovementSyncData,
    // falling back to a default when nothing is stored or parsing yields null. Any other key is
    // read as a parcelable from the default MMKV instance, with a default DeviceSyncData. Nothing
    // here is remembered, so the read runs on every recomposition.
    val param =    if (key == "movement") {
        val param = (SPUtils.getParam("movement", "") as Any?)?.run {
            val fromJson = GsonUtils.gsonToBean(toString(), MovementSyncData::class.java)
            fromJson ?: MovementSyncData()
        }
       param?: MovementSyncData()
    }else{
        MMKV.defaultMMKV().decodeParcelable(key, DeviceSyncData::class.java, DeviceSyncData())
    }

    Row(
        Modifier
            .fillMaxWidth()
            .height(51.dp)
            .clickable {
                // The value loaded above is passed as is, so the caller gets the stored rate for
                // this key, or the default when none is stored.
                onClick(param)
            }
            .padding(start = 15.dp, end = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(text = title, style = TextStyle(Color(0xFF1C2124), fontSize = 16.sp))
        Row(Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A rate of 0 shows the no-update label. Otherwise the minutes go into the text, e.g.
            // 120 gives 每120分钟一次 with a trailing space.
            val text = if (param.rateMinute == 0)  "不自动更新" else "每${param.rateMinute}分钟一次 "
            Text(
                text = text,
                style = TextStyle(Color(0xFF898989), fontSize = 16.sp)
            )

            Icon(
                imageVector = Icons.Default.ArrowForwardIos,
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = Color(0xFF898989)
            )
        }
    }

    // showDivider defaults to true; pass false for a row that should have no divider below it.
    if (showDivider) {
        Divider(
            color = Color(0xFFF1EFEF), startIndent = 15.dp
        )
    }
}
