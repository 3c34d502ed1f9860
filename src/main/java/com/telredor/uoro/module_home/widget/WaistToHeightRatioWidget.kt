/*
 * Shows a waist-to-height ratio result dialog and a three-step dialog for editing the data behind
 * it. WaistToHeightRatioDialog reads HomeModel.waistRatioData as Compose state and draws age,
 * height, waist, an image, a banded ratio scale and the description texts. Its 修改信息 button passes
 * control back to the caller through isShowUpdate. UpdateWaistToHeightRatioDialog keeps birthday,
 * height and waist in remembered states, lets PagerUpdateDialog show one picker per step, and on
 * commit sends all three to model.updateWaistRatio as an UpdateWaistReq. Both dialogs are shown
 * and hidden through a MutableState<Boolean> that the caller owns.
 */
package com.telredor.uoro.module_home.widget

import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.livedata.observeAsState
import coil.compose.rememberImagePainter
import com.telredor.uoro.common_base.extend.format
import com.telredor.uoro.module_home.entity.UpdateWaistReq
import com.telredor.uoro.module_home.viewmodel.HomeModel
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * The caller owns isShow; this dialog only reads it and sets it to false. Calling isShowUpdate
 * does not close this dialog, so the caller decides whether the update dialog opens on top of it
 * or in its place.
 */
