/*
 * Plays music fetched through HomeMusicViewModel, using only the first entry's URL, with
 * MusicUtils doing the playback and the disc and play/pause images showing the state. A click
 * counter picks the action for each press of the play button: the first press starts the track,
 * even counts pause it and later odd counts resume it. Playback is stopped by the back image, by
 * finish and by onDestroy. onResume reports a stay through the view model when TimeUtils accepts
 * the time since onCreate. onCreate also sends the two video broadcasts from
 * VideoBroadcastReceiverUtils.
 */
package com.telredor.uoro.module_home.ui.music;

import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.animation.MusicAnimation;
import com.telredor.uoro.module_home.broadcast.HomeMusicBroadcastReceiver;
import com.telredor.uoro.module_home.entity.MusicEntity;
import com.telredor.uoro.module_home.player.MusicUtils;
import com.telredor.uoro.module_home.player.VideoBroadcastReceiverUtils;
import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.utils.TimeUtils;
import com.telredor.uoro.module_home.viewmodel.HomeMusicViewModel;
import com.teltarel.common.utils.StatusBarUtils;

import java.util.ArrayList;

public class HomeMuscicActivity extends AppCompatActivity {
    //返回按钮
    private ImageView home_imageview22 = null;
    //磁盘
    private ImageView home_imageview23 = null;
    //磁盘旋转
    private ImageView home_imageview23_ = null;
    //Start播放器暂停
    private ImageView home_imageview26 = null;
    //标识文本播放按键被点击了几次
    public volatile int i = 0;
    //音乐播放器
    private MediaPlayer mediaPlayer = null;
    //MusicUtils
    private MusicUtils musicUtils = null;

    //播放按钮
    private ImageView home_blimageview4 = null;

    //注册动态广播channel
    private IntentFilter intentFilter = null;
    private HomeMusicBroadcastReceiver homeMusicBroadcastReceiver = null;

    //使用ViewModel
    private HomeMusicViewModel homeMusicViewModel = null;
    //使用BasePresenter
    private BasePresenter basePresenter = null;

    //音乐列表
    private ArrayList<MusicEntity> music_list = null;

    //音乐歌词的文本显示
    private TextView home_textview46 = null;

    //音乐播放列表
    private ArrayList<String> list = null;
    //打开页面的时间
    private long activity_start_time = 0;

    private ImageView home_imageview25 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //自定义StatusBar的颜色
        StatusBarUtils.INSTANCE.setStatusBarStyle(this.getWindow(), true);
        StatusBarUtils.INSTANCE.setStatusBarColor(this.getWindow(), Color.parseColor("#DEEEEB"),false);
        setContentView(R.layout.activity_home_music_player);

        //记录打开视图的时间
        activity_start_time = System.currentTimeMillis();

        //获取音乐列表
        getMusicList();

