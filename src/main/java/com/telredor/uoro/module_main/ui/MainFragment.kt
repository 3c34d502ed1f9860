/*
 * Builds the app's bottom-tab shell. Three child fragments (home, equipment, user) are obtained
 * through ARouter, and changeView shows one of them at a time by hide/show in
 * childFragmentManager. Tab clicks and "main_tab" bus events both lead to changeView. "Mask"
 * events dim the tab bar and disable its children. currentIndex and isAddeds are the shared state
 * that lets changeView know which fragment to hide and when to skip a repeated selection. A plan
 * id from the arguments or from updatePlan is stored in MMKV under "categoryId".
 */
package com.telredor.uoro.module_main.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.arouter.service.impl.EquipmentImpl
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.module_main.R
import com.telredor.uoro.module_main.databinding.FragmentMainBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.common.toast
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.view.tabbar.Tab
import com.teltarel.view.tabbar.TabBarView
import com.teltarel.widget.interfaces.OnSelectListener

class MainFragment : BaseFragment() {

    private var mTabLayout: TabBarView? = null
    private var tabs: ArrayList<Tab>? = null
    private var fragments: ArrayList<Fragment>? = null
    /**
     * Index into both fragments and tabs of the child now shown; changeView hides
     * fragments[currentIndex] before showing the new one.
     */
    private var currentIndex = 0
    /**
     * Stays false until the first changeView, so the initial changeView(0) is not skipped even
     * though currentIndex already equals 0.
     */
    private var isAddeds = false
    /**
     * getInt returns 0 when the key is missing, and the elvis covers missing arguments.
     */
    private var skipflag = 0
    private val kv: MMKV = MMKV.defaultMMKV()
    private var bindig: FragmentMainBinding? = null
    /**
     * Keeps the LiveEventBus observers from being registered again when initViewData runs a second
     * time.
     */
    private var observersAdded = false
    override fun initLayoutResId(): Int {

        return R.layout.fragment_main
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Relies on binding being set before initView runs; the !! throws otherwise.
        bindig = binding as FragmentMainBinding?
        mTabLayout = bindig!!.tabLayout

        val categroyId = arguments?.getString("categroyId")
        val title = arguments?.getString("title")

        // The plan id is stored only when both arguments are present.
        if (null != categroyId && null != title) {
            sendHomeBroadcastReceiver(categroyId, title)
        }
        //检测登录后跳转 位置信息界面跳转标识
        skipflag = arguments?.getInt("skipflag") ?: 0
    }

    fun sendHomeBroadcastReceiver(categroyIdStr: String, title: String) {

        saveCategoryIdToSP(categroyIdStr)

    }

    /**
     *保存针对该账号的设备配置id
     */
    fun saveCategoryIdToSP(category: String) {

        // Replaces any earlier value under "categoryId" with the new one.
        kv.removeValueForKey("categoryId")
        kv.encode("categoryId", category)
    }