@Composable
fun WaistToHeightRatioDialog(
    model: HomeModel,
    isShow: MutableState<Boolean>,
    isShowUpdate: () -> Unit
) {
    // Because this return comes before observeAsState, the LiveData is observed only while the
    // dialog is in the composition. When isShow becomes false, the next recomposition leaves
    // everything below out.
    if (!isShow.value) return

    // The state starts from the LiveData's current value and is null until the model posts one.
    // That is why every field below is read through data.value?.
    val data = model.waistRatioData.observeAsState()

    // A back press or a tap outside the card sets isShow to false. That triggers the early return
    // above on the next composition.
    Dialog(onDismissRequest = { isShow.value = false }) {
        Card(
            modifier = Modifier
                .width(304.dp)
                .wrapContentHeight(),
            shape = RoundedCornerShape(15.dp),
            backgroundColor = Color.White
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(25.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = "你的腰高比", fontSize = 16.sp, color = Color(0xFF1C2124))
                Spacer(modifier = Modifier.height(23.dp))
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // When data.value is null, the Kotlin string template writes the word null
                        // after the label. The height and waist lines below behave the same way.
                        Text(
                            text = "年龄：${data.value?.age}",
                            fontSize = 14.sp,
                            color = Color(0xFF616569)
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = "身高：${data.value?.height}cm",
                            fontSize = 14.sp,
                            color = Color(0xFF616569)
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = "腰围：${data.value?.waist}cm",
                            fontSize = 14.sp,
                            color = Color(0xFF616569)
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        // The two spans differ only in color. The text has no click handler, so
                        // corrections happen through the 修改信息 button further down.
                        Text(
                            text = buildAnnotatedString {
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
                    Spacer(modifier = Modifier.width(21.dp))
                    // The painter is keyed on headUrl, so a new URL from the model starts a new
                    // image load.
                    Image(
                        painter = rememberImagePainter(data.value?.headUrl),
                        contentDescription = "模特",
                        modifier = Modifier
                            .width(64.dp)
                            .height(126.dp)
                    )
                }
                // The Box stacks its children at the top. The 0 label sits at the start, the 1
                // label is aligned to TopEnd, and the band row lies between them, giving the two
                // ends of the ratio scale.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Text(text = "0", fontSize = 12.sp, color = Color(0xFFA6A9AD))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The isShowArrow bands meet: 0–0.1, then above 0.1 up to 0.3, 0.5, 0.6
                        // and 1. A null ratio counts as 0, so this first band gets the arrow. A
                        // ratio outside 0..1 gets no arrow in any band.
                        IndexTab(
                            text = "",
                            backgroundColor = 0xFFE8F8FB,
                            textColor = 0xFFE8F8FB,
                            width = 25.dp,
                            value = data.value?.ratio,
                            isCurrent = 0.0f <= (data.value?.ratio ?: 0f)
                                    && (data.value?.ratio ?: 0f) <= 0.1f
                        )
                        // Upper bounds are inclusive and lower bounds exclusive. For example, a
                        // ratio of exactly 0.3 marks this band, while 0.45 passes 0.3 < 0.45 <=
                        // 0.5 and marks the next one.
                        IndexTab(
                            text = "模特",
                            backgroundColor = 0xFFB2F1FE,
                            textColor = 0xFF2897AF,
                            width = 51.5f.dp,
                            value = data.value?.ratio,
                            isCurrent = 0.1f < (data.value?.ratio ?: 0f)
                                    && (data.value?.ratio ?: 0f) <= 0.3f
                        )
                        IndexTab(
                            text = "健美",
                            backgroundColor = 0xFF79DFF5,
                            textColor = 0xFF2293AB,
                            width = 51.5f.dp,
                            value = data.value?.ratio,
                            isCurrent = 0.3f < (data.value?.ratio ?: 0f)
                                    && (data.value?.ratio ?: 0f) <= 0.5f
                        )
                        IndexTab(
                            text = "微胖",
                            backgroundColor = 0xFF41C4E0,
                            textColor = 0xFF127B91,
                            width = 26.dp,
                            value = data.value?.ratio,
                            isCurrent = 0.5f < (data.value?.ratio ?: 0f)
                                    && (data.value?.ratio ?: 0f) <= 0.6f
                        )
                        // A ratio of 0.75 satisfies 0.6 < 0.75 <= 1 and marks this band. A ratio
                        // of 1.2 fails every condition, so no band is current.
                        IndexTab(
                            text = "肉肉的",
                            backgroundColor = 0xFF17A2BF,
                            textColor = 0xFF0B5D6E,
                            width = 102.dp,
                            value = data.value?.ratio,
                            isCurrent = 0.6f < (data.value?.ratio ?: 0f)
                                    && (data.value?.ratio ?: 0f) <= 1f
                        )
                    }
                    Text(
                        text = "1",
                        modifier = Modifier.align(Alignment.TopEnd),
                        fontSize = 12.sp,
                        color = Color(0xFFA6A9AD)
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // For a desc such as "a:b" this gives ["a", "b"]. A desc with no colon gives one
                // element, and "a:b:c" gives three elements, of which only the first two are
                // drawn. A null desc leaves arr null.
                val arr = data.value?.desc?.split(":")
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFF7E8185),
                                fontSize = 12.sp
                            )
                        ) {
                            // getOrNull avoids an index exception when the split produced fewer
                            // parts. Missing parts are drawn as empty text.
                            append(arr?.getOrNull(0) ?: "")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFFFF4D47),
                                fontSize = 12.sp
                            )
                        ) {
                            // The second part is drawn in the highlight color directly after the
                            // first, with no separator added back.
                            append(arr?.getOrNull(1) ?: "")
                        }
                    },
                    modifier = Modifier.align(Alignment.Start)
                )
                Spacer(modifier = Modifier.height(14.dp))
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFFFF4D47),
                                fontSize = 12.sp
                            )
                        ) {
                            append("危害和建议：")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFF7E8185),
                                fontSize = 12.sp
                            )
                        ) {
                            // With a null harmProposal, the red label is still shown and followed
                            // by empty text.
                            append(data.value?.harmProposal ?: "")
                        }
                    },
                )
                Spacer(modifier = Modifier.height(21.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceAround
                ) {
                    // This only calls isShowUpdate. The dialog stays open unless the caller also
                    // clears isShow.
                    OutlinedButton(
                        onClick = { isShowUpdate() },
                        modifier = Modifier
                            .width(101.dp)
                            .height(38.dp),
                        shape = MaterialTheme.shapes.medium.copy(CornerSize(8.dp)),
                        border = BorderStroke(1.dp, Color(0xFF0A5340)),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = Color(0xFF0A5340)
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(text = "修改信息")
                    }
                    // This button only sets isShow to false. Nothing in this dialog calls the
                    // model, so any data change comes from the update dialog's commit.
                    OutlinedButton(
                        onClick = { isShow.value = false },
                        modifier = Modifier
                            .width(101.dp)
                            .height(38.dp),
                        shape = MaterialTheme.shapes.medium.copy(CornerSize(8.dp)),
                        border = BorderStroke(1.dp, Color(0xFF0A5340)),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = Color(0xFF0A5340)
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(text = "保存信息")
                    }
                }
            }
        }
    }
}

