/*
 * Shows a modal prompt that lists five stored health-data categories and lets the user start a
 * device sync or skip it. SyncDataDialog reads each category's last saved record, from SPUtils for
 * movement and from MMKV for the rest, and keeps those whose needUpdate() is true. It opens itself
 * through the caller's isShow state when the device is connected, BaseCommand.command is a
 * WatchCommand and at least one record is stale. Each row gets its status from isSyncDataIng,
 * which observes a per-type LiveData on WatchCommand, and SyncDataText turns that status and a
 * fresh storage read into the row's text.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.telredor.uoro.common_base.bean.ActiveSyncData
import com.telredor.uoro.common_base.bean.DeviceSyncData
import com.telredor.uoro.common_base.bean.LoopSyncData
import com.telredor.uoro.common_base.bean.MoodSyncData
import com.telredor.uoro.common_base.bean.MovementSyncData
import com.telredor.uoro.common_base.bean.SleepSyncData
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.SyncState
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.extend.duration
import com.telredor.uoro.module_equipment.R
import com.tencent.mmkv.MMKV
import com.teltarel.common.utils.SPUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.network.utils.GsonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * The caller owns isShow, and this function both reads and writes it. The category list is rebuilt
 * from storage on every recomposition, so stale checks always use the latest saved records.
 */
