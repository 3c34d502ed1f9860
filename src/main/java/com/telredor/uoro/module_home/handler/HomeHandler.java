/*
 * Main-thread handler that updates the home fragment and sends local broadcasts to the home
 * screen's sections. It holds the fragment weakly, and each entry point does its work only while
 * the fragment is still reachable. dispatchMessage reads an int "flag" from the message data. Flag
 * 0 sets the title, the chest work mode and the presenter's category id; flags 1 and 2 forward a
 * beautifulchestVO as a video broadcast. updateHomeUI sends one broadcast per section of a
 * HomeEntity, then passes the chart data to a new HomePresenter that borrows fields from the
 * fragment's presenter.
 */
package com.telredor.uoro.module_home.handler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.common_base.arouter.service.impl.EquipmentImpl;
import com.telredor.uoro.module_home.entity.BeautifulchestVOEntity;
import com.telredor.uoro.module_home.entity.BreastWearVOEntity;
import com.telredor.uoro.module_home.entity.HomeEntity;
import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.presenter.HomePresenter;
import com.telredor.uoro.module_home.ui.HomeCurrencyFragment;

import java.lang.ref.WeakReference;

/**
 * 描述：首页handler，帮助更新主线程Ui
 */
public class HomeHandler extends Handler {
    /**
     * Weak so that queued messages do not keep a destroyed fragment in memory.
     */
    private  WeakReference<HomeCurrencyFragment> weakReference = null;

    public HomeHandler(HomeCurrencyFragment homeCurrencyFragment) {
        // Bound to the main looper, so dispatchMessage always runs on the UI thread, whichever
        // thread creates the handler or sends to it.
        super(Looper.getMainLooper());
        weakReference = new WeakReference<HomeCurrencyFragment>(homeCurrencyFragment);
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The normal callback and handleMessage path runs first; the flag handling below runs
        // after it for every message.
        super.dispatchMessage(msg);

        Bundle bundle = msg.getData();
        // getInt returns 0 when the key is absent, so a message without data is handled as case 0.
        int flag = bundle.getInt("flag");
        HomeCurrencyFragment homeCurrencyFragment = weakReference.get();
        if (homeCurrencyFragment != null) {
            switch (flag){
                case 0://更新传递过来的方案
                    String categroyId = bundle.getString("categroyId");
                    Log.d("handler测试","测试返回的值："+categroyId);
                    String title = bundle.getString("title");
                    homeCurrencyFragment. getTv_title().setText(title);
                    // A missing, empty or literal "null" category id becomes "1" before parsing;
                    // any other non-numeric text makes Integer.parseInt throw.
                    if (categroyId == null || "null".equals(categroyId) || "".equals(categroyId)) {
                        categroyId = "1";
                    }
                    //对胸部设备发送改变的方案
                    EquipmentImpl.INSTANCE.setChest_work_mode(Integer.parseInt(categroyId));
                    ((BasePresenter) homeCurrencyFragment.getBasePresenter()).categoryId = categroyId;//默认为1
                    break;

                // Case 1 has no break: after logging it falls through and runs case 2's video
                // handling.
                case 1://更新首页默认方案，
                    String categroyId2 = bundle.getString("categroyId");
                    Log.d("home 首页默认方案","默认值:"+categroyId2);
                case 2:
                    BeautifulchestVOEntity beautifulchestVO = (BeautifulchestVOEntity) bundle.getSerializable("beautifulchestVO");
                    // With no beautifulchestVO in the bundle, nothing is broadcast.
                    if (beautifulchestVO != null){

                        Log.d("运动视频封面3",beautifulchestVO.getPictureUrl());
                        Intent intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO");
                        Bundle bundle1 = new Bundle();
                        // Flag 1 on the video action matches the broadcast that updateHomeUI
                        // sends, so receivers treat both the same way.
                        bundle1.putInt("flag",1);
                        bundle1.putSerializable("beautifulchestVO",beautifulchestVO);
                        intent.putExtras(bundle1);
                        // 发送本地广播
                        LocalBroadcastManager.getInstance(homeCurrencyFragment.getBasePresenter().activity).sendBroadcast(intent);
                    }
                    break;

            }

        }
    }


