/*
 * Asks ConnectivityManager about the active network; both checks return false when there is none.
 * isConnected needs an established connection, while isAvailable only needs one to be possible.
 */
package com.teltarel.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.teltarel.widget.AppUtils;

public class NetworkUtils {

    private static NetworkInfo activeNetwork() {
        return ((ConnectivityManager) AppUtils.INSTANCE.getApp().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isAvailable();
    }
}
