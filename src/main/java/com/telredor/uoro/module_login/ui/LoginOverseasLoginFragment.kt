/*
 * Runs an overseas login screen where the user signs in by phone or email, with either a one-time
 * verification code or a password. Two flags, isPasswordLogin and isEmailLogin, decide which
 * widgets show, how the account and code fields are hinted and limited, and which LoginViewModel
 * call the confirm button makes. Area code and region come from a phone-code list loaded through
 * the view model, or from a "select area" Bus message. Requesting a code either starts a 60-second
 * resend countdown or opens an image-captcha dialog, and a login result on phoneData updates the
 * shared login state and moves on.
 */
package com.telredor.uoro.module_login.ui

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.getMd5
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.module_login.R
import com.telredor.uoro.module_login.bean.GetMemberEamilCodeAO
import com.telredor.uoro.module_login.bean.MemberEamilCodeAO
import com.telredor.uoro.module_login.bean.MemberEamilPasswordAO
import com.telredor.uoro.module_login.config.LoginConfig
import com.telredor.uoro.module_login.viewmodel.LoginViewModel
import com.telredor.uoro.module_login.widget.PhoneCode
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.common.Bus
import com.teltarel.common.toast
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseAPI
import com.telredor.uoro.module_login.databinding.FragmentLoginOverseasLoginBinding

@BindRes(statusBarStyle = 1)
class LoginOverseasLoginFragment : BaseFragment() {
    /**
     * The non-null assertion throws if the binding is not available, so every use of bind assumes
     * the view exists.
     */
    private val bind get() = getBinding<FragmentLoginOverseasLoginBinding>()!!


    @BindViewModel
    lateinit var mViewModel: LoginViewModel

    /**
     * False means verification-code mode, true means password mode. The switch button flips it,
     * and the confirm button and the area-code lookup both read it.
     */
    var isPasswordLogin = false


    /**
     * Lazy so that getString runs only on first access, when the fragment can resolve resources.
     */
    val logintype by lazy {
        listOf<String>(
            getString(R.string.phone),
            getString(R.string.email)
        )
    }

    /**
     * Filled by the getPhoneCodeList observer and read by the switch button, which takes its first
     * entry as the current area code and region.
     */
    private val listPhoneCode: ArrayList<PhoneCode> = ArrayList()//代码方式获取国家地区区号数据

    /**
     * Default area code and region shown before any phone-code list arrives. Every login and code
     * request for a phone number sends areaCode.
     */
    private var areaCode = "86"
    private var regions = "China"

