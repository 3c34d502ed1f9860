/*
 * Renders the home page's diet, mood and sleep card. A local tab index picks one of three panels,
 * and each panel shows an input form when its record is null or has isEdit 0; otherwise it shows
 * the stored result. Mood and sleep answers go to HomeModel through commitMoodCount and
 * commitSleepInfo. The diet form runs in a dialog that loads its questions from
 * requestDictQuestion and submits through a separately built commit action. Form selections live
 * in plain objects, so each form bumps a remembered counter that it reads, which forces
 * recomposition.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telredor.uoro.module_home.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import coil.compose.rememberImagePainter
import com.telredor.uoro.common_base.widget.chart.ChartData
import com.telredor.uoro.module_home.entity.DictQuestion
import com.telredor.uoro.module_home.entity.DietInfoVO
import com.telredor.uoro.module_home.entity.MoodCountVO
import com.telredor.uoro.module_home.entity.SleepInfo
import com.telredor.uoro.module_home.entity.SleepVO
import com.telredor.uoro.module_home.viewmodel.HomeModel
import kotlin.jvm.internal.Ref

/**
 * These are top-level content values, so every use gets the same lambda instance; this one is the
 * add icon in the diet prompt.
 */
internal val `HomeInteractiveCardLambda$1`: @Composable () -> Unit = @Composable {
    Image(painter = painterResource(R.mipmap.icon_home_add), contentDescription = "添加饮食信息", modifier = Modifier.size(30.dp))
}

internal val `HomeInteractiveCardLambda$2`: @Composable () -> Unit = @Composable {
    Image(
        painter = painterResource(id = R.mipmap.home_dialog_eating_preferences_close),
        contentDescription = "关闭"
    )
}

/**
 * These labels are used, in order, by the meal dialog's commit button, the diet tips button, the
 * music button under the sleep chart and the sleep form's submit button.
 */
internal val `HomeInteractiveCardLambda$3`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "填好了")
}

internal val `HomeInteractiveCardLambda$4`: @Composable RowScope.() -> Unit = @Composable {
    Text("知道了")
}

internal val `HomeInteractiveCardLambda$5`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "听音乐休息一会")
}

internal val `HomeInteractiveCardLambda$6`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "开启今天气血图")
}

/**
 * 饮食 / 心情 / 睡眠 互动卡片。整张卡的窗口位置交给引导第 4 步。
 */
@Composable
fun HomeInteractiveCard(model: HomeModel, diet: DietInfoVO?, mood: MoodCountVO?, sleep: SleepVO?, endRect: MutableState<Rect>) {
    // The tab index is local and starts at 0 each time the card enters composition; 0 shows diet,
    // 1 shows mood and any other value shows sleep.
    val tab = remember { mutableStateOf(0) }
    // The bounds callback comes after padding, so endRect gets the inner content area without the
    // side and bottom padding. It runs again on each layout or move, and readers of the
    // MutableState recompose with the new rect.
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 15.dp, end = 15.dp, bottom = 21.dp)
            .onGloballyPositioned { endRect.value = it.boundsInWindow() }
    ) {
        Row(Modifier.height(50.dp), verticalAlignment = Alignment.CenterVertically) {
            arrayOf("饮食", "心情", "睡眠").forEachIndexed { index, title ->
                InteractiveTab(tab.value, index, title, 6.dp) { tab.value = it }
            }
        }
        Card(
            Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium.copy(CornerSize(12.dp)),
            backgroundColor = Color(0xFFF5FAFA)
        ) {
            Column(Modifier.padding(15.dp)) {
                when (tab.value) {
                    0 -> DietContent(model, diet)
                    1 -> MoodContent(model, mood)
                    else -> SleepContent(model, sleep)
                }
            }
        }
    }
}

/** 标签：选中的一项加粗变深。 */
@Composable
fun InteractiveTab(current: Int, index: Int, title: String, padding: Dp, onClick: (Int) -> Unit) {
    // Selection works by index equality: the tab whose index equals current is larger, darker and
    // medium weight, and a click hands that tab's own index back to onClick.
    Text(
        text = title,
        modifier = Modifier
            .padding(start = padding, end = padding)
            .clickable { onClick(index) },
        color = if (current == index) Color(0xFF1C2124) else Color(0xFF9A9DA1),
        fontSize = if (current == index) 16.sp else 14.sp,
        fontWeight = if (current == index) FontWeight.Medium else FontWeight.Normal
    )
}

