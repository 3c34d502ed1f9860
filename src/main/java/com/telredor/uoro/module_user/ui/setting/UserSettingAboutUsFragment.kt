/*
 * Sets up the about screen. It makes the status bar white with dark icons and lets content extend
 * under it. It then pushes the top bar down by the status bar height plus 30 px, wires the back
 * text to call finish() and shows the app version. Views are looked up by id in initView and kept
 * in nullable fields, so each step is skipped when an id is not found.
 */
package com.telredor.uoro.module_user.ui.setting

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.module_home.utils.AppSystemUtils
import com.telredor.uoro.module_user.R

class UserSettingAboutUsFragment: BaseFragment() {
    private var ll_user_top_statusbar: LinearLayout? = null
    private var tv_user_setting_password_back: TextView? = null
    private var tv_user_set_version: TextView? = null
    override fun initLayoutResId(): Int {
        return R.layout.fragment_user_about_me
    }


    override fun initView(savedInstanceState: Bundle?) {

        // White status bar with dark icons, content drawn beneath it
        val window = getActivity.getWindow()
        // The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because
        // setStatusBarColor only takes effect under that combination.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.WHITE)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        ll_user_top_statusbar = findViewById(R.id.ll_user_top_statusbar)
        tv_user_setting_password_back = findViewById(R.id.tv_user_setting_password_back)
        ll_user_top_statusbar?.let {
            // The top margin becomes the status bar height plus 30 px. For example, a 63 px status
            // bar gives a 93 px margin, which keeps the bar clear of the status bar that content
            // now draws under.
            setViewHeight(it, 30)
        }
        tv_user_setting_password_back?.apply {
            setOnClickListener {
                finish()
            }
        }
        tv_user_set_version = findViewById(R.id.tv_user_set_version)
        // The text is the fixed prefix, then "v", then the version string. For example, version
        // 2.1.0 ends in "v2.1.0".
        tv_user_set_version?.text = "UUPie " + "v" + AppSystemUtils().getAppVersion()
    }


    fun getStatusBarHegith(): Int {
        var result = 0
        // System dimension resource holding the status bar height
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // The result is in pixels for the current display and is read again on every call.
        result = resources.getDimensionPixelSize(resourceId)
        Log.d("高度","" + result)
        return result
    }

    fun setViewHeight(view: View, topheight: Int) {
        // The cast requires the view's parent to be a LinearLayout. Assigning layoutParams back
        // afterwards makes the view request layout, so the new margin is applied.
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams

        layoutParams.topMargin = getStatusBarHegith() + topheight
        view.layoutParams = layoutParams
    }

}
