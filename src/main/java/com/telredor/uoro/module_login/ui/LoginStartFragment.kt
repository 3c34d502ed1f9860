/*
 * Shows the first login screen and starts one of three login routes, each wrapped by
 * setOnClickWithCheckProtocol so it runs only when the agreement box is checked. The verify-phone
 * button asks for READ_PHONE_STATE and, once granted, runs initPhoneVerifyToken. That method
 * creates a PhoneNumberAuthHelper and pre-fetches the number with accelerateLoginPage; on success
 * it calls configLoginTokenPortDialog, then getLoginToken opens the auth page as a dialog. Token
 * results come back through mTokenListener, which passes the token to the activity-scoped
 * LoginViewModel or finishes the fragment. The other buttons post a "phone_login" event on Bus or
 * switch to the overseas page, and onDestroy quits any open auth page and drops the helper.
 */
package com.telredor.uoro.module_login.ui

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.telredor.uoro.common_base.getDisplayHeight
import com.telredor.uoro.common_base.getDisplayWidth
import com.telredor.uoro.common_base.px2dp
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.common_base.permissiontips.PermisionInstance
import com.telredor.uoro.common_base.widget.CheckedImageView
import com.telredor.uoro.module_login.R
import com.telredor.uoro.module_login.config.LoginConfig
import com.telredor.uoro.module_login.viewmodel.LoginViewModel
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.common.Bus
import com.teltarel.arch.common.MsgEvent
import com.teltarel.system.permission.PermissionListener
import com.teltarel.system.permission.PermissionUtils
import com.teltarel.widget.AppUtils

/*
 * 登录界面，第一个页面
 */
@BindRes(subPage = true)
class LoginStartFragment : BaseFragment(){

    /**
     * Injected through BindViewModel with isActivity = true; being lateinit, it must be set before
     * any token callback, since onTokenSuccess calls quickLogin on it.
     */
    @BindViewModel(isActivity = true)
    lateinit var mViewModel: LoginViewModel

    override fun initLayoutResId(): Int {
        return R.layout.fragment_login_start
    }

    /**
     * Link texts that initWords searches for in the agreement TextView; each must appear literally
     * in that text, brackets included, or lastIndexOf returns -1 and setSpan throws on the
     * negative start.
     */
    private val words =
        arrayOf("《用户协议》", "《隐私政策》")

    override fun initView(savedInstanceState: Bundle?) {

        // If the agreement box is unchecked, checkProtocol shows a toast and this block is
        // skipped.
        view!!.findViewById<View>(R.id.tv_login_verify_phone).setOnClickWithCheckProtocol {
            val permission = arrayOf(Manifest.permission.READ_PHONE_STATE)
            // The explanation dialog opens before the system request and is closed in both
            // listener branches, so it stays up only while the request is pending.
            PermisionInstance.showDialog(requireActivity(), requireContext(), "获取手机状态权限，用于获取设备登录状态!", permission)
            PermissionUtils.with(activity)
                .addPermissions(Manifest.permission.READ_PHONE_STATE)
                .setPermissionsCheckListener(object : PermissionListener {
                    override fun permissionRequestSuccess() {
                        // Only the grant path starts one-tap login; a denial just closes the
                        // dialog.
                        initPhoneVerifyToken()
                        PermisionInstance.closeDialog()
                    }

                    override fun permissionRequestFail(
                        grantedPermissions: Array<out String>,
                        deniedPermissions: Array<out String>,
                        forceDeniedPermissions: Array<out String>
                    ) {
                        PermisionInstance.closeDialog()
                    }

                })
                .createConfig().setForceAllPermissionsGranted(false).buildConfig().startCheckPermission()
        }

        view!!.findViewById<View>(R.id.tv_login_start_phone).setOnClickWithCheckProtocol {
            // LoginConfig.pageType is shared state and is written before the event is posted.
            LoginConfig.pageType = 0
            Bus.post(
                MsgEvent<Any>(
                    msg = "phone_login"
                )
            )
        }

        view!!.findViewById<View>(R.id.tv_overseas_login).setOnClickWithCheckProtocol {
            // The overseas page is started before this fragment finishes.
            startFragment(LoginOverseasLoginFragment())
            finish()
        }

    }

    override fun initViewData() {
        super.initViewData()
        // initWords reads and rewrites the inflated TextView, so it needs the view to exist at
        // this point.
        initWords()
    }

