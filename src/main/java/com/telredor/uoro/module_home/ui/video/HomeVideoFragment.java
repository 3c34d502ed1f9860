/*
 * Plays one video, either as a small card (flag 0) or filling HomeVideoFullActivity (flag 1),
 * through a VideoUtils player bound to the SurfaceView, progress bar, seekbar and total-time text.
 * A HomeVideoBroadcastReceiver sharing those widgets and the player listens on
 * LOCAL_BROADCAST_VIDEO while the view exists. The full-screen close buttons send a bundle on that
 * same action with flag 3, the reached position and the entity. In full-screen mode the fragment
 * loads the URL, seeks and starts play, then waits for the first layout to place the seekbar, time
 * text and small play/pause box.
 */
package com.telredor.uoro.module_home.ui.video;

import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.broadcast.HomeVideoBroadcastReceiver;
import com.telredor.uoro.module_home.entity.BeautifulchestVOEntity;
import com.telredor.uoro.module_home.player.VideoBroadcastReceiverUtils;
import com.telredor.uoro.module_home.player.VideoUtils;
import com.telredor.uoro.module_home.presenter.HomeVideoPresenter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.noober.background.view.BLCheckBox;

public class HomeVideoFragment extends Fragment {
    private SurfaceView sv_home_video = null;
    private VideoUtils videoUtils = null;
    private LinearLayout ll_home_video_container = null;
    private ImageView iv_cover = null;
    private ImageView cl_home_video_enlarge = null;
    private LinearLayout iv_home_full_video_back = null;
    private ImageView cl_home_video_shrink = null;
    private HomeVideoBroadcastReceiver homeVideoBroadcastReceiver = null;
    private TextView home_textview43 = null;
    private TextView tv_home_video_fragement_total_time = null;
    private SeekBar home_seekbar = null;
    private CheckBox cl_home_imageview_start_video = null;
    /**
     * 1 selects the full-screen set-up in onActivityCreated and keeps the cover hidden in
     * onResume; any other value leaves the card layout.
     */
    private int flag = 0;
    private BeautifulchestVOEntity beautifulchestVO = null;
    private Activity activity = null;
    private ProgressBar pb_home_video_player = null;
    /**
     * Position handed in by the constructor; it seeds the receiver and, in full-screen mode, the
     * seek target.
     */
    private long currentTime = 0;
    /**
     * Passed straight to VideoUtils.setAuto_param in full-screen mode; the activity fills it from
     * the currentProgress extra.
     */
    private int auto_param = 0;
    //暂停与播放
    private BLCheckBox iv_home_video_play_pause = null;
    /**
     * Measured width of ll_home_video_container in pixels; it stays 0 until the first global
     * layout after getScreenWidth.
     */
    private int fragment_width=0;
    private BLCheckBox iv_home_video_little_play_pause=null;
    //初始化
    private HomeVideoPresenter homeVideoPresenter=null;

    public HomeVideoFragment() {
        super();
    }

    /**
     * Values live only in fields, not in an arguments Bundle, so an instance made through the
     * no-argument constructor starts with flag 0, no activity, no entity and zero times.
     */
    public HomeVideoFragment(int flag, Activity activity, BeautifulchestVOEntity beautifulchestVO, long currentTime, int auto_param) {
        this.flag = flag;
        this.activity = activity;
        this.beautifulchestVO = beautifulchestVO;
        this.currentTime = currentTime;
        this.auto_param = auto_param;
    }

