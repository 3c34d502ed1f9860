/*
 * Hosts a video surface whose playback is driven by a VideoUtils instance, and a local broadcast
 * receiver that gets the same views and player so that incoming broadcasts can change this UI. The
 * launch state comes from the constructor: the flag, the host activity, the entity, a start
 * position and an auto value. When the flag is 1, onActivityCreated switches to the full-screen
 * control set, loads the entity's video, seeks to the given position and starts playback. Once the
 * first layout pass is done, it places the seek bar, total-time text and toggle from the
 * container's width. The shrink and back buttons close the host activity and hand the position
 * back over the same broadcast action.
 */
package com.telredor.uoro.module_home.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.broadcast.HomeVideoLittleHelperBroadcastReceiver;
import com.telredor.uoro.module_home.entity.BeautifulchestVOEntity;
import com.telredor.uoro.module_home.player.VideoBroadcastReceiverUtils;
import com.telredor.uoro.module_home.player.VideoUtils;
import com.noober.background.view.BLCheckBox;

public class HomeVideoLittleHelperFragment extends Fragment {


    private SurfaceView sv_home_video = null;
    private VideoUtils videoUtils = null;
    private CardView ll_home_video_container = null;

    private ImageView iv_cover = null;
    private ImageView cl_home_video_enlarge = null;
    private LinearLayout iv_home_full_video_back = null;
    private ImageView cl_home_video_shrink = null;
    private HomeVideoLittleHelperBroadcastReceiver homeVideoLittleHelperBroadcastReceiver = null;
    private TextView home_textview43 = null;
    private TextView tv_home_video_fragement_total_time = null;
    private SeekBar home_seekbar = null;
    //播放，继续
    private CheckBox cl_home_imageview_start_video = null;
    /**
     * Only the value 1 is tested here, in onActivityCreated; any other value keeps the layout's
     * own visibilities and does not start playback.
     */
    private int flag = 0;

    //传递数据
    private BeautifulchestVOEntity beautifulchestVO = null;
    private Activity activity = null;
    private ProgressBar pb_home_video_player = null;
    /**
     * Start position given by the caller; it is passed to the receiver and, on the flag-1 path,
     * used as the seek target.
     */
    private long currentTime = 0;
    /**
     * Not read here except on the flag-1 path, where it is handed unchanged to VideoUtils before
     * playback starts.
     */
    private int auto_param = 0;
    //播放，暂停
    private BLCheckBox iv_home_video_play_pause = null;
    //小屏幕播放，暂停
    private BLCheckBox iv_home_video_little_play_pause = null;

    /**
     * Leaves the flag at 0 and the entity null, so onCreateView gives the player a null id and
     * onActivityCreated skips the flag-1 setup.
     */
    public HomeVideoLittleHelperFragment() {
    }

    /**
     * Only stores the values, because no views exist yet; they are read later in onCreateView and
     * onActivityCreated.
     */
    public HomeVideoLittleHelperFragment(int flag,Activity activity, BeautifulchestVOEntity beautifulchestVO,long currentTime,int auto_param) {
        this.flag = flag;
        this.activity = activity;
        this.beautifulchestVO = beautifulchestVO;
        this.currentTime = currentTime;
        this.auto_param = auto_param;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_video_little, container, false);
        sv_home_video = view.findViewById(R.id.sv_home_video);
        ll_home_video_container = view.findViewById(R.id.ll_home_video_container);
        iv_cover = view.findViewById(R.id.iv_cover);
        cl_home_video_enlarge = view.findViewById(R.id.cl_home_video_enlarge);
        iv_home_full_video_back = view.findViewById(R.id.iv_home_full_video_back);
        cl_home_video_shrink = view.findViewById(R.id.cl_home_video_shrink);
        home_textview43 = view.findViewById(R.id.home_textview43);
        tv_home_video_fragement_total_time = view.findViewById(R.id.tv_home_video_fragement_total_time);
        home_seekbar = view.findViewById(R.id.home_seekbar);
        cl_home_imageview_start_video = view.findViewById(R.id.cl_home_imageview_start_video);
        pb_home_video_player = view.findViewById(R.id.pb_home_video_player);
        iv_home_video_little_play_pause = view.findViewById(R.id.iv_home_video_little_play_pause);
        iv_home_video_play_pause = view.findViewById(R.id.iv_home_video_play_pause);

