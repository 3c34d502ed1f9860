/*
 * Turns home-screen broadcasts into Handler messages: onReceive reads the "isLogin" extra as a
 * command string, and isLoginSendBroadcastReceiver picks the payload from it. Every branch builds
 * a Bundle whose "flag" tells the receiving handler what it holds: 0 for a category id and title
 * under "categroyId" and "title", 2 for a serialized BeautifulchestVOEntity. The handler is
 * supplied at construction, and each message is dropped when it is null.
 */
package com.telredor.uoro.module_home.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telredor.uoro.module_home.entity.BeautifulchestVOEntity;

//首页广播接收器
public class HomeBroadcastReceiver extends BaseBroadcastReceiver {

    private Handler handler;

    public HomeBroadcastReceiver(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The "isLogin" extra carries a command name, not a boolean; a missing extra yields null,
        // which matches no named command and takes the final else branch.
        String w = intent.getStringExtra("isLogin");
        Log.d("测试广播", "测试的值:w:" + w);
        isLoginSendBroadcastReceiver(intent, w);
    }

    public void isLoginSendBroadcastReceiver(Intent intent, String w) {
        //登录或退出登录时切换到丰胸美乳
        if("isLogin".equals(w) || "exitLogin".equals(w)){    //丰胸：1
            // Login and logout both reset the home view to the fixed category "1", ignoring any id
            // or title in the intent.
            Message msg = new Message();
            Log.d("isLogin", "isLogin");
            Bundle data = new Bundle();
            data.putInt("flag", 0);
            //丰胸美乳标识
            String categroyId = "1";
            data.putString("categroyId", categroyId);
            String title =  "丰胸美乳";
            data.putString("title", title);
            msg.setData(data);
            if (handler != null)
                handler.sendMessage(msg);
        }else if("homeRefresh".equals(w)){    //首页刷新
            // Same payload as the else branch; both copy id and title from the intent's own
            // extras, which may be null.
            String categroyId = intent.getStringExtra("categroyId");
            String title =  intent.getStringExtra("title");
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putInt("flag", 0);
            data.putString("categroyId", categroyId);
            data.putString("title", title);
            msg.setData(data);
            if (handler != null)
                handler.sendMessage(msg);
        }else if("sportVideo".equals(w)){    //乐活运动
            Log.d("sportVideo",w);
            // Only this branch forwards a whole entity, and its flag 2 tells the handler to read
            // "beautifulchestVO" instead of id and title.
            BeautifulchestVOEntity categroyId = (BeautifulchestVOEntity)intent.getSerializableExtra("beautifulchestVO");
            Log.d("运动视频封面2",categroyId.getVideoUrl());
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putInt("flag", 2);
            data.putSerializable("beautifulchestVO",categroyId);
            msg.setData(data);
            if (handler != null)
                handler.sendMessage(msg);
        }
        else{
            // Any other command, including null, is treated as a category switch driven by the
            // intent's "categroyId" and "title" extras.
            String categroyId = intent.getStringExtra("categroyId");
            Log.d("测试广播", "测试的值:w:" + categroyId);
            String title =  intent.getStringExtra("title");
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putInt("flag", 0);
            data.putString("categroyId", categroyId);
            data.putString("title", title);
            msg.setData(data);
            if (handler != null)
                handler.sendMessage(msg);
        }
    }
}
