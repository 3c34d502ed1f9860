/*
 * Drives the app-update flow from local broadcasts that carry an int "flag" extra. Flag 1 starts a
 * version lookup through the presenter and view model, and the observer stores the result in
 * entity and passes it to isForceUpdate, which answers by sending a local broadcast with flag 2
 * (optional update) or 3 (forced update). Flags 2 and 3 compare versions and show the update
 * dialog. Flags 5 to 8 show and update a download-progress popup: flag 8 gives the total size, and
 * flag 6 turns each amount received into a percentage with it. State carries over between
 * broadcasts in instance fields, so the receiver has to receive the calls in that order.
 */
package com.telredor.uoro.module_user.broadcastReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.module_home.broadcast.BaseBroadcastReceiver;
import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity;
import com.telredor.uoro.module_home.presenter.UserSettingUpdateVersionPresenter;
import com.telredor.uoro.module_home.utils.AppSystemUtils;
import com.telredor.uoro.module_home.widget.UserUpdateVersionWidget;
import com.telredor.uoro.module_user.R;
import com.telredor.uoro.module_user.viewmodel.UserSettingUpdateVersionViewModel;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.tencent.mmkv.MMKV;
import com.teltarel.popup.PopupManager;
import com.teltarel.popup.code.CenterPopupView;


/**
 * APP检查更新广播
 */
public class UserSettingCheckUpdateBroadcastReceiver extends BaseBroadcastReceiver {

    /**
     * Set only by the flag-1 observer; flags 2 and 3 read it, so they rely on a lookup having
     * finished first.
     */
    private UserSettingAppVersionEntity entity = null;
    private Intent user_update_intent = null;
    private Bundle user_update_bundle = null;
    private UserSettingUpdateVersionPresenter userSettingUpdateVersionPresenter = null;
    private UserSettingUpdateVersionViewModel userSettingUpdateVersionViewModel = null;
    /**
     * Non-null while an update dialog has been created; flags 2 and 3 skip when it is set, and
     * flag 1 clears it so the next check can show the dialog again.
     */
    private UserUpdateVersionWidget userUpdateVersionWidget = null;
    private String notice = null;
    private Toast download_toast = null;
    /**
     * Created on the first flag 5 and reused after that.
     */
    private UserDownloadProgressWidget userDownloadProgressWidget = null;
    /**
     * Total download size from the last flag 8; it stays 0 until one arrives.
     */
    private int contentLength = 0;
    /**
     * Percent per unit received (100 / total); while it is 0 the flag-6 progress always computes
     * to 0.
     */
    private double rateLength = 0;

    public UserSettingCheckUpdateBroadcastReceiver(Toast download_toast) {
        this.download_toast = download_toast;
    }

