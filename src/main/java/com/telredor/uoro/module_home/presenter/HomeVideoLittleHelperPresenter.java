/*
 * Drives an inline video player on the home screen through its cover, play, pause, seek and
 * full-screen controls. beforeHomeControlView shows the cover and a play button, and the first tap
 * loads the source and switches to the playing layout. reductionVideo rebuilds the player and
 * resumes from currentTime when returning from full screen. commonFullVideo binds the enlarge
 * button, which stops playback, unregisters the receiver and opens HomeVideoLittleFullActivity
 * with the entity and position, and it also binds pause and play. All view fields, videoUtils and
 * beautifulchestVO must be set before these methods run.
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

import com.telredor.uoro.module_home.broadcast.HomeVideoLittleHelperBroadcastReceiver;
import com.telredor.uoro.module_home.entity.BeautifulchestVOEntity;
import com.telredor.uoro.module_home.player.VideoUtils;
import com.telredor.uoro.module_home.ui.video.HomeVideoLittleFullActivity;
import com.bumptech.glide.Glide;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.noober.background.view.BLCheckBox;

/**
 * 首页的视频控制器
 */
public class HomeVideoLittleHelperPresenter extends BasePresenter {

    /**
     * 视频封面
     */
    public ImageView iv_cover = null;
    /**
     * 视频全屏控制
     */
    public ImageView cl_home_video_enlarge = null;

    /**
     * 视频回退图标
     */
    public LinearLayout iv_home_full_video_back = null;

    /**
     * 视频缩小
     */
    public ImageView cl_home_video_shrink = null;

    /**
     * 播放或暂停文字
     */
    public TextView home_textview43 = null;

    /**
     * 视频总时间
     */
    public TextView tv_home_video_fragement_total_time = null;

    /**
     * 视频播放进度
     */
    public SeekBar home_seekbar = null;

    /**
     * 视频播放或暂停按钮
     */
    public CheckBox cl_home_imageview_start_video = null;

    /**
     * 视频播放源
     */
    public VideoUtils videoUtils = null;

    /**
     * 文件播放容器
     */
    public SurfaceView sv_home_video = null;

    /**
     * 首页的视频视图
     */
    public BeautifulchestVOEntity beautifulchestVO = null;

    /**
     * 视频加载进度条
     */
    public ProgressBar pb_home_video_player = null;

    /**
     * 还原视频时跳转到的播放时间
     */
    public long currentTime = 0;

    /**
     * 播放或者暂停
     */
    public BLCheckBox iv_home_video_play_pause = null;

    /**
     * 播放或者暂停的下拉视频
     */
    public BLCheckBox iv_home_video_little_play_pause = null;

    /**
     * 首页视频广播
     */
    public HomeVideoLittleHelperBroadcastReceiver homeVideoLittleHelperBroadcastReceiver = null;