        // The player is built with the small toggle and then bound to the surface, progress bar,
        // seek bar and total-time text, so all the lookups above must come first.
        videoUtils = new VideoUtils(iv_home_video_little_play_pause);
        videoUtils.getAliyunVodPlayer();
        // A null entity is handled here by passing a null id instead of reading one.
        if(beautifulchestVO == null){
            videoUtils.initAliyunVodPlayer(sv_home_video, pb_home_video_player,home_seekbar,tv_home_video_fragement_total_time,null);
        }else{
            videoUtils.initAliyunVodPlayer(sv_home_video, pb_home_video_player,home_seekbar,tv_home_video_fragement_total_time,beautifulchestVO.getId());
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //广播
        homeVideoLittleHelperBroadcastReceiver = new HomeVideoLittleHelperBroadcastReceiver(iv_cover,cl_home_video_enlarge,iv_home_full_video_back,cl_home_video_shrink,home_textview43,tv_home_video_fragement_total_time,home_seekbar,cl_home_imageview_start_video,videoUtils,sv_home_video, pb_home_video_player,currentTime,iv_home_video_play_pause,iv_home_video_little_play_pause);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO_LITTLE");
        // This is the same action string that the two buttons below broadcast on and that onResume
        // registers again.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(homeVideoLittleHelperBroadcastReceiver, intentFilter);
        // Finishes the host activity and broadcasts flag 3 with the entity and the position reached.
        cl_home_video_shrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read after stopPlay, so the value sent is whatever
                // getCurrentTime reports once playback has stopped.
                activity.finish();
                videoUtils.stopPlay();
                Intent intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO_LITTLE");
                Bundle bundle = new Bundle();
                bundle.putInt("flag",3);
                //获取播放时间
                bundle.putLong("currentTime",videoUtils.getCurrentTime());
                bundle.putSerializable("beautifulchestVO", beautifulchestVO);
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
        });
        // Sends the same flag, entity and position as the shrink button; only the order in which
        // the extras are put differs.
        iv_home_full_video_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
                videoUtils.stopPlay();
                Intent intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO_LITTLE");
                Bundle bundle = new Bundle();
                bundle.putInt("flag",3);
                bundle.putSerializable("beautifulchestVO", beautifulchestVO);
                //获取播放时间
                bundle.putLong("currentTime",videoUtils.getCurrentTime());
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
        });
        // On this path the entity must be non-null, because its video URL is read without a check.
        if(1 == flag){
            //改变全屏控件组件的显示状态
            iv_cover.setVisibility(View.GONE);
            cl_home_video_enlarge.setVisibility(View.GONE);
            iv_home_video_little_play_pause.setVisibility(View.GONE);
            home_textview43.setVisibility(View.GONE);
            tv_home_video_fragement_total_time.setVisibility(View.VISIBLE);
            home_seekbar.setVisibility(View.VISIBLE);
            cl_home_video_shrink.setVisibility(View.VISIBLE);
            cl_home_video_enlarge.setVisibility(View.GONE);
            iv_home_video_play_pause.setVisibility(View.GONE);
            iv_home_video_little_play_pause.setVisibility(View.VISIBLE);
            // 设置视频源
            videoUtils.initSourceData(beautifulchestVO.getVideoUrl());
            Log.d("全屏获取时间",currentTime+":");
            //跳转到当前视频播放的位置
            videoUtils.skipToTargetPlay(currentTime);
            videoUtils.setCurrentTime(currentTime);
            videoUtils.setAuto_param(auto_param);
            videoUtils.startPlay();
            //暂停和继续播放
            pauseAndPlayVideoLittle(iv_home_video_little_play_pause);
            iv_home_video_play_pause.setVisibility(View.GONE);
            //动态控制组件的宽高
            getScreenWidth(ll_home_video_container);
        }
    }

    /**
     * 获取视频容器的宽度，并据此设置组件布局
     */
    private int fragment_width = 0;
    /**
     * Adds a one-shot listener. On the first global layout it stores the container's measured
     * width in fragment_width and removes itself, so later layouts don't apply the params again.
     * Then it runs the three layout helpers. fragment_width stays 0 until this runs, and the seek
     * bar helper depends on it.
     */
    public void getScreenWidth(CardView linearLayout){
        linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fragment_width = linearLayout.getMeasuredWidth();
                Log.d("屏幕","宽度:"+fragment_width);
                linearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //设置组件的宽高
                designerSeekbarAction();
                //设置播放视频总时长
                designerTextViewTotalVideoLengthAction();
                //播放暂停按钮
                designerPlayAndPasueAction();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the cover is hidden again each time the fragment comes back to
        // the foreground.
        iv_cover.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        // Sends the helper's broadcast, stops playback and unregisters. The later unregisters in
        // onDestroy and onDetach then find nothing to remove, which LocalBroadcastManager ignores.
        super.onPause();
        VideoBroadcastReceiverUtils videoBroadcastReceiverUtils = new VideoBroadcastReceiverUtils();
        videoBroadcastReceiverUtils.sendAppLittleVideoBroadcastReceiver();
        videoUtils.stopPlay();
        //销毁广播
        if (homeVideoLittleHelperBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(homeVideoLittleHelperBroadcastReceiver);
        }
    }

    @Override
    public void onResume() {
        // Unregistering before registering keeps a single registration. The first resume follows
        // the registration in onActivityCreated, and a second register would deliver each
        // broadcast twice.
        super.onResume();
        //重新注册广播
        if (homeVideoLittleHelperBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(homeVideoLittleHelperBroadcastReceiver);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(homeVideoLittleHelperBroadcastReceiver, new IntentFilter("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO_LITTLE"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁广播
        if (homeVideoLittleHelperBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(homeVideoLittleHelperBroadcastReceiver);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops playback again in case the fragment is detached without passing through onPause
        // first.
        videoUtils.stopPlay();
        //销毁广播
        if (homeVideoLittleHelperBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(homeVideoLittleHelperBroadcastReceiver);
        }
    }

    /**
     * 暂停和继续播放
     */
    public void pauseAndPlayVideoLittle(BLCheckBox checkBox) {
        // Checked means paused and unchecked means playing. Any setChecked call that changes the
        // state runs this listener, including the one in designerPlayAndPasueAction.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Log.d("initPausePlay", "暂停");
                    //暂停
                    videoUtils.pauseVideo();
                    // The box is already checked, so this call changes nothing and does not fire
                    // the listener again.
                    checkBox.setChecked(true);
                } else {
                    Log.d("initPausePlay", "开始");
                    videoUtils.startPlay();
                }
            }
        });
    }

    /**
     * 设置进度条的宽高
     */
    public void designerSeekbarAction() {
        Log.d("宽度2",fragment_width+"");
        // The width is the container width minus 500 and the height is 100 pixels. For example, a
        // 1080-pixel container gives a seek bar 580 wide.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(fragment_width - 500, 100);
        // It is constrained on all four sides so that the biases place it: 0.2 puts a fifth of the
        // free horizontal space on its left, and 0.85 puts it near the bottom.
        layoutParams.bottomToBottom = sv_home_video.getId();
        layoutParams.endToEnd = sv_home_video.getId();
        layoutParams.startToStart = sv_home_video.getId();
        layoutParams.topToTop = ll_home_video_container.getId();
        layoutParams.horizontalBias = 0.2f;
        layoutParams.verticalBias = 0.85f;
        //设置进度条的圆点Drawable
        home_seekbar.setThumb(getResources().getDrawable(R.drawable.home_drawable_video_thumb));
        //设置进度条的背景色
        home_seekbar.setProgressDrawable(getResources().getDrawable(R.drawable.home_drawable_video));
        home_seekbar.setLayoutParams(layoutParams);
    }

    /**
     * 设置textview 文字左右布局
     */
    public void designerTextViewTotalVideoLengthAction() {
        // It uses the same four constraints and the same 0.85 vertical bias as the seek bar, so it
        // sits on the same row; the 0.9 horizontal bias moves it toward the right edge.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomToBottom = sv_home_video.getId();
        layoutParams.endToEnd = sv_home_video.getId();
        layoutParams.startToStart = sv_home_video.getId();
        layoutParams.topToTop = ll_home_video_container.getId();
        layoutParams.horizontalBias = 0.9f;
        layoutParams.verticalBias = 0.85f;
        tv_home_video_fragement_total_time.setTextColor(Color.parseColor("#FFFFFF"));
        tv_home_video_fragement_total_time.setLayoutParams(layoutParams);
    }

    /**
     * 设置播放视频按钮的宽高
     */
    public void designerPlayAndPasueAction(){
        // A 0.0 horizontal bias pins the toggle to the left edge of that same row.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomToBottom = sv_home_video.getId();
        layoutParams.endToEnd = sv_home_video.getId();
        layoutParams.startToStart = sv_home_video.getId();
        layoutParams.topToTop = ll_home_video_container.getId();
        layoutParams.horizontalBias = 0.0f;
        layoutParams.verticalBias = 0.85f;
        // Shows the play state. If the box was checked and the flag-1 listener is attached, this
        // change also calls startPlay.
        iv_home_video_little_play_pause.setChecked(false);
        iv_home_video_little_play_pause.setVisibility(View.VISIBLE);
        iv_home_video_little_play_pause.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_drawable_video_play_pause));
        //设置成我们自己的Drawable
        iv_home_video_little_play_pause.setButtonDrawable(new StateListDrawable());
        iv_home_video_little_play_pause.setLayoutParams(layoutParams);
    }
}