    /**
     * 广播接收器
     *
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every intent must carry extras, since getExtras may be null here; a missing "flag" reads
        // as 0 and falls to default.
        Bundle bundle = intent.getExtras();
        int flag = bundle.getInt("flag");
        Log.d("版本更新", "广播值:" + flag);
        Boolean isFlag = false;
        switch (flag) {
            case 1: //获取版本信息
                initUserSettingPresenterMethod();
                if (userUpdateVersionWidget != null) {
                    // Forgetting the old dialog lets the result of this new check open a fresh
                    // one.
                    userUpdateVersionWidget = null;
                }
                getUserSettingVersionInfo();
                break;
            case 2: //非强制更新
                if (userUpdateVersionWidget == null) {
                    // Only a newer online version opens the dialog; an equal or older one only
                    // shows the current-version toast.
                    if (compareToVersion(entity.getOnlineVersion())) {
                        // Same as case 3 except for the mode value passed to the widget, 2 here
                        // and 1 there.
                        userUpdateVersionWidget = new UserUpdateVersionWidget(ReflectionUtils.getActivity(), 2, entity, false);
                        // The popup is shown only when the widget reports itself dismissed, so one
                        // already on screen is not shown again.
                        if (userUpdateVersionWidget.isDismiss()) {
                            new PopupManager.Builder(ReflectionUtils.getActivity())
                                    .asCustom(userUpdateVersionWidget).show(); //弹出更新app框
                        }
                    } else {
                        Toast.makeText(ReflectionUtils.getActivity(), "已经是最新版本v" + new AppSystemUtils().getAppVersion(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3: //强制更新
                if (userUpdateVersionWidget == null) {
                    if (compareToVersion(entity.getOnlineVersion())) {
                        userUpdateVersionWidget = new UserUpdateVersionWidget(ReflectionUtils.getActivity(), 1, entity, false);
                        if (userUpdateVersionWidget.isDismiss()) {
                            new PopupManager.Builder(ReflectionUtils.getActivity())
                                    .asCustom(userUpdateVersionWidget).show(); //弹出更新app框
                        }
                    } else {
                        Toast.makeText(ReflectionUtils.getActivity(), "已经是最新版本v" + new AppSystemUtils().getAppVersion(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 4: //文件下载成功，下载完成通知安装包
                String url = bundle.getString("url");
                Log.d("升级版本url", url);
                // Needs the presenter from an earlier flag 1.
                userSettingUpdateVersionPresenter.appInstallAction(url);
                break;
            case 5: //开始下载
                if (userDownloadProgressWidget == null) {
                    userDownloadProgressWidget = new UserDownloadProgressWidget(ReflectionUtils.getActivity());
                }
                // isFlag is false, so the progress popup can't be closed by an outside touch or
                // the back key, and it has no shadow background.
                new PopupManager.Builder(ReflectionUtils.getActivity())
                        .dismissOnTouchOutside(isFlag)
                        .dismissOnBackPressed(isFlag)
                        .hasShadowBg(isFlag).asCustom(userDownloadProgressWidget).show(); //显示下载进度
                // 0 is stored at download start; the cancel button in the popup stores 1.
                MMKV.defaultMMKV().encode("isControlInstall", 0);
                break;
            case 6: //正在下载
                String notice = bundle.getString("notice");
                if (userDownloadProgressWidget != null) {
                    // Both views exist only after the popup content has been set up; before that
                    // the update is skipped.
                    if (userDownloadProgressWidget.pb_user_download_file_progress != null) {
                        if (!"".equals(notice) && notice != null) {
                            // The notice is an amount received, scaled by rateLength: with a total
                            // of 300 and a notice of "150", 150 × 0.333 gives 49 after truncation,
                            // so the bar reads 49 and the text "49%".
                            int mandatorynotice = (int) (Integer.parseInt(notice) * rateLength);
                            userDownloadProgressWidget.pb_user_download_file_progress.setProgress(mandatorynotice);
                            userDownloadProgressWidget.tv_progress_download_file.setText(mandatorynotice + "%");
                        }
                    }
                }
                break;
            case 7: //取消下载
                if (userDownloadProgressWidget != null) {
                    // Cancelling closes the popup but keeps the instance, so a later flag 5 shows
                    // the same widget again.
                    userDownloadProgressWidget.onDestroy();
                }
                break;
            case 8: //下载文件内容总大小
                String content = bundle.getString("notice");
                if (content != null && !"".equals(content)) {
                    // A value that is not a number throws NumberFormatException from parseInt.
                    contentLength = Integer.parseInt(content);
                    // 100/total is kept unrounded; a total of 300 gives about 0.333.
                    rateLength = 100.0 / contentLength;
                    // When the ratio is 0, 0.001 is used so the bar still moves.
                    if (rateLength == 0) {
                        rateLength = 0.001;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否是强制更新
     *
     * @param entity
     */
    public void isForceUpdate(UserSettingAppVersionEntity entity) {
        // A null result is taken as a failed request and shows the network-error toast.
        if (entity != null) {
            String appVesionStatusNo = entity.getVersionStatus();
            // Statuses "1" and "2" both end with the current-version toast; any status other than
            // "1" to "4" does nothing.
            if ("1".equals(appVesionStatusNo)) { //非最新版本，但无须弹框提醒，无须更新（无须操作）
                Log.d("更新app", "非最新版本，但无须弹框提醒，无须更新（无须操作）");
                Toast.makeText(ReflectionUtils.getActivity(), "已经是最新版本v" + new AppSystemUtils().getAppVersion(), Toast.LENGTH_SHORT).show();
            } else if ("2".equals(appVesionStatusNo)) { //已是最新版本（无须操作）
                Log.d("更新app", "已是最新版本（无须操作）");
                Toast.makeText(ReflectionUtils.getActivity(), "已经是最新版本v" + new AppSystemUtils().getAppVersion(), Toast.LENGTH_SHORT).show();
            } else if ("3".equals(appVesionStatusNo)) { //非强制更新
                // "3" maps to flag 2 and "4" to flag 3, so the dialog is opened through a new
                // broadcast rather than called directly.
                sendActionEventBroadcastRecevier(entity, 2);
            } else if ("4".equals(appVesionStatusNo)) { //强制更新
                sendActionEventBroadcastRecevier(entity, 3);
            }
        } else {
            Toast.makeText(ReflectionUtils.getActivity(), "网络异常请稍后在试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 发送广播
     */
    public void sendActionEventBroadcastRecevier(UserSettingAppVersionEntity entity, int isFlag) {
        // The same Intent and Bundle are reused, and each call overwrites their "flag" and
        // "entity" extras.
        if (user_update_intent == null) {
            user_update_intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_UPDATE_VERSION");
        }
        if (user_update_bundle == null) {
            user_update_bundle = new Bundle();
        }
        user_update_bundle.putInt("flag", isFlag);
        user_update_bundle.putSerializable("entity", entity);
        user_update_intent.putExtras(user_update_bundle);
        LocalBroadcastManager.getInstance(ReflectionUtils.getActivity()).sendBroadcast(user_update_intent);
    }

    /**
     * 初始化user版本检查Presenter
     */
    public void initUserSettingPresenterMethod() {
        // The presenter is set up only once, so it keeps the activity that was current at the
        // first flag 1.
        if (userSettingUpdateVersionPresenter == null) {
            userSettingUpdateVersionPresenter = new UserSettingUpdateVersionPresenter(false);
            userSettingUpdateVersionPresenter.activity = ReflectionUtils.getActivity();
            userSettingUpdateVersionPresenter.stringBuilder = new StringBuilder();
            userSettingUpdateVersionPresenter.TAG = "UserSettingCheckUpdateBR";
        }
    }

    /**
     * 跟网络请求获取版本信息
     */
    public void getUserSettingVersionInfo() {
        if (userSettingUpdateVersionViewModel == null) {
            userSettingUpdateVersionViewModel = new UserSettingUpdateVersionViewModel();
        }
        // The cast needs the current activity to be a LifecycleOwner; LiveData calls onChanged
        // only while that activity is at least started and drops the observer when it is
        // destroyed.
        userSettingUpdateVersionViewModel.getMutable(userSettingUpdateVersionPresenter).observe((LifecycleOwner) ReflectionUtils.getActivity(),
                new Observer<UserSettingAppVersionEntity>() {
                    @Override
                    public void onChanged(UserSettingAppVersionEntity userSettingAppVersionEntity) {
                        entity = userSettingAppVersionEntity;
                        isForceUpdate(entity);
                    }
                });
    }

    /**
     * 注销本地广播
     */
    public void unRegisterUpdateVersionBroadcastReceiver() {
        // Uses the current activity's context to find the LocalBroadcastManager instance the
        // receiver is registered with.
        LocalBroadcastManager.getInstance(ReflectionUtils.getActivity()).unregisterReceiver(this);
    }

    /**
     * 版本比较
     *
     * @param newVersion
     * @return true：当前版本不是一致有版本更新，false：当前版本是最新版本无须更新
     */
    public boolean compareToVersion(String newVersion) {
        String currentVersion = new AppSystemUtils().getAppVersion();
        Log.d("version", "currentVersion:" + currentVersion + ":" + newVersion);
        // Versions are compared part by part as numbers: true only when newVersion is after the
        // installed one, e.g. "1.10.0" over "1.9.0". Null or empty gives false.
        if (newVersion != null && !"".equals(newVersion) && AppSystemUtils.compareVersionParts(newVersion, currentVersion) > 0) {
            return true;
        }
        return false;
    }

    /**
     * Popup holding the progress bar, the percent text and a cancel button; the receiver sets the
     * bar and text directly through the public fields.
     */
    static class UserDownloadProgressWidget extends CenterPopupView {

        public ProgressBar pb_user_download_file_progress = null;
        public TextView tv_progress_download_file = null;
        public TextView blv_cancel_update_version = null;

        public UserDownloadProgressWidget(Context context) {
            super(context);
        }

        @Override
        protected int initLayoutResId() {
            return com.telredor.uoro.module_user.R.layout.fragment_dialog_download_file_progress;
        }

        @Override
        protected void initPopupContent() {
            // The superclass call runs first so that the layout is in place before the
            // findViewById lookups.
            super.initPopupContent();
            pb_user_download_file_progress = (ProgressBar) findViewById(R.id.pb_user_download_file_progress);
            tv_progress_download_file = (TextView) findViewById(R.id.tv_progress_download_file);
            blv_cancel_update_version = (TextView) findViewById(R.id.blv_cancel_update_version);
            blv_cancel_update_version.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing 1 records that the user cancelled before the popup is torn down.
                    MMKV.defaultMMKV().encode("isControlInstall", 1);
                    onDestroy();
                }
            });
        }
    }
}
