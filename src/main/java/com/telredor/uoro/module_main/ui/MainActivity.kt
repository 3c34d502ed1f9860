/*
 * Hosts MainFragment as the base fragment and passes any plan that arrives through a new intent on
 * to it. It also turns the back key into a two-press exit: the first press shows a toast and
 * records the time, and a second press within 2000 ms ends the process.
 */
package com.telredor.uoro.module_main.ui

import android.content.Intent
import android.os.Process
import android.util.Log
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import androidx.fragment.app.Fragment
import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.module_home.ui.custom_plan.HomePlanFragment
import com.teltarel.common.toast
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import kotlin.system.exitProcess

@Route(path = ARouterConstant.MAIN_ACTIVITY)
class MainActivity : ContainerActivity() {

    /**
     * Starts at 0, so the first back press is always far outside the 2000 ms window and only shows
     * the toast.
     */
    var exitTime: Long = 0//实现再次点击退出功能
    var homePlanFragment: HomePlanFragment? = null

    override fun initBaseFragment(): Fragment? {
        return MainFragment()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A chosen plan comes back here under "BUNDLE" (categroyId, title); MainFragment applies it.
        intent.getBundleExtra("BUNDLE")?.let { bundle ->
            supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()
                ?.updatePlan(bundle.getString("categroyId"), bundle.getString("title"))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {

            // Both branches call exitApp and consume the key, so login state only decides whether
            // the log line is written.
            return if (LoginImpl.isLogin()) {

                Log.d("onkeyEvent", "" + false)

                exitApp()
                true

            } else {
                exitApp()
                true
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    private fun exitApp() {
        // Example: a press at 10000 ms sets exitTime. A press at 11500 ms gives 1500, which is
        // within 2000, so the process is killed. A press at 12500 ms instead toasts again and
        // restarts the window.
        if (System.currentTimeMillis() - exitTime <= 2000) {
            Process.killProcess(Process.myPid())
            exitProcess(1)
        } else {
            "再点一次退出".toast()
            exitTime = System.currentTimeMillis()
        }
    }
}