    /**
     * 初始化接口封装
     */
    public void initPresenter(){
        // Copies the current widget and player references and currentTime into a new presenter.
        // Call it after onCreateView, since before that these fields are null; later reassignments
        // of this fragment's fields do not reach the presenter.
        homeVideoPresenter = new HomeVideoPresenter();
        homeVideoPresenter.activity = getActivity();
        homeVideoPresenter.stringBuilder = new StringBuilder();
        homeVideoPresenter.TAG = "homevideoPresenter";
        homeVideoPresenter.iv_cover = this.iv_cover;
        homeVideoPresenter.iv_home_full_video_back = this.iv_home_full_video_back;
        homeVideoPresenter.cl_home_video_enlarge = this.cl_home_video_enlarge;
        homeVideoPresenter.cl_home_video_shrink = this.cl_home_video_shrink;
        homeVideoPresenter.home_textview43 = this.home_textview43;
        homeVideoPresenter.tv_home_video_fragement_total_time = this.tv_home_video_fragement_total_time;
        homeVideoPresenter.home_seekbar = this.home_seekbar;
        homeVideoPresenter.cl_home_imageview_start_video = this.cl_home_imageview_start_video;
        homeVideoPresenter.videoUtils = this.videoUtils;
        homeVideoPresenter.sv_home_video = this.sv_home_video;
        homeVideoPresenter.pb_home_video_player = this.pb_home_video_player;
        homeVideoPresenter.currentTime = this.currentTime;
        homeVideoPresenter.iv_home_video_play_pause = this.iv_home_video_play_pause;
        homeVideoPresenter.iv_home_video_little_play_pause = this.iv_home_video_little_play_pause;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_video, container, false);
        sv_home_video = view.findViewById(R.id.sv_home_video);
        ll_home_video_container = view.findViewById(R.id.ll_home_video_container);
        iv_cover = view.findViewById(R.id.iv_cover);
        cl_home_video_enlarge = view.findViewById(R.id.cl_home_video_enlarge);
        iv_home_full_video_back = view.findViewById(R.id.iv_home_full_video_back);
        cl_home_video_shrink = view.findViewById(R.id.cl_home_video_shrink);
        home_textview43 = view.findViewById(R.id.home_textview43);
        iv_home_video_little_play_pause = view.findViewById(R.id.iv_home_video_little_play_pause);
        tv_home_video_fragement_total_time = view.findViewById(R.id.tv_home_video_fragement_total_time);
        home_seekbar = view.findViewById(R.id.home_seekbar);
        cl_home_imageview_start_video = view.findViewById(R.id.cl_home_imageview_start_video);
        pb_home_video_player = view.findViewById(R.id.pb_home_video_player);
        iv_home_video_play_pause = view.findViewById(R.id.iv_home_video_play_pause);
        //初始化aliyun插件
        videoUtils = new VideoUtils(iv_home_video_little_play_pause);
        videoUtils.getAliyunVodPlayer();
        // Without an entity the player is set up with a null id; otherwise it gets the entity's
        // id, the only entity field read here.
        if (beautifulchestVO == null) {
            videoUtils.initAliyunVodPlayer(sv_home_video, pb_home_video_player, home_seekbar, tv_home_video_fragement_total_time, null);
        } else {
            videoUtils.initAliyunVodPlayer(sv_home_video, pb_home_video_player, home_seekbar, tv_home_video_fragement_total_time, beautifulchestVO.getId());
        }
        Log.d("周期","onCreateView");
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("周期","onActivityCreated");
        /*
         * 通过广播改变video的状态
         */
        homeVideoBroadcastReceiver = new HomeVideoBroadcastReceiver(iv_cover, cl_home_video_enlarge, iv_home_full_video_back, cl_home_video_shrink, home_textview43, tv_home_video_fragement_total_time, home_seekbar, cl_home_imageview_start_video, videoUtils, sv_home_video, pb_home_video_player, currentTime,iv_home_video_play_pause,iv_home_video_little_play_pause);

        // The receiver gets currentTime as a copy of its value at this moment, while the widgets
        // and player are shared with this fragment.
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO");

        // Registered once per view here and removed in onDestroyView; the close buttons below send
        // on this same action.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(homeVideoBroadcastReceiver, intentFilter);

