/*
 * Checks the server for a newer app version, downloads the package into the app's private files
 * directory and starts the system installer. getAppInfo fetches version data into a field.
 * downloadAppFile streams the package through NetUtils into saveAppFile, which writes it chunk by
 * chunk while the shared downloadFileInterface reports start, progress, total length and
 * completion. Start, finish and failure go to LiveEventBus or to a flagged local broadcast,
 * depending on isAppUpdateAuto. Byte counts and total length always use the broadcast. After a
 * completed write, sendInstallAction opens the file with an ACTION_VIEW intent unless MMKV holds
 * isControlInstall equal to 1.
 */
package com.telredor.uoro.module_home.bussiness.impl;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.common_base.permissiontips.PermisionInstance;
import com.telredor.uoro.module_home.bussiness.UserSettingUpdateVersionInterface;
import com.telredor.uoro.module_home.common.NetCommon;
import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity;
import com.telredor.uoro.module_home.utils.BBCCJSONUtils;
import com.telredor.uoro.module_home.utils.NetUtils;
import com.telredor.uoro.module_home.utils.UnicodeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.tencent.mmkv.MMKV;
import com.teltarel.common_base.config.BaseAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSettingUpdateVersionInterfaceImpl extends NetCommon implements UserSettingUpdateVersionInterface {

    //应用版本信息实体。
    private UserSettingAppVersionEntity userSettingAppVersionEntity = null;

    /**
     * Created once and reused; each sendInstallAction call resets its action, category and flags
     * before starting it.
     */
    private Intent intent = null;

    /**
     * Computed from the first file given to sendInstallAction and then kept. saveAppFile always
     * writes the same path, so the cached URI names the same file.
     */
    private Uri uri = null;
    /**
     * Selects the notice channel: true sends start, finish and failure through LiveEventBus under
     * download_update_finish, false sends them as local broadcasts.
     */
    private boolean isAppUpdateAuto = false;

    //设置构造方法，来判断是否是自动更新，默认不是自动更新。
    public UserSettingUpdateVersionInterfaceImpl(boolean isAppUpdateAuto) {
        this.isAppUpdateAuto = isAppUpdateAuto;
    }

    /**
     * Returns the field as left when getMethod comes back. It is replaced only when isDataNull
     * returns true and a data object exists, so otherwise the earlier entity or null is returned.
     * This helper reuses the inherited stringBuilder and does not set activity.
     */
    @Override
    public UserSettingAppVersionEntity getAppInfo() {

        //初始化一下网络请求的开关。
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = stringBuilder;
        //实现回调接口，这里只用到了其中的方法。
        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {
            @Override
            public void methodGet(String json) {
                //初步的转码，将Unicode字符转成字符串。每一个请求都需要此步骤。
                String result = UnicodeUtils.decode(json);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.d("app 更新信息", jsonObject.toString());
                    if(BBCCJSONUtils.isDataNull(jsonObject))
                    {
                        // Version, status and download URL are stored as raw strings; no
                        // comparison with the installed version is made here.
                        JSONObject dataJSONObject = jsonObject.optJSONObject("data");
                        if (dataJSONObject != null) {
                            userSettingAppVersionEntity = new UserSettingAppVersionEntity();
                            userSettingAppVersionEntity.setOnlineDownloadUrl(dataJSONObject.optString("onlineDownloadUrl"));
                            userSettingAppVersionEntity.setOnlineInfo(dataJSONObject.optString("onlineInfo"));
                            userSettingAppVersionEntity.setOnlineVersion(dataJSONObject.optString("onlineVersion"));
                            userSettingAppVersionEntity.setVersionStatus(dataJSONObject.optString("versionStatus"));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG,e.getMessage());
                }
            }

            @Override
            public void methodPost(String json) {
                System.out.println(json);
            }

            @Override
            public void methodGet(InputStream inputStream) {

            }

            @Override
            public void methodPost(InputStream inputStream) {

            }

            @Override
            public void methodFilePost(InputStream inputStream) {

            }

            @Override
            public void methodFileGet(InputStream inputStream) {

            }

            @Override
            public int getContentLength(int contentLength) {
                Log.d("文件内容","大小:"+contentLength);
                return 0;
            }
        };

        Log.d(TAG, BaseAPI.INSTANCE.getApiHost() + "BBCC-BS-BASE-API/api/version/getAppVersion");
        netUtils.getMethod(BaseAPI.INSTANCE.getApiHost() + "BBCC-BS-BASE-API/api/version/getAppVersion");

        return userSettingAppVersionEntity;
    }

    //获取进度系数的接口。
    private DownloadFileInterface downloadFileInterface = new DownloadFileInterface() {
        // Called once with 0 before the first chunk; the value is only logged. Auto mode posts the
        // start notice to LiveEventBus, otherwise it is broadcast with flag 5.
        @Override
        public void getProgressNum(int progress) {
            Log.d("进度系数", progress + "");
            if (isAppUpdateAuto) {
                LiveEventBus.get("download_update_finish").post("正在下载最新版本");
            } else {
                sendActionEventBroadcastRecevier("正在下载最新版本", 5);
            }
        }

        // Completion uses flag 7 in manual mode, the same flag the failure path uses, so receivers
        // tell them apart by the notice text.
        @Override
        public void finishDownLoad() {
            Log.d("进度系数", "下载完成");
            if (isAppUpdateAuto) {
                Log.d("进度系数", "下载完成自动");
                LiveEventBus.get("download_update_finish").post("下载完成");
            } else {
                Log.d("进度系数", "下载完成手动");
                sendActionEventBroadcastRecevier("下载完成", 7);
            }
        }

        // Receives the running byte total, not a percentage, and always broadcasts it with flag 6
        // whatever the mode. saveAppFile ignores the returned 0.
        @Override
        public int getProgress(int progress) {

            sendActionEventBroadcastRecevier(progress + "", 6);

            return 0;
        }

        // Forwards the total length reported by NetUtils as flag 8, always by local broadcast.
        @Override
        public void getContentLength(int contentLength) {

            sendActionEventBroadcastRecevier(contentLength + "", 8);

        }
    };

    //下载指定的文件。
    @Override
    public void downloadAppFile(String appDownloadUrl) {
        //初始化一下网络请求的开关。
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        //实现回调接口，这里只用到了其中的方法。
        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {
            @Override
            public void methodGet(String json) {

            }

            @Override
            public void methodPost(String json) {

            }

            @Override
            public void methodGet(InputStream inputStream) {
                //接收到了返回的文件流，开始处理文件流。
                Log.d("下载app", "安装app");
                // The stream is saved directly without going through appFilePermission. The target
                // is getFilesDir, which needs no storage permission.
                saveAppFile(inputStream);
            }

            @Override
            public void methodPost(InputStream inputStream) {

            }

            @Override
            public void methodFilePost(InputStream inputStream) {

            }

            @Override
            public void methodFileGet(InputStream inputStream) {

            }

            @Override
            public int getContentLength(int contentLength) {
                Log.d("内容大小", "长度:" + contentLength);
                if (downloadFileInterface != null) {
                    downloadFileInterface.getContentLength(contentLength);
                }
                return 0;
            }
        };

        Log.d(TAG, appDownloadUrl);
        netUtils.getMethod(appDownloadUrl);
    }

    //将流文件，写到内存卡里。
    public void saveAppFile(InputStream inputStream) {
        //定义好目标文件夹，在应用私有目录里，其他应用无法替换安装包。
        File file = new File(ReflectionUtils.getActivity().getFilesDir(), "uupie/download/app/");

        //判断是否存在。
        if (!file.exists()) {
            // mkdirs creates the whole uupie/download/app chain when any part is missing.
            file.mkdirs();
        }

        //定义文件地址和名称，如果名字一样，也会发生覆盖。
        File dowloadFile = new File(file, "uupie.apk");

        //如果已经存在，就直接删掉。
        if (dowloadFile.exists()) {
            // An earlier package is removed first, so the new download starts from an empty file
            // under the name that will be installed.
            dowloadFile.delete();
        }

        Log.d("下载app", "下载文件是空");
        //定义临时的下载长度，读取下载得到的流的时候需要。
        byte[] temp = new byte[1024];

        // With a null stream nothing is written, no notice is sent and the installer is not
        // started.
        if (inputStream != null) {
            Log.d("下载app", "下载文件是空");
            //接受流，输出到指定的文件中。
            try (FileOutputStream fileOutputStream = new FileOutputStream(dowloadFile)) {
                //循环写入文件，同时通知进度。
                int length = 0;
                // Running total of bytes written, passed to getProgress after each chunk.
                int position = 0;

                if (downloadFileInterface != null) {
                    //开启进度条。
                    downloadFileInterface.getProgressNum(0);
                }

                // read returns -1 at end of stream and at most 1024 bytes per call. A 2500-byte
                // body is written as 1024, 1024 and 452 bytes, reporting 1024, 2048 and 2500.
                while (-1 != (length = inputStream.read(temp))) {
                    fileOutputStream.write(temp, 0, length);
                    position += length;

                    //设置个进度条。
                    downloadFileInterface.getProgress(position);
                }

                //最后把流关掉。
                fileOutputStream.close();
                fileOutputStream.flush();
                if (downloadFileInterface != null) {
                    downloadFileInterface.finishDownLoad();
                }
                // Installation is skipped only when MMKV's default store holds isControlInstall
                // equal to 1; an absent key reads as 0 and starts the installer.
                if (MMKV.defaultMMKV().decodeInt("isControlInstall", 0) != 1) {
                    sendInstallAction(dowloadFile);
                }
                return;
            } catch (IOException e) {
                e.printStackTrace();
                // On a read or write error the partial file is deleted. The failure goes out on
                // the same channel as completion: LiveEventBus, or flag 7.
                dowloadFile.delete();
                //下载失败，关闭下载进度。
                if (isAppUpdateAuto) {
                    LiveEventBus.get("download_update_finish").post("下载失败");
                } else {
                    sendActionEventBroadcastRecevier("下载失败", 7);
                }
            }
        }
    }

    //发送安装动作。
    public void sendInstallAction(File dowloadFile) {

        if (intent == null) {
            intent = new Intent();
        }

        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (uri == null) {
            // getUriForFile needs a FileProvider registered under the package name plus .provider
            // whose paths cover the files directory; otherwise it throws.
            uri = FileProvider.getUriForFile(ReflectionUtils.getActivity(), ReflectionUtils.getActivity().getPackageName() + ".provider", dowloadFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        //进行兼容类型判断。
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 a file URI cannot be handed to another app, so the installer is granted
            // read access to the content URI instead.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        ReflectionUtils.getActivity().startActivity(intent);
    }

    //判断文件读写权限。
    public void appFilePermission(final InputStream inputStream) {

        // The stream is saved here only when all three permissions are already granted. Otherwise
        // a rationale dialog is shown and a request with code 1 is made, and this call saves
        // nothing.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES};

        //权限都已授予时直接保存，否则提示并申请权限。
        if (ContextCompat.checkSelfPermission(ReflectionUtils.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ReflectionUtils.getActivity(), Manifest.permission.REQUEST_INSTALL_PACKAGES) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ReflectionUtils.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveAppFile(inputStream);
        } else {
            PermisionInstance.showDialog(ReflectionUtils.getActivity(), ReflectionUtils.getActivity().getApplicationContext(), "获取文件存储与读取权限，用于下载并保存文件！", permissions);
            ActivityCompat.requestPermissions(ReflectionUtils.getActivity(), permissions, 1);
        }
    }

    private Intent user_update_intent = null;
    private Bundle user_update_bundle = null;

    //发送本地广播的方法。
    public void sendActionEventBroadcastRecevier(String message, int flag) {
        // The intent and bundle are created once and reused. Every call overwrites flag and notice
        // in the same bundle and copies them into the intent before sending.
        if (user_update_intent == null) {
            //定义一个Intent。
            user_update_intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_UPDATE_VERSION");
        }

        if (user_update_bundle == null) {
            user_update_bundle = new Bundle();
        }

        // Flags used in this class: 5 start, 6 running byte total, 7 finish or failure, 8 content
        // length.
        user_update_bundle.putInt("flag", flag);
        user_update_bundle.putString("notice", message);
        user_update_intent.putExtras(user_update_bundle);
        //通过本地广播管理器发送。
        LocalBroadcastManager.getInstance(ReflectionUtils.getActivity()).sendBroadcast(user_update_intent);
    }

    //下载进度接口。
    interface DownloadFileInterface {
        /**
         * Implemented only by the downloadFileInterface field. saveAppFile calls getProgressNum
         * once, getProgress per chunk and finishDownLoad after writing; getContentLength comes
         * from the NetUtils length callback.
         */
        void getProgressNum(int progressNum);

        void finishDownLoad();

        int getProgress(int progress);

        void getContentLength(int contentLength);


    }
}