    override fun initLayoutResId(): Int {
        return R.layout.fragment_login_overseas_login
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Hints are wrapped in AbsoluteSizeSpan(12, true), so they render at 12dp whatever text
        // size the field itself uses.
        val ss = SpannableString("Please enter your mobile phone number");
//设置绝对大小
        val ass = AbsoluteSizeSpan(12, true);
        ss.setSpan(ass, 0, ss.length, SPAN_EXCLUSIVE_EXCLUSIVE);
        val s = SpannedString(ss)
        bind.etLoginPhone.hint = s

        val ss1 = SpannableString("Please enter your verification code");
//设置绝对大小
        val ass1 = AbsoluteSizeSpan(12, true);
        ss1.setSpan(ass1, 0, ss1.length, SPAN_EXCLUSIVE_EXCLUSIVE);
        val s1 = SpannedString(ss1)
        bind.etLoginVerificationCode.hint = s1
        bind.ivTitleBarBack.setOnClickListener {
            finish()
        }

        bind.rlGetPhoneCode.setOnClickListener {
            // Opens the country picker, passing 1 in password mode and 0 in verification mode. The
            // chosen area comes back through the Bus observer in initObservable.
            startFragment(LoginCountryCodeFragment(),if (isPasswordLogin)1 else 0)
        }
        bind.tvLoginGetCode.setOnClickListener {
            // 发送验证码
            if (isEmailLogin) {
                //拼接email参数
                val getMemberEamilCodeAO =
                    GetMemberEamilCodeAO(bind.etLoginPhone.text.toString())
                // The LiveData result drives the next step: 0 means the code was sent, so the
                // button is disabled and the countdown starts; 1 means an image captcha is
                // required first. Any other value, or null, changes nothing.
                mViewModel.sendOverseasEmailCode(getMemberEamilCodeAO)
                    .observe(this) { t ->
                        LogUtils.d("是否显示图片验证码:$t");
                        //t值为非空且为0时，证明验证码发送成功
                        if (t != null && t == 0) {
                            // Disabled until countDownTimer.onFinish turns it back on, which
                            // blocks repeat requests during the 60 seconds.
                            bind.tvLoginGetCode.isEnabled = false
                            countDownTimer.start()
                        } else if (t == 1) {
                            showImageCode()
                        }
                    }
            } else {
                //海外用户发送验证码
                mViewModel.sendOverseasCode(bind.etLoginPhone.text.toString(), areaCode)
                    .observe(this) { t ->
                        LogUtils.d("是否显示图片验证码:$t");
                        //t值为非空且为0时，证明验证码发送成功
                        if (t != null && t == 0) {
                            bind.tvLoginGetCode.isEnabled = false
                            countDownTimer.start()
                        } else if (t == 1) {
                            showImageCode()
                        }
                    }
            }

        }


        bind.tvLoginConfirm.setOnClickListener {
            if (isEmailLogin) {
                // Email accounts are capped at 40 characters and phone numbers at 20. Longer input
                // only raises a toast and makes no request.
                if (bind.etLoginPhone.text.toString().length > 40) {
                    toast("The input mailbox cannot exceed a maximum of 40 digits")
                    return@setOnClickListener
                }
            } else {
                if (bind.etLoginPhone.text.toString().length > 20) {
                    toast("The maximum input mobile phone number should not exceed 40 digits")
                    return@setOnClickListener
                }
            }
            if      (isPasswordLogin ) {
                if (isEmailLogin) {
                    // Email password login hashes the typed password with getMd5 and lowercases
                    // the hex, whereas phone password login passes the raw text to the view model.
                    val getMemberEamilCodeAO =
                        MemberEamilPasswordAO(
                            LoginConfig.loginChanel,
                            bind.etLoginPhone.text.toString(),
                            bind.etLoginVerificationCode.text.toString().getMd5().lowercase()
                        )
                    mViewModel.getEmailLoginWithPassword(getMemberEamilCodeAO)
                } else {
                    //密码登录
                    mViewModel.getOverseasLoginWithPassword(
                        bind.etLoginPhone.text.toString(),
                        bind.etLoginVerificationCode.text.toString(), areaCode
                    )
                }
            }else {
                if (isEmailLogin) {

                    // Code login with email wraps channel, address and code in MemberEamilCodeAO.
                    // Phone code login passes the number, code and areaCode separately.
                    val memberEamilCodeAO =
                        MemberEamilCodeAO(
                            LoginConfig.loginChanel,
                            bind.etLoginPhone.text.toString(),
                            bind.etLoginVerificationCode.text.toString()
                        )
                    mViewModel.getEmailCodeLogin(memberEamilCodeAO )
                }else{

                    mViewModel.getOverseasLogin(
                        bind.etLoginPhone.text.toString(),
                        bind.etLoginVerificationCode.text.toString(), areaCode
                    )
                }

            }
        }
        bind.tvSwitchLoginType.setOnClickListener {
            // Toggles between password and code mode and clears the second field, so a password is
            // never left behind in the numeric code field or the reverse.
            isPasswordLogin=!isPasswordLogin
            bind.etLoginVerificationCode.text.clear()

            // Captures the current channel (1 for email, 0 for phone) so the matching change
            // method below can redraw the tabs without changing the channel.
            var emailChannel=if(isEmailLogin) 1 as Int else 0
            // Resets area and region to the first loaded entry before the list is requested again.
            // The label set just below shows this value until the list observer replaces it.
            if(listPhoneCode.size>0) {
                areaCode=listPhoneCode.get(0).areaCode
                regions=listPhoneCode.get(0).region
            }
                /**
                 * 手机号密码登录
                 */
                if(isPasswordLogin)
                {
                //获取国家地区区号，并做适配，确保 region 和 areacode 始终是对应的
                    getPhoneCodeList(1)
                    //初始化国家地区
                    bind.tvLoginCountryCode.text = "$regions ( +$areaCode )"

                    bind.tvSwitchLoginType.text = "verification code Login"
                    bind.tvLoginGetCode.visibility = View.GONE
                    bind.tvCodeTitle.text = "Password"

                    val ss1 = SpannableString("Please enter the password of your account");
//设置绝对大小
                    val ass1 = AbsoluteSizeSpan(12, true);
                    ss1.setSpan(ass1, 0, ss1.length, SPAN_EXCLUSIVE_EXCLUSIVE);
                    val s1 = SpannedString(ss1)
                    bind.etLoginVerificationCode.hint = s1
//密码登录
                    bind.etLoginVerificationCode.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD


                    // Password mode allows up to 32 characters and masks them. Code mode below
                    // allows 4 digits and shows them in plain text.
                    val max = 32
                    bind.etLoginVerificationCode.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(max)

                    )
//隐藏密码
                    bind.etLoginVerificationCode.transformationMethod =  (PasswordTransformationMethod.getInstance())
                    bind.passwordLoginLayout.visibility=View.VISIBLE
                    bind.passwrodLoginTitle.visibility=View.VISIBLE

                    bind.ivLogoEn.visibility=View.GONE
                    bind.llMoreLogin.visibility=View.GONE
                    bind.moreLoginIcon.visibility=View.GONE
//邮箱登录还是手机登录切换LoginByPassword滑动事件
                    changeLoginByPassword_email_phone(emailChannel,false)


                }else{
                    /**
                     * 手机号验证码登录
                     */
                    //获取国家地区区号，并做适配，确保 region 和 areacode 始终是对应的
                    getPhoneCodeList(0)
                    //初始化国家地区
                    bind.tvLoginCountryCode.text = "$regions ( +$areaCode )"
                    bind.tvSwitchLoginType.text = "Password Login"
                    bind.tvLoginGetCode.visibility = View.VISIBLE
                    bind.tvCodeTitle.text = "Verification code"
                    val ss1 = SpannableString("Please enter your verification code");
//设置绝对大小
                    val ass1 = AbsoluteSizeSpan(12, true);
                    ss1.setSpan(ass1, 0, ss1.length, SPAN_EXCLUSIVE_EXCLUSIVE);
                    val s1 = SpannedString(ss1)
                    bind.etLoginVerificationCode.hint = s1
                    bind.etLoginVerificationCode.inputType = InputType.TYPE_CLASS_NUMBER
                    val max = 4
                    bind.etLoginVerificationCode.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(max)
                    )
//显示验证码明文
                    bind.etLoginVerificationCode.transformationMethod =  (HideReturnsTransformationMethod.getInstance())
                    bind.passwordLoginLayout.visibility=View.GONE
                    bind.passwrodLoginTitle.visibility=View.GONE
                    bind.ivLogoEn.visibility=View.VISIBLE
                    bind.llMoreLogin.visibility=View.VISIBLE

                    bind.moreLoginIcon.visibility=View.VISIBLE
                    //邮箱登录还是手机登录切换LoginByVerification滑动事件
                    changeLoginByVerification_email_phone(emailChannel,false)

                }
        }
