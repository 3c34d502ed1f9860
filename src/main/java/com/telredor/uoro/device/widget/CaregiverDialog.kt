/*
 * Shows a full-width bottom sheet inside a Compose Dialog where the user picks a caregiver from a
 * list, confirms the choice, closes the sheet or opens the caregiver detail screen. The caller's
 * isShow state controls visibility: CaregiverDialog draws nothing while it is false, and the
 * sheet's close bar and default confirm action set it to false. Picking a caregiver takes two
 * steps: tapping a CagiverCard writes that card's id into Constant.tempCaregiverId, and the
 * default confirm copies it into Constant.caregiverId, while the close bar copies caregiverId back
 * over the pending value. Each card reads tempCaregiverId together with the shared selectItem
 * state to decide whether it shows the selected icon.
 */
package com.telredor.uoro.device.widget

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.bean.UserCaregiverSimpleVO
import com.telredor.uoro.common_base.util.TextUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Preview entry point with an empty body, so the preview renders nothing.
 */
@Preview
@Composable
fun PreviewCaregiverDialog() {


}

/**
 * 弹框样式（半屏）：
 *
 * 组合定制的UI *
 * @param isShow 显示
 * @param closeString 关闭按钮标题
 * @param confirmString 确认按钮标题
 * @param showCloseIcon 是否显示关闭图标
 *
 * @param content 内容标题
 * @param subTitle 副标题
 * @param title 主标题
 *
 * @param onClose 取消按钮触发的回调（可选）
 * @param onConfirm 确认按钮触发的回调（可选）
 */
@Composable
fun CaregiverDialog(
    isShow: MutableState<Boolean>,

    caregiverlist: MutableState<List<UserCaregiverSimpleVO>>,

    showCloseIcon: Boolean = false,

    sex: MutableState<Int>,

    selectItem:MutableState<Boolean>,

    title: String? = null,
    subTitle: String? = null,
    content: String? = null,

    closeString: String? = null,
    confirmString: String? = null,

    onClose: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) {
    // Seeded from sex only on the first composition, because remember has no key; later changes to
    // sex do not reset it.
    val selectedOption = remember { mutableStateOf(sex.value) }
    // Nothing is drawn while isShow is false, so setting isShow to false from the close bar or
    // confirm handler is what removes the sheet.
    if (!isShow.value) return
    // Starts true and is set to false only through the Dialog's onDismissRequest; back press and
    // outside taps are turned off in FullScreenDialog.
    val alertDialog = remember {
        mutableStateOf(true)
    }
    FullScreenDialog(
        alertDialog,
        isShow,
        caregiverlist,
        selectedOption,
        sex,
        selectItem,
        onConfirm
    )
}

/**
 * Keeps the Dialog on screen while alertDialog is true. usePlatformDefaultWidth = false removes
 * the platform width limit, so the transparent full-size Surface lets DialogContent span the whole
 * window.
 */
@Composable
private fun FullScreenDialog(
    alertDialog: MutableState<Boolean>,
    isShow: MutableState<Boolean>,
    caregiverlist: MutableState<List<UserCaregiverSimpleVO>>,
    selectedOption: MutableState<Int>,
    sex: MutableState<Int>,
    selectItem:MutableState<Boolean>,
    onConfirm: (() -> Unit)? = null,
) {
    if (alertDialog.value) {
        Dialog(
            onDismissRequest = { alertDialog.value = false },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                color = Color.Transparent
            ) {
                DialogContent(isShow, selectItem,caregiverlist, selectedOption, onConfirm)

            }
        }
    }
}
/**
 * Builds the sheet as a column: a close bar, a header with the confirm button, a caregiver list of
 * fixed height and an add button. With Arrangement.Bottom and a minimum height of 514dp, the
 * children pack toward the bottom edge of the white area with rounded top corners.
 */
