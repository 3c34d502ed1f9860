/*
 * Renders the home screen from the saved plan category and fans the server's home data out to
 * listening views and child pages. initView reads the category from MMKV into a BasePresenter and
 * observes the banner list from ShufflingViewModel and the home list from HomeViewModel. For each
 * HomeEntity it updates the UI through HomePresenter and sends local broadcasts for the little
 * helper, video, underwear, diet, mood and sleep sections. initViewData builds three child pages
 * behind a MagicIndicator and ViewPager, while initObservable wires pull-to-refresh, LiveEventBus
 * events and scroll-based video pausing. Pull-to-refresh, the "homeRefresh" event and onVisible
 * re-run initView, and hide or visibility callbacks stop the video.
 */
package com.telredor.uoro.module_home.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.addTextChangedListener
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.common_base.extend.px
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.common_base.widget.ScaleTransitionPagerTitleView
import com.telredor.uoro.common_base.widget.video.VideoView
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.broadcast.HomeBroadcastReceiver
import com.telredor.uoro.module_home.bussiness.impl.SportVideoInterfaceImpl
import com.telredor.uoro.module_home.databinding.FragmentHomeCurrencyBinding
import com.telredor.uoro.module_home.entity.HomeEntity
import com.telredor.uoro.module_home.entity.ShufflingEntity
import com.telredor.uoro.module_home.entity.SportVideoEntity
import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity
import com.telredor.uoro.module_home.handler.HomeHandler
import com.telredor.uoro.module_home.presenter.BasePresenter
import com.telredor.uoro.module_home.presenter.HomePermissionsPresenter
import com.telredor.uoro.module_home.presenter.HomePresenter
import com.telredor.uoro.module_home.ui.guide.GuidePage
import com.telredor.uoro.module_home.utils.picture.GlideImageLoader
import com.telredor.uoro.module_home.viewmodel.HomeViewModel
import com.telredor.uoro.module_home.viewmodel.ShufflingViewModel
import com.telredor.uoro.module_home.widget.HomeMenstruationWidget
import com.telredor.uoro.module_home.widget.WaterWaveProgress
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.youth.banner.Banner
import com.teltarel.adapter.BaseFragmentPagerAdapter
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.base.IFragment
import com.teltarel.common.utils.DpUtils
import com.teltarel.common.utils.StatusBarUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.popup.PopupManager

import java.lang.ref.WeakReference

import me.jessyan.autosize.utils.ScreenUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant

/**
 * @description    : 主页界面
 */
@Route(path = ARouterConstant.HOME_CURRENCY_FRAGMENT)
@BindRes(statusBarStyle = 1)
class HomeCurrencyFragment : BaseFragment() {

    /**
     * Filled by casting getBinding() at the start of initView and stays null until then; the
     * indicator and pager are read from it.
     */
    private var binding: FragmentHomeCurrencyBinding? = null

    /**
     * UI
     */
    var bltv_rechoice: TextView? = null //重新选择按钮
    /**
     * Public view fields looked up with findViewById in initView; they are null until it runs. The
     * fragment itself is passed to HomePresenter.updateHomeUI and isDisplayTouristsOrMembers.
     */
    var iv_plan_title_content: TextView? = null // 当前方案主文字
    var ll_home_head: LinearLayout? = null
    var cl_1: ConstraintLayout? = null
    /**
     * Its click listener, which opens the period popup, is attached inside the home data observer,
     * so it only responds after data has arrived.
     */
    var cl_2: ConstraintLayout? = null // 经期状态
    var cl_3: ConstraintLayout? = null // 游客或者普通会员显示文字

    var cl_wear_underwear: ConstraintLayout? = null
    var home_breast_enhancement: LinearLayout? = null
    var home_textview5: TextView? = null
    var home_progressbar: ProgressBar? = null
    var home_textview6: TextView? = null
    var home_progressbar6: ProgressBar? = null
    var home_textview7: TextView? = null
    var home_progressbar7: ProgressBar? = null
    var home_textview3: TextView? = null
    var home_textview8: TextView? = null
    /**
     * Both come from the binding; initIndicator and the guide page dereference them with !!, so
     * they must be set before either runs.
     */
    private var mIndicator: MagicIndicator? = null
    private var mViewPager: ViewPager? = null
    /**
     * Looked up in initView; the home UI update gets this fragment and can reach it from there.
     */
    var wwp_home_progress: WaterWaveProgress? = null
    var tv_title: TextView? = null
    /**
     * Remembers the tv_title instance that already carries the text watcher. initView runs many
     * times, so without this check every refresh would stack another listener on the same
     * TextView.
     */
    private var titleWatched: TextView? = null
    /**
     * Set to true before the guide starts, so the guide runs once per fragment instance even
     * though initView is re-entered.
     */
    var isShowGuidePage: Boolean = false
    @BindViewModel
    lateinit var homeViewModel: HomeViewModel

