/*
 * A centered popup announcing a new app version, shown in one of two layouts chosen by isFlag.
 * initPopupContent looks up the views, then picks the layout and fills it from the version entity,
 * and finally wires the cancel button. The lookups must run first because every later step uses
 * those fields. Each update button calls onDestroy and hands the download URL either to a
 * LiveEventBus channel or, when auto-update is off, to a local broadcast.
 */
package com.telredor.uoro.module_home.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.teltarel.popup.code.CenterPopupView;

/**
 * description:url =>获取app在线地址
 * description:isFlag =>1 非强制更新 2 强制更新
 */
public class UserUpdateVersionWidget extends CenterPopupView {

    /**
     * Only the four-argument constructor sets this; with 0 the layout stays as inflated and no
     * update button gets a listener.
     */
    private int isFlag = 0;
    private LinearLayout ll_user_setting_no_mandatory_update = null;
    private TextView tv_user_setting_immediately_update = null;
    private TextView tv_user_setting_update_content_2 = null;
    private TextView tv_user_setting_no_mandatory_update_cancel = null;
    private TextView tv_user_setting_no_mandatory_update_doing = null;
    private TextView user_textview = null;
    /**
     * When this is null, updateUI sets no text and no update listener, so the update buttons do
     * nothing.
     */
    private UserSettingAppVersionEntity userSettingAppVersionEntity = null;
    /**
     * Created once and reused, so every broadcast sends the same intent and bundle with flag and
     * url overwritten.
     */
    private Intent user_update_intent = null;
    private Bundle user_update_bundle = null;
    /**
     * Chooses where the URL goes: true posts it to LiveEventBus, false sends the local broadcast.
     */
    private boolean isAutoUpdateFlag = false;

    public UserUpdateVersionWidget(Context context) {
        super(context);
    }

    /*
    description: 1 非强制更新 2 强制更新
     */
    public UserUpdateVersionWidget(Context context, int isFlag, UserSettingAppVersionEntity userSettingAppVersionEntity, boolean isAutoUpdateFlag) {
        super(context);
        this.isFlag = isFlag;
        this.userSettingAppVersionEntity = userSettingAppVersionEntity;
        this.isAutoUpdateFlag = isAutoUpdateFlag;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.widget_user_check_app_update;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ll_user_setting_no_mandatory_update = findViewById(R.id.ll_user_setting_no_mandatory_update);
        tv_user_setting_immediately_update = findViewById(R.id.tv_user_setting_immediately_update);
        tv_user_setting_update_content_2 = findViewById(R.id.tv_user_setting_update_content_2);
        tv_user_setting_no_mandatory_update_cancel = findViewById(R.id.tv_user_setting_no_mandatory_update_cancel);
        user_textview = findViewById(R.id.user_textview);
        tv_user_setting_no_mandatory_update_doing = findViewById(R.id.tv_user_setting_no_mandatory_update_doing);



        choiceIsFlagDisplayUI();

        onClickCancel();
    }

    /*
    description: 根据 Flag值选择显示哪个版本更新
     */
    public void choiceIsFlagDisplayUI() {
        //0:默认没有更新，1:非强制更新，2强制更新
        switch (isFlag) {
            case 0:

                break;
            //非强制更新
            case 1:
                // For an optional update, the row holding the cancel and update buttons shows and
                // the single immediate button hides; case 2 does the reverse, leaving only the
                // immediate button.
                ll_user_setting_no_mandatory_update.setVisibility(VISIBLE);
                tv_user_setting_immediately_update.setVisibility(GONE);
                updateUI(userSettingAppVersionEntity);
                break;
            //强制更新
            case 2:
                tv_user_setting_immediately_update.setVisibility(VISIBLE);
                ll_user_setting_no_mandatory_update.setVisibility(GONE);
                updateUI(userSettingAppVersionEntity);
                break;
        }
    }

    /**
     * description: 点击取消按钮
     */
    public void onClickCancel() {
        tv_user_setting_no_mandatory_update_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDestroy();
            }
        });
    }

    /**
     * description: 更新弹窗界面
     */
    public void updateUI(UserSettingAppVersionEntity userSettingAppVersionEntity) {
        if (userSettingAppVersionEntity != null) {
            Log.d("版本号", userSettingAppVersionEntity.getOnlineVersion());

            user_textview.setText("发现新版本V" + userSettingAppVersionEntity.getOnlineVersion());
            tv_user_setting_update_content_2.setText(userSettingAppVersionEntity.getOnlineInfo());


            // Both update buttons get listeners here even though only one is visible, so either
            // layout sends the same URL.
            onClickUpdateBtnEvent(userSettingAppVersionEntity.getOnlineDownloadUrl());
        }
    }

    /**
     * description: 点击更新按钮，进行下载更新操作
     */
    public void onClickUpdateBtnEvent(String url) {
        tv_user_setting_immediately_update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDestroy();
                //发送广播
                Log.d("下载app", "url:" + url);

                // The two listeners are identical, so any change to how the URL is delivered must
                // be made in both.
                if (isAutoUpdateFlag) {
                    LiveEventBus.get("auto_update_app_install").post(url);
                } else {
                    sendUpdateAppBroadcastReceiver(url);
                }


            }
        });

        tv_user_setting_no_mandatory_update_doing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDestroy();
                //发送广播
                Log.d("下载app", "url:" + url);

                if (isAutoUpdateFlag) {
                    LiveEventBus.get("auto_update_app_install").post(url);
                } else {
                    sendUpdateAppBroadcastReceiver(url);
                }

            }
        });
    }

    /*
    description : 发送 更新app的广播
     */
    public void sendUpdateAppBroadcastReceiver(String url) {
        // A null or empty URL sends nothing.
        if (url != null && !"".equals(url)) {
            if (user_update_intent == null) {
                user_update_intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_UPDATE_VERSION");
            }
            if (user_update_bundle == null) {
                user_update_bundle = new Bundle();
            }
            //表示请求 更新版本
            user_update_bundle.putInt("flag", 4);
            user_update_bundle.putString("url", url);
            user_update_intent.putExtras(user_update_bundle);


            // Callers in this class reach this method only when auto-update is off, so for them
            // this check always passes.
            if (!isAutoUpdateFlag) {
                //发送更新app 广播
                LocalBroadcastManager.getInstance(ReflectionUtils.getActivity()).sendBroadcast(user_update_intent);
            }
        }

    }
}
