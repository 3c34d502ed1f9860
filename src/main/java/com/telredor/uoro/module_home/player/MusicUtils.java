/*
 * Plays a list of audio URLs in order through one MediaPlayer, shows the summed length of the
 * tracks played so far in a TextView, and turns an image rotation on and off as playback starts
 * and stops. getMediaPlayer must be called first: it creates the player and installs the
 * completion listener that advances through arrayList. startPlay loads the first source. Each
 * completion then calls nextPlay for the following entry. prepareAndStart starts each track once
 * it is ready and adds its duration to the shown total. The caller must assign the public
 * musicAnimation and home_imageview25 fields before playback, because every start, pause, stop and
 * completion uses them.
 */
package com.telredor.uoro.module_home.player;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.animation.MusicAnimation;
import com.telredor.uoro.module_home.entity.MusicEntity;
import com.telredor.uoro.module_home.ui.music.HomeMuscicActivity;
import com.telredor.uoro.module_home.utils.TimeUtils;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import java.io.IOException;
import java.util.ArrayList;

public class MusicUtils {

    private Activity activity = null;
    private MediaPlayer mediaPlayer = null;
    private int duration_length = 0;

    /**
     * Index of the next arrayList entry to play, and the number of completions in the current
     * pass. The first entry is started from outside through startPlay, so the first completion
     * moves on to index 1.
     */
    private int complete_num = 0;
    public ArrayList<String> list = null;
    public ArrayList<MusicEntity> arrayList = null;
    private TextView home_textview46 = null;

    public MusicAnimation musicAnimation = null;
    public ImageView home_imageview25 = null;

    /**
     * Sum in milliseconds of the durations of the tracks prepared in the current pass.
     * computeMusicPlayLength adds to it, and the end-of-list branch of the completion listener
     * sets it back to 0.
     */
    private int common_music_length = 0;

    public MusicUtils(Activity activity, TextView home_textview46) {
        this.activity = activity;
        this.home_textview46 = home_textview46;
    }

    public MediaPlayer getMediaPlayer(ImageView home_imageview25, ImageView home_music_start_img, ImageView home_music_puase_img){
        // Each call builds a fresh player and stores it in the field, so the play, pause and stop
        // methods all act on the newest one. The image views passed here are captured by its
        // listener.
        mediaPlayer = new MediaPlayer();
        //音乐播放的监听
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.d("缓冲","end");
                // Uses the musicAnimation and home_imageview25 fields, not the parameter of the
                // same name, so both fields must be set before the first track ends.
                musicAnimation.addLinearInterpolatorAction(MusicUtils.this.home_imageview25,false);
                complete_num++;
                // The counter has already been incremented by this point, so with a null or empty
                // list nothing further plays.
                if(arrayList == null || arrayList.size()<=0){
                    return;
                }
                // complete_num counts finished tracks. With 3 entries, the first and second
                // completions start entries 1 and 2. The third resets the counter and swaps the
                // start and pause images without starting anything.
                if(complete_num < arrayList.size()){
                    Log.d("size:w",complete_num+"");
                    nextPlay(arrayList.get(complete_num).getUrl());
                }else if(arrayList.size() == complete_num){
                    Log.d("size:w",complete_num+"");
                   complete_num = 0;
                   common_music_length = 0;
                    HomeMuscicActivity homeMuscicActivity = new HomeMuscicActivity();
                    homeMuscicActivity.i = 0;
                    // Here home_imageview25 is the method parameter captured by the listener, not
                    // the field used for the animation.
                    home_imageview25.setBackgroundResource(R.mipmap.icon_home_music_start);
                    home_music_start_img.setVisibility(View.GONE);
                    home_music_puase_img.setVisibility(View.VISIBLE);
                }
            }
        });
    return mediaPlayer;
    }

    public void startPlay(String satrt_music_url_str){
        try {
           if(mediaPlayer != null){
               // A player that is already playing just keeps playing. A source is set only when
               // the player is not playing, and it is then prepared asynchronously.
               if(mediaPlayer.isPlaying()){
                   mediaPlayer.start();

               }else{
                   mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                   mediaPlayer.setDataSource(satrt_music_url_str);// 设置音乐源
                   prepareAndStart();
               }
           }else{
               Toast.makeText(ReflectionUtils.getActivity(),"android 系统bug",Toast.LENGTH_SHORT).show();
           }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pausePlay(){
        try{
            mediaPlayer.pause();
            Log.d("缓冲","end");
            musicAnimation.addLinearInterpolatorAction(MusicUtils.this.home_imageview25,false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void reStartPlay(){
        try{
            if(mediaPlayer != null){
                // Only a player that is not playing is started, so the animation is not started
                // again while music is already running.
                if(mediaPlayer.isPlaying()){
                    //什么都不干
                }else{
                    mediaPlayer.start();
                    Log.d("缓冲","start");
                    musicAnimation.addLinearInterpolatorAction(MusicUtils.this.home_imageview25,true);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void stopPlay(){
        try{
            if(mediaPlayer != null){
                // Frees the player's resources and stops the animation, but the field still refers
                // to the released object.
                mediaPlayer.release();
                Log.d("缓冲","end");
                musicAnimation.addLinearInterpolatorAction(MusicUtils.this.home_imageview25,false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public void nextPlay(String local_url){
            // Reset returns the player to the idle state, which MediaPlayer requires before
            // another setDataSource call.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                    Log.d("size:w",local_url+"");
                    // Only sources containing "http" are loaded. Any other leaves the player reset
                    // with nothing playing, so no further completion arrives and the sequence
                    // stops there.
                    if(local_url.contains("http")){
                        mediaPlayer.setDataSource(local_url);
                        prepareAndStart();
                    }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // getDuration is only valid once the source is prepared, so playing starts there.
    private void prepareAndStart() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The listener removes itself so that it acts once per prepare; prepareAndStart
                // installs a new one each time.
                mp.setOnPreparedListener(null);
                mp.start();
                computeMusicPlayLength(MusicUtils.this.home_textview46,mp.getDuration());
                Log.d("缓冲","start");
                musicAnimation.addLinearInterpolatorAction(MusicUtils.this.home_imageview25,true);
            }
        });
        mediaPlayer.prepareAsync();
    }

    public void computeMusicPlayLength(TextView home_textview46,int music_common_time){
        // The total grows through one pass of the list (180000 and 240000 ms show 420000 ms);
        // the end of the list resets it.
        common_music_length = music_common_time + common_music_length;
        home_textview46.setText(new TimeUtils().msConversionTimeStr(common_music_length));
    }
}
