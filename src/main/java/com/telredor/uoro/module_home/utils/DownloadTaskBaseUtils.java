/*
 * Common base for the download AsyncTasks: the parameters are Strings, progress is an Integer and
 * the outcome is a Result. The public fields are plain slots the caller fills before execute, and
 * subclasses read baseCommon inside doInBackground.
 */
package com.telredor.uoro.module_home.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Spinner;

import com.telredor.uoro.module_home.common.BaseCommon;

import java.util.List;

public abstract class  DownloadTaskBaseUtils extends AsyncTask<String, Integer, DownloadTaskBaseUtils.Result> {
    public  BaseCommon baseCommon = null;
    public List<String> list = null;

    public Spinner spinner = null;

    public Activity activity = null;

    /**
     * 表示执行异步任务的结果。
     *
     */
    static class Result {
        /**
         * Each constructor fills one field and leaves the other null, so a Result carries either a
         * value or an exception.
         */
        public String resultValue = null;
        public Exception exception = null;
        public Result(String resultValue) {
            this.resultValue = resultValue;
        }
        public Result(Exception exception) {
            this.exception = exception;
        }
    }
}
