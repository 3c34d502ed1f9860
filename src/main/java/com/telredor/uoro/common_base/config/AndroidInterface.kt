/*
 * Exposes native functions to a web page hosted by WebViewActivity through AgentWeb's JavaScript
 * bridge. The page calls each @JavascriptInterface method with a string argument, usually JSON
 * that GsonUtils turns into a map or bean. Most methods then move onto the UI thread with
 * runOnUiThread or the activity's lifecycleScope before they touch the window, navigation or
 * dialogs. The watch-sync entry point shares one lazily created loading popup: it is shown before
 * a fetch and dismissed on every completion and error path, after which the page reloads to pick
 * up new data. Image saving and WeChat sharing both decode base64 strings into bitmaps, and saving
 * first waits for a storage permission request.
 */
package com.telredor.uoro.common_base.config

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Vibrator
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.bean.ActiveSyncData
import com.telredor.uoro.common_base.bean.LoopSyncData
import com.telredor.uoro.common_base.bean.MoodSyncData
import com.telredor.uoro.common_base.bean.MovementSyncData
import com.telredor.uoro.common_base.bean.SleepSyncData
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.SyncState
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.permissiontips.PermisionInstance
import com.telredor.uoro.common_base.util.SystemUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.teltarel.arch.base.IFragment
import com.teltarel.common.log
import com.teltarel.common.toast
import com.teltarel.common.utils.SPUtils
import com.teltarel.common.utils.StatusBarUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseConfig
import com.teltarel.network.utils.GsonUtils
import com.teltarel.popup.code.BasePopupView
import com.teltarel.system.permission.PermissionListener
import com.teltarel.system.permission.PermissionUtils
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * agent is used only for back navigation. context serves as the Context and also supplies the
 * window, lifecycleScope, popupManager and its own mAgentWeb, which is reloaded after syncs.
 */
class AndroidInterface(val agent: AgentWeb, val context: WebViewActivity) {

    /**
     * The first access builds the popup and shows it, and later accesses reuse the same instance.
     * Every use in this class is wrapped in runOnUiThread or withContext(Dispatchers.Main).
     */
    val loadding: BasePopupView by lazy {
        context.popupManager.asLoading().show()
    }

    /**
     * Returns a JSON object of device and session values to the page. It only reads stored values,
     * so unlike the setters below it makes no UI-thread hop.
     */
    @JavascriptInterface
    fun getInfo(): String {
        val map = hashMapOf<String, Any?>()
        // The stored device id is used if present. Otherwise a new random UUID is returned for
        // this call only and is not written back, so repeated calls give different values until
        // deviceId is stored.
        map["randomKey"] = MMKV.defaultMMKV().decodeString("deviceId", UUID.randomUUID().toString())
        map["systemType"] = "3"
        // A missing token becomes an empty string, so the Authorization key is always present in
        // the returned JSON.
        map["Authorization"] =
            Constant.getUserToken() ?: ""
        // Latitude and longitude are read as stored strings and default to empty when nothing was
        // saved.
        map["latitude"] = BaseConfig.kv.getString("latitude", "") ?: ""
        map["longitude"] = BaseConfig.kv.getString("longitude", "") ?: ""
        map["phoneModel"] = SystemUtil.getSystemModel()
        map["phoneSystemVersion"] = SystemUtil.getSystemVersion()
        map["version"] = SystemUtil.getAppVersionName().toString()

        // The returned JSON includes the token, but the log line serializes map minus
        // Authorization, a new map without that key, so the token is kept out of the debug log.
        return (GsonUtils.gsonString(map) ?: "").apply {
            LogUtils.d("获取信息:${GsonUtils.gsonString(map - "Authorization") ?: ""}")
        }
    }

