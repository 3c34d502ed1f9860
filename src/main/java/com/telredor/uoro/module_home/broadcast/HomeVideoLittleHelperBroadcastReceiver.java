/*
 * Routes video broadcasts for the little-helper screen to a HomeVideoLittleHelperPresenter and
 * picks the action from the integer "flag" extra. Unlike the other receiver, it creates one
 * presenter lazily and reuses it across broadcasts. On every call it still overwrites that
 * presenter's activity, StringBuilder, views, videoUtils, currentTime and back reference. It
 * handles flags 1, 3, 4 and 6, and any other value, including 0 from a missing flag, does nothing
 * after that setup.
 */
package com.telredor.uoro.module_home.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telredor.uoro.module_home.entity.BeautifulchestVOEntity;
import com.telredor.uoro.module_home.player.VideoUtils;
import com.telredor.uoro.module_home.presenter.HomeVideoLittleHelperPresenter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.noober.background.view.BLCheckBox;

/**
 * Extends BroadcastReceiver directly rather than the BaseBroadcastReceiver used by the home video
 * receiver.
 */
public class HomeVideoLittleHelperBroadcastReceiver extends BroadcastReceiver {
    //界面
    //全屏显示
    public ImageView iv_cover=null;
    //放大
    public ImageView cl_home_video_enlarge=null;
    //返回按钮
    public LinearLayout iv_home_full_video_back=null;
    //缩小
    public ImageView cl_home_video_shrink=null;
    //总的播放时长
    private TextView home_textview43 =null;
    //播放时当前时间
    private TextView tv_home_video_fragement_total_time=null;
    //进度条
    private SeekBar home_seekbar=null;
    //开始暂停按钮
    private CheckBox cl_home_imageview_start_video=null;

    /**
     * Created on the first broadcast and kept for the life of this receiver instance, so state
     * held inside the presenter survives between broadcasts.
     */
    public HomeVideoLittleHelperPresenter homeVideoLittleHelperPresenter=null;

    private VideoUtils videoUtils=null;

    private SurfaceView sv_home_video = null;

    private BeautifulchestVOEntity beautifulchestVO = null;

    private ProgressBar pb_home_video_player = null;

    /**
     * Position copied into the presenter on every broadcast; a flag 3 broadcast replaces it, so
     * later broadcasts pass that saved position rather than the constructor value.
     */
    private long currentTime = 0;

    private BLCheckBox iv_home_video_play_pause;     //暂停按钮
    private BLCheckBox iv_home_video_little_play_pause;    //暂停按钮小的

    /**
     * Every view and videoUtils stay null and currentTime 0 when this constructor is used;
     * onReceive forwards those values unchanged.
     */
    public HomeVideoLittleHelperBroadcastReceiver(){}

