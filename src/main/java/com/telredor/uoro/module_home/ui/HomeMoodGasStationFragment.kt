/*
 * Shows a mood panel whose ten views are driven by a local broadcast receiver. initView looks up
 * each view, builds a HomeMoodGasBroadcastReceiver from them and registers it for a single mood
 * action through the activity's LocalBroadcastManager. onDestroyView unregisters the receiver, so
 * its lifetime matches the fragment's view. The visibility and pause overrides only delegate to
 * BaseFragment.
 */
package com.telredor.uoro.module_home.ui

import android.content.IntentFilter
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.broadcast.HomeMoodGasBroadcastReceiver

class HomeMoodGasStationFragment :BaseFragment() {

    var localReceiver: HomeMoodGasBroadcastReceiver? = null
    var intentFilter: IntentFilter = IntentFilter()
    var ll_home_part_one: LinearLayout? = null
    var iv_mood_low: ImageView? = null
    /**
     * Declared as ImageView despite its name, so the layout element with this id must be an
     * ImageView.
     */
    var ll_mood_: ImageView? = null
    var ll_home_part_two: LinearLayout? = null
    var home_progressbar2: ProgressBar? = null
    var home_textview38: TextView? = null
    var home_textview40: TextView? = null
    var home_textview41: TextView? = null
    var home_imageview: ImageView? = null
    var home_imageview14: ImageView? = null

    override fun initLayoutResId(): Int {
        return R.layout.fragment_home_mood_gas_station
    }

    override fun initView(savedInstanceState: Bundle?) {
        ll_home_part_one = findViewById(R.id.ll_home_part_one)
        home_imageview = findViewById(R.id.home_imageview)
        home_imageview14 = findViewById(R.id.home_imageview14)
        iv_mood_low = findViewById(R.id.iv_mood_low)
        ll_mood_ = findViewById(R.id.ll_mood_)
        ll_home_part_two = findViewById(R.id.ll_home_part_two)
        home_progressbar2 = findViewById(R.id.home_progressbar2)
        home_textview38 = findViewById(R.id.home_textview38)
        home_textview40 = findViewById(R.id.home_textview40)
        home_textview41 = findViewById(R.id.home_textview41)
        // The action differs from the diet panel's, so each fragment's receiver only gets its own
        // broadcasts.
        intentFilter.addAction("com.telredor.broadcasttest.LOCAL_BROADCAST_MOOD")
        // The views are passed by position, so their order must match the receiver constructor's
        // parameter order exactly. Each view must be looked up before this point, because a view
        // still null here stays null inside the receiver.
        localReceiver = HomeMoodGasBroadcastReceiver(
            ll_home_part_one, home_imageview, home_imageview14, iv_mood_low, ll_mood_, ll_home_part_two, home_progressbar2, home_textview38, home_textview40, home_textview41
        )
        // Uses the same LocalBroadcastManager instance that onDestroyView later uses to remove
        // this receiver.
        LocalBroadcastManager.getInstance(getActivity).registerReceiver(localReceiver!!, intentFilter)
    }

    override fun onInVisible() {
        super.onInVisible()
    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (localReceiver != null ){
            // Unregistering here stops broadcasts from reaching views that no longer exist once
            // the view hierarchy is torn down.
            LocalBroadcastManager.getInstance(getActivity).unregisterReceiver(localReceiver!!)
        }
    }

}