    @BindViewModel
    private lateinit var shufflingViewModel: ShufflingViewModel

    var cl_home_littlehelper: Fragment? = null // 小助手view

    /**
     * Data
     */
    private var fragments: List<Fragment>? = null
    /**
     * The order must match the fragments list built in initViewData: index 0 is the diet page, 1
     * the mood page and 2 the sleep page. Its size also sets the pager's offscreen limit.
     */
    private val titles = arrayListOf("饮食偏好", "心情加油站", "睡眠状态")

    /**
     * A new instance is created on every initView call; it carries categoryId, activity and TAG
     * into the view model requests.
     */
    var basePresenter: BasePresenter? = null
    var homeDietPreferenceFragment: HomeDietPreferenceFragment? = null
    var homeMoodGasStationFragment: HomeMoodGasStationFragment? = null
    var homeSleepAndRestFragment: HomeSleepAndRestFragment? = null
    /**
     * The default MMKV store; initView reads the "categoryId" key from it.
     */
    private val kv = MMKV.defaultMMKV()

    /**
     * presenter
     */
    private var homePermissionsPresenter: HomePermissionsPresenter? = null
    /**
     * Built with this fragment and handed to HomeBroadcastReceiver; onDestroy clears its queued
     * messages.
     */
    var homehandler: Handler = HomeHandler(this@HomeCurrencyFragment)

    /**
     * 版本管理
     */
    var appWeakReference: WeakReference<UserSettingAppVersionEntity>? = null


    /**
     * 接收小助手广播
     */
    var intentFilter = IntentFilter();
    /**
     * Null means no receiver is registered. initView registers one only while this is null, and
     * onDestroyView unregisters it and resets it, so a recreated view registers again.
     */
    var localReceiver: HomeBroadcastReceiver? = null

