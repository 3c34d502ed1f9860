/*
 * Drives the home-page inline video card by switching cover, play, seek and full-screen controls
 * on views and a VideoUtils player that the caller assigns into the public fields. It also sends
 * watch records and video queries to SportVideoInterfaceImpl on background threads.
 * beforeHomeControlView sets the starting state, reductionVideo rebuilds inline playback at
 * currentTime, and both call commonFullVideo to bind the enlarge button and the small pause/play
 * box. The enlarge click stops playback and hands the item and position to HomeVideoFullActivity.
 */
package com.telredor.uoro.module_home.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.module_home.broadcast.HomeVideoBroadcastReceiver;
import com.telredor.uoro.module_home.bussiness.impl.SportVideoInterfaceImpl;
import com.telredor.uoro.module_home.entity.BeautifulchestVOEntity;
import com.telredor.uoro.module_home.player.VideoUtils;
import com.telredor.uoro.module_home.ui.video.HomeVideoFullActivity;
import com.bumptech.glide.Glide;
import com.noober.background.view.BLCheckBox;
import com.teltarel.widget.AppUtils;

public class HomeVideoPresenter extends BasePresenter {
    /**
     * Cover image loaded from the item's picture URL, and hidden whenever playback starts.
     */
    public ImageView iv_cover = null;


    //点击进入全屏
    public ImageView cl_home_video_enlarge = null;
    public LinearLayout iv_home_full_video_back = null;

    //点击缩小按钮
    public ImageView cl_home_video_shrink = null;
    public TextView home_textview43 = null;//首页 明星教练课 课程时长
    public TextView tv_home_video_fragement_total_time = null;//视频 00:00 时间
    public SeekBar home_seekbar = null;
    public CheckBox cl_home_imageview_start_video = null;
    /**
     * Every method calls this player without a null check, so it, beautifulchestVO and the view
     * fields must be assigned first.
     */
    public VideoUtils videoUtils = null;
    public SurfaceView sv_home_video = null;

    /**
     * Supplies the video URL, picture URL and id, and is passed whole to the full-screen activity.
     */
    public BeautifulchestVOEntity beautifulchestVO = null;
    public ProgressBar pb_home_video_player = null;
    /**
     * Seek target for reductionVideo; it stays 0 unless the caller assigns it.
     */
    public long currentTime = 0;

    public BLCheckBox iv_home_video_play_pause = null;
    /**
     * Checked means paused and unchecked means playing, as bound in pauseAndPlayVideoLittle.
     */
    public BLCheckBox iv_home_video_little_play_pause = null;