//密码登录时侯的手机登录
        bind.phonetLayout.setOnClickListener({

            // The country row is GONE only after the password-mode email tab is chosen, so this
            // tap acts only when switching away from email, and repeat taps on the active tab do
            // nothing.
            if(bind.loginCountryCodeLl.visibility==View.GONE)
            {
//邮箱登录还是手机登录切换LoginByPassword滑动事件
                changeLoginByPassword_email_phone(0,true)
                isEmailLogin=false
            }
        })
//密码登录时侯的邮箱登录
        bind.emailtLayout.setOnClickListener({
            // VISIBLE means phone is active, so this switches to email. In code mode the row is
            // INVISIBLE rather than GONE, and neither tab reacts then.
            if(bind.loginCountryCodeLl.visibility==View.VISIBLE)
            {
//邮箱登录还是手机登录切换LoginByPassword滑动事件
                changeLoginByPassword_email_phone(1,true)
                isEmailLogin=true
            }
        })

        bind.ivEmailChannel.setOnClickListener({
            //切换LoginByVerification滑动事件
            changeLoginByVerification_email_phone(1,true)
        })

        bind.ivPhoneChannel.setOnClickListener({
            //切换
            changeLoginByVerification_email_phone(0,true)
        })
        // LoginConfig.loginChanel picks the logo: 0 gives ic_launcher, and any other value gives
        // ic_launcher_heart.
        changeLogo(LoginConfig.loginChanel)
    }

    /**
     *   密码登录时切换手机/邮箱
     */
    fun changeLoginByPassword_email_phone(type: Int,isChannel:Boolean) {
        // Type 0 highlights the phone tab and type 1 the email tab. The second half mirrors the
        // first with the icons, colours and underline swapped.
        if (type == 0) {
//清空手机号面板
            if(isChannel) {
                bind.etLoginPhone.setText("")
                bind.etLoginVerificationCode.setText("")
            }
//手机登录界面
            bind.phoneicon.setImageResource(R.mipmap.phone_check)
            bind.phonetitle.setTextColor(Color.parseColor("#065648"))
            bind.phoneLine.visibility = View.VISIBLE

            bind.emailicon.setImageResource(R.mipmap.email_uncheck)
            bind.emailtitle.setTextColor(Color.parseColor("#839C95"))
            bind.emailLine.visibility = View.INVISIBLE

        } else {
//清空邮箱面板
            if(isChannel) {
                bind.etLoginPhone.setText("")
                bind.etLoginVerificationCode.setText("")
            }
            bind.emailicon.setImageResource(R.mipmap.email_check)
            bind.emailtitle.setTextColor(Color.parseColor("#065648"))
            bind.emailLine.visibility = View.VISIBLE

            bind.phoneicon.setImageResource(R.mipmap.phone_uncheck)
            bind.phonetitle.setTextColor(Color.parseColor("#839C95"))
            bind.phoneLine.visibility = View.INVISIBLE

        }
        // Passing true hides the country row completely (GONE) for email, which is the state the
        // tab click handlers test.
        changeCountryLoginTitle(type, true)

    }

    /**
     * 获取地区区号
     */
    private fun getPhoneCodeList(isChina:Int){
            // Requests the list, then re-subscribes. removeObservers drops the observer from an
            // earlier call, so only the latest preferred code is applied to each delivery.
            mViewModel.getPhoneCodeList(isChina)
        mViewModel.codeList.removeObservers(this)
        // LiveData delivers its current value on subscribe, so this can first run with a list left
        // from the previous request before the new one arrives.
        mViewModel.codeList.observe(this){
                if(it==null)return@observe
            listPhoneCode.clear()
            var hava=false
            // Preferred area code depends on the mode at delivery time. For example, in code mode
            // a list containing 852 makes that entry the selection and its label the display.
            val code=if(isPasswordLogin) "86" else "852"
                it.forEach {it1->
                    listPhoneCode.add(PhoneCode(it1.region,it1.areaCode))
                    Log.d(TAG, "region:"+it1.region+",areaCode:"+it1.areaCode)
                    if(it1.areaCode==code)
                    {
                        areaCode=it1.areaCode
                        regions=it1.region
                        bind.tvLoginCountryCode.text="$regions ( +"+areaCode+" )"
                        hava=true
                        // Returns from the whole observer at the first match, so listPhoneCode
                        // then holds only the entries up to and including the preferred one, and
                        // the sort below is skipped.
                        return@observe
                    }
                }
                if(hava==false) {
                    // Reached only when no entry matches the preferred code. The list is sorted by
                    // PhoneCode's own ordering and its first element becomes the selection. An
                    // empty list leaves the previous area code and region in place.
                    listPhoneCode.sort()
                    if(listPhoneCode.size>0) {
                        areaCode=listPhoneCode.get(0).areaCode
                        regions=listPhoneCode.get(0).region
                        bind.tvLoginCountryCode.text="$regions ( +"+areaCode+" )"
                    }

                }


        }
    }
    override fun initViewData() {
        super.initViewData()
        // Loads the code-mode list (variant 0) at start-up, matching the default isPasswordLogin
        // of false.
        getPhoneCodeList(0)
        mViewModel.phoneData.observe(this) {

            log(it.phone)
            // Any login result closes the loading popup. The user state below is updated only for
            // a non-null result.
            popupManager.asLoading().dismiss()
            if (null != it) {
                LoginImpl.updateUserInfo(it)
                // Posts true only when the shared flag is currently false, which avoids
                // re-notifying observers that are already logged in.
                if (LoginImpl.hasLogin.value == false)
                    LoginImpl.hasLogin.postValue(true)
                /**
                 * 校验用户信息是否完善
                 * true 不跳转基础资料，否则跳转
                 */
                mViewModel.checkUserInfo().observe(this) {
                    //是否需要跳转至基础资料填写界面
                    if (it) {
                        Log.d("跳转", "无跳转基础信息")
                        isBaseDataSkip()
                    } else {
                        Log.d("跳转", "跳转基础信息")
                        startFragment(
                            LoginBasisUserInfoFragment()
                        )
                    }
                    finish()
                }
            }
        }
    }

    fun isBaseDataSkip() {

    }


    override fun initObservable() {
        super.initObservable()
        Bus.observe(this) {

            // The country picker reports its choice here. Only the label and areaCode are updated;
            // regions keeps its earlier value until the next list load or mode switch.
            if (it.msg == "select area") {
                val data = it.data as PhoneCode
                bind.tvLoginCountryCode.text = data.region + " ( +" + data.areaCode + " )"
                areaCode = data.areaCode
            }
        }
    }

    /**
     * Counts down 60,000 ms in 1,000 ms ticks. Because onTick uses integer division, 42,300 ms
     * remaining shows "Resend 42 seconds".
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val time = millisUntilFinished / 1000
            bind.tvLoginGetCode.text = "Resend $time seconds"
            LogUtils.d("验证码倒计时:Resend $time seconds")
        }

        // Re-enables the button that the send handlers disabled and restores its label, so a new
        // code can be requested.
        override fun onFinish() {
            bind.tvLoginGetCode.isEnabled = true
            bind.tvLoginGetCode.text = "get verification code"
        }

    }

    /**
     * False selects phone and true selects email. It is set by the channel switches and read by
     * the send, confirm and mode-switch handlers.
     */
    var isEmailLogin = false//默认手机号申请验证码


    fun changeLogo(type: Int) {
        //logo适配
        if (type == 0) {
            bind.ivLogoEn.setImageResource(R.drawable.ic_launcher)
        } else {
            bind.ivLogoEn.setImageResource(R.drawable.ic_launcher_heart)
        }
    }

    fun changeLoginByVerification_email_phone(type: Int,isChannel:Boolean) {
        // Code-mode channel switch: type 0 selects phone, shows emailLogin and hides iphoneLogin,
        // and type 1 does the reverse. The code field is always cleared, and the account field
        // only when isChannel is true.
        if (type == 0) {
            bind.iphoneLogin.visibility = View.GONE
            bind.emailLogin.visibility = View.VISIBLE
            isEmailLogin = false//默认手机号申请验证码
        } else {
            bind.iphoneLogin.visibility = View.VISIBLE
            bind.emailLogin.visibility = View.GONE
            isEmailLogin = true//默认邮箱申请验证码
        }
//清空手机号面板
        if(isChannel)
            bind.etLoginPhone.getText().clear()
//清空验证码面板
        bind.etLoginVerificationCode.getText().clear()

        // False keeps the country row INVISIBLE instead of GONE for email, so the layout does not
        // shift in code mode.
        changeCountryLoginTitle(type, false)
    }

    fun changeCountryLoginTitle(type: Int, isGoneCountry:Boolean) {
        // Type 0 shows the phone hint, title and country row. Any other value sets up the email
        // variant. Each branch also sets the account field's input type directly.
        if (type == 0) {
//手机登录
            val ss = SpannableString("Please enter your mobile phone number");
//设置绝对大小
            val ass = AbsoluteSizeSpan(12, true);
            ss.setSpan(ass, 0, ss.length, SPAN_EXCLUSIVE_EXCLUSIVE);
            val s = SpannedString(ss)
            bind.etLoginPhone.hint = s
            bind.loginCountryCodeLl.visibility = View.VISIBLE

            bind.loginTitle.setText("phone")
            bind.etLoginPhone.inputType = 0x00000003
        } else {
            //邮箱登录
            bind.loginCountryCodeLl.visibility =  View.INVISIBLE

            // Email in password mode collapses the country row, which lets the tab handlers tell
            // the current channel from its visibility.
            if(isGoneCountry) {

                bind.loginCountryCodeLl.visibility =  View.GONE
            }
            bind.loginTitle.setText("Email")
            val ss = SpannableString("Please enter your Email");
//设置绝对大小
            val ass = AbsoluteSizeSpan(12, true);
            ss.setSpan(ass, 0, ss.length, SPAN_EXCLUSIVE_EXCLUSIVE);
            val s = SpannedString(ss)
            bind.etLoginPhone.hint = s
            bind.etLoginPhone.inputType = 0x00000001
        }
    }

    private fun showImageCode() {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.login_dialog_img_code, null, false)
        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .show()

        // Clears the default window background, dims what is behind to 50% and sizes the dialog to
        // 80% of the display width, for example 864 px on a 1080 px display. Without a display the
        // window size is left as is.
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable())
            setDimAmount(0.5f)
            val attr = attributes

            val metrics = activity?.windowManager?.defaultDisplay
            if (metrics != null) {
                attr?.width = (metrics.width * 0.8).toInt()
                attr?.gravity = Gravity.CENTER_VERTICAL
            }
            attributes = attr
        }
        dialog.setCanceledOnTouchOutside(true)
        val etInput = dialogView?.findViewById<EditText>(R.id.et_input)
        etInput?.setHint(resources.getString(R.string.over_sea_login_hit))
        //加载图片验证码
        val url =
            "${BaseAPI.apiHost}BBCC-BS-MEMBER-BASE/code/getValidateCode?phone=${bind.etLoginPhone.text}&areaCode=$areaCode&date=${System.currentTimeMillis()}"
        LogUtils.d("加载图片:$url")
        val ivCode = dialogView?.findViewById<ImageView>(R.id.iv_code)
        ivCode?.load(url, cache = DiskCacheStrategy.NONE)
        // Tapping the image builds the URL again with a new timestamp to fetch another captcha.
        ivCode?.setOnClickListener {
            val url =
                "${BaseAPI.apiHost}BBCC-BS-MEMBER-BASE/code/getValidateCode?phone=${bind.etLoginPhone.text}&areaCode=$areaCode&date=${System.currentTimeMillis()}"
            ivCode.load(url, cache = DiskCacheStrategy.NONE)
        }
        dialogView?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dialog.dismiss()
        }

        dialogView?.findViewById<TextView>(R.id.tv_confirm)?.run {
            text = "confirm"
            setOnClickListener {
                val code = dialogView.findViewById<EditText>(R.id.et_input)?.text
                //验证手机号/邮箱
                if (bind.etLoginPhone.text.isNullOrBlank() || code.isNullOrBlank()) {
                    dialog.dismiss()
                    return@setOnClickListener
                }

                //发送验证码
                mViewModel
                    .sendOverseasCode(bind.etLoginPhone.text.toString(), areaCode, code.toString())
                    .observe(this@LoginOverseasLoginFragment) { t ->
                        //t值为非空且为0时，证明验证码发送成功
                        if (t != null && t == 0) {
                            bind.tvLoginGetCode.isEnabled = false
                            countDownTimer.start()
                        } else if (t == 1) {
                            showImageCode()
                        }
                    }

                // Closes the dialog right after subscribing, so the result is handled by the
                // observer whether or not the captcha was correct.
                dialog.dismiss()
            }
        }

    }



    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch the
        // binding after the fragment is destroyed.
        countDownTimer.cancel()
    }

}
