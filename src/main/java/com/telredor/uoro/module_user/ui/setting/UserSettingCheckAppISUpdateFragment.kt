/*
 * Shows the app-update check screen with a white status bar, dark icons and a back control that
 * calls finish. The window is laid out to draw under the status bar, so initView pushes the top
 * bar down. It sets that bar's top margin to the status bar height plus 30 px, e.g. 72 + 30 = 102
 * px.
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
import com.telredor.uoro.module_user.R

class UserSettingCheckAppISUpdateFragment : BaseFragment() {
    private var ll_user_top_statusbar : LinearLayout? = null
    private var tv_user_setting_password_back:TextView? = null

    override fun initLayoutResId(): Int = R.layout.fragment_user_check_app_update

    override fun initView(savedInstanceState: Bundle?) {
        val window = getActivity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.WHITE)
        // LIGHT_STATUS_BAR gives dark icons on the white bar; LAYOUT_FULLSCREEN lets content
        // extend beneath it, which is why the margin below is needed.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        ll_user_top_statusbar = findViewById(R.id.ll_user_top_statusbar) as LinearLayout?
        tv_user_setting_password_back = findViewById(R.id.tv_user_setting_password_back) as TextView?

        // 修改控件高度
        if (ll_user_top_statusbar != null)setViewHeight(ll_user_top_statusbar!! as View, 30)

        tv_user_setting_password_back?.setOnClickListener{
            finish()
        }

    }

    fun getStatusBarHegith(): Int {
        // Reads the platform's "status_bar_height" dimen in pixels. If the lookup returns id 0,
        // getDimensionPixelSize throws Resources.NotFoundException.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight : Int = this.resources.getDimensionPixelSize(id)
        Log.d("高度", "" + statusBarHeight)
        return statusBarHeight
    }


    fun setViewHeight(view: View, topheight: Int) {
        // The cast requires the view's parent to be a LinearLayout; any other layout type throws
        // ClassCastException.
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = getStatusBarHegith() + topheight
        // Setting layoutParams again makes the view lay out with the new margin.
        view.layoutParams = layoutParams
    }

}
