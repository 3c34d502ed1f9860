/*
 * Shows a diet panel and lets a local broadcast receiver update it. initView binds five views and
 * hands them, together with an event code, to a HomeDietBroadcastReceiver. It then registers that
 * receiver with the activity's LocalBroadcastManager for one diet action. onDestroyView
 * unregisters the receiver, so registration and removal follow the fragment's view lifecycle. The
 * other lifecycle overrides only call through to BaseFragment.
 */
package com.telredor.uoro.module_home.ui

import android.content.IntentFilter
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.broadcast.HomeDietBroadcastReceiver

class HomeDietPreferenceFragment:BaseFragment() {

    var ll_home_fragment_diet_notice_click: LinearLayout? = null
    var home_imageview5: ImageView? = null
    var home_textview22: TextView? = null
    var home_textview29: TextView? = null
    var iv_home_add_three_meals: ImageView? = null
    var localReceiver: HomeDietBroadcastReceiver? = null
    var intentFilter: IntentFilter = IntentFilter()

    /**
     * Starts at 0 and is handed to the receiver when initView runs, so any change must be made
     * before then to take effect.
     */
    var common_click_three_event: Int? = 0

    override fun initLayoutResId(): Int {
        return R.layout.fragment_home_diet_preference
    }

    override fun initView(savedInstanceState: Bundle?) {
        home_imageview5 = findViewById(R.id.home_imageview5)
        home_textview22 = findViewById(R.id.home_textview22)
        home_textview29 = findViewById(R.id.home_textview29)
        iv_home_add_three_meals = findViewById(R.id.iv_home_add_three_meals)
        ll_home_fragment_diet_notice_click = findViewById(R.id.ll_home_fragment_diet_notice_click)
        // Only intents carrying this exact action string reach the receiver.
        intentFilter.addAction("com.telredor.broadcasttest.LOCAL_BROADCAST_DIET")
        // The local copy gives Kotlin a stable value, so it can be smart-cast to Int for the
        // receiver's constructor.
        val common_click_three_event = common_click_three_event
        localReceiver = if (common_click_three_event == null) null
        else HomeDietBroadcastReceiver(
            home_imageview5,
            home_textview22,
            home_textview29,
            iv_home_add_three_meals,
            ll_home_fragment_diet_notice_click,
            common_click_three_event
        )
        // Registration goes through LocalBroadcastManager, so the receiver only sees broadcasts
        // sent within this app's process.
        LocalBroadcastManager.getInstance(getActivity).registerReceiver(localReceiver!!, intentFilter)
    }

    override fun initViewData() {
        super.initViewData()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onVisible() {
        super.onVisible()

    }

    override fun onInVisible() {
        super.onInVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (localReceiver != null ){
            // Unregistering here pairs with the registration in initView, so the receiver does not
            // keep updating views that have been destroyed.
            LocalBroadcastManager.getInstance(getActivity).unregisterReceiver(localReceiver!!)
        }
    }

}
