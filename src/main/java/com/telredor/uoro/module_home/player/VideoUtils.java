/*
 * Drives one AliPlayer for a video screen. It binds the player to a SurfaceView, mirrors the
 * playback position into a SeekBar on a 0–100 scale and into a time label, shows a ProgressBar
 * while loading, and sends a local broadcast when playback ends. Calls must come in this order:
 * getAliyunVodPlayer creates the player, initAliyunVodPlayer attaches the listeners, then
 * initSourceData sets the source and prepares it. onPrepared records the total duration and
 * installs the seek bar handler. After that, each position report is turned into a percentage by
 * designerSeekProgress. auto_param and currentTime hold the latest percentage and position, and
 * are shared by the callbacks and the callers through their getters.
 */
package com.telredor.uoro.module_home.player;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.telredor.uoro.module_home.utils.TimeUtils;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.noober.background.view.BLCheckBox;

import java.math.BigDecimal;
import java.util.Locale;

public class VideoUtils  {
    private AliPlayer aliyunVodPlayer = null;
    /**
     * Last progress percentage, from 0 to 100. It is written by position reports, by releasing the
     * seek bar and by seekProgressTime, and is reset to 0 when playback completes.
     */
    private int auto_param = 0 ;
    /**
     * Duration in milliseconds, set in onPrepared. It stays 0 until then, which makes
     * seekProgressTime compute 0 and skip the seek.
     */
    private long totalTime = 0l;
    private long currentTime = 0l;
    /**
     * The checked state stands for paused: pauseVideo checks it and startPlay unchecks it.
     */
    private BLCheckBox initPausePlayBtn = null;

    private TimeUtils timeUtils = null;

    private BigDecimal bigDecimal = null;

    public VideoUtils(BLCheckBox initPausePlayBtn) {
        this.initPausePlayBtn = initPausePlayBtn;
    }

    public int getAuto_param() {
        return auto_param;
    }

