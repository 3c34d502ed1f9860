/*
 * Accepts a broadcast and ignores it: onReceive has an empty body, so nothing changes.
 */
package com.telredor.uoro.module_home.broadcast;

import android.content.Context;
import android.content.Intent;

public class HomeEquipmentBroadcastRecever extends BaseBroadcastReceiver {

    /**
     * 设备基本信息及控制的广播
     **/
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