    /**
     * Layout inflated by the base fragment.
     */
    override fun initLayoutResId(): Int {
        return R.layout.fragment_home_currency
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs at setup and again on pull-to-refresh, on the "homeRefresh" event and in onVisible
     * while resumed. Each run makes a new presenter and a new LiveData observation.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Load-more is disabled; only pull-to-refresh is used, and the home data observer ends it.
        getView()?.findViewById<SmartRefreshLayout>(R.id.refresh)!!.setEnableLoadMore(false)

        binding = getBinding() as FragmentHomeCurrencyBinding
        //指示器
        mIndicator = binding!!.mIndicator
        mViewPager = binding!!.mViewPager

        // categoryId comes from MMKV and falls back to "1" when no plan has been saved.
        basePresenter = BasePresenter()
        //获取刷新方案类型
        basePresenter!!.categoryId = kv.decodeString("categoryId", "1")
        Log.d("刷新方案类型：initView", basePresenter!!.categoryId)
        // Supplies the activity, a fresh StringBuilder and the log tag before the presenter is
        // passed to the view models.
        basePresenter?.apply {
            activity = this@HomeCurrencyFragment.getActivity
            stringBuilder = StringBuilder()
            TAG = this@HomeCurrencyFragment.getTAG()
        }
        basePresenter?.apply {
            activity = this@HomeCurrencyFragment.getActivity
        }

        //获取幻灯片
        shufflingViewModel.getMutableList(basePresenter).observe(this, Observer { handles ->
            // 截取图片连接
            val images = handles?.map {
                (it as ShufflingEntity).pic
            }?.toList()
            // The click listener is set again on each emission, replacing the previous one. Only
            // herfType 2 opens herfValue through openURL; a null or any other type does nothing.
            getView()?.findViewById<Banner>(R.id.bn_home_smart_picture)!!.setOnBannerListener { position ->
                //跳转到外部浏览器
                handles?.let {
                    // The click position indexes the same list the image URLs were mapped from, so
                    // banner position i maps to entity i.
                    val entity = it[position] as ShufflingEntity
                    if (entity.herfType != null) {
                        if (entity.herfType == 2) {
                            openURL(url = entity.herfValue)
                        }
                    }

                }
            }

            // images is null only when handles is null; in that case the banner is not restarted
            // and keeps its old images.
            if (images != null) {
                getView()?.findViewById<Banner>(R.id.bn_home_smart_picture)!!.setImages(images)
                    .setImageLoader(GlideImageLoader())
                    .start()

            }
        })



        //更新日任务数据


        homeViewModel.getHomeData(basePresenter)
            .observe(this, Observer { homeEntityList ->
                homeEntityList?.let {
                    // Each entity is passed in turn to setHomeData and updateHomeUI, then its
                    // sections are broadcast. After the loop, finishRefresh stops the refresh
                    // spinner even when the list is null.
                    for (index in it.indices) {
                        (it[index] as HomeEntity).apply {
                            homeViewModel.setHomeData(this)
                            Log.d(getTAG(), "${this.categoryName}${this.activeScore}")
                            //获取用户数据渲染首页
                            HomePresenter().updateHomeUI(this@HomeCurrencyFragment, this)
                            //小助手
                            if (tipsVOEntity != null) {
                                // The helper broadcast carries the tips entity under
                                // "littleHelper" and the URL under "littleHelperUrl". It is sent
                                // only while the fragment is visible, so a background update
                                // reaches no one.
                                val intent = Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_LITTLE_HELPER")
                                val bundle = Bundle()
                                bundle.putSerializable("littleHelper", tipsVOEntity!!)
                                bundle.putString("littleHelperUrl", smallHelperUrl)
                                intent.putExtras(bundle)
                                if (isVisible) {
                                    LocalBroadcastManager.getInstance(this@HomeCurrencyFragment.getActivity as Context)
                                        .sendBroadcast(intent)
                                }

                            }
                            //视频渲染首页
                            //美胸展现在视频栏上
                            if (this.beautifulchestVOEntity != null) {
                                // Skipped when the player's status is 6. Otherwise the video
                                // broadcast (flag 1) goes out only while resumed, but the player
                                // gets its URL, cover and id either way.
                                if (view?.findViewById<VideoView>(R.id.video)?.status != 6) {
                                    val intent = Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO")
                                    val bundle = Bundle()
                                    bundle.putInt("flag", 1)
                                    bundle.putSerializable("beautifulchestVO", beautifulchestVOEntity)
                                    intent.putExtras(bundle)
                                    if (isResumed) {
                                        LocalBroadcastManager.getInstance(this@HomeCurrencyFragment.getActivity as Context)
                                            .sendBroadcast(intent)
                                    }
                                    view?.findViewById<VideoView>(R.id.video)?.setUrl(beautifulchestVOEntity!!.videoUrl)
                                    view?.findViewById<VideoView>(R.id.video)?.setCover(beautifulchestVOEntity!!.pictureUrl)
                                    view?.findViewById<VideoView>(R.id.video)?.setVideoIdValue(beautifulchestVOEntity!!.id)

                                }
                            }
                            //胸罩穿戴
                            if (breastWearVOEntity  != null) {
                                /**
                                 * 内衣穿戴
                                 */
                                val intent = Intent()
                                // Sends flag 2 with the cover URL, and only while resumed.
                                intent.action = "com.telredor.broadcasttest.LOCAL_BROADCAST_UNDERWEAR"
                                val bundle = Bundle()
                                bundle.putInt("flag", 2)
                                bundle.putString("cover", breastWearVOEntity?.cover)
                                Log.d("内衣穿戴封面", breastWearVOEntity?.cover + ":" + breastWearVOEntity?.breastListEntityList?.size)
                                intent.putExtras(bundle)
                                if (isResumed) {
                                    LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)

                                }
                            }

                            LogUtils.d("内衣穿戴是否解锁:" + breastWearVOEntity?.enable)
                            // When enable is "1", a second broadcast on the same action with flag
                            // 1 follows and does not check isResumed. A resumed fragment with an
                            // enabled entity therefore sends flag 2 and then flag 1.
                            if (breastWearVOEntity?.enable == "1") {
                                val localBroadcastManager = LocalBroadcastManager.getInstance(context!!)
                                val broadcastIntent2 = Intent()
                                broadcastIntent2.action = "com.telredor.broadcasttest.LOCAL_BROADCAST_UNDERWEAR"
                                val bundle = Bundle()
                                bundle.putInt("flag", 1)
                                broadcastIntent2.putExtras(bundle)
                                localBroadcastManager.sendBroadcast(broadcastIntent2)
                            }
                            //饮食偏好
                            if (dietInfoVOEntity != null) {
                                // The diet page gets flag 0 with the category id, the category
                                // name as title and the serialized entity; this is sent whether or
                                // not the fragment is resumed.
                                var intent = Intent()
                                intent.action = "com.telredor.broadcasttest.LOCAL_BROADCAST_DIET"
                                val bundle = Bundle()

                                bundle.putInt("flag", 0)
                                bundle.putString("categoryId", categroyId)
                                bundle.putString("title", categoryName)

                                bundle.putSerializable("entity", dietInfoVOEntity)
                                intent.putExtras(bundle)

                                LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
                            }
                            //心情加油站
                            //心情加油站数据的存取
                            if(moodCountVOEntity !=null) {
                                // A broadcast goes out either way: flag 0 with the entity when
                                // mood data exists, and flag 1 with no entity when it is null.
                                val intent = Intent()
                                intent.action = "com.telredor.broadcasttest.LOCAL_BROADCAST_MOOD"
                                val bundle = Bundle()
                                bundle.putInt("flag", 0)
                                bundle.putSerializable("entity", moodCountVOEntity)
                                intent.putExtras(bundle)
                                LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
                            }else {
                                val intent = Intent()
                                intent.action = "com.telredor.broadcasttest.LOCAL_BROADCAST_MOOD"
                                val bundle = Bundle()
                                bundle.putInt("flag", 1)
                                intent.putExtras(bundle)
                                LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
                            }
                            //睡眠
                            if (sleepVOEntity != null) {
                                // Unlike mood, null sleep data sends nothing and is only logged.
                                val intent = Intent()
                                intent.action = "com.telredor.broadcasttest.LOCAL_BROADCAST_SLEEP"
                                val bundle = Bundle()
                                bundle.putInt("flag", 0)
                                bundle.putSerializable("entity", sleepVOEntity)
                                intent.putExtras(bundle)
                                LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
                            }else {
                                Log.d("睡眠", "获取数目数据为空")
                            }
                            /**
                             * 经期状态
                             */
                            cl_2!!.setOnClickListener {
                                // The listener is replaced for each entity, so the last one's
                                // categroyId is used. The title text is read when the user clicks,
                                // not when the listener is set.
                                PopupManager.Builder(this@HomeCurrencyFragment.getActivity as Context)
                                    .asCustom(
                                        HomeMenstruationWidget(
                                            this@HomeCurrencyFragment.getActivity as Context,
                                            categroyId,
                                            tv_title?.text.toString()
                                        )
                                    )
                                    .show()
                            }
                        }
                    }
                }
                //关闭刷新
                getView()?.findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh()
            })