    @SuppressLint("ResourceAsColor")
    override fun initViewData() {
        super.initViewData()
        //在每次主页初始化时调用refreshTokon刷新令牌
        try {
            val userInfo = LoginImpl.userInfo
            // isNullOrBlank is true for a null userInfo or token, so the refresh runs only when a
            // non-blank token exists.
            if (!userInfo?.userToken.isNullOrBlank()) {
                Log.d("刷新tonken", "刷新token")
                LoginImpl.refreshToken()
                LoginImpl.refreshUser()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The fragment list and the tabs are built once per instance, and later runs reuse them.
        // The list order must match commTab and the indices 0, 1 and 2 used in changeView. If any
        // navigation or cast throws, fragments and tabs stay null.
        if (fragments == null) {
            try {
                fragments = arrayListOf(
                    ARouter.getInstance().build("/home/HomeContainerFragments")
                        .navigation() as Fragment,
                    ARouter.getInstance().build("/equipment/EquipmentFragment")
                        .navigation(requireContext(),object :NavigationCallback{
                            override fun onFound(postcard: Postcard?) {
                                LogUtils.d("ARouter->onFound:${postcard}")
                            }

                            override fun onLost(postcard: Postcard?) {
                                LogUtils.d("ARouter->onLost:${postcard}")
                            }

                            override fun onArrival(postcard: Postcard?) {
                                LogUtils.d("ARouter->onArrival:${postcard}")
                            }

                            override fun onInterrupt(postcard: Postcard?) {
                                LogUtils.d("ARouter->onInterrupt:${postcard}")
                            }
                        }) as Fragment,
                    ARouter.getInstance().build("/user/UserFragment").navigation() as Fragment
                )
                commTab()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // When creation failed, none of the tab listener, first display, service init or observers
        // are set up.
        if (mTabLayout != null && tabs != null) {
            mTabLayout!!.setTab(tabs)
            mTabLayout!!.setOnSelectListener(object : OnSelectListener {
                override fun onClick(v: View, position: Int, text: String?) {
                    // Device data is requested on every tap, before the work-state check.
                    EquipmentImpl.getDeviceData()
                    // While workState is PAUSE or START, taps on tabs 0 and 2 are refused: focus
                    // returns to currentIndex and a toast is shown. Tab 1 is always allowed.
                    // Example: on tab 1 while working, a tap on 0 leaves focus on 1.
                    if ((BaseCommand.workState.value == WorkState.PAUSE || BaseCommand.workState.value == WorkState.START) && (position==0||position==2)){
                        mTabLayout?.setNormalFocusIndex(currentIndex)
                        "当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能".toast()
                    }else{
                        if (position ==1){
                            LiveEventBus.get<Boolean>("myalldevice").postDelay(false,300)
                        }
                        changeView(position)
                    }
                }
            })

            // On a re-run from updatePlan while on tab 2, this hides tab 2 and shows home.
            changeView(0)

            DebugApplication.instance().initService(getActivity)

            if (!observersAdded) {
            observersAdded = true
            LiveEventBus
                .get<Any>("main_tab")
                .observe(this) { value ->
                    val tipe = value as Int
                    // 10086 selects tab 1 and posts true to "myalldevice" after 800 ms.
                    if(tipe==10086){
                        //我的设备进主页tab
                        mTabLayout?.setNormalFocusIndex(1)
                        changeView(1)
                        LiveEventBus.get<Boolean>("myalldevice").postDelay(true,800)
                    }else{
                        if (tipe ==1){
                            LiveEventBus.get<Boolean>("myalldevice").postDelay(false,300)
                        }
                        // Any other value is used directly as the tab index, so it must be 0 to 2
                        // or the list access in changeView throws.
                        mTabLayout?.setNormalFocusIndex(tipe)
                        changeView(tipe)
                    }
                }
            LiveEventBus
                .get<Any>("Mask")
                .observe(this) { tipe ->
                    if (tipe==true){
                        // View.foreground needs API 23, so below that the mask event changes
                        // nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Draws a half-transparent black layer over the whole bar.
                            mTabLayout?.apply { foreground = GradientDrawable().apply { color = ColorStateList.valueOf(Color.Black.copy(alpha = 0.5f).toArgb()) } }
                            mTabLayout?.apply {
                                if (this is ViewGroup){
                                    val childCount = this.childCount
                                    (0 until childCount).forEach {
                                        val view = this.getChildAt(it)
                                        // Only direct children are disabled; the bar view itself
                                        // stays enabled.
                                        view.isEnabled = false
                                    }
                                }
                            }
                        }
                    }else{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            mTabLayout?.apply { foreground = null }
                            mTabLayout?.apply {
                                if (this is ViewGroup){
                                    val childCount = this.childCount
                                    (0 until childCount).forEach {
                                        val view = this.getChildAt(it)
                                        view.isEnabled = true
                                    }
                                }

                            }
                        }
                    }
                }
            }

        }
    }

    fun commTab() {
        tabs = arrayListOf(
            Tab(context, "首页", R.drawable.icon_main_hone_unselect, R.drawable.icon_main_hone_select),
            Tab(context, "设备", R.drawable.icon_main_equipment_unselect, R.drawable.icon_main_equipment_select),
            Tab(context, "我的", R.drawable.icon_main_user_unselect, R.drawable.icon_main_user_select)
        )
    }

    /**
     * 切换页面
     *
     * @param index
     */
    private fun changeView(index: Int) {
        // The refresh for tab 2 is posted even when tab 2 is already shown, because it comes
        // before the early return.
        if (index == 2) LiveEventBus.get<Boolean>("refreshMyInfoData").post(true)
        LogUtils.d("改变首页:${index}")
        // Reselecting the shown tab does nothing more after the first call.
        if (currentIndex == index && isAddeds) {
            return
        }

        isAddeds = true
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragments?.let {
            when (index) {
                0 -> {
                    // Tabs 0 and 2 switch to token 0. Tab 1 switches to token 1 only when
                    // Constant.getCaregiverToken() is non-empty; otherwise the current choice is
                    // kept.
                    Constant.changeUserToken(0)
                }
                1 -> {
                    if (!Constant.getCaregiverToken().equals("")) Constant.changeUserToken(1)
                }
                2 -> {
                    Constant.changeUserToken(0)
                }
            }
            // On the first call currentIndex and index are both 0, so the same fragment is hidden
            // and then added and shown in one transaction.
            fragmentTransaction.hide(it[currentIndex])
            // Each child is added to fl_content only the first time it is shown, and later it is
            // only shown again.
            if (!it[index].isAdded) {
                fragmentTransaction.add(R.id.fl_content, it[index])
                fragmentTransaction.show((it[index]))
            } else {
                fragmentTransaction.show((it[index]))
            }
            // Commits even after state has been saved, at the cost of possibly losing this change
            // on restore.
            fragmentTransaction.commitAllowingStateLoss()
            // Updated only when fragments is non-null, so without fragments the index stays put
            // and isAddeds is still set.
            currentIndex = index

            //检测是否跳转页面
            if (1 == index || 2 == index)
                MMKV.defaultMMKV().encode("HOME_CHOICE_PAGE", "no")
            if (0 == currentIndex) {
                Log.d("首页刷新数据", "currentIndex" + currentIndex)
                MMKV.defaultMMKV().encode("HOME_CHOICE_PAGE", "yes")
                Log.d("isFlagFillBaseDataSkip", "" + LoginImpl.isFlagFillBaseDataSkip())
            }
        }
    }

    /**
     * 更新某一条计划
     *
     * @param categroyId
     * @param title
     */
    fun updatePlan(categroyId: String?, title: String?) {
        // Logged even when either value is null; only then is the store skipped.
        LogUtils.d("updatePlan:$categroyId $title")

        if (null != categroyId && null != title) {

            sendHomeBroadcastReceiver(categroyId, title)

        }
        // This re-runs initViewData. The existing fragment list is kept, while the tab bar and its
        // listener are set again. The observers are added only once.
        initViewData()
    }

    override fun onVisible() {
        super.onVisible()
        // TAG is not declared in this class.
        Log.d(TAG, "on visible")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "on onDestroyView")
    }

}
