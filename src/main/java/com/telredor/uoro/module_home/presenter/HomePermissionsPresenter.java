/*
 * Decides which parts of the home screen to show from the login state kept by LoginImpl, and sends
 * the user to the login screen or back to MainActivity when needed. isDisplayTouristsOrMembers
 * shows or hides the home fragment's sections. isUserLoginDataBase checks on a background thread
 * whether a logged-in user has base data and, if not, navigates to MainActivity with a skip flag.
 * Methods that use activity, TAG or stringBuilder rely on the caller having set those inherited
 * fields first.
 */
package com.telredor.uoro.module_home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telredor.uoro.common_base.base.ContainerActivity;
import com.telredor.uoro.module_home.bussiness.impl.HomeIsBaseDataInterfaceImpl;
import com.telredor.uoro.module_home.ui.HomeCurrencyFragment;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.teltarel.common_base.arouter.service.impl.LoginImpl;

public class HomePermissionsPresenter extends PermissionsPresenter {

    /**
     * Written from the background thread in isUserLoginDataBase and holds the result of the most
     * recent base-data check.
     */
    private boolean flag = false;
    private int times = 0;

    @Override
    public boolean isLogin() {
        // Each call reads the current state from LoginImpl.INSTANCE; this presenter caches
        // nothing.
        boolean flag = LoginImpl.INSTANCE.isLogin();
        Log.d("登录", "登录值" + flag);
        return flag;
    }

    /**
     * bltv_rechoice is shown in both states, while the other seven sections are shown only when
     * logged in and set to GONE otherwise, so calling this again after a login or logout brings
     * the layout into line.
     */
    @Override
    public void isDisplayTouristsOrMembers(HomeCurrencyFragment homeCurrencyFragment, ConstraintLayout tempConstraintlayout) {
        if (LoginImpl.INSTANCE.isLogin()) {
            Log.d("登录", "isLogin_引导");
            homeCurrencyFragment.getBltv_rechoice().setVisibility(View.VISIBLE);
            homeCurrencyFragment.getLl_home_head().setVisibility(View.VISIBLE);
            homeCurrencyFragment.getCl_1().setVisibility(View.VISIBLE);
            homeCurrencyFragment.getCl_2().setVisibility(View.VISIBLE);
            homeCurrencyFragment.getCl_3().setVisibility(View.VISIBLE);
            homeCurrencyFragment.getHome_breast_enhancement().setVisibility(View.VISIBLE);
            homeCurrencyFragment.getCl_wear_underwear().setVisibility(View.VISIBLE);
            homeCurrencyFragment.getWwp_home_progress().setVisibility(View.VISIBLE);
        } else {
            Log.d("登录", "isLogin_引导false");
            homeCurrencyFragment.getBltv_rechoice().setVisibility(View.VISIBLE);
            homeCurrencyFragment.getLl_home_head().setVisibility(View.GONE);
            homeCurrencyFragment.getCl_1().setVisibility(View.GONE);
            homeCurrencyFragment.getCl_2().setVisibility(View.GONE);
            homeCurrencyFragment.getCl_3().setVisibility(View.GONE);
            homeCurrencyFragment.getHome_breast_enhancement().setVisibility(View.GONE);
            homeCurrencyFragment.getCl_wear_underwear().setVisibility(View.GONE);
            homeCurrencyFragment.getWwp_home_progress().setVisibility(View.GONE);
        }
    }

    @Override
    public void isUserLoginDataBase() {
        HomeIsBaseDataInterfaceImpl homeIsBaseDataInterface = new HomeIsBaseDataInterfaceImpl();
        homeIsBaseDataInterface.activity = activity;
        homeIsBaseDataInterface.TAG = TAG;
        homeIsBaseDataInterface.stringBuilder = stringBuilder;

        // Nothing is checked for a guest. For a logged-in user, the base-data query runs on a new
        // thread, and only a false result triggers the jump to MainActivity, which uses the
        // activity from ReflectionUtils rather than the activity field.
        if (isLogin()) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    flag = homeIsBaseDataInterface.isUserLoginBaseData();
                    if (!flag)
                        sendSkipISFillBaseDataInfo(ReflectionUtils.getActivity());
                }
            }.start();
        }
    }

    /**
     * Sends skipflag 1 inside a Bundle under "BUNDLE". CLEAR_TOP combined with SINGLE_TOP returns
     * to an existing MainActivity by finishing the activities above it and delivering the new
     * intent to it, instead of creating another instance.
     */
    public void sendSkipISFillBaseDataInfo(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("skipflag", 1);
        ARouter.getInstance()
                .build("/main/MainActivity")
                .withBundle("BUNDLE", bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(activity);
    }

    //判断用户是否进入登录页面
    public void onClickThreeTimeToLogin() {
        // Logged-in users stay where they are. Otherwise the login fragment's class name and an
        // empty Bundle are passed to ContainerActivity, which is started from the inherited
        // activity field, so that field must be non-null.
        if (!isLogin()) {
            //进行登录页面跳转
            Object object = ARouter.getInstance()
                    .build("/login/LoginFragment")
                    .navigation();
            Bundle mbundle = new Bundle();
            Intent intent = new Intent(activity, ContainerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("FRAGMENT", object.getClass().getCanonicalName());
            intent.putExtra("BUNDLE", mbundle);
            activity.startActivity(intent);
        }
    }

    public void continuousThreeTimeSkipLoginPage(View view) {

    }

    public void isThreeTImegetEvent(TextView textView) {

    }

    public void isThreeTimeTargetEvent(ImageView imageView) {

    }

    /**
     * Each flag value from 1 to 8 makes exactly one home-fragment section visible, in the order
     * bltv_rechoice, ll_home_head, cl_1, cl_2, cl_3, home_breast_enhancement, cl_wear_underwear,
     * wwp_home_progress, and any other value does nothing. It never hides a view, and because it
     * is static it holds only the fragment, not the presenter.
     */
    private static class BltvRechoiceRunnable implements Runnable {
        private int tempFlag;
        private HomeCurrencyFragment temp_homeCurrencyFragment;

        public BltvRechoiceRunnable(HomeCurrencyFragment temp_homeCurrencyFragment, int temp_flag) {
            this.temp_homeCurrencyFragment = temp_homeCurrencyFragment;
            this.tempFlag = temp_flag;
        }

        @Override
        public void run() {
            switch (tempFlag) {
                case 1:
                    Log.d("登录", "登录值1");
                    temp_homeCurrencyFragment.getBltv_rechoice().setVisibility(View.VISIBLE);
                    break;
                case 2:
                    Log.d("登录", "登录值2");
                    temp_homeCurrencyFragment.getLl_home_head().setVisibility(View.VISIBLE);
                    break;
                case 3:
                    Log.d("登录", "登录值3");
                    temp_homeCurrencyFragment.getCl_1().setVisibility(View.VISIBLE);
                    break;
                case 4:
                    temp_homeCurrencyFragment.getCl_2().setVisibility(View.VISIBLE);
                    break;
                case 5:
                    temp_homeCurrencyFragment.getCl_3().setVisibility(View.VISIBLE);
                    break;
                case 6:
                    temp_homeCurrencyFragment.getHome_breast_enhancement().setVisibility(View.VISIBLE);
                    break;
                case 7:
                    temp_homeCurrencyFragment.getCl_wear_underwear().setVisibility(View.VISIBLE);
                    break;
                case 8:
                    temp_homeCurrencyFragment.getWwp_home_progress().setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }
}
