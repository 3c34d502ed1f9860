/*
 * Sends two in-app video broadcasts, each with its own fixed action string and an int extra "flag"
 * set to 6. The constructor builds each intent and its bundle once, and the send methods reuse
 * them on every call. Each send puts the flag into the bundle, attaches it to the intent, and
 * dispatches it through a LocalBroadcastManager got from ReflectionUtils.getActivity(). Exceptions
 * are caught and printed, not thrown.
 */
package com.telredor.uoro.module_home.player;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

/*
    用于实现：
        发送视频相关的本地广播
 */
public class VideoBroadcastReceiverUtils {

    //本地广播对象和传递数据的bundle
    private Intent common_video_intent=null;
    private Bundle common_video_bundle=null;

    private Intent common_video_little_intent=null;
    private Bundle common_video_little_bundle=null;

    public VideoBroadcastReceiverUtils()
    {
        // The bundle fields start null, so each null check here passes and a bundle is created at
        // construction.
        common_video_intent=new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO");
        if(common_video_bundle==null)
            common_video_bundle=new Bundle();

        common_video_little_intent=new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO_LITTLE");
        if(common_video_little_bundle==null)
            common_video_little_bundle=new Bundle();
    }

    public void sendAppVideoBroadcastReceiver()
    {
        try {
            if(common_video_intent!=null){
                // The same bundle is reused, so repeated calls overwrite "flag" with 6 rather than
                // adding entries.
                common_video_bundle.putInt("flag",6);

                common_video_intent.putExtras(common_video_bundle);
                LocalBroadcastManager.getInstance(ReflectionUtils.getActivity()).sendBroadcast(common_video_intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void sendAppLittleVideoBroadcastReceiver()
    {
        try {
            Log.d("小助手视频广播","6");
            // Unlike the other send method, this one also checks that the bundle is not null.
            if(common_video_little_intent!=null && common_video_little_bundle!=null){
                common_video_little_bundle.putInt("flag",6);

                common_video_little_intent.putExtras(common_video_little_bundle);
                Log.d("小助手视频广播","6");
                LocalBroadcastManager.getInstance(ReflectionUtils.getActivity()).sendBroadcast(common_video_little_intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