    public HomeVideoLittleHelperBroadcastReceiver(ImageView iv_cover, ImageView cl_home_video_enlarge,
            LinearLayout iv_home_full_video_back, ImageView cl_home_video_shrink, TextView home_textview43,
            TextView tv_home_video_fragement_total_time, SeekBar home_seekbar, CheckBox cl_home_imageview_start_video,
            VideoUtils videoUtils, SurfaceView sv_home_video, ProgressBar pb_home_video_player, long currentTime,
            BLCheckBox iv_home_video_play_pause, BLCheckBox iv_home_video_little_play_pause){
        this.iv_cover=iv_cover;
        this.iv_home_full_video_back=iv_home_full_video_back;
        this.cl_home_video_enlarge=cl_home_video_enlarge;
        this.cl_home_video_shrink=cl_home_video_shrink;
        this.home_textview43=home_textview43;
        this.tv_home_video_fragement_total_time=tv_home_video_fragement_total_time;
        this.home_seekbar=home_seekbar;
        this.cl_home_imageview_start_video=cl_home_imageview_start_video;
        this.videoUtils=videoUtils;
        this.sv_home_video=sv_home_video;
        this.pb_home_video_player=pb_home_video_player;
        this.currentTime=currentTime;
        this.iv_home_video_play_pause=iv_home_video_play_pause;
        this.iv_home_video_little_play_pause=iv_home_video_little_play_pause;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //接收Serializable数据，并且分析
        Bundle bundle=intent.getExtras();
        //获取flag判别标识
        int flag=bundle.getInt("flag");

        // The null check keeps one presenter per receiver, while the assignments below run every
        // time, so its views and currentTime follow this receiver's current fields.
        if(homeVideoLittleHelperPresenter==null){
            homeVideoLittleHelperPresenter=new HomeVideoLittleHelperPresenter();
        }

        homeVideoLittleHelperPresenter.activity=ReflectionUtils.getActivity();
        // A new StringBuilder replaces the presenter's previous one on each broadcast even though
        // the presenter itself is reused.
        homeVideoLittleHelperPresenter.stringBuilder=new StringBuilder();
        homeVideoLittleHelperPresenter.TAG="homevideoPresenter";

        //界面
        //全屏显示
        homeVideoLittleHelperPresenter.iv_cover=iv_cover;
        //返回按钮
        homeVideoLittleHelperPresenter.iv_home_full_video_back=iv_home_full_video_back;
        //放大
        homeVideoLittleHelperPresenter.cl_home_video_enlarge=cl_home_video_enlarge;

        homeVideoLittleHelperPresenter.cl_home_video_shrink=cl_home_video_shrink;
        //总的播放时长
        homeVideoLittleHelperPresenter.home_textview43=home_textview43;

        homeVideoLittleHelperPresenter.tv_home_video_fragement_total_time= tv_home_video_fragement_total_time;
        //进度条
        homeVideoLittleHelperPresenter.home_seekbar=home_seekbar;
        //开始暂停按钮
        homeVideoLittleHelperPresenter.cl_home_imageview_start_video=cl_home_imageview_start_video;

        homeVideoLittleHelperPresenter.videoUtils=videoUtils;
        //设置海马视图
        homeVideoLittleHelperPresenter.sv_home_video = sv_home_video;
        //加载进度条
        homeVideoLittleHelperPresenter.pb_home_video_player = pb_home_video_player;

        homeVideoLittleHelperPresenter.currentTime = currentTime;

        //暂停按钮
        homeVideoLittleHelperPresenter.iv_home_video_play_pause = iv_home_video_play_pause;
        //暂停按钮小的
        homeVideoLittleHelperPresenter.iv_home_video_little_play_pause = iv_home_video_little_play_pause;

        //把自身传给presenter
        homeVideoLittleHelperPresenter.homeVideoLittleHelperBroadcastReceiver=this;

        switch (flag){
            case 1:
                //播放视频
                beautifulchestVO=(BeautifulchestVOEntity) bundle.getSerializable("beautifulchestVO");

                homeVideoLittleHelperPresenter.beautifulchestVO=beautifulchestVO;
                // Flags 1 and 4 behave the same here: both store the broadcast's entity and call
                // the no-argument beforeHomeControlView, with no "selected" or choiceVideo step.
                homeVideoLittleHelperPresenter.beforeHomeControlView();
                break;
            case 3:
                //全屏播放视频
                beautifulchestVO=(BeautifulchestVOEntity) bundle.getSerializable("beautifulchestVO");
                Log.d("video值","值是:full3"+beautifulchestVO.getBeautifulchestLabel());
                //传值
                homeVideoLittleHelperPresenter.beautifulchestVO=beautifulchestVO;
                //视频
                homeVideoLittleHelperPresenter.currentTime=currentTime=bundle.getLong("currentTime");
                // The "currentTime" extra (0 if missing) has been stored in both this receiver and
                // the presenter before reductionVideo runs.
                homeVideoLittleHelperPresenter.reductionVideo();
                break;
            case 4:
                //播放视频
                beautifulchestVO=(BeautifulchestVOEntity) bundle.getSerializable("beautifulchestVO");
                homeVideoLittleHelperPresenter.beautifulchestVO=beautifulchestVO;

                //播放视频
                homeVideoLittleHelperPresenter.beforeHomeControlView();
                break;

            // Logs and calls otherModuleActivityFragmentStopPlay; no extras beyond the flag are
            // read.
            case 6:
                //活动界面fragment暂停播放视频
                Log.d("小助手视频广播","6");
                homeVideoLittleHelperPresenter.otherModuleActivityFragmentStopPlay();
                break;


            // Flags 2, 5 and 7, which the home video receiver handles, and any other value end
            // here with no presenter call.
            default:
                break;
        }
    }

}
