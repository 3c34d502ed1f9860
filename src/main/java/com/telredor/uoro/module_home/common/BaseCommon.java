package com.telredor.uoro.module_home.common;

import android.app.Activity;

/** What every presenter, business class and NetUtils carries: the activity it works for, a log tag and a text trace. */
public class BaseCommon {
    public Activity activity;
    public StringBuilder stringBuilder;
    public String TAG;
}