        /***************************页面事件************************************/

        /**
         * presenter
         */
        homePermissionsPresenter = HomePermissionsPresenter()
        // Set up the same way as basePresenter; it answers isLogin and decides whether cl_3 is
        // shown to tourists or members.
        homePermissionsPresenter?.apply {
            activity = this@HomeCurrencyFragment.getActivity
            stringBuilder = StringBuilder()
            TAG = this@HomeCurrencyFragment.getTAG()
        }


        /**
         * UI初始化
         */
        tv_title = findViewById(R.id.tv_title)
        // Views are looked up by id after the observers are registered; observers that read them
        // only run after data arrives.
        bltv_rechoice = findViewById(R.id.bltv_rechoice)
        iv_plan_title_content = findViewById(R.id.iv_plan_title_content)
        ll_home_head = findViewById(R.id.ll_home_head)
        cl_1 = findViewById(R.id.cl_1)
        cl_2 = findViewById(R.id.cl_2)
        cl_3 = findViewById(R.id.cl_3)
        cl_wear_underwear = findViewById(R.id.cl_wear_underwear)
        home_breast_enhancement = findViewById(R.id.home_breast_enhancement)

        home_textview5 = findViewById(R.id.home_textview5)
        home_progressbar = findViewById(R.id.home_progressbar)
        home_textview3 = findViewById(R.id.home_textview3)
        home_textview6 = findViewById(R.id.home_textview6)
        home_progressbar6 = findViewById(R.id.home_progressbar6)
        home_textview8 = findViewById(R.id.home_textview8)
        home_progressbar7 = findViewById(R.id.home_progressbar7)
        home_textview7 = findViewById(R.id.home_textview7)