@Composable
internal fun DialogContent(isShow: MutableState<Boolean>,
                           selectItem:MutableState<Boolean>,
                           caregiverlist: MutableState<List<UserCaregiverSimpleVO>>,
                           selectedOption: MutableState<Int>,
                           onConfirm: (() -> Unit)? = null,){
    Column(
        Modifier
            .fillMaxWidth(1f)
            .defaultMinSize(minHeight = 514.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            ),
        verticalArrangement = Arrangement.Bottom
    ) {

        // A 52x6dp black bar that works as the close control: it hides the sheet and discards any
        // pending pick by restoring tempCaregiverId from caregiverId.
        Button(
            onClick = {
                isShow.value = false
                Constant.tempCaregiverId = Constant.caregiverId
            },
            modifier = Modifier
                .width(52.dp)
                .padding(top = 8.dp, bottom = 0.dp)
                .background(
                    color = Color.Black, shape = RoundedCornerShape(3.dp)
                )
                .height(6.dp)
                .align(Alignment.CenterHorizontally),
            shape = RoundedCornerShape(3.dp),
            colors =
                ButtonDefaults
                    .buttonColors(
                        backgroundColor = Color.Black,
                    )
        ) { }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "选择护理人",
                modifier = Modifier.padding(start = 8.dp),
                color = Color(0xFF000000),
                fontSize = 16.sp,
                lineHeight = 38.sp
            )
            Spacer(modifier = Modifier.width(12.dp))
            // When the caller passes onConfirm, that lambda runs in place of this default. The
            // default then never copies tempCaregiverId into caregiverId or posts the event, so
            // the caller must handle both.
            TextButton(
                onClick = onConfirm ?: {
                    // Tells observers of "refresh_equipment_home" to refresh, posted with
                    // postDelay and a delay argument of 1, before the pending id is committed.
                    LiveEventBus.get("refresh_equipment_home", Boolean::class.java)
                        .postDelay(true, 1)
                    Constant.caregiverId = Constant.tempCaregiverId
                    isShow.value = false
                }, modifier = Modifier
                    .width(60.dp)
                    .offset(x = -5.dp)
                    .border(width = 1.dp, color = Color(0xFF0090F0), shape = RoundedCornerShape(8.dp))
                    .height(30.dp),
                shape = RoundedCornerShape(8.dp),
                colors =
                    ButtonDefaults
                        .buttonColors(
                            backgroundColor = Color(0xFF0090F0),
                            contentColor = Color(0xFFFFFFFF)
                        ),
                contentPadding = PaddingValues(0.dp),
            ) {
                Text(
                    text = "确认",
                    textAlign = TextAlign.Center,
                    color = Color(0xFFFFFFFF),
                    fontSize = 12.sp,
                    lineHeight = 38.sp
                )
            }
        }
        // A fixed 370dp height keeps the list scrolling inside the sheet rather than growing it.
        val modifier = Modifier.fillMaxWidth(1f).height(370.dp).padding(start = 16.dp, end = 16.dp, bottom = 10.dp)
        LazyColumn(modifier = modifier) {
            // An empty list adds no items, which leaves a blank 370dp area. Each item reads
            // caregiverlist.value again by index.
            caregiverlist.value?.let {
                if (it.size > 0) {
                    items(it.size) { index ->
                        CagiverCard(caregiverlist.value[index], selectItem)

                    }
                }
            }
        }
        val context = LocalContext.current
        // Opens the "/user/user_detail_info" route with an empty caregiverUserId and source 2,
        // after calling Constant.changeUserToken(0).
        TextButton(
            onClick = {
                Log.d("TAG", "点击增加护理人:")

                Constant.changeUserToken(0)
                val data = bundleOf("caregiverUserId" to "","source" to 2)
                ARouterUtils.navFragmentActivity(context, "/user/user_detail_info",data)

            }, modifier = Modifier
                .width(343.dp)
                .padding(start = 16.dp, end = 16.dp)
                .height(44.dp)
                .align(Alignment.CenterHorizontally),
            shape = RoundedCornerShape(10.dp),
            colors =
            ButtonDefaults
                .buttonColors(
                    backgroundColor = Color(0xFFE5F3FD),
                    contentColor = Color(0xFF0090F0)
                ),
            contentPadding = PaddingValues(0.dp),
        ) {
            // The Text has its own clickable that repeats the button's navigation without the log
            // line. Taps on the text run this handler, and taps elsewhere on the button run the
            // outer one.
            Text(
                text = "增加新护理人",
                modifier = Modifier.clickable(onClick = {
                    Constant.changeUserToken(0)
                    val data = bundleOf("caregiverUserId" to "","source" to 2)
                    ARouterUtils.navFragmentActivity(context, "/user/user_detail_info",data)
                }),
                color = Color(0xFF0090F0),
                fontSize = 16.sp,
                lineHeight = 38.sp
            )
        }

        Spacer(modifier = Modifier.height(29.dp))
    }
}

/**
 * Draws one caregiver row and, when tapped, makes it the pending selection. isShowItem is written
 * false and then true around the assignment to tempCaregiverId, so a change of selection always
 * writes the shared state that every card's icon reads. Tapping the card that is already pending
 * writes nothing. A 12dp spacer follows the card.
 */