        home_imageview22 = (ImageView) findViewById(R.id.home_imageview22);
        //点击按钮触发
        home_imageview22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the counter makes a later press on a reopened screen take the start
                // branch again.
                i = 0;
                //停止播放
                musicUtils.stopPlay();
                finish();
            }
        });
        home_blimageview4 = (ImageView)findViewById(R.id.home_blimageview4);
        home_textview46 = (TextView)findViewById(R.id.home_textview46);
        home_imageview25 = (ImageView)findViewById(R.id.home_imageview25);
        // MusicUtils receives its list, animation and image fields here, before any click can
        // reach startPlay.
        musicUtils = new MusicUtils(this,home_textview46);
        musicUtils.list = new ArrayList<>();
        musicUtils.musicAnimation = new MusicAnimation();
        musicUtils.home_imageview25 = home_imageview25;
        //点击切换播放与暂停
        home_blimageview4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //music_list做防空处理
                if (music_list != null && music_list.size() > 0) {
                    //定义顺序播放
                    String url = music_list.get(0).getUrl();
                    // A null or empty URL makes the press do nothing, and the counter is not
                    // advanced.
                    if (url != null && !"".equals(url)) {
                        //点击完成之后，标识加一
                        i++;
                        //1、由Start态变成Pause态,然后变成Reset态
                        //2、由Reset态变成Play态
                        //3、由Pause态变成Play态
                        //4、由Play态变成Pause态
                        if (i == 1) {
                            //播放并更换暂停键为播放键
                            musicUtils.startPlay(url);
                            home_imageview26.setBackgroundResource(R.mipmap.icon_home_music_pause);
                            home_imageview23_.setRotation(38);
                            home_imageview23_.setVisibility(View.VISIBLE);
                            home_imageview23.setVisibility(View.GONE);
                            Log.d("HomeMusicActivity","旋转是:38度");
                        } else {
                            // Worked trace: after the first press starts the track, presses giving
                            // i = 2, 3 and 4 pause, resume and pause again. The rotated disc image
                            // is shown only while playing.
                            if (i % 2 == 0) {
                                //播放键变为暂停键
                                home_imageview26.setBackgroundResource(R.mipmap.icon_home_music_start);
                                home_imageview23_.setVisibility(View.GONE);
                                home_imageview23.setVisibility(View.VISIBLE);
                                musicUtils.pausePlay();
                            } else {
                                home_imageview26.setBackgroundResource(R.mipmap.icon_home_music_pause);
                                musicUtils.reStartPlay();
                                home_imageview23_.setVisibility(View.VISIBLE);
                                home_imageview23.setVisibility(View.GONE);
                                home_imageview23_.setRotation(38);
                                Log.d("HomeMusicActivity","旋转是:38度");
                            }
                        }
                    }
                }
            }
        });
        //获取音乐控制者
         mediaPlayer = musicUtils.getMediaPlayer(home_imageview26,home_imageview23_,home_imageview23);
        //发送App视频广播
        new VideoBroadcastReceiverUtils().sendAppVideoBroadcastReceiver();
        //发送App小视频广播
        new VideoBroadcastReceiverUtils().sendAppLittleVideoBroadcastReceiver();
    }
    @Override
    protected void onResume() {
        super.onResume();
        //停留时间满足条件时上报
        long until = System.currentTimeMillis();
        // activity_start_time is set only in onCreate, so every later resume measures from the
        // screen's creation, not from the last pause; the report needs a non-null view model.
        if(new TimeUtils().isStayTime(activity_start_time,until)){
            if (homeMusicViewModel != null)
                homeMusicViewModel.addMusicBlood(basePresenter);
        }
    }


    //点击返回
    @Override
    public void finish() {
        // finish is overridden so playback stops on every finish call, including the back image
        // path, which has already called stopPlay once.
        super.finish();
        //停止播放
            musicUtils.stopPlay();
    }
    //Destroy
    @Override
    protected void onDestroy() {
        // Also covers destruction that does not go through finish, where the finish override does
        // not run.
        super.onDestroy();
        //停止播放
        musicUtils.stopPlay();
    }
    //注册Music的本地广播
    public  void registerLocalMusicBroadcast(){
        // Builds a new filter and receiver on each call. The receiver is given the music_list
        // object held at that moment, so it does not see a list the observer assigns later.
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.telredor.broadcasttest.LOCAL_BROADCAST_MUSIC");
        homeMusicBroadcastReceiver = new HomeMusicBroadcastReceiver(this,home_imageview26,home_imageview23,home_imageview23_,home_textview46,music_list);
        LocalBroadcastManager.getInstance(this).registerReceiver(homeMusicBroadcastReceiver,intentFilter);
    }

    //获取服务器音乐列表
    public void getMusicList(){
        // A fresh presenter and view model are made per call; the view model is created with its
        // constructor, not a ViewModelProvider, so it is not kept across configuration changes.
        basePresenter = new BasePresenter();
        basePresenter.activity = HomeMuscicActivity.this;
        basePresenter.stringBuilder = new StringBuilder();
        basePresenter.TAG = "HomeMusicActivity";
        homeMusicViewModel = new HomeMusicViewModel();
        // This runs from onCreate before musicUtils exists, but LiveData delivers to an observer
        // only once its owner is started, so the callback finds musicUtils already set.
        homeMusicViewModel.getMutable(basePresenter).observe(HomeMuscicActivity.this, new Observer<ArrayList<MusicEntity>>() {
            @Override
            public void onChanged(ArrayList<MusicEntity> music_lists) {
                // A null emission is ignored, so the previous list stays in use.
                if (music_lists != null) {
                    music_list = music_lists;
                    Log.d("size:w",""+music_list.size());
                    // The same list object is shared with MusicUtils.
                    musicUtils.arrayList = music_list;
                }
            }
        });
    }
}