/**
 * The pager comes from the experimental accompanist API, which is why the opt-in is required. The
 * three remembered states outlive each page and are read only when onCommit runs.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun UpdateWaistToHeightRatioDialog(
    model: HomeModel,
    isShow: MutableState<Boolean>
) {
    // These states are remembered outside the pager, so values picked on one step are kept when
    // moving between steps. A step the user never changes still sends its initial value, which
    // matches the default shown by that step's picker.
    val birthday = remember {
        // Calendar months count from zero, so the month argument 4 is the fifth month. set(year,
        // month, date) leaves the hour, minute and second at the current time's values.
        mutableStateOf(Calendar.getInstance().apply { set(1995, 4, 20) }.time)
    }
    val height = remember {
        mutableStateOf(LoginImpl.userInfo?.height ?: 160)
    }
    val waist = remember {
        mutableStateOf(LoginImpl.userInfo?.waist ?: 30)
    }
    // The list of three titles sets the step order: index 0 is the birth date, 1 is height and 2
    // is waist. The trailing lambda receives the current step index. onCommit reads the state
    // values at the moment it runs, so it always sends the latest picks.
    PagerUpdateDialog(
        isShow,
        arrayListOf("出生日期", "身高", "腰围"),
        onCommit = {
            model.updateWaistRatio(
                updateWaistReq = UpdateWaistReq(
                    birthDay = birthday.value.format(),
                    height = height.value,
                    waist = waist.value
                )
            )
        }
    ) { targetState ->
        val loginService = LoginImpl.userInfo
        // Each case matches a title index. Any other targetState renders no picker.
        when (targetState) {
            0 -> {
                val calendar = Calendar.getInstance()
                // Kotlin allows Calendar.set(year, month, date) to be written as this indexed
                // assignment. It builds the same fixed default as the birthday state. A fresh
                // Calendar is created on every composition of this step instead of being read from
                // birthday.value.
                calendar[1995, 4] = 20
                DatePicker(
                    currentDate = calendar
                ) {
                    println("生日:$it")
                    // The callback's value is stored directly as the Date in birthday, which
                    // format() turns into the request's birthDay at commit time.
                    birthday.value = it
                }
            }
            1 -> {
                val heightData = ArrayList<String>()
                // The range is inclusive, giving 131 labels from 100cm to 230cm, where index i
                // stands for 100 + i.
                for (i in 100..230) {
                    heightData.add("${i}cm")
                }
                // The initial label comes from the user info, or 160cm if that is null. height.value
                // starts from the same value until the user makes a pick.
                ValuePicker("${loginService?.height ?: 160}cm", heightData) {
                    println("身高:${heightData[it]}")
                    // The picker reports an index. Removing the unit and parsing the rest turns,
                    // for example, index 60, which is "160cm", into 160.
                    height.value = heightData[it].replace("cm", "").toInt()
                }
            }
            2 -> {
                val waistData = ArrayList<String>()
                // The range is inclusive, giving 181 labels from 20cm to 200cm, where index i
                // stands for 20 + i.
                for (i in 20..200) {
                    waistData.add("${i}cm")
                }
                // Falls back to 30cm when the user info is null. As with height, waist.value starts
                // from the same value until a value is picked.
                ValuePicker("${loginService?.waist ?: 30}cm", waistData) {
                    println("腰围:${waistData[it]}")
                    // As with height, index 10 is "30cm", which is parsed to 30 and stored as the
                    // waist sent on commit.
                    waist.value = waistData[it].replace("cm", "").toInt()
                }
            }
        }
    }
}