    /**
     * Stores the channel in LoginConfig.loginChanel and swaps the logo: 0 shows ic_launcher, any
     * other value shows ic_launcher_heart. Throws if the view is not created yet.
     */
    fun changeLogo(type : Int) {
        LoginConfig.loginChanel = type
        if (type == 0) {
            view!!.findViewById<ImageView>(R.id.iv_login_logo)
                .setImageResource(R.drawable.ic_launcher)
        } else {
            view!!.findViewById<ImageView>(R.id.iv_login_logo)
                .setImageResource(R.drawable.ic_launcher_heart)
        }

    }

    // 配置特殊文字 - 隐私协议
    private fun initWords() {
        // Spans are placed on the text exactly as the layout shows it, so changing the string
        // resource moves the links with it.
        val mSpecialWord: String =
            view!!.findViewById<TextView>(R.id.user_agreement_policy_tv).text.toString()
        val mSpecialWordSpan = SpannableStringBuilder(mSpecialWord)
        val wordsClick0: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Clears the tap highlight first, so the link does not flash a background colour
                // when pressed.
                avoidHintColor(widget)
                openURL("uupiepub/#/useragreement")
            }

            // Both links use the same colour with no underline, replacing ClickableSpan's default
            // link look.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_FF077F6A)
                ds.isUnderlineText = false
            }
        }
        val wordsClick1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                avoidHintColor(widget)
                openURL("uupiepub/#/privacypolicy")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_FF077F6A)
                ds.isUnderlineText = false
            }
        }
        // lastIndexOf picks the last occurrence, so if a title appears twice only the final copy
        // becomes a link. Example: if 《用户协议》 starts at index 8, the span covers 8 to 14, since the
        // title is 6 characters long.
        mSpecialWordSpan.setSpan(
            wordsClick0,
            mSpecialWord.lastIndexOf(words[0]),
            mSpecialWord.lastIndexOf(words[0]) + words[0].length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        mSpecialWordSpan.setSpan(
            wordsClick1,
            mSpecialWord.lastIndexOf(words[1]),
            mSpecialWord.lastIndexOf(words[1]) + words[1].length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        view!!.findViewById<TextView>(R.id.user_agreement_policy_tv).setText(mSpecialWordSpan)
        // Without LinkMovementMethod the spans are drawn but never receive taps.
        view!!.findViewById<TextView>(R.id.user_agreement_policy_tv)
            .setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Only a TextView has highlightColor; any other widget is left unchanged.
     */
    private fun avoidHintColor(view: View) {
        if (view is TextView) {
            view.highlightColor = resources.getColor(R.color.transparent)
        }
    }

    /****************************************************************************************************************************************************************************/
    //一键登录相关
    /****************************************************************************************************************************************************************************/
    private var mTokenListener: TokenResultListener? = null
    /**
     * Null before the first verify tap and again after onDestroy; the UI-thread callbacks check
     * it, so results that arrive late do nothing.
     */
    private var mAlicomAuthHelper: PhoneNumberAuthHelper? = null
    /**
     * Display size in dp, written by updateScreenSize and read by configLoginTokenPortDialog to
     * size the dialog.
     */
    private var mScreenHeightDp = 0
    private var mScreenWidthDp = 0
    /**
     * Result of the latest checkEnvAvailable call; it is checked again after pre-fetch, where
     * false stops the flow with a toast.
     */
    private var checkRet = false
    /**
     * Each call builds a new listener and fetches the helper again. The order is: listener, SDK
     * info, environment check, logging, then accelerateLoginPage, whose success callback is the
     * only place the auth page is opened.
     */
    fun initPhoneVerifyToken() {
        //1.初始化SDK
        mTokenListener = object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                // SDK callbacks switch to the UI thread because they touch the auth page and the
                // view model. Callbacks that arrive after the fragment has left its activity are dropped.
                activity?.runOnUiThread {
                    Log.e("一键登录", "onTokenSuccess")
                    // The helper is null after onDestroy, so a result that still reaches a live
                    // activity is ignored.
                    if (mAlicomAuthHelper == null) return@runOnUiThread
                    mAlicomAuthHelper!!.hideLoginLoading()
                    // Malformed JSON is caught and printed; the loading indicator is already
                    // hidden and the page stays as it was.
                    try {
                        val tokenRet: TokenRet = JSON.parseObject(ret, TokenRet::class.java)
                        // Code 600001 is only logged; nothing else changes.
                        if ("600001" == tokenRet.code) {
                            Log.i("一键登录", "唤起授权页成功：$ret")
                        }
                        // On 600000 the auth page is closed first and the token is then passed to
                        // quickLogin; codes other than these two are ignored here.
                        if ("600000" == tokenRet.code) {
                            Log.i("一键登录", "获取token成功")
                            mAlicomAuthHelper?.quitLoginPage()
                            //此处获取的token可用于之后的服务端校验
                            mViewModel.quickLogin(tokenRet.token)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onTokenFailed(ret: String) {
                Log.e("一键登录", "onTokenFailed:$ret")
                activity?.runOnUiThread {
                    if (mAlicomAuthHelper == null) return@runOnUiThread
                    mAlicomAuthHelper!!.hideLoginLoading()
                    // Every failure hides the loading state and closes the auth page; only 700000
                    // also finishes this fragment, and other failures leave the user on the start
                    // screen.
                    mAlicomAuthHelper!!.quitLoginPage()
                    try {
                        // If parsing yields null, the !! below throws and the catch swallows it,
                        // just as it does for malformed JSON.
                        val tokenRet = JSON.parseObject(ret, TokenRet::class.java)
                        // 700000 表示用户取消登录
                        if ("700000" == tokenRet!!.code) {
                            finish()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // getInstance receives the current activity and the listener; the same listener is set
        // again through setAuthListener below.
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(
            activity,
            mTokenListener
        )
        mAlicomAuthHelper!!.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
        // A failed check is only logged here; the flow still goes on to pre-fetch, and the check
        // is repeated in its success callback.
        checkRet = mAlicomAuthHelper!!.checkEnvAvailable()
        mAlicomAuthHelper!!.setAuthListener(mTokenListener)
        if (!checkRet) {
            Log.d("一键登录 LoginStartFragment", "当前网络不支持，请检测蜂窝网络后重试")
        }

        mAlicomAuthHelper!!.reporter.setLoggerEnable(true)
        // 授权页点击事件不做处理
        mAlicomAuthHelper!!.setUIClickListener { code, context, jsonObj ->
        }
        // Pre-fetch with a 5000 timeout. Its failure is only logged, so the auth page never opens
        // and the user stays on the start screen.
        mAlicomAuthHelper!!.accelerateLoginPage(5000,object: PreLoginResultListener {
            override fun onTokenFailed(vendor: String, ret: String) {
                activity?.runOnUiThread {
                    val resultInfo = """
                    一键登录 $vendor 预取号失败:$ret
                    """.trimIndent()
                    log(resultInfo)
                }
            }

            // 预取号成功后拉起授权页
            override fun onTokenSuccess(vendor: String) {
                activity?.runOnUiThread {
                    Log.d("一键登录 LoginStartFragment", "取号成功！$vendor")
                    if (mAlicomAuthHelper == null) return@runOnUiThread
                    // The environment can change during pre-fetch, so it is checked again before
                    // the page opens.
                    checkRet = mAlicomAuthHelper!!.checkEnvAvailable()
                    if (!checkRet) {
                        toast("当前网络不支持，请检测蜂窝网络后重试")
                        return@runOnUiThread
                    }

                    //设置authUI相关的资源和控件属性
                    configLoginTokenPortDialog()

                    // Called only after the UI config is applied, so the page opens with the
                    // dialog layout and sizes; 10000 is the timeout passed to the SDK.
                    mAlicomAuthHelper!!.getLoginToken(activity, 10000)
                }
            }
        })
    }


    /****************************************************************************************************************************************************************************/
    //悬挂模式
    /****************************************************************************************************************************************************************************/
    private fun configLoginTokenPortDialog() {
        //自定义悬浮窗口
        // 删除自定义控件
        mAlicomAuthHelper!!.removeAuthRegisterXmlConfig()
        // 删除自定义view
        mAlicomAuthHelper!!.removeAuthRegisterViewConfig()

        // Android 8.0 上跟随下层 Activity 方向，其余固定竖屏
        val orientation = if (Build.VERSION.SDK_INT == 26) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // The size is measured again on every opening, so the dialog follows the current display.
        updateScreenSize(orientation)

        val widthScale: Float = 0.8f
        val originalScreenWidth: Int = mScreenWidthDp

        val logBtnMarginLeftAndRight = 25
        // The dialog takes 80% of the width and 50% of the height in dp: on a 360 x 640 dp screen
        // that is 288 by 320, and logBtnWidth below becomes 258.
        val dialogWidth = (originalScreenWidth * widthScale).toInt()

        val heightScale = 0.5f
        val dialogHeight = (mScreenHeightDp * heightScale).toInt()
        val logBtnWidth: Int = (originalScreenWidth * widthScale - 30).toInt() //dp
        val logBtnHeight = 40 //dp

        // Both register lists are cleared above, so each opening adds exactly one custom action
        // bar instead of stacking them.
        mAlicomAuthHelper!!.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_port_dialog_action_bar, object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        // This close button is the way out of the page, since the nav bar and its
                        // return arrow are hidden in the UI config below.
                        findViewById<View>(R.id.btn_close).setOnClickListener {
                            mAlicomAuthHelper!!.quitLoginPage()
                        }
                    }
                }).build()
        )

        // One third of the dialog height. With 640 dp it is about 106.7, so the values passed are
        // 106 for the button, 6 for the slogan and 156 for the switch-account text, each cut off
        // by toInt.
        val sloganOffsetY = mScreenHeightDp * heightScale / 3
        // The privacy checkbox is shown and starts unchecked. The logo, slogan, nav bar and return
        // arrow are hidden, while the switch-account text stays visible.
        mAlicomAuthHelper!!.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setLogBtnText("本机号码登录")
                .setLogBtnBackgroundPath("login_bg_btn")
                .setLogBtnWidth(logBtnWidth)
                .setLogBtnHeight(logBtnHeight)
                .setLogBtnTextSize(16)
                .setPageBackgroundPath("dialog_page_background")
                .setLogBtnOffsetY(87)
                .setLogBtnOffsetY(sloganOffsetY.toInt())
                .setLogBtnMarginLeftAndRight(logBtnMarginLeftAndRight)
                .setAppPrivacyColor(Color.parseColor("#9E9FA3"), Color.parseColor("#2062BA"))
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setNavHidden(true)
                .setLightColor(true)
                .setLogoHidden(true)
                .setNavColor(resources.getColor(R.color.color_FFF2F2F2))
                .setWebViewStatusBarColor(resources.getColor(R.color.color_FFF2F2F2))
                .setWebNavColor(resources.getColor(R.color.color_FFF2F2F2))
                .setNavReturnImgPath("back_off_black")
                .setWebNavTextColor(resources.getColor(R.color.black_333))
                .setPrivacyBefore("请阅读并勾选")
                .setPrivacyEnd("\n以使用本机号码登录")
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setLogoImgPath("ic_launcher")
                .setNavReturnHidden(true)
                .setSloganOffsetY((sloganOffsetY - 100).toInt())
                .setSloganTextSize(12)
                .setSloganHidden(true)
                .setSwitchAccText("切换其他方式登录")
                .setNumFieldOffsetY(22)
                .setSwitchAccHidden(false)
                .setSwitchOffsetY((sloganOffsetY + 50).toInt())
                .setSwitchAccTextSize(12)
                .setSwitchAccTextColor(resources.getColor(R.color.black_333))
                .setNumberSize(28)
                .setDialogWidth(dialogWidth)
                .setDialogHeight(dialogHeight)
                .setDialogBottom(false)
                .setScreenOrientation(orientation)
                .create()
        )
    }

    /**
     * Measures the activity's display in pixels and converts each side to dp with px2dp and the
     * app context, keeping the Int part.
     */
    private fun updateScreenSize(authPageScreenOrientation: Int) {
        val screenHeightPx = getDisplayHeight(
            getActivity
        ) //物理高度
        val phoneScreenHeightDp = px2dp(AppUtils.getApp(), screenHeightPx)
        val screenWidthPx = getDisplayWidth(
            getActivity
        ) //物理宽度
        val phoneScreenWidthDp = px2dp(AppUtils.getApp(), screenWidthPx)
        // The current display size is stored whatever the orientation and rotation.
        mScreenWidthDp = phoneScreenWidthDp.toInt()
        mScreenHeightDp = phoneScreenHeightDp.toInt()
    }
    /**
     * When the agreement box is checked, runs listener with the checkbox view rather than the
     * tapped view; otherwise it only shows a toast. Throws if called before the view exists.
     */
    fun checkProtocol(listener: (view: View) -> Unit) {
        if (view!!.findViewById<CheckedImageView>(R.id.iv_agree_check).isChecked) {
            listener.invoke(view!!.findViewById(R.id.iv_agree_check))
        } else {
            com.teltarel.common.toast("请阅读并勾选用户协议和隐私政策")
        }
    }
    /**
     * An extension available only inside this fragment; it replaces any earlier click listener on
     * the view, so checkProtocol runs on every tap.
     */
    fun View.setOnClickWithCheckProtocol(listener:  (view: View) -> Unit){
        setOnClickListener {
            checkProtocol(listener)
        }
    }

    /**
     * Closes any auth page still showing and nulls the helper, so SDK callbacks that arrive later
     * return early.
     */
    override fun onDestroy() {
        if (mAlicomAuthHelper != null) {
            mAlicomAuthHelper?.quitLoginPage()
        }
        mAlicomAuthHelper = null
        super.onDestroy()

    }
}