        wwp_home_progress = findViewById(R.id.wwp_home_progress)


        /**
         * 重新选择
         */
        bltv_rechoice!!.setOnClickListener {
            // A logged-in user is routed to the plan fragment by path; anyone else is routed to
            // the login fragment.
            if (homePermissionsPresenter?.isLogin() == true) {
                val homePlanFragment: BaseFragment =
                    ARouter.getInstance().build("/home/fragment/plan").navigation() as BaseFragment
                startFragment(homePlanFragment)
            } else {
                val loginFragment: IFragment = ARouterUtils.navFragment("/login/LoginFragment")
                startFragment(loginFragment)
            }
        }


        /**
         * 胸部小窍门
         */
        home_breast_enhancement?.setOnClickListener {
            // The video list fragment is built through ARouter with CLEAR_TOP and SINGLE_TOP
            // flags.
            val homeVideoListFragment: BaseFragment =
                ARouter.getInstance().build("/home/HomeVideoListFragment")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation() as BaseFragment
            // When the home data has a breast section, "id" gets its category id and "obj" gets
            // its video id in the bundle from initArguments; otherwise the bundle is left as is.
            val bundle = initArguments()
            val data = homeViewModel.getHomeData()
            if (data != null) {
                data.beautifulchestVOEntity?.let { entity ->
                    bundle?.putString("id", homeViewModel.getHomeData()?.beautifulchestVOEntity?.categroyId)
                    bundle?.putString("obj", homeViewModel.getHomeData()?.beautifulchestVOEntity?.id)

                }
            }
            startFragment(homeVideoListFragment)
        }


        // Shows or hides cl_3 depending on whether the user is a tourist or a member.
        homePermissionsPresenter?.isDisplayTouristsOrMembers(this, cl_3)

        //获取更改数据
        HomePresenter().checkUserInfoUpdateHome(
            this,
            basePresenter?.categoryId,
            tv_title?.text.toString()
        )

        /**
         * 项目名字改变 信息改变
         */
        tv_title?.takeIf { it !== titleWatched }?.also { titleWatched = it }?.addTextChangedListener { s ->
            LogUtils.d("项目改变:$s")
            // Maps the plan name to the index label and exercise label. For example, "胸型矫正" sets
            // "今日提拉指数" and "胸部提拉操"; any other text leaves both labels unchanged.
            when (s.toString()) {

                "丰胸美乳" -> {
                    //当前线子方案
                    view?.findViewById<TextView>(R.id.tv_exponent)?.text = "今日丰胸指数"
                    view?.findViewById<TextView>(R.id.tv_gymnastics)?.text = "丰胸美乳操"
                }

                "疏通排毒" -> {
                    //当前线子方案
                    view?.findViewById<TextView>(R.id.tv_exponent)?.text = "今日疏通指数"
                    view?.findViewById<TextView>(R.id.tv_gymnastics)?.text = "胸部活力操"

                }
                "胸型矫正" -> {
                    //当前线子方案
                    view?.findViewById<TextView>(R.id.tv_exponent)?.text = "今日提拉指数"
                    view?.findViewById<TextView>(R.id.tv_gymnastics)?.text = "胸部提拉操"

                }
                "产后修复" -> {
                    //当前线子方案
                    view?.findViewById<TextView>(R.id.tv_exponent)?.text = "今日修复指数"
                    view?.findViewById<TextView>(R.id.tv_gymnastics)?.text = "产后修复操"

                }
            }
        }
        /**
         * 设置引导页
         */
        if (!isShowGuidePage) {
            // Set before the guide starts so that a later initView call does not start a second
            // guide.
            isShowGuidePage = true
            val littleHelper = findViewById<View>(R.id.cl_text_container_image_helper)
            val video = findViewById<View>(R.id.card_video)
            requireActivity().let { activity ->
                GuidePage(
                    activity,
                    tv_title,
                    bltv_rechoice,
                    littleHelper,
                    video,
                    mIndicator
                ).start {
                    // The callback receives the guide step. From step 5 on, the scroll view is
                    // moved down by 300dp so that the lower targets come into view.
                    if (it >= 5) {
                        val location = IntArray(2)
                        mIndicator!!.getLocationInWindow(location)
                        view?.findViewById<NestedScrollView>(R.id.scrollView)!!
                            .scrollBy(
                                0,
                                300.dp
                            )

                    }
                }
            }
        }

