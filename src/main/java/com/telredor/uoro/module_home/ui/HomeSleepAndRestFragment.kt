/*
 * Shows the sleep and rest page and hands its views to a HomeSleepBroadcastReceiver that reacts to
 * a local sleep broadcast. initView first looks up the chart, layouts, radio groups, buttons and
 * text views in uiInit. It then builds the receiver from those references and registers it with
 * LocalBroadcastManager for one action. onDestroyView unregisters the receiver. Each time the page
 * becomes visible, the chart's play is called and every answer group is unchecked.
 */
package com.telredor.uoro.module_home.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.widget.chart.BloodChart
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.broadcast.HomeSleepBroadcastReceiver

class HomeSleepAndRestFragment : BaseFragment() {

    /**
     * Stays null until uiInit assigns it. The receiver is given the value held at construction
     * time, so assigning a new chart later does not reach the receiver.
     */
    var view_graph_curve: BloodChart? = null
    /**
     * Gets its single action in initView and is used only for the local registration.
     */
    var intentFilter = IntentFilter()
    /**
     * Null until initView builds it. onDestroyView checks this before unregistering.
     */
    var localReceiver: HomeSleepBroadcastReceiver? = null

    var ll_home_sleep_mood: LinearLayout? = null
    var iv_home_fragment_sleep_wait: ImageView? = null  //等待

    var ll_home_sleep_time: LinearLayout? = null //睡眠时长充足度

    var ll_home_part_sleep: LinearLayout? = null   //部分睡眠数据

    var rg_sleep_status: RadioGroup? = null
    var rb_sleep_status_bad: RadioButton? = null
    var rb_sleep_status_general: RadioButton? = null
    var rb_sleep_status_stick: RadioButton? = null
    var home_textview50: TextView? = null


    var rg_start_sleep: RadioGroup? = null  //开始睡眠时间
    var rb_start_sleep_23_before: RadioButton? = null
    var rb_start_sleep_23_0: RadioButton? = null
    var rb_start_sleep_0_after: RadioButton? = null

    var tv_home_sleep_length: TextView? = null  //睡眠时长提示

    var rg_sleep_time_length: RadioGroup? = null
    var rb_sleep_time_length_6_before: RadioButton? = null
    var rb_sleep_time_length_6_8: RadioButton? = null
    var rb_sleep_time_length_8_after: RadioButton? = null

    var tv_dream_frequency: TextView? = null //做梦频率

    var rg_dream_frequency: RadioGroup? = null
    var rb_dream_frequency_no_feel: RadioButton? = null
    var rb_dream_frequency_little: RadioButton? = null
    var rb_dream_frequency_much: RadioButton? = null

    var tv_intermittent: TextView? = null  //睡眠中断次数

    var rg_intermittent: RadioGroup? = null
    var rb_intermittent_no: RadioButton? = null
    var rb_intermittent_one: RadioButton? = null
    var rb_intermittent_much: RadioButton? = null

    var home_textview54: TextView? = null
    var home_textview57: TextView? = null
    var home_textview58: TextView? = null
    var home_textview59: TextView? = null


    override fun initLayoutResId() = R.layout.fragment_home_sleep

    override fun initView(savedInstanceState: Bundle?) {
        uiInit()
        intentFilter.addAction("com.telredor.broadcasttest.LOCAL_BROADCAST_SLEEP")  // 添加本地广播的 action
        // Built after uiInit so that each argument holds the looked-up view rather than null. The
        // order of arguments must match the receiver's constructor, where many neighbouring
        // parameters share a type and could be swapped silently.
        localReceiver =
            HomeSleepBroadcastReceiver(
                view_graph_curve,
                ll_home_sleep_mood,
                ll_home_sleep_time,
                ll_home_part_sleep,

                rg_sleep_status,
                rb_sleep_status_bad,
                rb_sleep_status_general,
                rb_sleep_status_stick,
                home_textview50,

                rg_start_sleep,
                rb_start_sleep_23_before,
                rb_start_sleep_23_0,
                rb_start_sleep_0_after,
                tv_home_sleep_length,

                rg_sleep_time_length,
                rb_sleep_time_length_6_before,
                rb_sleep_time_length_6_8,
                rb_sleep_time_length_8_after,
                tv_dream_frequency,

                rg_dream_frequency,
                rb_dream_frequency_no_feel,
                rb_dream_frequency_little,
                rb_dream_frequency_much,
                tv_intermittent,

                rg_intermittent,
                rb_intermittent_no,
                rb_intermittent_one,
                rb_intermittent_much,
                home_textview54,

                home_textview57,
                home_textview58,
                home_textview59,
                iv_home_fragment_sleep_wait
            )
        // Registering through LocalBroadcastManager means only intents sent through the same
        // in-process manager with the filter's action arrive here.
        LocalBroadcastManager.getInstance(
            getActivity as Context
        ).registerReceiver( // 注册本地广播
            localReceiver!!,
            intentFilter
        )
    }

