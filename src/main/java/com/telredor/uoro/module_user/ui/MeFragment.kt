/*
 * Shows the user's "me" page as Compose content inside a routed fragment. UserWidget watches the
 * login flag. While it is true, the widget loads user center data and the device series summary
 * once per login. A refreshMyInfoData bus event clears the device list when it carries false and
 * re-queries the summary otherwise, and that bus observer is detached when the branch leaves
 * composition. The scrolling column renders the header, device cards, menu, usage history, ranking
 * and curve chart from view model LiveData, with scroll offsets passed in as show flags. Chart
 * clicks pass through sync, connection and device checks before a watch sync runs on the IO
 * dispatcher.
 */
package com.telredor.uoro.module_user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.module_user.viewmodel.UserViewModel
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.base.IFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Observer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.bean.UserBean
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.SyncState
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.extend.checkLogin
import com.telredor.uoro.common_base.extend.format
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.onClickIntercept
import com.telredor.uoro.module_user.entity.MineDeviceInfo
import com.telredor.uoro.module_user.entity.MyDeviceInfoBean
import com.telredor.uoro.module_user.widget.CurveChartGroup
import com.telredor.uoro.module_user.widget.DeviceRankingCard
import com.telredor.uoro.module_user.widget.UseHistoryWidget
import com.telredor.uoro.module_user.widget.UserDeviceInfo
import com.telredor.uoro.module_user.widget.UserInfoHeader
import com.telredor.uoro.module_user.widget.UserMenuGroup
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.common.toast
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Registered under ARouterConstant.USER_FRAGMENT, so the fragment is created by route.
 */
@Route(path = ARouterConstant.USER_FRAGMENT)
class MeFragment : Fragment(), IFragment, IEquipmentInfo {

    /**
     * Annotated with isActivity = true. UserWidget does not read this field and resolves its own
     * UserViewModel from LocalViewModelStoreOwner.
     */
    @BindViewModel(isActivity = true)
    lateinit var viewModel: UserViewModel

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Calls observerEquipment with this fragment before building the view, then returns a
     * ComposeView on the activity context whose whole content is UserWidget.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        observerEquipment(this)
        return ComposeView(this.requireActivity()).apply {
            setContent {
                UserWidget()
            }
        }
    }
}

/**
 * Preview entry that calls the real UserWidget, so it needs the same ViewModelStoreOwner and login
 * LiveData that the screen uses.
 */
@Preview
@Composable
fun PreViewUserWidget() {
    UserWidget()
}

/**
 * Keeps user and device state in remember blocks, so both reset when the widget leaves
 * composition. Every view model result reaches the UI by being written into these states.
 */
