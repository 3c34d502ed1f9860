/*
 * Turns a broadcast into the mood-rating section of the home screen. The receiver holds views
 * handed in by its creator. Each onReceive builds a fresh HomeMoodGasStationPresenter, copies
 * those views into it, and reads the "flag" extra to pick a case. Both handled cases end in
 * updatePartOne, which wires four image views so that a tap hides the first panel, shows the
 * second and passes one mood constant to the presenter. The listeners read the presenter field at
 * tap time, so they use whichever presenter the latest broadcast created.
 */
package com.telredor.uoro.module_home.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telredor.uoro.module_home.constant.ConstantParam;
import com.telredor.uoro.module_home.entity.MoodCountVOEntity;
import com.telredor.uoro.module_home.presenter.HomeMoodGasStationPresenter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

public class HomeMoodGasBroadcastReceiver extends BaseBroadcastReceiver {

    /**
     * First panel, holding the four tappable mood images; it is hidden once one of them is tapped.
     */
    private LinearLayout ll_home_part_one = null;

    private ImageView home_imageview = null;
    private ImageView home_imageview14 = null;
    private ImageView iv_mood_low = null;
    private ImageView ll_mood_ = null;

    /**
     * Second panel, shown in place of the first after a tap.
     */
    private LinearLayout ll_home_part_two = null;

    private ProgressBar home_progressbar2 = null;

    private TextView home_textview38 = null;
    private TextView home_textview40 = null;
    private TextView home_textview41 = null;


    /**
     * Replaced on every onReceive and null until the first broadcast arrives; the click listeners
     * set in updatePartOne read it only when a view is tapped.
     */
    private HomeMoodGasStationPresenter homeMoodGasStationPresenter = null;

    /**
     * Only stores the views; no listeners are set until a broadcast is received.
     */
    public HomeMoodGasBroadcastReceiver(LinearLayout ll_home_part_one, ImageView home_imageview, ImageView home_imageview14, ImageView iv_mood_low, ImageView ll_mood_, LinearLayout ll_home_part_two, ProgressBar home_progressbar2, TextView home_textview38, TextView home_textview40, TextView home_textview41) {
        this.ll_home_part_one = ll_home_part_one;
        this.home_imageview = home_imageview;
        this.home_imageview14 = home_imageview14;
        this.iv_mood_low = iv_mood_low;
        this.ll_mood_ = ll_mood_;
        this.ll_home_part_two = ll_home_part_two;
        this.home_progressbar2 = home_progressbar2;
        this.home_textview38 = home_textview38;
        this.home_textview40 = home_textview40;
        this.home_textview41 = home_textview41;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The presenter is built and filled here on each broadcast, before the switch, so every
        // case works with a presenter that holds the current views.
        homeMoodGasStationPresenter = new HomeMoodGasStationPresenter();
        homeMoodGasStationPresenter.activity = ReflectionUtils.getActivity();
        homeMoodGasStationPresenter.stringBuilder = new StringBuilder();
        homeMoodGasStationPresenter.TAG = "HomeMoodGasBroadcastReceiver";

        homeMoodGasStationPresenter.ll_home_part_one = ll_home_part_one;

        homeMoodGasStationPresenter.home_imageview = home_imageview;
        homeMoodGasStationPresenter.home_imageview14 = home_imageview14;
        homeMoodGasStationPresenter.iv_mood_low = iv_mood_low;
        homeMoodGasStationPresenter.ll_mood_ = ll_mood_;

        homeMoodGasStationPresenter.ll_home_part_two = ll_home_part_two;

        homeMoodGasStationPresenter.home_progressbar2 = home_progressbar2;

        homeMoodGasStationPresenter.home_textview38 = home_textview38;
        homeMoodGasStationPresenter.home_textview40 = home_textview40;
        homeMoodGasStationPresenter.home_textview41 = home_textview41;

        // Extras are used without a null check, so the sender must attach a bundle; getInt gives 0
        // when "flag" is missing, which leads to case 0.
        Bundle bundle = intent.getExtras();
        int flag = bundle.getInt("flag");
        switch (flag) {
            case 0: {
                //先判断当前实体类是否存在
                MoodCountVOEntity moodCountVOEntity = (MoodCountVOEntity) bundle.getSerializable("entity");
                // With an entity present, part one is shown and part two hidden; with none,
                // visibility is left as it was, yet the listeners are still set below.
                if (moodCountVOEntity != null) {
                    ll_home_part_one.setVisibility(View.VISIBLE);
                    ll_home_part_two.setVisibility(View.GONE);
                    Log.d("part_", "第二部分");
                }
                updatePartOne(true);
            }
            break;
            // Any flag other than 0 or 1 does nothing beyond rebuilding the presenter.
            case 1: {
                updatePartOne(false);
            }
            break;
        }
    }

    /*
      更新首页心情加油站第一部分的控件点击事件
     */
    public void updatePartOne(boolean flag) {
        // Each tap on these four views follows the same order: hide part one, show part two, then
        // send the rating; home_imageview sends VERY_HAPPY. Setting a listener again on a later
        // broadcast replaces the earlier one.
        home_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_home_part_one.setVisibility(View.GONE);
                ll_home_part_two.setVisibility(View.VISIBLE);
                // Both branches end with the same presenter call, so the rating sent is the same
                // for either value of flag.
                if (flag) {
                    homeMoodGasStationPresenter.addMoodGasStationBackUI(ConstantParam.VERY_HAPPY);
                } else {
                    ll_home_part_one.setVisibility(View.GONE);
                    ll_home_part_two.setVisibility(View.VISIBLE);

                    homeMoodGasStationPresenter.addMoodGasStationBackUI(ConstantParam.VERY_HAPPY);
                }
            }
        });

        // home_imageview14 sends HAPPY.
        home_imageview14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_home_part_one.setVisibility(View.GONE);
                ll_home_part_two.setVisibility(View.VISIBLE);

                if (flag) {

                    homeMoodGasStationPresenter.addMoodGasStationBackUI(ConstantParam.HAPPY);
                } else {
                    ll_home_part_one.setVisibility(View.GONE);
                    ll_home_part_two.setVisibility(View.VISIBLE);

                    homeMoodGasStationPresenter.addMoodGasStationBackUI(ConstantParam.HAPPY);
                }
            }
        });

        // iv_mood_low sends BAD.
        iv_mood_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_home_part_one.setVisibility(View.GONE);
                ll_home_part_two.setVisibility(View.VISIBLE);

                if (flag) {
                    homeMoodGasStationPresenter.addMoodGasStationBackUI(ConstantParam.BAD);
                } else {
                    ll_home_part_one.setVisibility(View.GONE);
                    ll_home_part_two.setVisibility(View.VISIBLE);

                    homeMoodGasStationPresenter.addMoodGasStationBackUI(ConstantParam.BAD);
                }
            }
        });

        // ll_mood_ sends VERY_BAD, the last of the four ratings.
        ll_mood_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_home_part_one.setVisibility(View.GONE);
                ll_home_part_two.setVisibility(View.VISIBLE);

                if (flag) {
                    homeMoodGasStationPresenter.addMoodGasStationBackUI(ConstantParam.VERY_BAD);
                } else {
                    ll_home_part_one.setVisibility(View.GONE);
                    ll_home_part_two.setVisibility(View.VISIBLE);

                    homeMoodGasStationPresenter.addMoodGasStationBackUI(ConstantParam.VERY_BAD);
                }
            }
        });

    }
}