@Composable
fun SyncDataDialog(isShow: MutableState<Boolean>) {
    // observeAsState yields null before the first emission. The checks below compare with true and
    // false explicitly, so a null state neither opens the dialog nor clears the skip flag.
    val connectState = BluetoothManage.isConnect().observeAsState()
    // Set to true by Skip and cleared only when the connection reports false. While connected,
    // this stops the auto-open check from showing the dialog again.
    var isCheckSyncData by remember { mutableStateOf(false) }//只弹一次

    // Each pair maps a row label to its saved record. Movement is stored as a JSON string and
    // parsed with Gson. It falls back to an empty MovementSyncData when the value is null or the
    // parse yields null. The MMKV entries fall back to a default instance. List order is the row
    // order.
    val list = arrayListOf(
        "运动步数" to (SPUtils.getParam("movement", "")?.toString()
            ?.let { GsonUtils.gsonToBean(it, MovementSyncData::class.java) } ?: MovementSyncData()),

        "活性指数" to MMKV.defaultMMKV()
            .decodeParcelable("active", ActiveSyncData::class.java, ActiveSyncData()),

        "情绪指数" to MMKV.defaultMMKV()
            .decodeParcelable("mood", MoodSyncData::class.java, MoodSyncData()),

        "循环指数" to MMKV.defaultMMKV()
            .decodeParcelable("loop", LoopSyncData::class.java, LoopSyncData()),

        "睡眠数据" to MMKV.defaultMMKV()
            .decodeParcelable("SLEEP", SleepSyncData::class.java, SleepSyncData())
    )


    // Only these records are sent to syncAllData, and their presence is what triggers the
    // auto-open. For example, if only sleep needs an update, this list holds just the
    // SleepSyncData.
    val waitUpdateList = list.filter { it.second.needUpdate() }

    LogUtils.d("isConnect:${connectState.value} command:${if (connectState.value == true) BaseCommand.command else "未连接"} waitUpdateList:$waitUpdateList")


    // All four conditions must hold. For example, connected plus a watch command plus one stale
    // record plus no earlier skip opens the dialog. If the user has skipped, isCheckSyncData
    // blocks it until a disconnect.
    if (connectState.value == true && BaseCommand.command is WatchCommand && waitUpdateList.isNotEmpty() && !isCheckSyncData) {
        if (!isShow.value) {//已经显示了，就不再显示
            isShow.value = true
        }

    }

    // A false connection value clears the skip flag, so the next connection can prompt again. A
    // null value does not clear it.
    if (connectState.value == false) {
        isCheckSyncData = false
    }


    // onDismissRequest is empty, so a back press or an outside tap does not close the dialog.
    // Within this function, only Skip sets isShow to false. job and isSyncing are remembered
    // inside the dialog content, so they start fresh each time the dialog opens.
    if (isShow.value) {
        Dialog(
            onDismissRequest = {
            },
            content = {
                var job by remember { mutableStateOf<Job?>(null) }
                var isSyncing by remember { mutableStateOf(false) }
                Column(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomEnd = 15.dp,
                                bottomStart = 15.dp
                            )
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    //揭露背景图
                    Image(
                        painter = painterResource(id = R.mipmap.equipment_bg_update_data),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        contentScale = ContentScale.FillWidth,
                    )

                    // The outer column clips only its bottom corners. This leaves the header
                    // image's top edge square and rounds the white body below it.
                    Column(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(start = 34.dp, top = 38.dp, end = 34.dp, bottom = 17.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            "更新健康数据",
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = TextStyle(Color(0xFF077F6A), 20.sp)
                        )
                        Spacer(modifier = Modifier.height(11.dp))

                        Text(
                            "亲爱的，你好！今天您有以下健康数据尚未更新，建议立即去同步数据哦~",
                            style = TextStyle(Color(0xFF616569), fontSize = 13.sp)
                        )

                        Spacer(modifier = Modifier.height(21.dp))

                        // Rows come from the full list, not only the stale records, so up-to-date
                        // categories also show their values.
                        list.forEach {
                            // This is a composable that calls observeAsState. Because the list
                            // always has the same five entries in the same order, each row keeps
                            // its own observation across recompositions.
                            val syncState = isSyncDataIng(pair = it)

                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    it.first,
                                    style = TextStyle(Color(0xFF077F6A), fontSize = 13.sp)
                                )

                                Spacer(modifier = Modifier.width(34.dp))

                                // A null status means the LiveData has not emitted yet, and the
                                // placeholder is shown without reading storage. Any other status
                                // is formatted by SyncDataText.
                                val syncDataText = if (syncState == null) "等待更新..." else SyncDataText(syncState, it.second)
                                // Running and FAIL each get their own color. IDLE, null and any
                                // other state share the default color.
                                val color = when (syncState) {
                                    SyncState.Running -> {
                                        Color(0xFFFFBD03)
                                    }
                                    SyncState.FAIL -> Color(0xFFFF4D47)
                                    else -> {
                                        Color(0xFF666666)
                                    }
                                }

                                Text(syncDataText, style = TextStyle(color, fontSize = 10.sp))
                            }

                            Spacer(modifier = Modifier.height(13.dp))
                        }


                        Spacer(modifier = Modifier.height(20.dp))

                        val style = SpanStyle(Color(0xFF616569), fontSize = 13.sp)

                        // The text is built from three spans. Only the middle phrase uses the
                        // alternate color, and the surrounding spans share one style.
                        Text(text = buildAnnotatedString {
                            withStyle(style = style) {
                                append("机器人会根据您每天的健康数据制定适合您身体的专属护理方案，记得要")
                            }
                            withStyle(
                                style = SpanStyle(
                                    Color(0xFFFF4D47),
                                    fontSize = 13.sp
                                )
                            ) {
                                append("每天更新")
                            }
                            withStyle(style = style) {
                                append("健康数据哦~")
                            }
                        })
                        Spacer(modifier = Modifier.height(20.dp))

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Skip cancels the running sync job if there is one, resets
                            // WatchCommand's sync status and closes the dialog. Setting
                            // isCheckSyncData stops the check above from reopening the dialog on
                            // the next recomposition while the device stays connected.
                            TextButton(
                                onClick = {
                                    job?.cancel(CancellationException("手动取消"))
                                    WatchCommand.restSyncDataStatus()
                                    isShow.value = false
                                    isCheckSyncData = true
                                },
                                modifier = Modifier
                                    .width(101.dp)
                                    .padding(0.dp)
                                    .border(
                                        1.dp,
                                        Color(0xFF077F6A),
                                        RoundedCornerShape(8.dp)
                                    )
                                    .height(38.dp),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = Color.White,
                                    contentColor = Color(0xFF077F6A)
                                ),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Text("跳过")
                            }


                            // This button disables itself through isSyncing and stores the
                            // returned job so Skip can cancel it. It sends only the stale records.
                            // The dialog stays open during and after the sync, and rows update
                            // through the observed LiveData.
                            TextButton(
                                onClick = {
                                    isSyncing = true
                                    job =
                                        WatchCommand.syncAllData(waitUpdateList.map { it.second }) {//更新完成回调
                                            // The completion callback re-enables the button and
                                            // restores its label.
                                            isSyncing = false
                                        }
                                },
                                modifier = Modifier
                                    .width(101.dp)
                                    .padding(0.dp)
                                    .height(38.dp),
                                enabled = !isSyncing,
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = Color(0xFF077F6A),
                                    contentColor = Color.White
                                ),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Text(if (isSyncing) "更新中..." else "立即更新", lineHeight = 38.sp)
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Chooses the WatchCommand LiveData that matches the record's runtime type and returns its current
 * value, which is null before the first emission. A type that is not listed returns IDLE without
 * observing anything. The pair's label is not used.
 */
@Composable
private fun isSyncDataIng(pair: Pair<String, DeviceSyncData>) = when (pair.second) {
    is MovementSyncData -> {
        WatchCommand.isSyncMovementData.observeAsState().value
    }

    is SleepSyncData -> {
        WatchCommand.isSyncSleepData.observeAsState().value
    }

    is ActiveSyncData -> {
        WatchCommand.isSyncActivityData.observeAsState().value
    }

    is MoodSyncData -> {
        WatchCommand.isSyncMoodData.observeAsState().value
    }

    is LoopSyncData -> {
        WatchCommand.isSyncLoopData.observeAsState().value
    }

    else -> {
        SyncState.IDLE
    }
}

/**
 * Running and FAIL give fixed texts. Any other status rereads the record from storage rather than
 * formatting the passed-in data, so the row shows values written by a finished sync. The passed-in
 * data is used only to pick the branch. If the stored record is missing or still needs an update,
 * the placeholder stays.
 */
@Composable
private fun SyncDataText(state: SyncState, data: DeviceSyncData): String {
    var text = "等待更新..."

    if (state == SyncState.Running) {
        text = "正在更新..."
    } else if (state == SyncState.FAIL) {
        text = "更新失败"
    } else {
        when (data) {
            is MovementSyncData -> {
                // This re-parses the same SPUtils JSON as the list above and shows stepNum,
                // calorie and kilometre exactly as stored.
                val data =
                    SPUtils.getParam("movement", "")?.toString()
                        ?.let { GsonUtils.gsonToBean(it, MovementSyncData::class.java) }

                LogUtils.d("SyncDataText:$data")

                if (data != null && !data.needUpdate()) {
                    text =
                        "步数 ${data.stepNum}步 卡路里 ${data.calorie}kj 距离 ${data.kilometre}km"
                }
            }

            is SleepSyncData -> {
                // Unlike the list above, this MMKV read passes no default, so a missing key leaves
                // data null and keeps the placeholder.
                val data =
                    MMKV.defaultMMKV()
                        .decodeParcelable("SLEEP", SleepSyncData::class.java)
                LogUtils.d("SyncDataText:$data")
                if (data != null && !data.needUpdate()) {
                    // Both durations are multiplied by 1000 and then by 60 before formatting, so a
                    // stored 90 becomes 5,400,000. A null value or null field counts as 0.
                    text = " 深睡 ${
                        (data.value?.deepSleepDuration ?: 0L).times(1000).times(60)
                            .duration("HH小时mm分")
                    } 浅睡 ${
                        (data.value?.lightSleepDuration ?: 0L).times(1000).times(60)
                            .duration("HH小时mm分")
                    }"
                }
            }

            is ActiveSyncData -> {
                // The active value is divided by 10 before display, and a null value counts as 0.
                val data =
                    MMKV.defaultMMKV()
                        .decodeParcelable("active", ActiveSyncData::class.java)
                LogUtils.d("SyncDataText:$data")
                if (data != null && !data.needUpdate()) {
                    text = "${(data.value ?: 0).div(10)}"
                }
            }

            is MoodSyncData -> {
                val data =
                    MMKV.defaultMMKV()
                        .decodeParcelable("mood", MoodSyncData::class.java)
                LogUtils.d("SyncDataText:$data")
                if (data != null && !data.needUpdate()) {
                    // Mood displays its min field, not a value field, also divided by 10 with null
                    // counted as 0.
                    text = "${(data.min ?: 0).div(10)}"
                }
            }

            is LoopSyncData -> {
                val data =
                    MMKV.defaultMMKV()
                        .decodeParcelable("loop", LoopSyncData::class.java)
                LogUtils.d("SyncDataText:$data")
                if (data != null && !data.needUpdate()) {
                    // Loop uses the same value divided by 10 as the active branch.
                    text = "${(data.value ?: 0).div(10)}"
                }
            }

            else -> {}
        }
    }
    // The result is the placeholder whenever no branch above replaced it.
    return text
}
