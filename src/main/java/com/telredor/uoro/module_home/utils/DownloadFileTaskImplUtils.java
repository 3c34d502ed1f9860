/*
 * Runs a file download as a background task: doInBackground builds a NetUtils from the shared
 * BaseCommon, attaches a callback, and asks it to fetch app_url as a file. Among the callback
 * methods only methodFileGet has a body, a log line when the stream arrives, and getContentLength
 * answers 0. The task returns null as its Result.
 */
package com.telredor.uoro.module_home.utils;

import android.util.Log;

import java.io.InputStream;

public class DownloadFileTaskImplUtils extends DownloadTaskBaseUtils  {

    /**
     * Address passed to getMethodFile; it must be assigned before execute, because doInBackground
     * reads it once when the task starts.
     */
    public  String app_url = null;
    @Override
    protected Result doInBackground(String... strings) {
        Log.d(baseCommon.TAG,"execute");
        // baseCommon must be set before the task runs; its activity, TAG and stringBuilder are
        // copied onto this new NetUtils.
        NetUtils netUtils = new NetUtils();
        netUtils.activity = baseCommon.activity;
        netUtils.TAG = baseCommon.TAG;
        netUtils.stringBuilder = baseCommon.stringBuilder;
        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {
            @Override
            public void methodGet(String response) {

            }

            @Override
            public void methodGet(InputStream inputStream) {

            }

            @Override
            public void methodPost(String response) {

            }

            @Override
            public void methodPost(InputStream inputStream) {

            }

            @Override
            public void methodFileGet(InputStream inputStream) {
                Log.d(baseCommon.TAG,"start inputstream");
            }

            @Override
            public void methodFilePost(InputStream inputStream) {

            }

            /**
             * 获取总文件的大小
             */
            @Override
            public int getContentLength(int contentLength) {
                return 0;
            }
        };
        netUtils.getMethodFile(app_url);
        return null;
    }
}
