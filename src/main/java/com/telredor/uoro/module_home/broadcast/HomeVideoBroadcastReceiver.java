/*
 * Routes home-screen video broadcasts to a HomeVideoPresenter and picks the action from the
 * integer "flag" extra. Each onReceive builds a new presenter and gives it the view and player
 * references captured by the constructor, plus the receiver itself. It then runs one branch:
 * beforeHomeControlView with or without choiceVideo, insertVideoRecord with activeAddMethod,
 * reductionVideo at a saved position, insertVideoEffective, or
 * otherModuleActivityFragmentStopPlay. The receiver fields video_id and currentTime outlive a
 * single broadcast, so later broadcasts reuse the last video id and position.
 */
package com.telredor.uoro.module_home.broadcast;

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
import com.telredor.uoro.module_home.entity.SportVideoEntity;
import com.telredor.uoro.module_home.player.VideoUtils;
import com.telredor.uoro.module_home.presenter.HomeVideoPresenter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.noober.background.view.BLCheckBox;

/**
 * Only the constructor sets the views and videoUtils, while beautifulchestVO, video_id and
 * currentTime change as broadcasts arrive.
 */
public class HomeVideoBroadcastReceiver extends BaseBroadcastReceiver{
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

    public HomeVideoPresenter homeVideoPresenter=null;

    private VideoUtils videoUtils=null;

    private SurfaceView sv_home_video = null;

    private BeautifulchestVOEntity beautifulchestVO = null;

    private ProgressBar pb_home_video_player = null;

    /**
     * Playback position handed to every new presenter; it starts with the constructor value and is
     * replaced by the "currentTime" extra of each flag 3 broadcast.
     */
    private long currentTime = 0;

    /**
     * Id of the most recent video taken from a flag 1, 3, 4 or 7 broadcast; flag 2 falls back to
     * it when the broadcast carries no "videoId".
     */
    private String video_id = null;

    private BLCheckBox iv_home_video_play_pause;     //暂停按钮
    private BLCheckBox iv_home_video_little_play_pause;    //暂停按钮小的

    /**
     * Leaves every view and videoUtils null and currentTime 0, so a receiver built this way passes
     * those defaults on to each presenter.
     */
    public HomeVideoBroadcastReceiver(){}