@Composable
private fun ColumnScope.DietContent(model: HomeModel, diet: DietInfoVO?) {
    // Both dialog flags are remembered per panel, so switching tabs away and back closes any
    // dialog that was open.
    val isShowEdit = remember { mutableStateOf(false) }
    val isShowTips = remember { mutableStateOf(false) }
    // A missing record or an isEdit of 0 shows the entry prompt; any other value shows the saved
    // diet and recipe, plus a tips link when eatWarn is non-empty.
    if (diet == null || diet.isEdit == 0) {
        Row(Modifier.clickable { isShowEdit.value = true }, verticalAlignment = Alignment.CenterVertically) {
            `HomeInteractiveCardLambda$1`()
            Spacer(Modifier.width(10.dp))
            Text("记录今天的饮食", color = Color(0xFF077F6A), fontSize = 14.sp)
        }
    } else {
        Text(diet.dietContent, color = Color(0xFF616569), fontSize = 13.sp)
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(rememberImagePainter(diet.cover), contentDescription = "食谱", modifier = Modifier.size(60.dp), contentScale = ContentScale.Crop)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(diet.brief ?: "", color = Color(0xFF1C2124), fontSize = 14.sp)
                Text(diet.recipeContent, color = Color(0xFF7E8185), fontSize = 12.sp, maxLines = 2)
            }
        }
        if (diet.eatWarn.isNotEmpty()) {
            Text("饮食提醒", Modifier.clickable { isShowTips.value = true }, color = Color(0xFFFF4D47), fontSize = 12.sp)
        }
    }
    // The edit dialog is composed only while the flag is set, so its remembered answers and
    // completion state start fresh each time it opens.
    if (isShowEdit.value) EditMealSituationDialog(model, isShowEdit)
    if (isShowTips.value) {
        Dialog(onDismissRequest = { isShowTips.value = false }) {
            Card(shape = RoundedCornerShape(15.dp)) {
                Column(Modifier.padding(25.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(diet?.eatWarn ?: "", color = Color(0xFF616569), fontSize = 14.sp)
                    Spacer(Modifier.height(20.dp))
                    // The tips action runs before the flag is cleared; dismissing the dialog
                    // clears the flag without calling the action.
                    Button(onClick = {
                        DietPreferenceTipsDialogAction()
                        isShowTips.value = false
                    }, content = `HomeInteractiveCardLambda$4`)
                }
            }
        }
    }
}

/** 饮食填写：先问是否进食，再逐项选是 / 否，填好了提交。 */
@Composable
private fun EditMealSituationDialog(model: HomeModel, isShow: MutableState<Boolean>) {
    // This holder gives the eat listener, the diet listeners and the commit action one shared
    // reference to the question state.
    val question = Ref.ObjectRef<State<DictQuestion>>()
    @Suppress("UNCHECKED_CAST")
    question.element = remember { model.requestDictQuestion() }.observeAsState() as State<DictQuestion>
    val isEat = remember { mutableStateOf<Boolean?>(null) }
    val isComplete = remember { mutableStateOf(false) }
    // 选项写在 Diet 上，不是状态；每次选择后计数加一来重绘
    val changes = remember { mutableStateOf(0) }
    // Reading the counter here subscribes this scope to it, so incrementing it in the answer
    // handlers recomposes the dialog and the rows re-read their selected values.
    changes.value
    Dialog(onDismissRequest = { isShow.value = false }) {
        Card(Modifier.width(320.dp), shape = RoundedCornerShape(15.dp)) {
            Column(Modifier.padding(20.dp)) {
                val dictQuestion: DictQuestion? = question.element.value
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(dictQuestion?.title ?: "", Modifier.weight(1f), color = Color(0xFF1C2124), fontSize = 16.sp)
                    Box(Modifier.clickable { isShow.value = false }) { `HomeInteractiveCardLambda$2`() }
                }
                dictQuestion?.eatQuestion?.let {
                    val listener = EditMealSituationDialogEatListener(question, isEat, isComplete)
                    // isEat maps true to 1 and false to 0 for AnswerRow; while it is null, neither
                    // option is highlighted.
                    AnswerRow(it, isEat.value?.let { eat -> if (eat) 1 else 0 }) { answer ->
                        listener(answer)
                        changes.value++
                    }
                }
                dictQuestion?.dietList?.forEach { diet ->
                    val listener = EditMealSituationDialogDietListener(diet, question, isComplete)
                    AnswerRow(diet.dietName, diet.isDiet) { answer ->
                        listener(answer)
                        changes.value++
                    }
                }
                Spacer(Modifier.height(15.dp))
                // The commit button stays disabled until isComplete becomes true, and isComplete
                // starts false on every opening.
                Button(
                    onClick = EditMealSituationDialogCommitAction(question, { isShow.value = false }, model),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    enabled = isComplete.value,
                    content = `HomeInteractiveCardLambda$3`
                )
            }
        }
    }
}

/** 一行问题和它的选项，选中的一项标绿；值从 1 起依次对应各选项，是 / 否 为 1 / 0。 */
@Composable
private fun AnswerRow(title: String, value: Int?, options: List<Pair<Int, String>> = listOf(1 to "是", 0 to "否"), onSelect: (Int) -> Unit) {
    // A null value, or one that matches no option, highlights nothing; with the default options, a
    // value of 0 highlights the second choice.
    Row(Modifier.height(40.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.width(90.dp), color = Color(0xFF616569), fontSize = 14.sp)
        // The end padding sits outside the background, so the gap stays uncoloured. The inner
        // padding sits inside the clickable pill, so the tap area covers it.
        options.forEach { (answer, label) ->
            Text(
                label,
                Modifier
                    .padding(end = 8.dp)
                    .background(if (value == answer) Color(0xFF077F6A) else Color(0xFFE9E9E9), RoundedCornerShape(12.dp))
                    .clickable { onSelect(answer) }
                    .padding(horizontal = 10.dp, vertical = 3.dp),
                color = if (value == answer) Color.White else Color(0xFF616569),
                fontSize = 12.sp
            )
        }
    }
}

