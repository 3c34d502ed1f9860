package com.telredor.uoro.module_user.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.arouter.service.impl.EquipmentImpl
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.extend.checkLogin
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.onClickIntercept
import com.telredor.uoro.module_user.R
import com.telredor.uoro.module_user.viewmodel.UserViewModel
import com.tencent.mmkv.MMKV
import com.teltarel.common.toast
import com.teltarel.common_base.config.Constants

@Preview
@Composable
fun PreViewUserMenu() {
    UserMenuGroup()
}

/**
 * Builds the four "me" page rows from the view model's page data, with dividers indented 65dp so
 * they start near where the row titles begin.
 */
@Composable
fun UserMenuGroup() {
    // The current context is used both to start screens and web pages and to load the toast
    // string.
    val activity = LocalContext.current
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // keep reading the same page data.
    val userViewModel = viewModel<UserViewModel>()

    // Navigation to the detail screen is wrapped in checkLogin, as are most rows here; the
    // promotion handler below is the one that does not use it.
    val onClickInfo: () -> Unit = {
        checkLogin {
            ARouterUtils.navFragmentActivity(activity, "/user/user_detail_info")
        }
    }

    val onClickPromotion: () -> Unit = {
        // 跳转推广收益
        WebViewActivity.open(activity, "uupieh5/#/promotion")
    }

    val onClickInvitation: () -> Unit = {
        // 跳转邀请好友
        checkLogin {
            WebViewActivity.open(activity, "uupieh5/#/inviteFriend")
        }
    }

    // 点击健康档案，设备运行中时拦截
    val onClickHealthFile: () -> Unit = onClickIntercept({
        // The first lambda yields true only when BaseCommand.STATUS is CONNECTED, device data
        // exists and countdownFlag is above zero. In that case it shows a toast first. The
        // returned Boolean is what onClickIntercept gets to decide whether the click is stopped.
        val deviceData = EquipmentImpl.getDeviceData()
        val intercept =
            (BaseCommand.STATUS == ConnectionStatus.CONNECTED && deviceData != null && deviceData.countdownFlag > 0)
        if (intercept) {
            toast(activity.getString(com.telredor.uoro.common_base.R.string.equipment_not_operating))
        }
        intercept
    }) {
        checkLogin {
            // Today's date is formatted as yyyy-MM-dd and appended directly to the base
            // health-file address, so each day opens a different URL.
            WebViewActivity.open(activity, Constants.H5_HEALTH_FILE + System.currentTimeMillis().formatDate("yyyy-MM-dd"))
        }
    }

    // observeAsState starts as null until the LiveData emits, which is why every row below handles
    // a null model.
    val mePageDataModel by userViewModel.mePageData.observeAsState()

    Column {
        // The subtitle shows the progress value when it is present; a null model or a null
        // progress both fall back to the not-logged-in text.
        UserMenu(
            R.mipmap.user_ic_user_info,
            "我的资料",
            if (mePageDataModel?.dataProgressVO?.progress != null) "您已完成${mePageDataModel?.dataProgressVO?.progress}" else "您还未登录",
            onClick = onClickInfo
        )
        Divider(
            color = Color(0xFFD8D8D8),
            startIndent = 65.dp
        )
        // A red dot and the "not updated today" text appear only when data has loaded and
        // isHavewHealthData is exactly 0. A null model or any other value gives the neutral text
        // and notifiedNum false.
        UserMenu(
            R.mipmap.user_ic_health_file,
            "健康档案",
            if (mePageDataModel == null || (mePageDataModel?.isHavewHealthData != 0)) "更新记录你的健康数据" else "今天还没更新健康数据",
            notifiedNum = mePageDataModel != null && mePageDataModel?.isHavewHealthData == 0,
            onClick = onClickHealthFile
        )
        Divider(
            color = Color(0xFFD8D8D8),
            startIndent = 65.dp
        )


        // The flag string is read from the default MMKV instance on every recomposition, and an
        // empty default hides nothing. The checks use substring tests, so a value such as "12"
        // hides both the follow row and the footprint row.
        val isHide = MMKV.defaultMMKV().decodeString("hide_model", "")
        // The follow row and its divider are skipped together, so no stray divider is left behind.
        if (!isHide.contains("1")) {
            // 隐藏我的关注
            UserMenu(
                R.mipmap.user_ic_attention,
                "我的关注",
                if (mePageDataModel?.focusUnreadNum == null ||
                    (mePageDataModel?.focusUnreadNum!! <= 0)
                ) "众多行业专家等你来聊"
                else "有${mePageDataModel?.focusUnreadNum}条新内容",
                notifiedNum = mePageDataModel?.focusUnreadNum?.takeIf { it > 0 },
                onClick = {
                    checkLogin {
                        WebViewActivity.open(activity, "#/pages/follow/index")
                    }
                }
            )
            Divider(
                color = Color(0xFFD8D8D8),
                startIndent = 65.dp
            )
        }


        // The footprint row is last and has no divider after it.
        if (!isHide.contains("2")) {
            // 隐藏 足迹与互动
            UserMenu(
                R.mipmap.user_ic_footprint,
                title = "足迹与互动",
                subTitle = "我看过的内容与互动",
                onClick = {
                    checkLogin {
                        WebViewActivity.open(activity, "#/pages/footprint/index")
                    }
                }
            )
        }
    }
}

