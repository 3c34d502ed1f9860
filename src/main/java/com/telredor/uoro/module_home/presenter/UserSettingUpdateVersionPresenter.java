/*
 * Checks for and installs app updates. getMutableLiveData starts a GetAppThread that posts the
 * getAppInfo result to a SingleLiveEvent, which is returned before the thread has posted.
 * appInstallAction shows an explanation dialog and asks for storage and package-install
 * permissions through XXPermissions. Only when all of them are granted does it start an
 * UpdateThread to download from the given url. The appUpdateIsAuto flag from the constructor goes
 * to each UserSettingUpdateVersionInterfaceImpl this class creates.
 */
package com.telredor.uoro.module_home.presenter;

import android.Manifest;
import android.util.Log;

import com.telredor.uoro.common_base.permissiontips.PermisionInstance;
import com.telredor.uoro.module_home.bussiness.impl.UserSettingUpdateVersionInterfaceImpl;
import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity;
import com.telredor.uoro.module_home.widget.UserUpdateVersionWidget;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.teltarel.network.SingleLiveEvent;

import java.util.List;

public class UserSettingUpdateVersionPresenter extends BasePresenter {

    //控件对象
    public UserUpdateVersionWidget userUpdateVersionWidget=null;

    //变量
    private boolean appUpdateIsAuto=false;

    /**
     * The flag is fixed for the presenter's life and is passed on by both request paths.
     */
    public UserSettingUpdateVersionPresenter(boolean appUpdateIsAuto)
    {
        this.appUpdateIsAuto=appUpdateIsAuto;
    }

    //获取APP的信息
    public SingleLiveEvent<UserSettingAppVersionEntity> getMutableLiveData(){

        //对象
        UserSettingUpdateVersionInterfaceImpl userSettingUpdateVersionInterface=new UserSettingUpdateVersionInterfaceImpl(this.appUpdateIsAuto);
        // Unlike the other presenters, no activity is copied here, only stringBuilder and TAG.
        userSettingUpdateVersionInterface.stringBuilder=this.stringBuilder;
        userSettingUpdateVersionInterface.TAG=this.TAG;

        //监控数据
        SingleLiveEvent<UserSettingAppVersionEntity> mutableLiveData=new SingleLiveEvent<UserSettingAppVersionEntity>();
        // GetAppThread is a static nested class, so it holds only the interface and the event, not
        // the presenter.
        new GetAppThread(userSettingUpdateVersionInterface,mutableLiveData).start();
        return mutableLiveData;
    }

    //下载、安装应用的程序
    public void appInstallAction(String url)
    {
        // 1.申请读写权限
        String[] permissionList = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES,

        };

        //对象
        UserSettingUpdateVersionInterfaceImpl userSettingUpdateVersionInterface=new UserSettingUpdateVersionInterfaceImpl(this.appUpdateIsAuto);
        userSettingUpdateVersionInterface.stringBuilder=this.stringBuilder;
        userSettingUpdateVersionInterface.TAG=this.TAG;

        //主动加载权限框
        PermisionInstance.showDialog(ReflectionUtils.getActivity(),ReflectionUtils.getActivity().getApplicationContext(),"获取存储、应用安装权限，用于请求安装包进行安装应用！",permissionList);
        //主动申请权限
        XXPermissions.with(ReflectionUtils.getActivity())
                .permission(permissionList)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        // On a partial grant no download starts and this callback leaves the
                        // dialog open.
                        if (all) {
                            //执行下载安装文件
                            new UpdateThread(userSettingUpdateVersionInterface,url).start();
                            // The dialog is closed only after the download thread has been
                            // started.
                            PermisionInstance.closeDialog();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                        // When never is true, the user has blocked further prompts, so the
                        // settings page is opened instead.
                        if (never) {
                            // 被永久拒绝授权，跳转到权限设置页手动授予
                            XXPermissions.startPermissionActivity(ReflectionUtils.getActivity(), permissions);
                        } else {
                            Log.d("onDenied","获取存储权限失败");
                        }
                        // On a denial the dialog is closed whether or not it was permanent.
                        PermisionInstance.closeDialog();
                    }
                });


    }

    //获取应用程序
    static class GetAppThread extends Thread
    {
        public UserSettingUpdateVersionInterfaceImpl userSettingUpdateVersionInterface=null;
        public SingleLiveEvent<UserSettingAppVersionEntity> mutableLiveData=null;

        public GetAppThread( UserSettingUpdateVersionInterfaceImpl userSettingUpdateVersionInterface,SingleLiveEvent<UserSettingAppVersionEntity> mutableLiveData)
        {
            this.userSettingUpdateVersionInterface=userSettingUpdateVersionInterface;
            this.mutableLiveData=mutableLiveData;
        }

        @Override
        public void run() {
            super.run();
            //数据请求过程
            mutableLiveData.postValue(userSettingUpdateVersionInterface.getAppInfo());
        }
    }

    //下载更新
    private static class UpdateThread extends Thread
    {
        private UserSettingUpdateVersionInterfaceImpl userSettingUpdateVersionInterface=null;
        private String url=null;

        UpdateThread(UserSettingUpdateVersionInterfaceImpl userSettingUpdateVersionInterface, String url)
        {
            this.userSettingUpdateVersionInterface=userSettingUpdateVersionInterface;
            this.url=url;
        }
        @Override
        public void run() {
            super.run();
            // The download runs on this worker thread; this method passes nothing back to the
            // presenter.
            userSettingUpdateVersionInterface.downloadAppFile( url);
        }
    }
}