    /*
     * 更新当前模块界面（首页默认方案）
     */
    public void updateHomeUI(HomeEntity homeEntity){
        // A fragment that has already been collected means no broadcasts are sent and the
        // presenter is not called.
        HomeCurrencyFragment homeCurrencyFragment = weakReference.get();
        if (homeCurrencyFragment == null) {
            return;
        }

        //小助手
        Intent intent1 = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_LITTLE_HELPER");
        Bundle bundle1 = new Bundle();
        // The helper and video broadcasts are always sent, even when their entities are null; the
        // diet, mood and sleep broadcasts are sent only when their data exists.
        bundle1.putSerializable("littleHelper", homeEntity.getTipsVOEntity());
        bundle1.putString("littleHelperUrl", homeEntity.getSmallHelperUrl());//小助手链接;
        intent1.putExtras(bundle1);
        // 发送本地广播
        LocalBroadcastManager.getInstance(homeCurrencyFragment.getBasePresenter().activity).sendBroadcast(intent1);

        //运动视频
        // 创建意图并添加数据
        Intent intent2 = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO");
        Bundle bundle2 = new Bundle();
        bundle2.putInt("flag", 1);
        bundle2.putSerializable("beautifulchestVO", homeEntity.getBeautifulchestVOEntity());
        intent2.putExtras(bundle2);

        // 发送本地广播
        LocalBroadcastManager.getInstance(homeCurrencyFragment.getBasePresenter().activity).sendBroadcast(intent2);

        //内裤顺道查看数据
        Intent intent3 = new Intent();
        intent3.setAction("com.telredor.broadcasttest.LOCAL_BROADCAST_UNDERWEAR");
        Bundle bundle3 = new Bundle();
        bundle3.putInt("flag", 2);//查看数据，顺道展示封面
        // A missing breast wear entity yields "" instead of null, so the log call and the receiver
        // still get a string.
        String cover = homeEntity.getBreastWearVOEntity() == null ? "" : homeEntity.getBreastWearVOEntity().getCover();
        bundle3.putString("cover",cover  );
        Log.d("封面",cover);
        intent3.putExtras(bundle3);

        // 发送本地广播
        LocalBroadcastManager.getInstance(homeCurrencyFragment.getBasePresenter().activity).sendBroadcast(intent3);

        //内裤配置好就可以开始按摩
        BreastWearVOEntity breastWearVOEntity = homeEntity.getBreastWearVOEntity();
        // A second broadcast on the same underwear action follows the cover broadcast (flag 2). It
        // carries flag 1 and is sent only when enable is exactly "1".
        if (breastWearVOEntity != null && breastWearVOEntity.getEnable().equals("1")){//允许开启按摩模式
            Intent intent = new Intent();
            intent.setAction("com.telredor.broadcasttest.LOCAL_BROADCAST_UNDERWEAR");
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            intent.putExtras(bundle);

            // 发送本地广播
            LocalBroadcastManager.getInstance(homeCurrencyFragment.getBasePresenter().activity).sendBroadcast(intent);
        }

        //饮食摄入
        if (homeEntity.getDietInfoVOEntity() != null) {

            Intent intent = new Intent();
            intent.setAction("com.telredor.broadcasttest.LOCAL_BROADCAST_DIET");
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 0);
            // The diet broadcast alone also carries the entity's category id.
            bundle.putString("categoryId",homeEntity.getCategroyId());
            bundle.putSerializable("entity", homeEntity.getDietInfoVOEntity());
            intent.putExtras(bundle);

            LocalBroadcastManager.getInstance(homeCurrencyFragment.getBasePresenter().activity).sendBroadcast(intent);
        }

        if (homeEntity.getMoodCountVOEntity() != null) {
            //心情
            Intent intent = new Intent();
            intent.setAction("com.telredor.broadcasttest.LOCAL_BROADCAST_MOOD");
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 0);
            bundle.putSerializable("entity", homeEntity.getMoodCountVOEntity());
            intent.putExtras(bundle);

            LocalBroadcastManager.getInstance(homeCurrencyFragment.getBasePresenter().activity).sendBroadcast(intent);
        }

        if (homeEntity.getSleepVOEntity() != null) {
            //睡眠
            Intent intent = new Intent();
            intent.setAction("com.telredor.broadcasttest.LOCAL_BROADCAST_SLEEP");
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 0);
            bundle.putSerializable("entity", homeEntity.getSleepVOEntity());
            intent.putExtras(bundle);

            LocalBroadcastManager.getInstance(homeCurrencyFragment.getBasePresenter().activity).sendBroadcast(intent);
        }


        // A new presenter receives the activity, stringBuilder and TAG of the fragment's
        // presenter, so the chart update uses the same activity and logging fields.
        HomePresenter presenter = new HomePresenter();
        presenter.activity = homeCurrencyFragment.getBasePresenter().activity;
        presenter.stringBuilder = homeCurrencyFragment.getBasePresenter().stringBuilder;
        presenter.TAG = homeCurrencyFragment.getBasePresenter().TAG;
        //首页图表数据
        presenter.updateHomeUI(homeCurrencyFragment,homeEntity);
    }

}
