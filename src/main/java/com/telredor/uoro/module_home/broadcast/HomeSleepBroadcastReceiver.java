/*
 * Feeds sleep data from a broadcast into the home screen's sleep section. The constructor stores a
 * chart, panels, radio groups with their buttons, text views and an image view. Each onReceive
 * creates a new HomeSleepAndRestPresenter, hands it every one of those views, then reads the
 * "flag" extra. Only flag 0 acts: it pulls a SleepVOEntity from the extras, stores it here and on
 * the presenter, and has the presenter refresh the views through matchCurrentHourUI. The receiver
 * draws nothing itself; layout and chart work are left to the presenter.
 */
package com.telredor.uoro.module_home.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telredor.uoro.common_base.widget.chart.BloodChart;
import com.telredor.uoro.module_home.entity.SleepVOEntity;
import com.telredor.uoro.module_home.presenter.HomeSleepAndRestPresenter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

public class HomeSleepBroadcastReceiver extends BaseBroadcastReceiver {
    /**
     * Chart view passed on to the presenter as view_graph_curve; this class never draws on it.
     */
    private BloodChart view_graph_curve = null;

    private LinearLayout ll_home_sleep_mood = null;
    private LinearLayout ll_home_sleep_time = null;

    private LinearLayout ll_home_part_sleep = null;

    /**
     * Each question in the sleep form is a RadioGroup with three RadioButtons, most with a
     * TextView label; the receiver passes them through unchanged.
     */
    private RadioGroup rg_sleep_status = null;
    private RadioButton rb_sleep_status_bad = null;
    private RadioButton rb_sleep_status_general = null;
    private RadioButton rb_sleep_status_stick = null;
    private TextView home_textview50 = null;
    private RadioGroup rg_start_sleep = null;
    private RadioButton rb_start_sleep_23_before = null;
    private RadioButton rb_start_sleep_23_0 = null;
    private RadioButton rb_start_sleep_0_after = null;

    private TextView tv_home_sleep_length = null;
    private RadioGroup rg_sleep_time_length = null;
    private RadioButton rb_sleep_time_length_6_before = null;
    private RadioButton rb_sleep_time_length_6_8 = null;
    private RadioButton rb_sleep_time_length_8_after = null;

    private TextView tv_dream_frequency = null;
    private RadioGroup rg_dream_frequency = null;
    private RadioButton rb_dream_frequency_no_feel = null;
    private RadioButton rb_dream_frequency_little = null;
    private RadioButton rb_dream_frequency_much = null;

    private TextView tv_intermittent = null;
    private RadioGroup rg_intermittent = null;
    private RadioButton rb_intermittent_no = null;
    private RadioButton rb_intermittent_one = null;
    private RadioButton rb_intermittent_much = null;

    private TextView home_textview54 = null;
    private TextView home_textview57 = null;
    private TextView home_textview58 = null;
    private TextView home_textview59 = null;

    /**
     * Holds the entity from the most recent flag-0 broadcast; a broadcast with any other flag
     * leaves it as it is.
     */
    private SleepVOEntity sleepVOEntity = null;

    /**
     * Rebuilt on each onReceive, so nothing set on an earlier presenter carries over to the next
     * broadcast.
     */
    private HomeSleepAndRestPresenter homeSleepAndRestPresenter = null;

    private ImageView iv_home_fragment_sleep_wait = null;

