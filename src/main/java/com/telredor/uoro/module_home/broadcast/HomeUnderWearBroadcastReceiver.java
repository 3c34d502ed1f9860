/*
 * Drives the home screen's underwear card from broadcasts. Each onReceive builds a new
 * HomeUnderWearPresenter with the stored views and fragment, then acts on the "flag" extra. Flag 0
 * refreshes the result UI and shows the breast count from a HomePleuralEntity. Flag 1 refreshes
 * and unregisters this receiver when the fragment is visible, and flag 2 loads a cover image with
 * Glide.
 */
package com.telredor.uoro.module_home.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.module_home.entity.HomePleuralEntity;
import com.telredor.uoro.module_home.presenter.HomeUnderWearPresenter;
import com.telredor.uoro.module_home.ui.underwear.HomeUnderwearFragment;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

public class HomeUnderWearBroadcastReceiver extends BaseBroadcastReceiver {

    private ConstraintLayout blcl_home_under_wear_lock = null;//检测中

    private HomeUnderWearPresenter homeUnderWearPresenter = null;//presenter

    private RoundedImageView bliv_home_under_wear_cover_container = null;//背景图像

    private TextView home_textview2 = null;//胸围

    private TextView home_textview = null;//乳房状态

    private ImageView iv_home_underwear_fragment_imageview = null;//首页乳腺详情

    /**
     * Checked in case 1; its visibility decides whether the receiver refreshes and unregisters.
     */
    private HomeUnderwearFragment homeUnderwearFragment = null;


    public HomeUnderWearBroadcastReceiver(ConstraintLayout blcl_home_under_wear_lock, RoundedImageView bliv_home_under_wear_cover_container, TextView home_textview2, TextView home_textview, ImageView iv_home_underwear_fragment_imageview, HomeUnderwearFragment homeUnderwearFragment) {
        this.blcl_home_under_wear_lock = blcl_home_under_wear_lock;
        this.bliv_home_under_wear_cover_container = bliv_home_under_wear_cover_container;
        this.home_textview2 = home_textview2;
        this.home_textview = home_textview;
        this.iv_home_underwear_fragment_imageview = iv_home_underwear_fragment_imageview;
        this.homeUnderwearFragment = homeUnderwearFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Created fresh on each broadcast, so presenter state such as the entity does not carry
        // over between broadcasts.
        homeUnderWearPresenter = new HomeUnderWearPresenter();
        homeUnderWearPresenter.activity = ReflectionUtils.getActivity();
        homeUnderWearPresenter.stringBuilder = new StringBuilder();
        homeUnderWearPresenter.TAG = "HomeUnderWearReceiver";

        homeUnderWearPresenter.blcl_home_under_wear_lock = blcl_home_under_wear_lock;
        homeUnderWearPresenter.bliv_home_under_wear_cover_container = bliv_home_under_wear_cover_container;

        homeUnderWearPresenter.home_textview2 = home_textview2;
        homeUnderWearPresenter.home_textview = home_textview;

        homeUnderWearPresenter.iv_home_underwear_fragment_imageview = iv_home_underwear_fragment_imageview;

        homeUnderWearPresenter.homeUnderwearFragment = homeUnderwearFragment;

        Bundle bundle = intent.getExtras();
        // Extras are used without a null check; a missing "flag" reads as 0.
        int flag = bundle.getInt("flag");
        switch (flag) {
            case 0: {
                Log.d("内衣", "值:" + bundle.getInt("control_view"));
                // Runs before activity_homePleuralEntity is assigned on this new presenter.
                homeUnderWearPresenter.checkUnderWearResultUI();

                homeUnderWearPresenter.activity_homePleuralEntity = (HomePleuralEntity) bundle.getSerializable("entity");
                // A null entity skips addPleuralInfo, leaving the shown breast count as it was.
                if (homeUnderWearPresenter.activity_homePleuralEntity != null) {

                    homeUnderWearPresenter.addPleuralInfo(homeUnderWearPresenter.activity_homePleuralEntity.getBreastNumber());
                }
            }
            break;
            case 1: {
                Log.d("首页内衣", "开启");
                // When the fragment is not visible, nothing happens and the receiver stays
                // registered for later broadcasts.
                if (homeUnderwearFragment.isVisible()) {
                    homeUnderWearPresenter.checkUnderWearResultUI();

                    // Unregistering from LocalBroadcastManager ends delivery to this instance, so
                    // later flags, including the cover updates of case 2, no longer reach it.
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(ReflectionUtils.getActivity());
                    localBroadcastManager.unregisterReceiver(this);
                }
            }
            break;
            case 2: {//更新首页封面图
                String cover = bundle.getString("cover");
                Log.d("cover", cover);

                // Glide loads the cover string into the rounded image view, using the activity
                // from ReflectionUtils as its context.
                Glide.with(ReflectionUtils.getActivity()).load(cover).into(bliv_home_under_wear_cover_container);
            }
            break;
        }
    }
}
