/*
 * Shows a modal card that sums up the user's period data from HomeModel and lets the user send a
 * correction. MenstrualDialog observes periodData and shows age, cycle length, last period date,
 * the current phase picked by a type code, and a predicted next date. It also highlights one of
 * four phase tabs. The first button sets isShowUpdateDialog, which opens PagerUpdateDialog with
 * three pickers. Their choices are kept in remembered states and sent as an UpdatePeriodReq
 * through model.updatePeriod on commit. The caller owns both visibility flags, and this code
 * writes to them.
 */
package com.telredor.uoro.module_home.widget

import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.rememberImagePainter
import com.telredor.uoro.common_base.extend.format
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.entity.UpdatePeriodReq
import com.telredor.uoro.module_home.viewmodel.HomeModel
import java.util.Calendar
import java.util.Date

/**
 * Draws the period summary dialog and, below it, the correction pager dialog. isShow controls the
 * whole composable, and isShowUpdateDialog controls only the pager dialog.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MenstrualDialog(
    model: HomeModel,
    isShow: MutableState<Boolean>,
    isShowUpdateDialog: MutableState<Boolean>
){
    // Returning here skips everything below, including PagerUpdateDialog and the remembered picker
    // states. Hiding the summary therefore drops those states, so they go back to their defaults
    // the next time it opens.
    if (!isShow.value){
        return
    }
    // This is null until the LiveData holds a value, so every read below uses a safe call with a
    // fallback such as 0 or an empty string.
    val period by model.periodData.observeAsState()
    Dialog(onDismissRequest = { isShow.value =false }) {
        // The card has a fixed 304dp width. The tab widths further down (93.5 + 59.5 + 25.5 + 78 =
        // 256.5dp) fit inside it after the 25dp padding on each side.
        Card(
            modifier = Modifier.width(304.dp),
            shape = RoundedCornerShape(15.dp),
            backgroundColor = Color(0xFFFFFFFF),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(25.dp)
                ,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "你的经期",
                    color = Color(0xFF1C2124),
                    fontSize = 16.sp
                )
                Spacer(Modifier.height(23.dp))
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Column(horizontalAlignment = Alignment.Start) {
                        Text(
                            "年龄：${period?.age ?: 0}",
                            color = Color(0xFF616569),
                            fontSize = 14.sp
                        )
                        Spacer(Modifier.height(2.dp))
                        Text(
                            "经期周期：${period?.period ?: 0}天",
                            color = Color(0xFF616569),
                            fontSize = 14.sp
                        )
                        Spacer(Modifier.height(2.dp))
                        // If any step in the chain returns null, the label ends in an empty string
                        // instead of failing.
                        Text(
                            "最近来经日：${
                                period?.lastPeriod?.formatDate()?.format("MM月dd日") ?: ""
                            }",
                            color = Color(0xFF616569),
                            fontSize = 14.sp
                        )
                        Spacer(Modifier.height(5.dp))
                        // Two spans in different colors, grey-blue then red, form one line of
                        // text.
                        Text(
                            buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = Color(0xFF17A2BF),
                                        fontSize = 11.sp
                                    )
                                ) {
                                    append("若数据有误，您可以")
                                }
                                withStyle(
                                    style = SpanStyle(
                                        color = Color(0xFFFF4D47),
                                        fontSize = 11.sp
                                    )
                                ) {
                                    append("修改校正")
                                }
                            }
                        )
                    }
                    Spacer(Modifier.width(21.dp))
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The same type code picks both the icon and the caption. Codes other than
                        // 1 to 3, including null, get an empty string for both.
                        val type = period?.type
                        val icon = when (type) {
                            1 -> R.mipmap.ic_home_yuejinqi
                            2 -> R.mipmap.ic_home_anquanqi
                            3 -> R.mipmap.ic_home_yiyunqi
                            else ->{""}
                        }
                        Image(painter = rememberImagePainter(data = icon), contentDescription = "模特",
                            modifier = Modifier.size(51.dp))
                        // Code 4 has no caption here, even though the sentence further down names
                        // it "怀孕中".
                        Text(
                            when (type) {
                                1 -> "月经期"
                                2 -> "安全期"
                                3 -> "易孕期"
                                else ->{""}
                            }
                        )
                    }

                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Inside this Row, period is the numeric type code and shadows the observed
                    // data object.
                    val period = period?.type
                    IndexTab(text = "安全期", 0xFF79DFF5, 0xFF198197, 93.5.dp, null, isCurrent = period ==2)
                    IndexTab(text = "月经期", 0xFFFFACBC, 0xFFF13E60, 59.5.dp, null, isCurrent = period ==1)
                    // This unlabeled tab is the current one for any code other than 1, 2 or 3,
                    // which includes null and 4. Exactly one tab is highlighted at a time.
                    IndexTab(text = "", 0xFF79DFF5, 0xFF2293AB, 25.5.dp, null, isCurrent = period!=1 && period!=2 && period!=3)
                    IndexTab(text = "易孕期", 0xFFCAA4FF, 0xFF8939F8, 78.dp, null, isCurrent = period ==3)
                }
                Spacer(Modifier.height(17.dp))
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFF7E8185),
                                fontSize = 12.sp
                            )
                        ) {
                            append("你正处于")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFFFF4E48),
                                fontSize = 12.sp
                            )
                        ) {
                            // The status word follows the type code. Unknown codes and null both
                            // fall through to "非常规经期".
                            append(
                                when(period?.type){
                                    1 -> "经期"
                                    2 -> "安全期"
                                    3 -> "易孕期"
                                    4 -> "怀孕中"
                                    else -> "非常规经期"
                                }
                            )
                        }
                        // Shows the predicted date that follows the "经期为" marker
                        period?.nextPeriodMessage?.indexOf("经期为")?.takeIf { it >= 0 }?.run {
                            withStyle(
                                style = SpanStyle(
                                    color = Color(0xFF7E8185),
                                    fontSize = 12.sp
                                )
                            ) {
                                append("， 预测下次经期为")
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = Color(0xFFFF4E48),
                                    fontSize = 12.sp
                                )
                            ) {
                                // The marker "经期为" is three characters long, so starting at index
                                // + 3 keeps only the text after it. For example, if the marker
                                // starts at 10, the substring starts at 13.
                                append(period?.nextPeriodMessage?.substring(this@run+3).toString())
                            }
                        }
                    }
                )
                Spacer(Modifier.height(27.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceAround
                ) {
                    // This opens the correction dialog but leaves isShow unchanged, so the summary
                    // stays composed. That matters because the update dialog is composed only
                    // while the summary is shown.
                    OutlinedButton(
                        onClick = {
                            isShowUpdateDialog.value =true
                        },
                        modifier = Modifier
                            .width(101.dp)
                            .height(38.dp),
                        shape = MaterialTheme.shapes.medium.copy(
                            CornerSize(8.dp)
                        ),
                        border = BorderStroke(1.dp, Color(0xFF0A5340)),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = Color(0xFF0A5340)
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            "输入经期校正",
                            style = TextStyle(
                                color = Color(0xFF0A5340),
                                fontSize = 12.sp
                            )
                        )
                    }
                    // Closing only clears isShow. The early return then removes the whole
                    // composable, including any open update dialog.
                    OutlinedButton(
                        onClick = {
                            isShow.value =false
                        },
                        modifier = Modifier
                            .width(101.dp)
                            .height(38.dp),
                        shape = MaterialTheme.shapes.medium.copy(
                            CornerSize(8.dp)
                        ),
                        border = BorderStroke(1.dp, Color(0xFF0A5340)),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = Color(0xFF0A5340)
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            "关闭",
                            style = TextStyle(
                                color = Color(0xFF0A5340),
                                fontSize = 12.sp
                            )
                        )
                    }
                }
            }
        }
    }

    // These hold the latest picker selections and are read only when update fires. Until a picker
    // reports a change, they keep the defaults the pickers show.
    val birthday = remember {
        // Calendar months are zero-based. This value matches the default that the birthday picker
        // is given further down, so committing without touching that picker sends the date the
        // picker showed.
        mutableStateOf(Calendar.getInstance().apply { set(1995,4,20) }.time)
    }
    val periodDate = remember {
        // This defaults to now, as does the period date picker's Calendar.getInstance().
        mutableStateOf(Date())
    }
    val periodSpace = remember {
        // The value 30 matches the ValuePicker's initial "30天". If no selection is made, 30 is
        // sent as periodError.
        mutableStateOf(30)
    }
    // The order of the titles follows the when branches below: 0 is the birthday picker, 1 the
    // last period date, 2 the cycle interval.
    val titles = arrayListOf("出生日期","经期日期","经期间隔")
    // The request is built from the state values at the moment of update.
    PagerUpdateDialog(titles = titles,
        isShow = isShowUpdateDialog, onCommit = {
            val req = UpdatePeriodReq(
                birthDay = birthday.value.format(),
                lastPeriod = periodDate.value.format(),
                periodError = periodSpace.value
            )
            model.updatePeriod(req)
        }) {
        // The lambda's argument picks which picker to draw. Each picker writes only to its own
        // remembered state.
        when(it){
            0 -> {
                // This Calendar is built again on each recomposition, so the picker always
                // receives the fixed default rather than the last selection.
                val defaultCal = Calendar.getInstance().apply {
                    set(1995,4,20)
                }
                DatePicker(currentDate = defaultCal, onChangeDate = {
                    birthday.value = it
                })
            }
            1 -> {
                val defaultCal = Calendar.getInstance()

                DatePicker(currentDate = defaultCal, onChangeDate = {
                    periodDate.value = it
                })
            }
            2 -> {
                val items = arrayListOf<String>()
                // The range is inclusive, giving 41 options from "20天" to "60天".
                for (i in 20..60){
                    items.add("${i}天")
                }
                // onSelect gets a list index, and the code strips "天" and parses the number. For
                // example, index 10 gives "30天", which parses to 30.
                ValuePicker(
                    current = "30天",
                    data = items,
                    onSelect = {
                        periodSpace.value = items[it].replace("天","").toInt()
                    }
                )
            }
        }
    }
}
