// Stand-in for Aliyun number auth's ReflectionUtils (not served): the application and the top (resumed)
// activity, read from android.app.ActivityThread's activity records.
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;

import java.lang.reflect.Field;
import java.util.Map;

public class ReflectionUtils {
    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }

    public static Activity getActivity() {
        try {
            Field records = ActivityThread.class.getDeclaredField("mActivities");
            records.setAccessible(true);
            Activity last = null;
            for (Object record : ((Map<?, ?>) records.get(ActivityThread.currentActivityThread())).values()) {
                Field activity = record.getClass().getDeclaredField("activity");
                Field paused = record.getClass().getDeclaredField("paused");
                activity.setAccessible(true);
                paused.setAccessible(true);
                last = (Activity) activity.get(record);
                if (!paused.getBoolean(record)) return last;
            }
            return last;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