    @JavascriptInterface
    fun setStatusBarColor(color: String) {
        try {
            context.runOnUiThread {
                // This inner try is needed because the lambda runs later on the UI thread, outside
                // the outer try. A malformed color makes Color.parseColor throw there.
                try {
                    // Rewrites a 0x prefix so parseColor can read it: "0xFF3366" becomes
                    // "#FF3366". A value that already starts with '#' passes through unchanged.
                    val colorCode = color.replace("0x", "#")
                    StatusBarUtils.setStatusBarColor(
                        context.window, Color.parseColor(colorCode)
                    )
                    // The decor view gets the same color, so the window background matches the
                    // bar.
                    context.window.decorView.setBackgroundColor(Color.parseColor(colorCode))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置状态栏字体颜色
     */
    @JavascriptInterface
    fun setStatusBarFontColor(colorType: String?) {
        // Only the exact string "dark" passes true. A null value or any other string passes false.
        try {
            context.runOnUiThread {
                StatusBarUtils.setStatusBarStyle(
                    context.window, colorType == "dark"
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun setStatusBarStyple(colorType: String) {
        Log.d("barColor", "barColor==>$colorType")

        context.runOnUiThread {
            val window = context.window
            // Raw flag integers are used here; Int.MIN_VALUE is the int with only the top bit set.
            // Unlike the neighbouring setters, this method has no try/catch.
            window.clearFlags(67108864)
            window.addFlags(Int.MIN_VALUE)
            // "0" sets systemUiVisibility to 8192. Any other value sets it to 0, which also clears
            // every other visibility flag set earlier on the decor view.
            if (colorType == "0") {
                window.decorView.systemUiVisibility = 8192
            } else {
                window.decorView.systemUiVisibility = 0
            }
        }

    }

    @JavascriptInterface
    fun setBackgroundColor(color: String?) {
        Log.d("setBackgroundColor", "barColor==>$color")
        try {
            context.runOnUiThread {
                try {
                    // No 0x rewrite happens here, so the value must already be '#'-prefixed or a
                    // named color. Only the status bar changes, not the decor background, and a
                    // null or bad value throws and is caught on the UI thread.
                    context.window.statusBarColor = Color.parseColor(color)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun vibration(duration: String?) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator!!.vibrate(30)
    }

    @JavascriptInterface
    fun toBlueUpdateHelthy(tag: String?) {
        try {

            // Expects JSON like {"tag":3}. The number is read as a Double and converted through
            // BigDecimal, so 3.0 becomes 3. A missing tag leaves tag null, which falls to the else
            // branch below.
            val maps = GsonUtils.gsonToMaps(tag)
            val d = maps?.get("tag") as Double?
            val tag = maps?.let { if (d == null) null else BigDecimal(d.toString()).toInt() }

            LogUtils.d("toBlueUpdateHelthy:$tag")
            // Checks the blocking conditions in order: a sync already running, a connected device
            // whose command is not a WatchCommand, then no connection. A non-null message is
            // toasted and the method returns before any popup appears, while null lets the sync go
            // ahead.
            val errorMessage = if (WatchCommand.isCommandRuning.value == SyncState.Running) {
                "护理/数据同步中，请稍后再试"
            } else if (BluetoothManage.isConnect().value == true) {
                if (BaseCommand.command is WatchCommand) null else "当前设备不支持该功能"
            } else {
                "设备未连接,请先连接设备"
            }?.also {
                toast(it)
                return@toBlueUpdateHelthy
            }

            // The show is posted to the UI thread because bridge calls do not arrive on it. The
            // lazy popup is created here on first use.
            context.runOnUiThread {
                loadding.show()
            }
            // Tag 0 syncs every stale data type in one batch. Tags 1 to 5 each fetch a single
            // type. Any other value, including null, only hides the popup.
            when (tag) {
                0 -> {
                    // Movement data is stored as JSON in SPUtils, while the other four types are
                    // Parcelables in MMKV. Each one falls back to a new empty instance when
                    // nothing is stored.
                    val movementData =
                        SPUtils.getParam("movement", "")?.toString()?.let {
                            GsonUtils.gsonToBean(
                                it,
                                MovementSyncData::class.java
                            )
                        }
                    // Only pairs whose needUpdate() is true are kept. When nothing is stale, an
                    // empty list still goes to syncAllData.
                    arrayOf(
                        "运动步数" to (movementData ?: MovementSyncData()),
                        "活性指数" to (MMKV.defaultMMKV().decodeParcelable(
                            "active",
                            ActiveSyncData::class.java,
                            ActiveSyncData()
                        )),
                        "情绪指数" to (MMKV.defaultMMKV().decodeParcelable(
                            "mood",
                            MoodSyncData::class.java,
                            MoodSyncData()
                        )),
                        "循环指数" to (MMKV.defaultMMKV().decodeParcelable(
                            "loop",
                            LoopSyncData::class.java,
                            LoopSyncData()
                        )),
                        "睡眠数据" to (MMKV.defaultMMKV().decodeParcelable(
                            "SLEEP",
                            SleepSyncData::class.java,
                            SleepSyncData()
                        ))
                    ).filter { it.second.needUpdate() }.also {
                        try {
                            // syncAllData receives only the data objects, without their labels.
                            // Its callback hides the popup and reloads the page on the UI thread
                            // so the page shows the synced values.
                            WatchCommand.syncAllData(it.map { item -> item.second }) {
                                context.runOnUiThread {
                                    loadding.dismiss()
                                    context.mAgentWeb.urlLoader.reload()
                                }
                            }
                        } catch (e: Exception) {
                            // If starting the sync throws, the popup is hidden and the exception
                            // message, if any, is toasted.
                            context.runOnUiThread {
                                loadding.dismiss()
                                e.message?.let { toast(it) }
                            }

                            e.printStackTrace()
                            // Because also is inline, this return leaves toBlueUpdateHelthy
                            // itself, not just the lambda.
                            return
                        }
                    }


                }
                1 -> {
                    // The coroutine lives in the activity's lifecycleScope, so it is cancelled if
                    // the activity is destroyed. After the fetch it waits a fixed 1500 ms, however
                    // long the data takes, before hiding the popup and reloading.
                    context.lifecycleScope.launch {
                        try {
                            WatchCommand.getMovementData()
                            delay(1500)
                            withContext(Dispatchers.Main) {
                                loadding.dismiss()
                                context.mAgentWeb.urlLoader.reload()
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                loadding.dismiss()
                                e.message?.let { toast(it) }
                            }
                            e.printStackTrace()
                        }
                    }
                }
                // Same flow as tag 1, fetching mood data instead.
                2 -> {
                    context.lifecycleScope.launch {
                        try {
                            WatchCommand.getMoodData()
                            delay(1500)
                            withContext(Dispatchers.Main) {
                                loadding.dismiss()
                                context.mAgentWeb.urlLoader.reload()
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                loadding.dismiss()
                                e.message?.let { toast(it) }
                            }
                            e.printStackTrace()
                        }
                    }
                }
                // Same flow as tag 1, fetching active data.
                3 -> {
                    context.lifecycleScope.launch {
                        try {
                            WatchCommand.getActiveData()
                            delay(1500)
                            withContext(Dispatchers.Main) {
                                loadding.dismiss()
                                context.mAgentWeb.urlLoader.reload()
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                loadding.dismiss()
                                e.message?.let { toast(it) }
                            }
                            e.printStackTrace()
                        }
                    }

                }
                // Same flow as tag 1, fetching loop data.
                4 -> {
                    context.lifecycleScope.launch {
                        try {
                            WatchCommand.getLoopData()
                            delay(1500)
                            withContext(Dispatchers.Main) {
                                loadding.dismiss()
                                context.mAgentWeb.urlLoader.reload()
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                loadding.dismiss()
                                e.message?.let { toast(it) }
                            }
                            e.printStackTrace()
                        }
                    }
                }
                // Same flow as tag 1, fetching sleep data.
                5 -> {
                    context.lifecycleScope.launch {
                        try {
                            WatchCommand.getSleepData()
                            delay(1500)
                            withContext(Dispatchers.Main) {
                                loadding.dismiss()
                                context.mAgentWeb.urlLoader.reload()
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                loadding.dismiss()
                                e.message?.let { toast(it) }
                            }
                            e.printStackTrace()
                        }
                    }

                }
                else -> {
                    // An unknown or null tag still dismisses the popup that was just shown, so it
                    // does not stay on screen.
                    context.runOnUiThread {
                        loadding.dismiss()
                    }
                }
            }

        } catch (e: Exception) {
            // Catches failures that happen before the branches run, for example a tag sent as a
            // string, which makes the as Double? cast throw. The popup is dismissed and the
            // message toasted.
            e.printStackTrace()
            context.runOnUiThread {
                loadding.dismiss()
                e.message?.let { toast(it) }
            }

        }
    }

    @JavascriptInterface
    fun savePhoto(params: String?) {
        log("保存图片")
        // Moves to the UI thread before saveImage shows its permission dialog.
        context.runOnUiThread {
            params?.let {
                // Expects {"data": "<base64 or data URL>"}. A missing data key, or a null params,
                // saves nothing.
                val data = (GsonUtils.gsonToMaps(it))?.get("data") as String?
                data?.let { da -> saveImage(da) }
            }
        }
    }

    @JavascriptInterface
    fun nectarTaskClick(tag: String?) {
        tag?.let {
            context.runOnUiThread {
                try {
                    val maps = GsonUtils.gsonToMaps(it)
                    // Here the tag comes as a JSON string, for example {"tag":"3"}, and is parsed
                    // with toInt. A non-digit string throws and is caught below, so the call does
                    // nothing.
                    val key = (maps?.get("tag") as String?)?.toInt()

                    // Tags 0 and 4 open the invite page and 5 opens the promotion page. Tags 1, 2,
                    // 3 and 6 bring MainActivity forward and post tab 1, 1, 2 and 0 respectively
                    // after 150 ms. Any other key does nothing.
                    when (key) {
                        0 -> { //邀请好友
                            WebViewActivity.open(context, "uupieh5/#/inviteFriend")
                        }
                        1 -> {
                            // CLEAR_TOP combined with SINGLE_TOP reuses an existing MainActivity
                            // and closes the activities above it, instead of stacking a new one.
                            ARouter.getInstance().build("/main/MainActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .navigation(context)

                            LiveEventBus.get("main_tab", Int::class.java).postDelay(1, 150)
                        }
                        2 -> {
                            ARouter.getInstance().build("/main/MainActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .navigation(context)
                            LiveEventBus.get("main_tab", Int::class.java).postDelay(1, 150)
                        }
                        3 -> {
                            ARouter.getInstance().build("/main/MainActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .navigation(context)
                            LiveEventBus.get("main_tab", Int::class.java).postDelay(2, 150)
                        }
                        4 -> { // 邀请好友
                            WebViewActivity.open(context, "uupieh5/#/inviteFriend")
                        }
                        5 -> {
                            WebViewActivity.open(context, "uupieh5/#/promotion")
                        }
                        6 -> {
                            ARouter.getInstance().build("/main/MainActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .navigation(context)
                            LiveEventBus.get("main_tab", Int::class.java).postDelay(0, 150)
                        }

                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }


    @JavascriptInterface
    fun cancellationCallBack() {
        // Logs out first, then sends a local broadcast, and finishes this activity last. Only
        // in-process receivers registered for this exact action string see the isLogin extra
        // "exitLogin".
        LoginImpl.loginOut()
        val intent = Intent("com.telredor.broadcasttest.LOCAL_BROADCAST")
        intent.putExtra("isLogin", "exitLogin")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        context.finish()
    }

    @JavascriptInterface
    fun toShare( params: String?) {
        // Delegates unchanged to shareTo, so both names behave the same.
        shareTo(params)
    }

    @JavascriptInterface
    fun shareTo( params: String?) {
        log("分享:$params")
        val maps = GsonUtils.gsonToMaps(params)
        maps?.let {
            // A string type of "weChat" maps to 1 (friend chat), and any other string maps to 2. A
            // JSON number is used as is, so 2.0 becomes 2.
            val type = it["type"]
            var ty = when (type) {
                is String -> {
                    if (type == "weChat") 1 else 2
                }
                else -> {
                    (type as Number).toInt()
                }
            }
            // The share itself runs asynchronously in shareToWeChat, so this call returns at once.
            shareToWeChat(ty, it)
        }
    }

    /**
     * Gson target for toDetail. modelId selects the destination, and data is read only for modelId
     * 5. JSON without modelId leaves it 0, which lands in the else branch.
     */
    data class PageDetail(val modelId: Int, val type: Int?, val data: Map<String, Any?>?)

    /**
     * 跳页面
     */
    @JavascriptInterface
    fun toDetail(params: String?) {
        /**
         * The params are parsed on the calling thread, while navigation happens on the UI thread.
         */
        LogUtils.d("params:$params")
        val detail = GsonUtils.gsonToBean(params, PageDetail::class.java)
        context.runOnUiThread {
            // 1 shows MainActivity on tab 1. 2 and 3 start a fragment and then finish this
            // activity. 4 navigates by route. 5 opens a fragment activity with memberId and name
            // taken from data. A null detail or any other id only logs a warning.
            when (detail?.modelId) {
                1 -> {
                    ARouter.getInstance().build("/main/MainActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(context)
                    LiveEventBus.get<Int>("main_tab")
                        .postDelay(1, 150)

                }
                2 -> {
                    context.startFragment(
                        (ARouter.getInstance().build("/login/BasisUserInfo")
                            .navigation() as BaseFragment).apply {
                            // The update flag goes into the fragment's arguments before it is
                            // started. If initArguments() returns null, no flag is set.
                            initArguments()?.putBoolean("update", true)
                        })
                    context.finish()
                }
                3 -> {
                    context.startFragment(
                        ARouter.getInstance().build("/other/HomeDeepDataFragment")
                            .navigation() as IFragment
                    )
                    context.finish()
                }
                4 -> {
                    ARouter.getInstance().build("/home/pleural").navigation()
                }
                5 -> {
                    ARouterUtils.navFragmentActivity(
                        context,
                        "/Fragment/GuestMessageFragment",
                        bundleOf(
                            "memberId" to detail?.data?.get("memberId"),
                            "name" to detail?.data?.get("name")
                        )
                    )
                }
                else -> {
                    LogUtils.w("未找到对应跳转的modelId:${detail?.modelId}")
                }
            }
        }
    }


    /**
     * The SDK handle is created and registered on the first share only. The same app id string is
     * passed to both createWXAPI and registerApp.
     */
    val wechat: IWXAPI by lazy {
        val api =
            WXAPIFactory.createWXAPI(
                context, "YOUR_WECHAT_APP_ID", false
            )
        api.registerApp("YOUR_WECHAT_APP_ID") //关联微信开放平台
        api
    }

    /**
     * 分享到微信
     * type == 1 分享到微信好友
     * type == 2 分享到微信朋友圈
     */
    private fun shareToWeChat(type: Int, params: Map<String, Any?>) {
        LogUtils.d("分享到微信：$type params:$params")
        // Runs in the activity's lifecycleScope. Decoding moves to the IO dispatcher inside
        // handleShareImg, and any exception, including a decode failure, is only printed.
        context.lifecycleScope.launch {
            try {
                val bitmap = handleShareImg(params["img"].toString())
                val message = WXMediaMessage(WXImageObject(bitmap))
                val req = SendMessageToWX.Req()
                // The current time in milliseconds, as a string, labels this request as its
                // transaction.
                req.transaction = System.currentTimeMillis().toString()
                req.message = message
                // Any type other than 1, not only 2, goes to the timeline.
                req.scene = if (type == 1) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
                wechat.sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on the IO dispatcher, so decoding a large image stays off the main thread. Invalid
     * base64 throws IllegalArgumentException into the caller's catch.
     */
    suspend fun handleShareImg(img: String): Bitmap = withContext(Dispatchers.IO) {
        // accepts either a data URL or a bare base64 string
        val bytes = Base64.decode(img.split(",").last(), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }


    @JavascriptInterface
    fun finishWeb() {
        log("关闭")
        context.finish()
    }

    @JavascriptInterface
    fun back() {
        agent.back()
    }

    /**
     * 清楚缓存
     */
    @JavascriptInterface
    fun clearCache() {
        AgentWebConfig.clearDiskCache(context)
    }

    private fun saveImage(data: String) {
        val ss =
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        val activity =
            ReflectionUtils.getActivity()
        // The explanation dialog is shown before the permission check starts. Both listener
        // callbacks close it, so it stays up while the request is pending.
        PermisionInstance.showDialog(activity, context, "获取读取和存储权限，用于保存图片！", ss)

        LogUtils.d("保存图片开始申请权限")
        PermissionUtils.with(ReflectionUtils.getActivity())
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .setPermissionsCheckListener(object : PermissionListener {
                override fun permissionRequestSuccess() {
                    PermisionInstance.closeDialog()
                    // Decoding and writing start only after both storage permissions are granted.
                    parseBase64(data)
                }

                override fun permissionRequestFail(
                    grantedPermissions: Array<out String>,
                    deniedPermissions: Array<out String>,
                    forceDeniedPermissions: Array<out String>
                ) {
                    // When permission is refused, nothing is saved and the user sees no message;
                    // the failure is only logged.
                    LogUtils.e("保存图片权限异常")
                    PermisionInstance.closeDialog()
                }
            })
            .createConfig().buildConfig().startCheckPermission()
    }

    private fun parseBase64(data: String) {
        try {
            LogUtils.d("保存图片开始解析 base64")
            // Uses the same comma split as handleShareImg, so "data:image/jpeg;base64,AAAA" and
            // "AAAA" decode to the same bytes.
            val bytes = Base64.decode(data.split(",").last(), Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // decodeByteArray returns null for bytes that are not a supported image. That case is
            // logged rather than saved.
            bitmap?.run {
                save2Album(this, "${System.currentTimeMillis()}.jpg")
            } ?: LogUtils.e("保存图片异常：bitmap is Null")


        } catch (e: Exception) {
            // Catches bad base64 and any failure thrown from save2Album, and shows the message as
            // a toast.
            e.printStackTrace()
            e.message?.let { toast(it) }
        }

    }

    private fun save2Album(bitmap: Bitmap, fileName: String) {

        LogUtils.d("保存图片到相册：:$fileName")

        // Writes straight into the public DCIM directory with java.io, which is why saveImage
        // requests storage permissions first.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

        val file = File(dir, fileName)
        var fos: FileOutputStream? = null

        // Errors are not caught here; they propagate to parseBase64's catch.
        try {
            fos = FileOutputStream(file)
            // 100 is the highest JPEG quality setting. The whole image is written into the stream
            // before the flush.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()

            // The media scanner broadcast asks the system to index the new file so gallery apps
            // can list it.
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )

            toast("保存成功:${file.absolutePath}")

        } finally {
            // Closing in finally also covers the path where compress or flush throws. After the
            // close in the try succeeds, this second close has no further effect.
            fos?.close()
        }
    }


}