    /**
     * Captures the host screen's views and player helper once; onReceive copies these same
     * references into every presenter it creates.
     */
    public HomeVideoBroadcastReceiver(ImageView iv_cover, ImageView cl_home_video_enlarge,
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

        // Stays 0 unless a flag 1 broadcast reads it; getInt also yields 0 when "selected" is
        // absent.
        int selected = 0;
        // A fresh presenter per broadcast, so nothing set on a previous presenter carries over;
        // only this receiver's fields link one broadcast to the next.
        homeVideoPresenter=new HomeVideoPresenter();
        homeVideoPresenter.activity=ReflectionUtils.getActivity();
        homeVideoPresenter.stringBuilder=new StringBuilder();
        homeVideoPresenter.TAG="homevideoPresenter";

        //界面
        //全屏显示
        homeVideoPresenter.iv_cover=iv_cover;
        //返回按钮
        homeVideoPresenter.iv_home_full_video_back=iv_home_full_video_back;
        //放大
        homeVideoPresenter.cl_home_video_enlarge=cl_home_video_enlarge;

        homeVideoPresenter.cl_home_video_shrink=cl_home_video_shrink;
        //总的播放时长
        homeVideoPresenter.home_textview43=home_textview43;

        homeVideoPresenter.tv_home_video_fragement_total_time= tv_home_video_fragement_total_time;
        //进度条
        homeVideoPresenter.home_seekbar=home_seekbar;
        //开始暂停按钮
        homeVideoPresenter.cl_home_imageview_start_video=cl_home_imageview_start_video;

        homeVideoPresenter.videoUtils=videoUtils;
        //设置海马视图
        homeVideoPresenter.sv_home_video = sv_home_video;
        //加载进度条
        homeVideoPresenter.pb_home_video_player = pb_home_video_player;

        homeVideoPresenter.currentTime = currentTime;

        //暂停按钮
        homeVideoPresenter.iv_home_video_play_pause = iv_home_video_play_pause;
        //暂停按钮小的
        homeVideoPresenter.iv_home_video_little_play_pause = iv_home_video_little_play_pause;

        //把自身传给presenter
        homeVideoPresenter.homeVideoBroadcastReceiver=this;

        // Bundle.getInt returns 0 for a missing "flag", and any value outside 1 to 7 matches no
        // case, so such a broadcast only builds and fills the presenter.
        switch (flag){
            case 1:
                //播放视频
                beautifulchestVO=(BeautifulchestVOEntity) bundle.getSerializable("beautifulchestVO");
                if(beautifulchestVO != null){
                    //打印日志
                    Log.d("运动视频封面4",beautifulchestVO.getPictureUrl());
                    homeVideoPresenter.beautifulchestVO=beautifulchestVO;
                    //获取视频的id
                    video_id = beautifulchestVO.getId();
                    //播放完视频
                    Log.d("播放完视频",video_id);
                    // beforeHomeControlView(null) runs for every non-null flag 1 entity, but
                    // choiceVideo runs only when "selected" is exactly 1; for example, selected 0
                    // or missing calls beforeHomeControlView alone.
                    homeVideoPresenter.beforeHomeControlView(null);
                    //判断是否选择
                    selected = bundle.getInt("selected");
                    //判断是否选择
                    if (1 == selected){
                        homeVideoPresenter.choiceVideo(video_id);
                    }

                }
                break;
            case 2:
                String flag_finish = bundle.getString("flag_finish");
                //完成视频播放
                Log.d("播放完视频",flag_finish);
                Log.d("播放完视频x",flag_finish + video_id);
                String videoId =  bundle.getString("videoId");
                // A broadcast with its own "videoId" records that id; without one, the id
                // remembered from the last flag 1, 3, 4 or 7 broadcast is recorded, e.g. after a
                // flag 4 for video A, a flag 2 with no videoId records A; activeAddMethod then
                // runs in either case.
                if (videoId == null){
                    Log.d("播放完视频xx",flag_finish + video_id);
                    homeVideoPresenter.insertVideoRecord(video_id);

                }else {
                    Log.d("播放完视频x",flag_finish + videoId);
                    homeVideoPresenter.insertVideoRecord(videoId);
                }
                homeVideoPresenter.activeAddMethod();
                break;
            case 3:
                //全屏播放视频
                beautifulchestVO=(BeautifulchestVOEntity) bundle.getSerializable("beautifulchestVO");
                Log.d("video值","值是:full3"+beautifulchestVO.getBeautifulchestLabel());
                //传值
                homeVideoPresenter.beautifulchestVO = beautifulchestVO;

                //获取视频的id
                video_id = beautifulchestVO.getId();
                //播放完视频
                Log.d("播放完视频",video_id);


                //视频
                homeVideoPresenter.currentTime =currentTime=bundle.getLong("currentTime");

                // The "currentTime" extra has just been written to both this receiver and the
                // presenter, so reductionVideo sees it and later broadcasts pass it to their new
                // presenters; a missing extra gives 0.
                homeVideoPresenter.reductionVideo();
                break;
            case 4:
                //播放视频
                beautifulchestVO=(BeautifulchestVOEntity) bundle.getSerializable("beautifulchestVO");
                homeVideoPresenter.beautifulchestVO = beautifulchestVO;
                //获取视频的id
                video_id = beautifulchestVO.getId();
                //播放视频
                Log.d("播放视频",video_id);
                // Unlike flag 1, flag 4 reads no "selected" extra and never calls choiceVideo.
                homeVideoPresenter.beforeHomeControlView(null);
                break;

            // Sends the id and effective value of the broadcast's SportVideoEntity to
            // insertVideoEffective; video_id is left unchanged.
            case 5:
                //记录视频播放的信息
                SportVideoEntity sportVideoEntity = (SportVideoEntity) bundle.getSerializable("sportVideoEntity");
                //喜欢
                Log.d("喜欢",sportVideoEntity.getId() + sportVideoEntity.getEffective());
                //更新视频文章数据操作职
                homeVideoPresenter.insertVideoEffective(sportVideoEntity.getId(), sportVideoEntity.getEffective());
                break;

            // Reads no extras and only calls otherModuleActivityFragmentStopPlay on the new
            // presenter.
            case 6:
                //活动界面fragment暂停播放视频
                homeVideoPresenter.otherModuleActivityFragmentStopPlay();
                break;

            case 7:
                //播放视频
                beautifulchestVO=(BeautifulchestVOEntity) bundle.getSerializable("beautifulchestVO");
                if(beautifulchestVO != null){
                    //打印日志
                    Log.d("运动视频封面4",beautifulchestVO.getPictureUrl());
                    homeVideoPresenter.beautifulchestVO=beautifulchestVO;
                    //获取视频的id
                    video_id = beautifulchestVO.getId();
                    //播放完视频
                    Log.d("播放完视频",video_id);
                    // Unlike flag 1, this string is passed to beforeHomeControlView and
                    // choiceVideo always follows without checking "selected"; a missing extra
                    // passes null, the same argument flag 1 uses.
                    String sport_list_auto = bundle.getString("sport_list_auto");

                    //视频控件显示的方法
                    homeVideoPresenter.beforeHomeControlView(sport_list_auto);
                    //播放视频
                    homeVideoPresenter.choiceVideo(video_id);

                }
                break;
        }
    }

}
