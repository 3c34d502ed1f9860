/*
 * Shows UpdateDialog in the sheet and gives it a save callback that stores the chosen value under
 * the current updateKey.
 */
package com.telredor.uoro.module_user.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telredor.uoro.common_base.bean.DeviceSyncData
import com.tencent.mmkv.MMKV
import com.teltarel.common.utils.SPUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.network.utils.GsonUtils
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.UpdateSheetContent(
    groupValue: MutableState<DeviceSyncData>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    updateKey: MutableState<String>,
    updateDialogTitle: MutableState<String>
) {
    // Persists the chosen sync setting under the key of the item being edited
    val onUpdate: (DeviceSyncData?) -> Unit = remember(updateKey) {
        { value ->
            LogUtils.d("更新同步数据时间 Key:${updateKey.value} value:$value")
            // The remember key is the MutableState object, not its value, so the callback reads
            // updateKey.value each time it is called.
            if (updateKey.value == "movement") {
                // Only the movement setting is saved through SPUtils, as a Gson JSON string; if
                // gsonString returns null, nothing is written.
                GsonUtils.gsonString(value)?.let { SPUtils.setParam("movement", it) }
            } else {
                // Every other key is written directly to the default MMKV instance.
                MMKV.defaultMMKV().encode(updateKey.value, value)
            }
        }
    }
    UpdateDialog(
        updateDialogTitle.value,
        groupValue = groupValue,
        scope = scope,
        sheetState = sheetState,
        onUpdate
    )
}
