package com.telredor.uoro.module_home.common;

import android.app.Activity;

/** What presenters and the older request classes share: the page they work for, a text buffer, a log tag. */
public class BaseCommon {
    public Activity activity = null;
    public StringBuilder stringBuilder = null;
    public String TAG = null;
}
