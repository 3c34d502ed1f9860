/*
 * Hosts the login steps in a child container and routes between them. Bus events either push
 * LoginTypeFragment onto the back stack or start the WeChat code exchange. The exchange runs on
 * OkHttp, returns to the UI thread and logs in through mViewModel. Every phoneData emission
 * updates LoginImpl, then observes checkUserInfo and leaves for MainActivity or the profile page
 * before finishing.
 */
package com.telredor.uoro.module_login.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.arouter.ARouterConstant
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.module_login.R
import com.telredor.uoro.module_login.config.LoginConfig
import com.telredor.uoro.module_login.viewmodel.LoginViewModel
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.common.Bus
import com.teltarel.common.toast
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Host of the login flow: LoginStartFragment, then LoginTypeFragment for the phone ways and for binding a phone
 * to a WeChat account. A login stores the user; the profile check then opens the main page or the profile questions.
 */
@Route(path = ARouterConstant.LOGIN_FRAGMENT)
class LoginFragment : BaseFragment() {

    @BindViewModel(isActivity = true)
    lateinit var mViewModel: LoginViewModel

    override fun initLayoutResId() = R.layout.fragment_login

    override fun initView(savedInstanceState: Bundle?) {
        // Only on first creation: after recreation the child FragmentManager restores the shown
        // step itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) show(LoginStartFragment(), false)
    }

    private fun show(fragment: Fragment, back: Boolean) {
        // Back-stacked steps return to the previous step on Back; the start page is shown without
        // it.
        childFragmentManager.beginTransaction().replace(R.id.fl_content, fragment)
            .apply { if (back) addToBackStack(null) }.commit()
    }

    override fun initObservable() {
        Bus.observe(this) {
            when (it.msg) {
                LoginConfig.EVENT_PHONE_LOGIN -> show(LoginTypeFragment(), true)
                LoginConfig.EVENT_WECHAT_LOGIN -> getAccessToken(it.data.toString())
            }
        }
        mViewModel.phoneData.observe(this) {
            LoginImpl.updateUserInfo(it)
            mViewModel.checkUserInfo().observe(this) { complete ->
                if (complete) {
                    // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and
                    // closes the activities above it, instead of opening another.
                    ARouter.getInstance().build("/main/MainActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(context)
                } else {
                    startFragment(LoginBasisUserInfoFragment())
                }
                finish()
            }
        }
    }

    /** Exchanges WeChat's code for its access token and openid, then logs in with them ("021": a phone is bound first). */
    private fun getAccessToken(code: String) {
        // A stored wechat_api_host overrides the default and must end in a slash, as the path is
        // appended to it with nothing between.
        val host = BaseConfig.kv.decodeString("wechat_api_host", "https://api.weixin.qq.com/")
        val url = "${host}sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=$code&grant_type=authorization_code"
        OkHttpClient().newCall(Request.Builder().url(url).get().build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // OkHttp calls back on a worker thread; activity is null once the fragment is
                // detached, and then nothing is shown.
                activity?.runOnUiThread { toast("微信登录失败") }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!.string()
                // A non-2xx status, a body that is not JSON, or one without both access_token and
                // openid all end in the same failure toast.
                val json = if (response.isSuccessful) runCatching { JSONObject(body) }.getOrNull() else null
                if (json == null || !json.has("access_token") || !json.has("openid")) {
                    activity?.runOnUiThread { toast("微信登录失败") }
                    return
                }
                activity?.runOnUiThread {
                    // Only a true result is handled here; false leaves the current page as is.
                    mViewModel.wechatLogin(json.getString("access_token"), json.getString("openid")).observe(this@LoginFragment) { bind ->
                        if (bind) {
                            // Set before the fragment is created, so the value is already in place
                            // when LoginTypeFragment starts.
                            LoginConfig.pageType = 2
                            show(LoginTypeFragment(), true)
                        }
                    }
                }
            }
        })
    }
}