@Composable
fun UserWidget() {
    val lifecycleOwner = LocalLifecycleOwner.current
    val ctx = LocalContext.current
    // A ViewModelStoreOwner must be present; without one this throws with the given message
    // instead of creating a model.
    val viewModel: UserViewModel = viewModel(
        LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
    // null means logged out or not yet loaded, and the header then receives null for every field.
    val user = remember { mutableStateOf<UserBean?>(null) }

    // Starts empty (capacity 3, size 0), so the device card stays hidden until a query succeeds.
    val myDeviceInfo= remember { mutableStateOf<List<MyDeviceInfoBean>>(ArrayList(3))}
    // A null value before the first emission counts as logged out, the same as false.
    if (LoginImpl.hasLogin.observeAsState().value == true) {
        // Keyed on Unit, so the effect starts once for each entry into the logged-in branch. On
        // logout the branch leaves composition and onDispose removes the bus observer.
        DisposableEffect(Unit) {
            viewModel.getUserCenterData().observe(lifecycleOwner) {
                user.value = it
            }
            // 添加 LiveEventBus
            val refresh = Observer<Boolean> {
                // false from the bus clears the list, which hides the device card. true runs a
                // fresh series query.
                if (it == false){
                    myDeviceInfo.value = ArrayList()
                }else{
                    viewModel.querySeriesStaInfo().observe(lifecycleOwner) { result: MineDeviceInfo? ->
                        Log.d("result", "result: ")
                        // A result without seriesName, or with flag false, leaves the previous
                        // list in place instead of clearing it.
                        if (result!!.seriesName != null && result.flag) {
                            myDeviceInfo.value = getlist(result)
                        }
                    }
                }
            }
            // observeForever is not bound to a lifecycle, which is why the matching removeObserver
            // in onDispose is needed.
            LiveEventBus.get("refreshMyInfoData", Boolean::class.java).observeForever(refresh)
            // 第一次进入页面的请求
            viewModel.querySeriesStaInfo().observe(lifecycleOwner) { result: MineDeviceInfo? ->
                Log.d("result", "result: ")
                if (result!!.seriesName != null && result.flag) {
                    myDeviceInfo.value = getlist(result)
                }
            }
            onDispose { LiveEventBus.get("refreshMyInfoData", Boolean::class.java).removeObserver(refresh) }
        }
        // Reassigned on every recomposition of this branch, so the latest updateUserInfo emission
        // wins over the user center result. It is null until that LiveData emits.
        user.value = LoginImpl.updateUserInfo.observeAsState().value
    } else {
        user.value = null
    }

    // Remembers the scroll position for this composition,
    // and restores it when returning to the same layout
    val scrollState = rememberScrollState()

    // Null until getPageData delivers, so each card below falls back to "-", 0 or an empty string.
    val vmData = viewModel.mePageData.observeAsState()
    MaterialTheme {
        Scaffold {
            // The refresh state starts false and nothing here sets it. Pulling only calls
            // getPageData, which feeds mePageData.
            SwipeRefresh(
                state = rememberSwipeRefreshState(false),
                onRefresh = {
                    viewModel.getPageData()
                }) {

                Column(
                    modifier = Modifier.verticalScroll(scrollState),
                ) {
                    // 用户信息
                    UserInfoHeader(
                        user.value?.headUrl?.replaceFirst("https", "http"),
                        user.value?.nickName,
                        user.value?.remainingTime,
                        user.value?.nectarNum,
                        user.value?.blanceMoney,{
                            // checkLogin wraps these actions so they run only through its login
                            // check. The settings action at the end is not wrapped.
                            checkLogin  { ARouterUtils.navFragmentActivity(ctx, "/user/user_info_fragment") }
                        },{
                            checkLogin  { WebViewActivity.open(ctx,"uupieh5/#/timeDetail") }
                        },{
                            checkLogin  { WebViewActivity.open(ctx,"uupieh5/#/flowers") }
                        },{
                            checkLogin  {toast("本功能暂未开启,敬请期待哟~") }
                        }, {
                            ARouterUtils.navFragmentActivity(ctx, "/user/settings")
                        }
                    )

                    // 设备信息
                    myDeviceInfo.value?.let {
                        // Shown only when the list has at least one entry, so the initial or
                        // cleared list hides it.
                        if (it.size>0)
                        UserDeviceInfo(listdevice = myDeviceInfo)
                    }
                    // 我的 卡片
                    UserMenuGroup()

                    Divider(
                        color = Color(0xFFF3F4F5),
                        thickness = 14.dp,
                        startIndent = 0.dp,
                    )

                    // 使用历史记录
                    val recentUseRecStaList = vmData.value?.recentUseRecStaList?.map {
                            Pair(
                                first = it.createTime.formatDate().format( "MM.d"),
                                second = it.duration
                            )
                        }?.reversed()

                    // likeMe has "%" removed and is parsed as an Int, e.g. "85%" gives 85. A
                    // missing value gives 0.
                    UseHistoryWidget(
                        recentUseRecStaList,
                        vmData.value?.mostNursingPart ?: "-",
                        vmData.value?.likeMe?.replace("%", "")?.toInt() ?: 0,
                        vmData.value?.nursingTip ?: "",
                        scrollState.value >= 400 && !scrollState.isScrollInProgress,
                        {
                            checkLogin  { ARouterUtils.navFragmentActivity(ctx, "/equipment/EquipmentHistoryRecordFragment") }
                        }
                    )

                    //使用排行卡片
                    Divider(
                        color = Color(0xFFF3F4F5),
                        thickness = 14.dp,
                        startIndent = 0.dp,
                    )
                    // Every rank count defaults to 0 when the page data or userRankVO is missing.
                    DeviceRankingCard(
                        vmData.value?.userRankVO?.dayNum ?: 0,
                        vmData.value?.userRankVO?.dayCompareNum ?: 0,
                        vmData.value?.userRankVO?.monthNum ?: 0,
                        vmData.value?.userRankVO?.monthCompareNum ?: 0,
                        vmData.value?.userRankVO?.totalNum ?: 0,scrollState.value > 800f && !scrollState.isScrollInProgress,{
                        checkLogin  {
                            WebViewActivity.open(ctx,"uupieh5/#/rank", null)
                        }
                    })
                    Divider(
                        color = Color(0xFFF3F4F5),
                        thickness = 14.dp,
                        startIndent = 0.dp,
                    )

                    // 历史数据曲线图
                    if (!vmData.value?.activeVO?.scoreVOList.isNullOrEmpty() &&  !vmData.value?.moodVO?.scoreVOList.isNullOrEmpty() && !vmData.value?.userBloodPressureVO?.useDate.isNullOrBlank()){

                        CurveChartGroup(
                            vmData.value?.activeVO,
                            vmData.value?.moodVO,
                            vmData.value?.userBloodPressureVO,
                        scrollState.value > 1750f && !scrollState.isScrollInProgress,
                        WatchCommand.isCommandRuning.observeAsState().value==SyncState.Running,
                         onClickIntercept(onIntercept = {
                         when {
                            // 是否在同步
                            WatchCommand.isCommandRuning.value ==SyncState.Running -> {
                                true
                            }
                            // 设备是否连接
                            BluetoothManage.isConnect().value != true -> {
                                toast("设备未连接,请先连接设备")
                                true
                            }
                            // 是否对应设备
                            BaseCommand.command !is WatchCommand -> {
                                toast("当前设备不支持该功能")
                                true
                            }
                            else -> false
                        }
                    }, content = {
                        // 同步数据
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                WatchCommand.getMergeCurveDara()
                            } catch (ex: Exception) {
                                WatchCommand.isCommandRuning.postValue(SyncState.FAIL)
                                ex.printStackTrace()
                            }
                        }

                    }))

                    }

                }
            }
        }
    }
}

/**
 * Builds three entries that copy the same result fields and differ only in panelType 1, 2 and 3.
 * series 0 maps to 1 and series 1 maps to 2; any other series leaves the bean's default. result
 * must be non-null.
 */
private fun getlist(result: MineDeviceInfo?) :MutableList<MyDeviceInfoBean>  {
    val arraydev = ArrayList<MyDeviceInfoBean>(3)
    for (i in 1..3) {
        print(i);
        var myInfo=MyDeviceInfoBean()
        myInfo.clockDays=result!!.clockDays
        myInfo.commonGears=result.commonGears
        myInfo.commonTimeDiff=result.commonTimeDiff
        myInfo.duration=result.duration
        myInfo.todayDuration=result.todayDuration
        myInfo.preferredMode=result.preferredMode
        myInfo.preferredType=result.preferredType
        myInfo.seriesName=result.seriesName
        myInfo.panelType=i
        if (result.series==0)
            myInfo.series=1
        else if(result.series==1)
            myInfo.series=2
        arraydev.add(myInfo)
    }
    return arraydev
}
