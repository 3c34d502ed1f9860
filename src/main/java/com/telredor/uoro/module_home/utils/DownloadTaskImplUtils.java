/*
 * Background task shaped like the file-download one: doInBackground copies activity, TAG and
 * stringBuilder from baseCommon onto a new NetUtils and gives it a callback whose methods have
 * empty bodies, with getContentLength answering 0. No request is issued from here, and the task
 * returns null.
 */
package com.telredor.uoro.module_home.utils;

import java.io.InputStream;

public class DownloadTaskImplUtils extends DownloadTaskBaseUtils{

    String app_url = null;

    @Override
    protected Result doInBackground(String... strings) {
        // baseCommon must be assigned before execute, since its fields are read here on the
        // background thread.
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
        return null;
    }
}