    /**
     * Sets the state shown before playback: only the cover and the large play button are visible.
     * The listeners are bound now so they are ready once playback starts.
     */
    public void beforeHomeControlView() {
        iv_cover.setVisibility(View.VISIBLE);
        //加载封面
        Glide.with(ReflectionUtils.getActivity()).load(beautifulchestVO.getPictureUrl()).into(iv_cover);
        //设置视频全屏点击图标
        cl_home_video_enlarge.setVisibility(View.GONE);
        // 全屏或者缩小
        iv_home_full_video_back.setVisibility(View.GONE);
        cl_home_video_shrink.setVisibility(View.GONE);
        //开始和暂停按钮
        iv_home_video_play_pause.setVisibility(View.VISIBLE);
        // Unchecked so the play button starts in its not-yet-playing look.
        iv_home_video_play_pause.setChecked(false);
        // 播放或暂停 英文
        home_textview43.setVisibility(View.GONE);
        // 视频时间总进度
        tv_home_video_fragement_total_time.setVisibility(View.GONE);
        // 视频小舞动的进度条
        home_seekbar.setVisibility(View.GONE);

        //播放或者暂停的圆
        iv_home_video_little_play_pause.setVisibility(View.GONE);
        //设置全屏和暂停播放的监听
        commonFullVideo();
        //第一次进入时的播放按钮
        iv_home_video_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source is set only on this first tap; the button then hides itself, so later
                // play and pause go through iv_home_video_little_play_pause.
                videoUtils.initSourceData(beautifulchestVO.getVideoUrl());
                videoUtils.startPlay();
                //封面不显示
                iv_cover.setVisibility(View.GONE);
                //全屏图标显示
                cl_home_video_enlarge.setVisibility(View.VISIBLE);
                // 播放或暂停 字体
                home_textview43.setVisibility(View.GONE);
                //播放时间显示
                tv_home_video_fragement_total_time.setVisibility(View.VISIBLE);
                //暂停播放案
                iv_home_video_little_play_pause.setVisibility(View.VISIBLE);
                //视频播放进度条
                home_seekbar.setVisibility(View.VISIBLE);
                //视频开始播放按钮不显示
                iv_home_video_play_pause.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 视频窗口模式, 还原时初始控制界面模式
     * 所展现的是普通的窗口视频播放的样子
     */
    public void reductionVideo() {
        // The order below matters: the player is obtained and bound to the surface, progress bar,
        // seek bar and time label, then the source is set, the seek to currentTime is made, and
        // playback starts.
        iv_cover.setVisibility(View.GONE);
        cl_home_video_enlarge.setVisibility(View.VISIBLE);
        // 全屏或者缩小
        iv_home_full_video_back.setVisibility(View.GONE);
        cl_home_video_shrink.setVisibility(View.GONE);
        // 播放或暂停 英文
        home_textview43.setVisibility(View.GONE);
        // 视频时间总进度
        tv_home_video_fragement_total_time.setVisibility(View.VISIBLE);
        // 视频小舞动的进度条
        home_seekbar.setVisibility(View.VISIBLE);
        //1.获取播放器
        videoUtils.getAliyunVodPlayer();
        //2.初始化数据
        videoUtils.initAliyunVodPlayer(sv_home_video, pb_home_video_player, home_seekbar, tv_home_video_fragement_total_time, beautifulchestVO.getId());
        //3.初始化播放视频的路径
        videoUtils.initSourceData(beautifulchestVO.getVideoUrl());
        //4.接收视频time
        videoUtils.skipToTargetPlay(currentTime);
        //5.播放视频
        videoUtils.startPlay();
        //6.改变为播放状态，为开始
        iv_home_video_little_play_pause.setChecked(false);
        //7.设置全屏和暂停播放的监听
        commonFullVideo();
    }


    /**
     * 视频全屏处理方式
     */
    public void commonFullVideo() {
        //视频全屏
        cl_home_video_enlarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //停止首页视频播放，即将打开全屏播放
                videoUtils.stopPlay();
                //在启动的时候先将之前的广播移除
                if (homeVideoLittleHelperBroadcastReceiver != null) {
                    // Unregisters the receiver from the LocalBroadcastManager of this view's
                    // context before the full-screen screen opens, so the home receiver is not
                    // registered while that screen is up.
                    LocalBroadcastManager.getInstance(v.getContext())
                            .unregisterReceiver(homeVideoLittleHelperBroadcastReceiver);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle bundle = new Bundle();
                // The extras use the keys "beautifulchestVO", "currentTime" and "currentProgress".
                // The entity goes in as Serializable, so BeautifulchestVOEntity must be
                // serializable.
                bundle.putSerializable("beautifulchestVO", beautifulchestVO);
                bundle.putLong("currentTime", videoUtils.getCurrentTime());
                bundle.putInt("currentProgress", videoUtils.getAuto_param());
                intent.putExtras(bundle);
                // The explicit class overrides the ACTION_VIEW action, so the intent always opens
                // HomeVideoLittleFullActivity.
                intent.setClass(cl_home_video_enlarge.getContext(), HomeVideoLittleFullActivity.class);
                //打开新的界面
                cl_home_video_enlarge.getContext().startActivity(intent);
            }
        });

        //视频的暂停与播放
        pauseAndPlayVideoLittle(iv_home_video_little_play_pause);

    }

    /**
     * 首页视频停止播放的方式
     */
    public void otherModuleActivityFragmentStopPlay() {
        //当调到其他module的界面时，进行停止操作
        //只是去暂停视频
        videoUtils.pauseVideo();
    }

    /**
     * 视频的暂停与播放
     */
    public void pauseAndPlayVideoLittle(BLCheckBox pausePlay) {
        // Checked means paused and unchecked means playing.
        pausePlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //选中时暂停视频，取消选中时播放
                if (isChecked) {
                    // The setChecked(true) that follows sets the box to the state it already has,
                    // so the listener is not called again.
                    Log.d("initPausePlay", "暂停");
                    //启动暂停播放
                    videoUtils.pauseVideo();
                    //标状态为已经暂停
                    pausePlay.setChecked(true);
                } else {
                    Log.d("initPausePlay", "开始");
                    // Resumes through startPlay without setting a new source, so the source loaded
                    // earlier must still be in place.
                    videoUtils.startPlay();

                }
            }
        });
    }
}