@Composable
private fun ColumnScope.MoodContent(model: HomeModel, mood: MoodCountVO?) {
    // Each mood button commits its type string as soon as it is tapped, with no separate confirm
    // step; for example, tapping the third label sends "3".
    if (mood == null || mood.isEdit == 0) {
        Text("今天心情怎么样？", color = Color(0xFF1C2124), fontSize = 14.sp)
        Spacer(Modifier.height(10.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            listOf("1" to "很开心", "2" to "开心", "3" to "不开心", "4" to "很糟糕").forEach { (type, label) ->
                OutlinedButton(onClick = { model.commitMoodCount(type) }, contentPadding = PaddingValues(8.dp, 4.dp)) {
                    Text(label, color = Color(0xFF077F6A), fontSize = 12.sp)
                }
            }
        }
    } else {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("开心 ${mood.happyScore}", color = Color(0xFF077F6A), fontSize = 12.sp)
            // The green fill shows mood.rate, and the pink track shows the rest, between the happy
            // and bad scores.
            LinearProgressIndicator(
                progress = mood.rate,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                color = Color(0xFF077F6A),
                backgroundColor = Color(0xFFFFACBC)
            )
            Text("不开心 ${mood.badScore}", color = Color(0xFFF13E60), fontSize = 12.sp)
        }
        Spacer(Modifier.height(10.dp))
        Text(mood.mottoContent, color = Color(0xFF1C2124), fontSize = 14.sp)
        Text("—— ${mood.author}", Modifier.align(Alignment.End), color = Color(0xFF7E8185), fontSize = 12.sp)
        Text(mood.tips, color = Color(0xFF616569), fontSize = 12.sp)
    }
}

@Composable
private fun ColumnScope.SleepContent(model: HomeModel, sleep: SleepVO?) {
    // Answers go into a remembered SleepInfo, a plain object reached through property references,
    // so each write also bumps the counter that is read just below to redraw the rows.
    if (sleep == null || sleep.isEdit == 0) {
        val info = remember { SleepInfo() }
        val changes = remember { mutableStateOf(0) }
        changes.value
        // Labels map to values starting at 1 in order, so the first label of each row stores 1,
        // the second stores 2 and the third stores 3.
        listOf(
            Triple("睡眠状态", listOf("差", "一般", "很好"), SleepInfo::sleepQuality),
            Triple("入睡时间", listOf("23点前", "23-0点", "0点后"), SleepInfo::startSleep),
            Triple("睡眠时长", listOf("6小时内", "6-8小时", "8小时以上"), SleepInfo::sleepDuration),
            Triple("做梦频率", listOf("无感", "少", "多"), SleepInfo::dreamFrequency),
            Triple("睡眠中断", listOf("无", "1次", "多次"), SleepInfo::interrupt)
        ).forEach { (title, labels, field) ->
            AnswerRow(title, field.get(info), labels.mapIndexed { i, label -> i + 1 to label }) {
                field.set(info, it)
                changes.value++
            }
        }
        // Submit is enabled only once all five answers are non-null, and it sends the same
        // SleepInfo instance the rows wrote into.
        Button(
            onClick = { model.commitSleepInfo(info) },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            enabled = info.sleepQuality != null && info.startSleep != null && info.sleepDuration != null && info.dreamFrequency != null && info.interrupt != null,
            content = `HomeInteractiveCardLambda$6`
        )
    } else {
        // The update block clears the chart and re-adds the points each time it runs. Each point's
        // x is bhour as a Long and its y is bloodScore as a Float, and a null bloodList leaves the
        // chart empty.
        AndroidView(factory = SleepStateChartFactory, modifier = Modifier
            .fillMaxWidth()
            .height(150.dp), update = { chart ->
            chart.clear()
            sleep.bloodList?.map { ChartData(it.bhour.toLong(), it.bloodScore.toFloat()) }?.let { chart.addData(it, true) }
        })
        // Null parts become empty strings, so a missing moment leaves a leading space.
        Text("${sleep.moment ?: ""} ${sleep.hourStr ?: ""}", color = Color(0xFF1C2124), fontSize = 14.sp)
        Text(sleep.monentContent ?: "", color = Color(0xFF616569), fontSize = 12.sp)
        Spacer(Modifier.height(10.dp))
        Button(onClick = SleepStateMusicAction, modifier = Modifier.align(Alignment.CenterHorizontally), content = `HomeInteractiveCardLambda$5`)
    }
}