        //接收小助手发送的广播
        if (localReceiver == null) {
            // Subscribes to the helper's broadcast action; the receiver forwards to homehandler.
            // Because homehandler is non-nullable, the let block always runs.
            intentFilter.addAction("com.telredor.broadcasttest.LOCAL_BROADCAST");
            homehandler?.let {
                localReceiver = HomeBroadcastReceiver(it)
                LocalBroadcastManager.getInstance(getActivity as Context)
                    .registerReceiver(localReceiver!!, intentFilter);
            }
        }


    }

    /**
     * The three child pages are created only once and are reused when this runs again;
     * initIndicator then binds them to the titles.
     */
    override fun initViewData() {
        super.initViewData()
        if (fragments == null) {
            fragments = arrayListOf<Fragment>(
                HomeDietPreferenceFragment(),
                HomeMoodGasStationFragment(),
                HomeSleepAndRestFragment()
            )
        }
        initIndicator()
    }

    /**
     * liveeventbus在后台也可接收到消息，所以要根据是否可见来处理
     */
    override fun initObservable() {
        // Observers and listeners set up here are separate from initView and are not re-registered
        // when initView runs again.
        super.initObservable()
        LogUtils.d("刷新方案类型:LOINGRE")
        // Pull-to-refresh stops the video first, then rebuilds through initView; the home data
        // observer ends the spinner.
        view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.setOnRefreshListener {
            LogUtils.d("刷新方案类型:${"refresh"}")
            view?.findViewById<VideoView>(R.id.video)?.stop()
            initView(null)
        }
        LiveEventBus
            .get<Any>("auto_update_app_install")
            .observe(this, Observer {
                // The payload is cast to String and passed on only when it is non-null and the
                // fragment is resumed.
                if (it != null && isResumed) {
                    HomePresenter().downloadAppMethod(it as String)
                }
            })
        LiveEventBus
            .get<Any>("download_update_finish")
            .observe(this, Observer {
                if (it != null && isResumed) {
                    HomePresenter().finishDownloadMethod(it as String)
                }
            })
        //首页刷新
        LiveEventBus
            .get<Any>("homeRefresh")
            .observe(this, Observer {
                // Rebuilds the page only when resumed; an event that arrives in the background is
                // dropped, not deferred.
                if (isResumed) {
                    LogUtils.d("刷新方案类型:${"LiveEventBus"}")
                    initView(null)
                }
            })

        //更新视频
        LiveEventBus
            .get<Any>("update_home_video")
            .observe(this, Observer {
                //初始化视频
                view?.findViewById<VideoView>(R.id.video)?.apply {
                    // The update is posted 100 ms later and the VideoView is looked up again at
                    // that moment. The payload must be a SportVideoEntity, or the cast throws.
                    this.postDelayed({
                        val videoEntity = (it as SportVideoEntity)
                        LogUtils.d("更新视频:$videoEntity")

                        getView()?.findViewById<VideoView>(R.id.video)?.let {
                            it.setCover(videoEntity.pictureUrl)
                            it.setUrl(videoEntity.videoUrl)
                            it.play()
                        }
                    }, 100)


                }
            })

        // On every scroll, if the video view no longer has any visible part and its status is 3,
        // it is paused.
        view?.findViewById<NestedScrollView>(R.id.scrollView)!!.setOnScrollChangeListener(

            NestedScrollView.OnScrollChangeListener { view: NestedScrollView?, x: Int, y: Int, oldx: Int, oldy: Int ->
                if (!getLocalVisibleRect(context!!, this.view!!.findViewById(R.id.video), y)) {
                    Log.d("切换", "切换video23")
                    if (this.view?.findViewById<VideoView>(R.id.video)?.status == 3) {
                        this.view?.findViewById<VideoView>(R.id.video)?.pause()
                    }
                }
            }
        )


    }


    /**
     * Configures a SportVideoInterfaceImpl with the activity and tag, then calls choiceVideo on a
     * new thread. Each call starts its own thread, which nothing waits for.
     */
    fun sendChoiceVideo(videoId: String?) {
        val sportVideoInterface = SportVideoInterfaceImpl()
        sportVideoInterface.apply {
            activity = this@HomeCurrencyFragment.getActivity()
            stringBuilder = StringBuilder()
            TAG = this@HomeCurrencyFragment.getTAG()

        }
        var handler = object : Thread() {
            override fun run() {
                super.run()
                sportVideoInterface.choiceVideo(videoId)
            }
        }
        handler.start()
    }


    /**
     * Sets the status bar style each time the fragment becomes visible. While resumed, it also
     * rebuilds the page and hides the player's centre play or pause button.
     */
    override fun onVisible() {
        super.onVisible()
        Log.d("onVisible", "onVisible1")
        StatusBarUtils.setStatusBarStyle(
            getActivity.window,
            true
        )
        if (isResumed) {
            Log.d("onVisible", "onVisible2")

            initView(null)
            view?.findViewById<VideoView>(R.id.video)?.apply {
                this.root?.ivPlayOrPauseCenter?.visibility = View.GONE
            }
        }

    }

    /**
     * Returns View.getLocalVisibleRect, which is true when any part of the view is visible and
     * fills the passed rect with that part. It also stores the view's window y position in its
     * tag.
     */
    fun getLocalVisibleRect(context: Context, view: View, offsetY: Int): Boolean {
        val point = ScreenUtils.getScreenSize(context)
        val rect = Rect(0, 0, point[0], point[1])
        val location = IntArray(2).apply {
            this[1] += offsetY.px
        }
        view.getLocationInWindow(location)
        view.tag = location[1]
        return view.getLocalVisibleRect(rect)
    }

    /**
     * Adjust mode spreads the titles across the width. The count comes from fragments, which must
     * be built first and must have the same size as titles, or titles[index] goes out of range.
     */
    private fun initIndicator() {
        val navigator =
            CommonNavigator(getActivity())
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments!!.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(
                    context
                )
                // Unselected titles use the grey colour and the selected title uses the green that
                // also colours the indicator line.
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#FF616569")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#FF077F6A")
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.textSize = 16f
                // Tapping a title jumps to its page without a scroll animation.
                colorTransitionPagerTitleView.setOnClickListener { mViewPager!!.setCurrentItem(index, false) }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The underline is a fixed 20dp by 2dp line with rounded ends; MODE_EXACTLY keeps
                // that width instead of matching the title width.
                indicator.lineWidth = DpUtils.dp2px(this@HomeCurrencyFragment.context, 20f).toFloat()
                indicator.lineHeight = DpUtils.dp2px(this@HomeCurrencyFragment.context, 2f).toFloat()
                indicator.setColors(Color.parseColor("#FF077F6A"))
                indicator.roundRadius = 5f
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }
        }
        mIndicator!!.navigator = navigator
        // With a limit equal to the title count, all three child pages stay alive and can keep
        // receiving their broadcasts.
        mViewPager!!.offscreenPageLimit = titles.size
        mViewPager!!.adapter =
            BaseFragmentPagerAdapter(childFragmentManager, fragments, titles)
        // Keeps the indicator and the pager in sync when the user swipes as well as when a title
        // is tapped.
        ViewPagerHelper.bind(mIndicator, mViewPager)


    }

    /**
     * Stops the video when the fragment is hidden, for example by a fragment transaction.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            Log.d("切换", "切换video4")
            getView()?.findViewById<VideoView>(R.id.video)?.stop()
        }
    }

    /**
     * Stops the video when a pager host marks this fragment as not visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            Log.d("切换", "切换video5")
            getView()?.findViewById<VideoView>(R.id.video)?.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending messages so that none are handled after the fragment is destroyed.
        homehandler.removeCallbacksAndMessages(null) //移除当前Handler关联的所有消息
    }

    /**
     * 不可见状态，取消视频的播放,防止声音串了
     */
    override fun onInVisible() {
        super.onInVisible()
        // Stops, rather than pauses, playback whenever the base class reports the fragment as
        // invisible.
        getView()?.findViewById<VideoView>(R.id.video)?.stop()
    }

    /**
     * Unregisters the local receiver and resets it to null, which lets the next initView on a new
     * view register again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        localReceiver?.let {
            LocalBroadcastManager.getInstance(getActivity as Context).unregisterReceiver(it)
            localReceiver = null
        }
    }

}