@Composable
fun CagiverCard(userCaregiverSimpleVO: UserCaregiverSimpleVO,isShowItem: MutableState<Boolean>) {
    Card(
        modifier = Modifier
            .height(72.dp)
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = Color(0xFFFFFFFF),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(onClick = {
                if(!Constant.tempCaregiverId.equals(userCaregiverSimpleVO.caregiverUserId)){
                    isShowItem.value = false
                    Constant.tempCaregiverId = userCaregiverSimpleVO.caregiverUserId
                    isShowItem.value = true
                }
            })
            .shadow(2.dp, shape = RoundedCornerShape(12.dp), clip = true),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = Color(0xFFFFFFFF),
        elevation = 0.dp,
    ) {
        // These defaults are the blue chip colors, used by roles 0 and 1 and by any role outside 0
        // to 3, which also gets an empty chip label.
        var mText = ""
        var mBackgroundColor = 0xFFCCE9FC
        var mTextColor = 0xFF0090F0
        val caregiverRole = userCaregiverSimpleVO.caregiverRole
        val caregiverUserId = userCaregiverSimpleVO.caregiverUserId
        // Maps caregiverRole to the chip label and colors. For example, role 2 gets the label "家人"
        // with text color 0xFFD86400 on 0xFFF7D2CE. Role 1 sets a label, but the chip is never
        // shown for role 1.
        if (caregiverRole == 0) {
            mText = "自己"
        } else if (caregiverRole == 1) {
            mText = "临时用户"
        }else if (caregiverRole == 2) {
            mText = "家人"
            mTextColor = 0XFFD86400
            mBackgroundColor = 0XFFF7D2CE
        } else if(caregiverRole==3){
            mText = "朋友"
            mTextColor = 0XFFE04432
            mBackgroundColor = 0XFFFFEBCC
        }
        // During composition, while no pending id is set, the role-0 entry makes itself the
        // pending selection. The first role-0 card composed wins.
        if(caregiverRole==0&& Constant.tempCaregiverId.equals("")){
            Constant.tempCaregiverId = userCaregiverSimpleVO.caregiverUserId
        }
        Row(
            modifier = Modifier
                .padding(start = 9.dp, end = 9.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Shows the selected icon only when selectItem is true and this card's id matches the
            // pending id. The content description uses the same getTextLength(name, 6) result as
            // the name label.
            Image(
                painter = painterResource(if(isShowItem.value&&Constant.tempCaregiverId.equals(userCaregiverSimpleVO.caregiverUserId)) com.telredor.uoro.module_equipment.R.mipmap.eface_adduser_selected else com.telredor.uoro.module_equipment.R.mipmap.eface_adduser_unselected),
                contentDescription = TextUtils.getTextLength(userCaregiverSimpleVO.name,6),
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(13.dp))
            Column() {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = TextUtils.getTextLength(userCaregiverSimpleVO.name,6),
                        color = Color.Black,
                        style = MaterialTheme.typography.subtitle2,
                        fontSize = 16.sp
                    )
                    // Role 1 entries show only the name: they get no role chip, no progress line
                    // and no edit link.
                    if(caregiverRole!=1){
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = mText,
                            modifier = Modifier
                                .width(36.dp)
                                .height(18.dp)
                                .background(
                                    color = Color(mBackgroundColor),
                                    shape = RoundedCornerShape(4.dp),
                                ),
                            textAlign = TextAlign.Center,
                            color = Color(mTextColor),
                            fontSize = 12.sp,
                            lineHeight = 38.sp
                        )
                    }
                }
                Spacer(modifier = Modifier.height(6.dp))
                if(caregiverRole!=1){
                    // Displays progress exactly as the bean holds it, after the fixed prefix.
                    Text(
                        text = "个人资料完成度${userCaregiverSimpleVO.progress}",
                        color = Color(0xFF8F9CA4),
                        fontSize = 12.sp
                    )
                }
            }
            if(caregiverRole!=1){
                val context = LocalContext.current
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top) {
                    // Opens the same detail route as the add button, but passes only this card's
                    // caregiverUserId, with no source and no changeUserToken call.
                    Text(
                        text = "去编辑资料",
                        modifier = Modifier.clickable(onClick = {
                            val data = bundleOf("caregiverUserId" to caregiverUserId)
                            ARouterUtils.navFragmentActivity(context, "/user/user_detail_info",data)
                        }),
                        color = Color(0xFF8F9CA4),
                        fontSize = 12.sp
                    )
                }

            }

        }

    }
    // Placed after each card, so list items are separated by 12dp. The width is left unspecified.
    Spacer(modifier = Modifier.size(width = Dp.Unspecified, height = 12.dp))

}