/**
 * notifiedNum works in three ways. If it is null, nothing extra is drawn. If it is a Boolean, true
 * draws a small dot and false leaves only the spacer. Any other value draws a text badge.
 */
@Composable
fun UserMenu(
    @DrawableRes icon: Int,
    title: String,
    subTitle: String,
    notifiedNum: Any? = null,
    onClick: (() -> Unit),
) {
    // The whole 63dp row is the click target, not just the arrow.
    Row(
        modifier = Modifier
            .height(63.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(23.dp))
        Image(
            painter = painterResource(id = icon),
            contentDescription = "Icon",
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(18.dp))
        Text(
            text = title,
            color = Color(0xFF262734),
            fontSize = 15.sp
        )
        if (notifiedNum != null){
            // The 5dp spacer is added for any non-null value, including false.
            Spacer(modifier = Modifier.width(5.dp))
            when(notifiedNum){
                is Boolean -> {
                    if (notifiedNum) {
                        Box(
                            modifier = Modifier
                                .size(4.dp)
                                .background(Color.Red, RoundedCornerShape(4.dp))
                        )
                    }
                }

                else->{
                    // The value goes into the badge through string interpolation, so
                    // focusUnreadNum 3 shows "更新+3".
                    Text("更新+$notifiedNum",
                        modifier = Modifier
                            .height(14.dp)
                            .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp)
                            .background(Color.Red, RoundedCornerShape(20.dp)),
                        style = TextStyle(fontSize = 6.sp,color = Color.White,lineHeight = 14.sp)
                    )
                }
            }
        }
        // weight(1f) takes all remaining width, and the end alignment pushes the subtitle against
        // the arrow. The subtitle turns red only for Boolean true or an Int above zero; everything
        // else is grey.
        Text(
            modifier = Modifier.weight(1f),
            text = subTitle,
            color = if (notifiedNum != null && ((notifiedNum is Boolean && notifiedNum) || (notifiedNum is Int && notifiedNum > 0))) Color(0xFFD3221D) else Color(0xFF9E9FA3),
            textAlign = TextAlign.End,
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.width(5.dp))
        Icon(
            imageVector = Icons.Default.ArrowForwardIos,
            contentDescription = "Icon",
            modifier = Modifier.size(15.dp),
            tint = Color(0xFFA7A7AD)
        )
        // The trailing spacer keeps the arrow 14dp from the right edge.
        Spacer(modifier = Modifier.width(14.dp))
    }
}