    public void setAuto_param(int auto_param) {
        this.auto_param = auto_param;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Creates the player only when none exists. Repeated calls return the same instance until
     * stopPlay clears the field.
     */
    public AliPlayer getAliyunVodPlayer(){
        if(aliyunVodPlayer != null){
            Log.d("播放器","播放器不空");
        }else{
            aliyunVodPlayer = AliPlayerFactory.createAliPlayer(ReflectionUtils.getActivity());
        }
        return aliyunVodPlayer;
    }

    /**
     * The player must already exist, otherwise only a toast is shown. The listeners capture
     * seekBar, current_time and videoId, so these stay bound until the listeners are replaced.
     */
    public void initAliyunVodPlayer(SurfaceView home_imgview19, ProgressBar pro_bar, SeekBar seekBar,TextView current_time,String videoId){
        if(aliyunVodPlayer != null){

            if(home_imgview19 != null){
                // Attaches the display when the surface is created, redraws when its size changes,
                // and detaches it when the surface is destroyed, so the player never holds a
                // surface that no longer exists.
                home_imgview19.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        if(aliyunVodPlayer != null){
                            aliyunVodPlayer.setDisplay(holder);
                        }
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                        if(aliyunVodPlayer != null){
                            aliyunVodPlayer.redraw();
                        }
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {
                            if(aliyunVodPlayer != null){
                                aliyunVodPlayer.setDisplay(null);
                            }
                    }
                });
            }else{
                Toast.makeText(ReflectionUtils.getActivity(),"播放器界面出现bug",Toast.LENGTH_SHORT).show();
            }
            aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    Log.d("数值","数值:"+auto_param);
                    // Completion resets both progress and position to 0, so the next reads through
                    // the getters start from the beginning.
                    auto_param = 0;
                    VideoUtils.this.setAuto_param(auto_param);
                    currentTime = 0l;
                    VideoUtils.this.setCurrentTime(currentTime);//播放完成，时间也相对为0
                    // Receivers registered with LocalBroadcastManager for this action get flag 2,
                    // a flag_finish string, and videoId only when one was passed in.
                    Intent intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO");
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 2);
                    if(videoId != null){
                        Log.d("视频播放y",videoId);
                        bundle.putString("videoId",videoId);
                    }
                    bundle.putString("flag_finish","完成");
                    intent.putExtras(bundle);
                    LocalBroadcastManager.getInstance(ReflectionUtils.getActivity()).sendBroadcast(intent);
                }
            });
            aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete() {
                    Log.d("进度条","数值:"+auto_param);
                }
            });
            aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
                @Override
                public void onInfo(InfoBean infoBean) {
                    // Only CurrentPosition reports are handled; their extra value is the position
                    // in milliseconds. The label update relies on timeUtils, which is created in
                    // onPrepared.
                    if(infoBean.getCode() == InfoCode.CurrentPosition){
                        currentTime = infoBean.getExtraValue();
                        VideoUtils.this.setCurrentTime(currentTime);
                        Log.d("视频播放器","当前播放的位置:"+currentTime+":"+totalTime);
                        auto_param = designerSeekProgress(currentTime,totalTime);
                        Log.d("视频播放器","当前进度的位置:"+auto_param);
                        VideoUtils.this.setAuto_param(auto_param);
                        // Setting the progress also fires the seek bar's onProgressChanged, so its
                        // stored number_progress follows playback as well as the user's drag.
                        seekBar.setProgress(auto_param);
                        current_time.setText(timeUtils.msConversionTimeStr(currentTime));
                    }
                }
            });

           aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {

               @Override
               public void onSnapShot(Bitmap bitmap, int width, int height) {
               }
           });

            aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                @Override
                public void onStateChanged(int i) {

                }
            });

            aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
                @Override
                public void onChangedSuccess(TrackInfo trackInfo) {

                }

                @Override
                public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {

                }
            });

            aliyunVodPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
                @Override
                public void onSubtitleShow(long l, String s) {

                }

                @Override
                public void onSubtitleHide(long l) {

                }
            });


            // The bar is shown when buffering begins, filled with the reported percent, and hidden
            // again when buffering ends.
            aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
                @Override
                public void onLoadingBegin() {
                    pro_bar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingProgress(int percent, float kbps) {
                    pro_bar.setProgress(percent);
                }

                @Override
                public void onLoadingEnd() {
                    pro_bar.setVisibility(View.GONE);
                }
            });

            aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
                @Override
                public void onRenderingStart() {

                }
            });

            aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(int i, int i1) {

                }
            });


           aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
               @Override
               public void onPrepared() {

                   // The duration is only available once the source is prepared. That value is
                   // what seekBarAction captures for converting drag positions into times.
                   totalTime = aliyunVodPlayer.getDuration();
                   Log.d("准备事件","总时长:"+totalTime);
                   seekBarAction(seekBar,totalTime);
                   timeUtils = new TimeUtils();
               }
           });

           aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
               @Override
               public void onError(ErrorInfo errorInfo) {

               }
           });

        }else{
            Toast.makeText(ReflectionUtils.getActivity(),"系统出现bug(播放器错误)",Toast.LENGTH_SHORT).show();
        }
    }

    public void reSetPlay(){

    }
    public void initSourceData(){
        String videoPath = "http://media.example/b12a7cd236654fa2985d6eea6aa55cd9/4d6e041d7ea345ce8df5a1a1d951a3cf-b7f8c7919df9af550fd93693eecb0298-ld.mp4";
        UrlSource aliyunLocalSource = new UrlSource();
        aliyunLocalSource.setTitle("测试demo");
        aliyunLocalSource.setUri(videoPath);
        //准备
        if(aliyunVodPlayer != null){
            aliyunVodPlayer.setDataSource(aliyunLocalSource);
            // prepare only loads the source; the duration and seek bar setup happen in onPrepared.
            aliyunVodPlayer.prepare();
        }else{
            Toast.makeText(ReflectionUtils.getActivity(),"系统出现bug(播放器)",Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Same as the no-argument overload but with a caller-supplied URL; the title is always the
     * fixed string.
     */
    public void initSourceData(String videoPath){
        UrlSource aliyunLocalSource = new UrlSource();
        aliyunLocalSource.setTitle("测试demo");
        aliyunLocalSource.setUri(videoPath);
        //准备
        if(aliyunVodPlayer != null){
            aliyunVodPlayer.setDataSource(aliyunLocalSource);
            aliyunVodPlayer.prepare();
        }else{
            Toast.makeText(ReflectionUtils.getActivity(),"系统出现bug(播放器)",Toast.LENGTH_SHORT).show();
        }
    }
    public void startPlay(){
        if(aliyunVodPlayer != null){
            aliyunVodPlayer.start();
            if(initPausePlayBtn != null){
                initPausePlayBtn.setChecked(false);
            }
        }
    }
    public void stopPlay(){
        if(aliyunVodPlayer != null){
            //停止
            Log.d("停止","停止");
            // The player is stopped, reset and released, then the field is cleared, so the next
            // getAliyunVodPlayer builds a new player. That new player has none of the listeners
            // from initAliyunVodPlayer until it is called again.
            aliyunVodPlayer.stop();
            aliyunVodPlayer.reset();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
    }
    public void pauseVideo(){
        if(aliyunVodPlayer != null){
            //暂停
            Log.d("暂停","pause");
            aliyunVodPlayer.pause();
            if(initPausePlayBtn != null){
                initPausePlayBtn.setChecked(true);
            }
        }
    }
    /**
     * Returns 0 when there is no player.
     */
    public long getVideoTime(){
      long vedioTimeLength = 0;
        if(aliyunVodPlayer != null){
           vedioTimeLength = aliyunVodPlayer.getDuration();//返回视频的总时长
            Log.d("视频时长",vedioTimeLength+";");
        }else{
            vedioTimeLength = 0;
        }
        return vedioTimeLength;
    }
    public void getTracInfo(){
        if(aliyunVodPlayer != null){
            Log.d("流的索引","start 流的索引");
            aliyunVodPlayer.currentTrack(TrackInfo.Type.TYPE_VIDEO);
        }
    }
    public void videoSeekToTarget(long picks_time){
        if(aliyunVodPlayer != null){
            aliyunVodPlayer.seekTo(picks_time);
        }
    }
    //设置进度条点击事件的监听
    public void seekBarAction(SeekBar seekBar, long totalTime){

        if(seekBar != null){
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // These fields persist across the callbacks of this one listener: the last
                // progress value and the time the drag began.
                long start_keep_time = 0;
                int number_progress = 0;
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    Log.d("时间","进度数值:"+progress);
                    this.number_progress = progress;
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    start_keep_time = System.currentTimeMillis();
                    Log.d("开始时间",""+start_keep_time);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Converts the released position into milliseconds using the totalTime
                    // captured at prepare time. For example, progress 25 with a total of 200000 ms
                    // gives 0.25 × 200000 = 50000 ms. Playback then starts even if it was paused.
                    auto_param = number_progress;//保存自动进度
                    double seek_number = (double)number_progress/100;
                    Log.d("结束时间",""+seek_number);
                    double mur_value = seek_number * totalTime;
                    Log.d("结束时间",""+mur_value);
                    try {
                        aliyunVodPlayer.seekTo(Math.round(mur_value));//按进度比例跳转到总时长中的对应位置
                        aliyunVodPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void setVideoOnInfoListener(){
    }

    public void setSeekBarWaitTime(long totalTime, int time){
        try {
            // Blocks the calling thread for totalTime/time ms, for example 200000/100 = 2000 ms.
            // If time is 0 the division throws, and the exception is only printed.
            Thread.sleep(totalTime/time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void skipToTargetPlay(long currentPos_time){
        if(aliyunVodPlayer != null){
            Log.d("全屏获取时间",currentPos_time+":");
            aliyunVodPlayer.seekTo(currentPos_time);
        }
    }

    public void reloadPlayer(){
        if(aliyunVodPlayer != null){
            aliyunVodPlayer.reload();//重新装载
        }
    }

    /**
     * Shows total minutes and seconds, independent of the time zone, so 3723000 ms prints as
     * 62:03.
     */
    public String setTimeFormat(long currentPos_time){
        String str = String.format(Locale.US, "%02d:%02d", currentPos_time / 60000, (currentPos_time / 1000) % 60);
        Log.d("时间",str);
        return str;
    }

    /**
     * 播放器手动进度操作
     */
    public void seekProgressTime(SeekBar seekBar){
        int seekProgress = 0 ;
        if(seekBar != null){
            seekProgress = seekBar.getProgress();
        }
        // For example, 40 percent of 150000 ms gives 60000 ms. A progress of 0, or a totalTime
        // still at 0, gives 0, so no seek happens and auto_param keeps its old value.
        long seekTime = Math.round(totalTime*(seekProgress/100.0));
        if(aliyunVodPlayer != null){
           if(seekTime != 0){
               this.auto_param = seekProgress;
               aliyunVodPlayer.seekTo(seekTime);
           }
        }
    }

    /**
     * 设计师计算视频播放进度
     */
    public int designerSeekProgress(long videoAndCurrentTime, long videoTotalTime){//计算当前视频播放的进度系数

        String result_seek_resource = null;

        // Zero values, or a position past the duration, skip the calculation and leave the result
        // null, which makes the method return 0.
        if(videoAndCurrentTime <= videoTotalTime && videoAndCurrentTime != 0 && videoTotalTime != 0 ){
            double result = (double) videoAndCurrentTime/videoTotalTime;//计算播放系数
            if(bigDecimal == null){
                bigDecimal = new BigDecimal(result);
            }else{
                bigDecimal = null;
                bigDecimal = new BigDecimal(result);
            }
            // The ratio is rounded half up to two decimals. For example, 45000 of 180000 gives
            // 0.25, and 0.995 rounds up to 1.0.
            double co_seek_demo = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Log.d("进度系数",""+co_seek_demo);
            if(co_seek_demo == 1.0){
                // A full ratio prints as "1.0"; adding "0" and dropping the dot gives "100".
                result_seek_resource = (co_seek_demo+"0").replace(".","") ;
                Log.d("进度系数:",result_seek_resource);
            }else{
                // Adding "0" gives every ratio at least two digits after the dot, and
                // substring(1,3) keeps exactly those two. For example, 0.25 becomes "0.250", then
                // "0250", then "25"; 0.5 becomes "050" and then "50"; 0.05 becomes "05" and parses
                // as 5.
                result_seek_resource =  (co_seek_demo+"0").replace(".","").substring(1,3);
                Log.d("进度系数",result_seek_resource);
            }


        }else{
            Log.e("播放系数","当前播放系数有误");
        }
        return Integer.parseInt(result_seek_resource!= null &&!"".equals(result_seek_resource )? result_seek_resource: "0"  );
    }


}
