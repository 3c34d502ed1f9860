/*
 * Loads a list of sport videos through GymnasticsViewModel for the category id stored in the
 * default MMKV instance and shows it in a ListView through BaseNormalAdapterImpl. When a row is
 * tapped, it marks that row, closes the screen and posts the chosen entry on the
 * "update_home_video" LiveEventBus channel. One BasePresenter, set up with this activity, a fresh
 * StringBuilder and a tag, is shared by the view model call and the adapter. Creating the screen
 * also sends the two broadcasts offered by VideoBroadcastReceiverUtils.
 */
package com.telredor.uoro.module_home.ui.gymnastics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.adapter.BaseNormalAdapterImpl;
import com.telredor.uoro.module_home.entity.SportVideoEntity;
import com.telredor.uoro.module_home.player.VideoBroadcastReceiverUtils;
import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.viewmodel.GymnasticsViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import com.teltarel.common.utils.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telredor.uoro.common_base.arouter.ARouterConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter registers this activity under the path constant, so it can be opened by route rather
 * than by class.
 */
@Route(path = ARouterConstant.BREAST_ENHANCEMENT_LIST)
public class SportVideoActivity extends AppCompatActivity {
    private ImageView iv_back_home = null;
    private ImageView iv_share = null;
    private ListView listView = null;
    /**
     * Created on the first list emission and reused afterwards; each later emission only swaps its
     * list and presenter.
     */
    private BaseNormalAdapterImpl baseNormalAdapter = null;

    //使用ViewModel
    private GymnasticsViewModel gymnasticsViewModel = null;
    //BasePresenter
    private BasePresenter basePresenter = null;
    private Activity activity = null;
    private List<SportVideoEntity> list = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_gymnastics_breast_enhancement_list);
        //设置状态栏
        StatusBarUtils.INSTANCE.setStatusBarStyle(this.getWindow(), true);
        StatusBarUtils.INSTANCE.setStatusBarColor(this.getWindow(), Color.parseColor("#FFFFFF"),false);


        activity = SportVideoActivity.this;
        iv_back_home = (ImageView) findViewById(R.id.iv_back_home);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        listView = (ListView) findViewById(R.id.lv_breast);

        iv_back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The presenter's activity, builder and tag are set here, before getMutableList below and
        // the adapter receive it.
        if(basePresenter == null)
            basePresenter = new BasePresenter();
        basePresenter.activity = SportVideoActivity.this;
        basePresenter.stringBuilder = new StringBuilder();
        basePresenter.TAG = "SportVideoActivity";

        if (gymnasticsViewModel == null) {
            gymnasticsViewModel = new ViewModelProvider(this).get(GymnasticsViewModel.class);
        }
        // The category id falls back to "1" when the key is not stored. The observer is tied to
        // this activity, so emissions arrive only while it is at least started and stop once it is
        // destroyed.
        gymnasticsViewModel.getMutableList(basePresenter, MMKV.defaultMMKV().decodeString("categoryId", "1"), "1", "10").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (baseNormalAdapter == null) {
                    baseNormalAdapter = new BaseNormalAdapterImpl();
                }
                baseNormalAdapter.basePresenter = basePresenter;
                // The raw Observer hands over an Object, so any emitted value that is not an
                // ArrayList fails here with a ClassCastException.
                baseNormalAdapter.arrayList = (ArrayList) o;
                // Setting the adapter again on every emission makes the ListView rebuild its rows
                // from the new list.
                listView.setAdapter(baseNormalAdapter);
                //设置选区区域

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //关闭当前页面，通过事件总线通知首页播放所选视频
                        //设置position区域
                        baseNormalAdapter.setDefineSelect(position);
                        // finish only schedules the activity's teardown, so the post on the next
                        // line still runs. The entry is read from the adapter's current list at
                        // tap time and handed to the bus with a 150 ms delay.
                        finish();
                        LiveEventBus.get("update_home_video").postDelay(baseNormalAdapter.arrayList.get(position),150);
                    }
                });
            }
        });
        new VideoBroadcastReceiverUtils().sendAppVideoBroadcastReceiver();
        new VideoBroadcastReceiverUtils().sendAppLittleVideoBroadcastReceiver();
    }

    /**
     * Sends a local broadcast with the video action and an int "flag" extra of 6; only receivers
     * registered with LocalBroadcastManager in this process for that action get it.
     */
    public  void sendBroadcastReceiverStopPlay() {
        Intent intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO");
        Bundle bundle = new Bundle();
        bundle.putInt("flag",6);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
    }
}