    override fun onVisible() {
        super.onVisible()
        // The safe call skips play when the chart was not found.
        view_graph_curve?.play()
        // Unchecks every group each time the page is shown, so earlier answers are not kept across
        // visits.
        clearSleepParamBackground()
    }

    fun uiInit() {
        // getLocationInWindow writes x into index 0 and y into index 1. When the chart is still
        // null, the safe call skips it and both values are logged as 0.
        var location = IntArray(2)
        view_graph_curve?.getLocationInWindow(location)
        Log.d("坐标x", location[0].toString())
        Log.d("坐标y", location[1].toString())

        //折线图
        view_graph_curve = findViewById<BloodChart>(R.id.view_graph_curve)
        ll_home_sleep_mood = findViewById<LinearLayout>(R.id.ll_home_sleep_mood)

        ll_home_sleep_time = findViewById<LinearLayout>(R.id.ll_home_sleep_time)
        ll_home_part_sleep = findViewById<LinearLayout>(R.id.ll_home_part_sleep)

        rg_sleep_status = findViewById<RadioGroup>(R.id.rg_sleep_status)
        rb_sleep_status_bad = findViewById<RadioButton>(R.id.rb_sleep_status_bad)
        rb_sleep_status_general = findViewById<RadioButton>(R.id.rb_sleep_status_general)
        rb_sleep_status_stick = findViewById<RadioButton>(R.id.rb_sleep_status_stick)
        home_textview50 = findViewById<TextView>(R.id.home_textview50)

        rg_start_sleep = findViewById<RadioGroup>(R.id.rg_start_sleep)
        rb_start_sleep_23_before = findViewById<RadioButton>(R.id.rb_start_sleep_23_before)
        rb_start_sleep_23_0 = findViewById<RadioButton>(R.id.rb_start_sleep_23_0)
        rb_start_sleep_0_after = findViewById<RadioButton>(R.id.rb_start_sleep_0_after)
        tv_home_sleep_length = findViewById<TextView>(R.id.tv_home_sleep_length)

        rg_sleep_time_length = findViewById<RadioGroup>(R.id.rg_sleep_time_length)
        rb_sleep_time_length_6_before = findViewById<RadioButton>(R.id.rb_sleep_time_length_6_before)
        rb_sleep_time_length_6_8 = findViewById<RadioButton>(R.id.rb_sleep_time_length_6_8)
        rb_sleep_time_length_8_after = findViewById<RadioButton>(R.id.rb_sleep_time_length_8_after)
        tv_dream_frequency = findViewById<TextView>(R.id.tv_dream_frequency)

        rg_dream_frequency = findViewById<RadioGroup>(R.id.rg_dream_frequency)
        rb_dream_frequency_no_feel = findViewById<RadioButton>(R.id.rb_dream_frequency_no_feel)
        rb_dream_frequency_little = findViewById<RadioButton>(R.id.rb_dream_frequency_little)
        rb_dream_frequency_much = findViewById<RadioButton>(R.id.rb_dream_frequency_much)
        tv_intermittent = findViewById<TextView>(R.id.tv_intermittent)

        rg_intermittent = findViewById<RadioGroup>(R.id.rg_intermittent)
        rb_intermittent_no = findViewById<RadioButton>(R.id.rb_intermittent_no)
        rb_intermittent_one = findViewById<RadioButton>(R.id.rb_intermittent_one)
        rb_intermittent_much = findViewById<RadioButton>(R.id.rb_intermittent_much)
        home_textview54 = findViewById<TextView>(R.id.home_textview54)
        home_textview57 = findViewById<TextView>(R.id.home_textview57)
        home_textview58 = findViewById<TextView>(R.id.home_textview58)
        home_textview59 = findViewById<TextView>(R.id.home_textview59)

    }

    /**
     * Adds nothing to the base behaviour.
     */
    override fun onInVisible() {
        super.onInVisible()
    }

    /**
     * Unregisters with the same activity context that was used for registration. The null check
     * covers a view destroyed before initView created the receiver.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (localReceiver != null) { // 页面销毁时取消注册广播
            LocalBroadcastManager.getInstance(
                getActivity as Context
            ).unregisterReceiver(localReceiver as BroadcastReceiver)
        }
    }

    /**
     * Calls clearCheck on each group that has been looked up and skips groups that are still null.
     * A group with nothing checked stays unchanged.
     */
    fun clearSleepParamBackground() {
        if(rg_sleep_status != null){
            rg_sleep_status!!.clearCheck()
        }
        if(rg_start_sleep != null){
            rg_start_sleep!!.clearCheck()
        }
        if(rg_sleep_time_length != null){
            rg_sleep_time_length!!.clearCheck()
        }
        if(rg_dream_frequency != null){
            rg_dream_frequency!!.clearCheck()
        }
        if(rg_intermittent != null){
            rg_intermittent!!.clearCheck()
        }
    }


}