    public HomeVideoBroadcastReceiver homeVideoBroadcastReceiver = null;
    /**
     * Resets the card to its pre-play state: the cover is shown and loaded, the big play button is
     * unchecked and visible, and every other control is hidden.
     */
    public void beforeHomeControlView(String auto_play_param) {
        iv_cover.setVisibility(View.VISIBLE);
        String pictureUrl = beautifulchestVO.getPictureUrl();
        // A null or empty picture URL falls back to a fixed image, so Glide always gets a source.
        if(pictureUrl==null||"".equals(pictureUrl)){
            pictureUrl = "https://images.example/image/0FE526312A5E480BA65C900029348871.png";
        }
        Log.d("测试视频封面x", pictureUrl);
        Glide.with(AppUtils.INSTANCE.getApp()).load(pictureUrl).into(iv_cover);
        iv_home_video_play_pause.setVisibility(View.VISIBLE);
        iv_home_video_play_pause.setChecked(false);
        cl_home_video_enlarge.setVisibility(View.GONE);
        iv_home_full_video_back.setVisibility(View.GONE);
        cl_home_video_shrink.setVisibility(View.GONE);
        home_textview43.setVisibility(View.GONE);
        tv_home_video_fragement_total_time.setVisibility(View.GONE);
        home_seekbar.setVisibility(View.GONE);
        iv_home_video_little_play_pause.setVisibility(View.GONE);

        // Only the exact value "auto_play" starts playback at once and hides the cover, and null
        // or any other value waits for a tap. In both cases the inline controls stay hidden.
        if("auto_play".equals(auto_play_param)){
            Log.d("auto_play","auto_play");
            iv_cover.setVisibility(View.GONE);
            videoUtils.getAliyunVodPlayer();
            videoUtils.initSourceData(beautifulchestVO.getVideoUrl());
            videoUtils.startPlay();
        }
        commonFullVideo();

        // The tap starts playback and swaps the big button for the enlarge button, small
        // pause/play box, time text and seek bar.
        iv_home_video_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoUtils.getAliyunVodPlayer();

                videoUtils.initSourceData(beautifulchestVO.getVideoUrl());
                videoUtils.startPlay();
                iv_cover.setVisibility(View.GONE);

                cl_home_video_enlarge.setVisibility(View.VISIBLE);
                home_textview43.setVisibility(View.GONE);

                //播放暂停
                iv_home_video_little_play_pause.setVisibility(View.VISIBLE);
                tv_home_video_fragement_total_time.setVisibility(View.VISIBLE);
                home_seekbar.setVisibility(View.VISIBLE);
                iv_home_video_play_pause.setVisibility(View.GONE);
            }
        });
    }

    public void reductionVideo() {

        iv_cover.setVisibility(View.GONE);
        cl_home_video_enlarge .setVisibility(View.VISIBLE);
        iv_home_full_video_back.setVisibility(View.GONE);
        cl_home_video_shrink.setVisibility(View.GONE);
        home_textview43.setVisibility(View.GONE);

        tv_home_video_fragement_total_time.setVisibility(View.VISIBLE);
        home_seekbar.setVisibility(View.VISIBLE);
        commonFullVideo();

        videoUtils.getAliyunVodPlayer();
        // Only this path binds the player to the surface, progress bar, seek bar and time text.
        videoUtils.initAliyunVodPlayer( sv_home_video,
                 pb_home_video_player,
                 home_seekbar,
                 tv_home_video_fragement_total_time,
                beautifulchestVO.getId());

        videoUtils.initSourceData(beautifulchestVO.getVideoUrl());

        // The source is set before the seek and the seek comes before startPlay, so playback
        // resumes at currentTime.
        videoUtils.skipToTargetPlay(currentTime);

        videoUtils.startPlay();

        // If the box was left checked (paused), this change fires the listener bound in
        // commonFullVideo, which calls startPlay again. If the box was already unchecked, nothing
        // fires.
        iv_home_video_little_play_pause.setChecked(false);
    }

    /**
     * 点击视频全屏播放，或还原到
     */
    public void commonFullVideo() {

        // A view keeps one click listener, so repeated calls replace this handler rather than
        // stack it.
        cl_home_video_enlarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inline player stops and the receiver is detached before the full-screen
                // activity starts, so it is not left playing behind.
                videoUtils.stopPlay();
                if (homeVideoBroadcastReceiver != null) {//注销广播
                    LocalBroadcastManager.getInstance(v.getContext()).
                            unregisterReceiver(homeVideoBroadcastReceiver);
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("beautifulchestVO",beautifulchestVO);
                // The position and getAuto_param value are read at click time, and the receiving
                // activity must use these three keys.
                bundle.putLong("currentTime",videoUtils.getCurrentTime());
                bundle.putInt("currentProgress",videoUtils.getAuto_param());
                intent.putExtras(bundle);
                Log.d("全屏获取时间",videoUtils.getCurrentTime()+":");

                intent.setClass(cl_home_video_enlarge.getContext(),HomeVideoFullActivity.class);

                cl_home_video_enlarge.getContext().startActivity(intent);
            }
        });

        // Bound here so both entry paths get it, and setOnCheckedChangeListener replaces any
        // earlier listener.
        pauseAndPlayVideoLittle(iv_home_video_little_play_pause);


    }

    /**
     * 最近观看记录
     */
    public void insertVideoRecord(String video_id) {
        // Each call builds a fresh impl that shares this presenter's activity, stringBuilder and
        // TAG, and runs the request on a new thread. Nothing is returned to the caller.
        SportVideoInterfaceImpl sportVideoInterface = new SportVideoInterfaceImpl();
        sportVideoInterface.activity = activity;
        sportVideoInterface.stringBuilder = stringBuilder;
        sportVideoInterface.TAG = TAG;
        new Thread(){
            @Override
            public void run() {
                super.run();
                sportVideoInterface.addVideRecord(video_id);
            }
        }.start();
    }

    /**
     * 添加当前播放视频的次数
     */
    public void insertVideoEffective(String beatifulchestId, String effective) {
        SportVideoInterfaceImpl sportVideoInterface = new SportVideoInterfaceImpl();
        sportVideoInterface.activity = activity;
        sportVideoInterface.stringBuilder = stringBuilder;
        sportVideoInterface.TAG = TAG;
        new Thread(){
            @Override
            public void run() {
                super.run();
                sportVideoInterface.addVideoEffective( beatifulchestId,  effective);
            }
        }.start();
    }

    /**
     * 查询首页明星教练课
     */
    public void choiceVideo(final String videoId) {
        SportVideoInterfaceImpl sportVideoInterface = new SportVideoInterfaceImpl();
        sportVideoInterface.activity = activity;
        sportVideoInterface.stringBuilder = stringBuilder;
        sportVideoInterface.TAG = TAG;
        new Thread(){
            @Override
            public void run() {
                super.run();
                sportVideoInterface.choiceVideo(videoId);
            }
        }.start();

    }
    /**
     * 其他模块视频播放器停止播放，调用此方法
     */
    public void otherModuleActivityFragmentStopPlay() {
        // Pauses only, and playback resumes through the small box or a play path.
        videoUtils.pauseVideo();
    }


    public void pauseAndPlayVideoBig(BLCheckBox iv_enlargeimg_pause_play) {
    }



    /**
     * The listener fires only when the checked state actually changes, so setChecked(true) on an
     * already checked box does not fire it again.
     */
    public void pauseAndPlayVideoLittle(BLCheckBox pausePlay) {
        pausePlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    Log.d("initPausePlay","暂停");
                    videoUtils.pauseVideo();
                    pausePlay.setChecked(true);

                }else{
                    Log.d("initPausePlay","开始");
                    videoUtils.startPlay();
                    iv_cover.setVisibility(View.GONE);

                }
            }
        });
    }




    /**
     * 主页 判断游客是否激活
     */
    public void activeAddMethod(){
        SportVideoInterfaceImpl sportVideoInterface = new SportVideoInterfaceImpl();
        sportVideoInterface.activity = activity;
        // Unlike the other request methods, this one gets a new StringBuilder instead of the
        // shared one.
        sportVideoInterface.stringBuilder = new StringBuilder();
        sportVideoInterface.TAG = TAG;
        new Thread(){
            @Override
            public void run() {
                super.run();
                sportVideoInterface.activeAddMethod();
            }
        }.start();
    }


}