    /**
     * Only stores references; the views are first used when a broadcast arrives.
     */
    public HomeSleepBroadcastReceiver(BloodChart view_graph_curve, LinearLayout ll_home_sleep_mood, LinearLayout ll_home_sleep_time, LinearLayout ll_home_part_sleep, RadioGroup rg_sleep_status, RadioButton rb_sleep_status_bad, RadioButton rb_sleep_status_general, RadioButton rb_sleep_status_stick, TextView home_textview50, RadioGroup rg_start_sleep, RadioButton rb_start_sleep_23_before, RadioButton rb_start_sleep_23_0, RadioButton rb_start_sleep_0_after, TextView tv_home_sleep_length, RadioGroup rg_sleep_time_length, RadioButton rb_sleep_time_length_6_before, RadioButton rb_sleep_time_length_6_8, RadioButton rb_sleep_time_length_8_after, TextView tv_dream_frequency, RadioGroup rg_dream_frequency, RadioButton rb_dream_frequency_no_feel, RadioButton rb_dream_frequency_little, RadioButton rb_dream_frequency_much, TextView tv_intermittent, RadioGroup rg_intermittent, RadioButton rb_intermittent_no, RadioButton rb_intermittent_one, RadioButton rb_intermittent_much, TextView home_textview54, TextView home_textview57, TextView home_textview58, TextView home_textview59, ImageView iv_home_fragment_sleep_wait) {
        this.view_graph_curve = view_graph_curve;
        this.ll_home_sleep_mood = ll_home_sleep_mood;
        this.ll_home_sleep_time = ll_home_sleep_time;
        this.ll_home_part_sleep = ll_home_part_sleep;
        this.rg_sleep_status = rg_sleep_status;
        this.rb_sleep_status_bad = rb_sleep_status_bad;
        this.rb_sleep_status_general = rb_sleep_status_general;
        this.rb_sleep_status_stick = rb_sleep_status_stick;
        this.home_textview50 = home_textview50;
        this.rg_start_sleep = rg_start_sleep;
        this.rb_start_sleep_23_before = rb_start_sleep_23_before;
        this.rb_start_sleep_23_0 = rb_start_sleep_23_0;
        this.rb_start_sleep_0_after = rb_start_sleep_0_after;
        this.tv_home_sleep_length = tv_home_sleep_length;
        this.rg_sleep_time_length = rg_sleep_time_length;
        this.rb_sleep_time_length_6_before = rb_sleep_time_length_6_before;
        this.rb_sleep_time_length_6_8 = rb_sleep_time_length_6_8;
        this.rb_sleep_time_length_8_after = rb_sleep_time_length_8_after;
        this.tv_dream_frequency = tv_dream_frequency;
        this.rg_dream_frequency = rg_dream_frequency;
        this.rb_dream_frequency_no_feel = rb_dream_frequency_no_feel;
        this.rb_dream_frequency_little = rb_dream_frequency_little;
        this.rb_dream_frequency_much = rb_dream_frequency_much;
        this.tv_intermittent = tv_intermittent;
        this.rg_intermittent = rg_intermittent;
        this.rb_intermittent_no = rb_intermittent_no;
        this.rb_intermittent_one = rb_intermittent_one;
        this.rb_intermittent_much = rb_intermittent_much;
        this.home_textview54 = home_textview54;
        this.home_textview57 = home_textview57;
        this.home_textview58 = home_textview58;
        this.home_textview59 = home_textview59;
        this.iv_home_fragment_sleep_wait = iv_home_fragment_sleep_wait;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The presenter gets the current activity, an empty StringBuilder and a log tag before any
        // view, and the full set of views is copied even when the flag later turns out to need
        // none of them.
        homeSleepAndRestPresenter = new HomeSleepAndRestPresenter();
        homeSleepAndRestPresenter.activity = ReflectionUtils.getActivity();
        homeSleepAndRestPresenter.stringBuilder = new StringBuilder();
        homeSleepAndRestPresenter.TAG = "HomeSleepBroadcastReceiver";

        // Each view from the constructor is copied onto the presenter field of the same name; a
        // view added to the constructor must also be added here for the presenter to see it.
        homeSleepAndRestPresenter.view_graph_curve = view_graph_curve;
        homeSleepAndRestPresenter.ll_home_sleep_mood = ll_home_sleep_mood;
        homeSleepAndRestPresenter.ll_home_sleep_time = ll_home_sleep_time;
        homeSleepAndRestPresenter.ll_home_part_sleep = ll_home_part_sleep;
        homeSleepAndRestPresenter.rg_sleep_status = rg_sleep_status;
        homeSleepAndRestPresenter.rb_sleep_status_bad = rb_sleep_status_bad;
        homeSleepAndRestPresenter.rb_sleep_status_general = rb_sleep_status_general;
        homeSleepAndRestPresenter.rb_sleep_status_stick = rb_sleep_status_stick;
        homeSleepAndRestPresenter.home_textview50 = home_textview50;
        homeSleepAndRestPresenter.rg_start_sleep = rg_start_sleep;
        homeSleepAndRestPresenter.rb_start_sleep_23_before = rb_start_sleep_23_before;
        homeSleepAndRestPresenter.rb_start_sleep_23_0 = rb_start_sleep_23_0;
        homeSleepAndRestPresenter.rb_start_sleep_0_after = rb_start_sleep_0_after;
        homeSleepAndRestPresenter.tv_home_sleep_length = tv_home_sleep_length;
        homeSleepAndRestPresenter.rg_sleep_time_length = rg_sleep_time_length;
        homeSleepAndRestPresenter.rb_sleep_time_length_6_before = rb_sleep_time_length_6_before;
        homeSleepAndRestPresenter.rb_sleep_time_length_6_8 = rb_sleep_time_length_6_8;
        homeSleepAndRestPresenter.rb_sleep_time_length_8_after = rb_sleep_time_length_8_after;
        homeSleepAndRestPresenter.tv_dream_frequency = tv_dream_frequency;
        homeSleepAndRestPresenter.rg_dream_frequency = rg_dream_frequency;
        homeSleepAndRestPresenter.rb_dream_frequency_no_feel = rb_dream_frequency_no_feel;
        homeSleepAndRestPresenter.rb_dream_frequency_little = rb_dream_frequency_little;
        homeSleepAndRestPresenter.rb_dream_frequency_much = rb_dream_frequency_much;
        homeSleepAndRestPresenter.tv_intermittent = tv_intermittent;
        homeSleepAndRestPresenter.rg_intermittent = rg_intermittent;
        homeSleepAndRestPresenter.rb_intermittent_no = rb_intermittent_no;
        homeSleepAndRestPresenter.rb_intermittent_one = rb_intermittent_one;
        homeSleepAndRestPresenter.rb_intermittent_much = rb_intermittent_much;
        homeSleepAndRestPresenter.home_textview54 = home_textview54;
        homeSleepAndRestPresenter.home_textview57 = home_textview57;
        homeSleepAndRestPresenter.home_textview58 = home_textview58;
        homeSleepAndRestPresenter.home_textview59 = home_textview59;
        homeSleepAndRestPresenter.iv_home_fragment_sleep_wait = iv_home_fragment_sleep_wait;

        // The extras bundle is used without a null check, so the sender must attach one; a missing
        // "flag" reads as 0 and runs case 0.
        Bundle bundle = intent.getExtras();
        int flag = bundle.getInt("flag");
        // Only case 0 is handled; any other flag value leaves the views untouched.
        switch (flag) {
            case 0: {
                // The cast expects the "entity" extra to be a SleepVOEntity; a missing one gives
                // null, which is stored and passed on as it is.
                sleepVOEntity = (SleepVOEntity) bundle.getSerializable("entity");
                homeSleepAndRestPresenter.sleepVOEntity = sleepVOEntity;
                // Called after sleepVOEntity is assigned, so the presenter has this broadcast's
                // entity when it updates the views.
                homeSleepAndRestPresenter.matchCurrentHourUI();
            }
            break;
        }
    }
}