        /*
         * 关闭全屏
         */
        cl_home_video_shrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules the close, so the stop and the broadcast below still
                // run; activity is the one given to the constructor.
                activity.finish();
                //释放视频资源
                videoUtils.stopPlay();
                /**
                 * 回退到首页
                 */
                Intent homeIntent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO");
                Bundle bundle = new Bundle();
                // Flag 3 is the value both close buttons send; the position and entity travel with
                // it under currentTime and beautifulchestVO. The position is read after stopPlay,
                // so VideoUtils has to still report it once stopped.
                bundle.putInt("flag", 3);
                // The position reached here, so the card goes on from it.
                bundle.putLong("currentTime", videoUtils.getCurrentTime());
                bundle.putSerializable("beautifulchestVO", beautifulchestVO);
                homeIntent.putExtras(bundle);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(homeIntent);
            }
        });
        /*
         * 全屏返回
         */
        iv_home_full_video_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing is skipped when no activity was passed in; stopping and the flag 3
                // broadcast, built as in the shrink handler, still run.
                if (activity != null)
                    activity.finish();
                //释放视频资源
                videoUtils.stopPlay();
                /**
                 * 回退到首页
                 */
                Intent homeIntent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO");
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 3);
                bundle.putSerializable("beautifulchestVO", beautifulchestVO);
                bundle.putLong("currentTime", videoUtils.getCurrentTime());
                homeIntent.putExtras(bundle);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(homeIntent);
            }
        });
        // Full-screen set-up needs a non-null entity, since its video URL is read below.
        if (1 == flag) {
            iv_cover.setVisibility(View.GONE);
            // Set visible here but hidden again a few lines down, so the enlarge button ends up
            // gone in full-screen mode.
            cl_home_video_enlarge.setVisibility(View.VISIBLE);
            iv_home_video_little_play_pause.setVisibility(View.GONE);
            home_textview43.setVisibility(View.GONE);
            tv_home_video_fragement_total_time.setVisibility(View.VISIBLE);
            home_seekbar.setVisibility(View.VISIBLE);
            //全屏缩小
            cl_home_video_shrink.setVisibility(View.VISIBLE);
            //圆形 开始播放
            cl_home_video_enlarge.setVisibility(View.GONE);
            iv_home_video_play_pause.setVisibility(View.GONE);
            iv_home_video_little_play_pause.setVisibility(View.VISIBLE);
            /**
             * 播放方法
             */
            //设置视频源
            videoUtils.initSourceData(beautifulchestVO.getVideoUrl());
            //播放当前进度
            Log.d("全屏获取时间", currentTime + ":");
            // Seeks to currentTime and records it in VideoUtils before startPlay, so play begins
            // from the handed-over position; with 0 it starts at the beginning.
            videoUtils.skipToTargetPlay(currentTime);
            videoUtils.setCurrentTime(currentTime);
            //设置全屏自动播放
            videoUtils.setAuto_param(auto_param);
            videoUtils.startPlay();

            //开始与暂停的升级
            pauseAndPlayVideoLittle(iv_home_video_little_play_pause);
            // The big play/pause box stays hidden; the small one, wired just above, is the control
            // in this mode.
            iv_home_video_play_pause.setVisibility(View.GONE);
            //获取布局的宽度
            getScreenWidth(ll_home_video_container);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        Log.d("周期","onStart");
    }
    @Override
    public void onPause() {
        super.onPause();
        // Runs in both modes on every pause; this fragment's own player is not paused here.
        Log.d("周期","onPause");
        //发送广播，关闭其他视频播放器
        new VideoBroadcastReceiverUtils().sendAppVideoBroadcastReceiver();
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.d("周期","onResume");
        // The cover is shown again on every resume, except in full-screen mode, whose setup hid it.
        if (1 != flag) {
            iv_cover.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopPlay runs here, again in onDetach, and possibly earlier from a close button, so
        // teardown can call it several times.
        videoUtils.stopPlay();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        videoUtils.stopPlay();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered with each view in onActivityCreated, so it goes with the view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(homeVideoBroadcastReceiver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("周期","oncreate");
        //注册监听
        LiveEventBus
                .get("updateLikeVideo")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object sportVideoEntity) {
                        // The event payload is ignored; only the entity given to the constructor
                        // is used. The observer is bound to this fragment's lifecycle, not to its
                        // view.
                        if (beautifulchestVO != null) {
                            Log.d("运动视频封面4", beautifulchestVO.getPictureUrl());
                            //如果数据接口有更新之后，首页的数据也会相应的跟着变换。
                            HomeVideoPresenter homeVideoPresenter = new HomeVideoPresenter();
                            homeVideoPresenter.activity = getActivity();
                            homeVideoPresenter.stringBuilder = new StringBuilder();
                            homeVideoPresenter.TAG = "homevideoPresenter";
                            homeVideoPresenter.beautifulchestVO = beautifulchestVO;
                            homeVideoPresenter.beforeHomeControlView(null);
                        }
                    }
                });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d("周期","attach");
    }

    /**
     * 暂停与播放
     */
    public void pauseAndPlayVideoLittle(BLCheckBox pausePlay) {
        //视频播放设置
        pausePlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means paused. The setChecked(true) below matches the current state, so
                // CompoundButton does not call this listener again.
                if (isChecked) {
                    Log.d("initPausePlay", "暂停");
                    videoUtils.pauseVideo();
                    pausePlay.setChecked(true);
                } else {
                    Log.d("initPausePlay", "开始");
                    videoUtils.startPlay();
                }
            }
        });
    }

    /**
     * 获取布局宽度
     */
    public void getScreenWidth(final LinearLayout linearLayout) {
        // Waits for a global layout because the measured width is 0 before the container is
        // measured. The listener removes itself, so the three layout steps run once per call.
        ViewTreeObserver vto = linearLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fragment_width = linearLayout.getMeasuredWidth();
                Log.d("屏幕", "宽度:" + fragment_width);
                linearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                designerSeekbarAction();
                designerTextViewTotalVideoLengthAction();
                designerPlayAndPasueAction();
            }
        });
    }

    //seekbar 拖动与设计
    public void designerSeekbarAction() {
        Log.d("宽度2", "" + fragment_width);
        // Sizes are pixels: a container 1080 wide gives a bar 580 wide and 100 high, constrained
        // across sv_home_video with 20% horizontal and 85% vertical bias. The seekbar's parent
        // must be a ConstraintLayout that also holds sv_home_video and ll_home_video_container.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(fragment_width-500, 100);
        layoutParams.bottomToBottom = this.sv_home_video.getId();
        layoutParams.endToEnd = this.sv_home_video.getId();
        layoutParams.startToStart = this.sv_home_video.getId();
        layoutParams.topToTop = this.ll_home_video_container.getId();
        layoutParams.horizontalBias = 0.2f;
        layoutParams.verticalBias = 0.85f;
        home_seekbar.setThumb(getResources().getDrawable(R.drawable.home_drawable_video_thumb));
        home_seekbar.setProgressDrawable(getResources().getDrawable(R.drawable.home_drawable_video));
        home_seekbar.setLayoutParams(layoutParams);
    }

    //总时间
    public void designerTextViewTotalVideoLengthAction() {
        // Same constraints and 0.85 vertical bias as the seekbar, with horizontal bias 0.9, so the
        // total time sits near the right end.
        ConstraintLayout.LayoutParams tvLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLayoutParams.bottomToBottom = this.sv_home_video.getId();
        tvLayoutParams.endToEnd = this.sv_home_video.getId();
        tvLayoutParams.startToStart = this.sv_home_video.getId();
        tvLayoutParams.topToTop = this.ll_home_video_container.getId();
        tvLayoutParams.horizontalBias = 0.9f;
        tvLayoutParams.verticalBias = 0.85f;
        tv_home_video_fragement_total_time.setTextColor(Color.parseColor("#FFFFFF"));
        tv_home_video_fragement_total_time.setLayoutParams(tvLayoutParams);
    }

    public void designerPlayAndPasueAction() {
        //开始暂停按钮
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomToBottom = this.sv_home_video.getId();
        layoutParams.endToEnd = this.sv_home_video.getId();
        layoutParams.startToStart = this.sv_home_video.getId();
        layoutParams.topToTop = this.ll_home_video_container.getId();
        // Bias 0 pins the box to the start edge of sv_home_video.
        layoutParams.horizontalBias = 0f;
        layoutParams.verticalBias = 0.85f;
        // setChecked(false) calls the listener from pauseAndPlayVideoLittle only if the box was
        // checked, and then it starts play; an unchecked box is left as it is.
        iv_home_video_little_play_pause.setChecked(false);
        iv_home_video_little_play_pause.setVisibility(View.VISIBLE);
        iv_home_video_little_play_pause.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_drawable_video_play_pause));
        // An empty StateListDrawable draws nothing, so only the background drawable shows as the
        // button.
        iv_home_video_little_play_pause.setButtonDrawable(new StateListDrawable());
        iv_home_video_little_play_pause.setLayoutParams(layoutParams);
    }
}
