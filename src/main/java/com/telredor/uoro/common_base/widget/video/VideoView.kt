/*
 * Wraps an AliPlayer render view with a cover image, a centre play/pause icon, a seek bar and time
 * labels, and keeps their visibility in step with playback. Callers chain setVideoIdValue,
 * setCover and setUrl, and setUrl prepares the stream. After that, taps on the cover or the video
 * drive play, pause and the auto-hiding controller. The shared status field (PLAYING, STOP, or 6
 * after completion) decides what a tap does and whether the cover hides on progress ticks.
 * Lifecycle pause and visibility changes route to stop or pause, and switchOrientation moves the
 * video container into the window's decor view, rotated 90 degrees for full screen, and back.
 */
package com.telredor.uoro.common_base.widget.video

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.fragment.app.FragmentActivity
import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.telredor.uoro.common_base.R
import com.telredor.uoro.common_base.databinding.ViewVideoBinding
import com.telredor.uoro.common_base.extend.duration
import com.telredor.uoro.common_base.extend.load
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.common.utils.DpUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl

class VideoView : FrameLayout {
    /**
     * Inflated lazily and attached to this view; the init block reads it first, so every child
     * exists before any listener is set.
     */
    val root by lazy { ViewVideoBinding.inflate(LayoutInflater.from(context), this, true) }
    /**
     * Points at the same player that root.videoView drives; it is read here only for the duration.
     */
    val player: AliPlayer by lazy { root.videoView.aliPlayer }

    /**
     * Saved by the full-screen branch of switchOrientation and reused when the container is put
     * back; it stays null until the first switch to full screen.
     */
    var originLayoutParams: FrameLayout.LayoutParams? = null

    /**
     * Starts at 0, which matches neither constant, so the first tap on the video goes to play().
     */
    var status = 0

    /**
     * ON_PAUSE calls stop(), not pause(), so leaving the activity rewinds to the start and shows
     * the cover again.
     */
    private val pauseObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) stop()
    }

    companion object {
        const val STOP = 4
        const val PLAYING = 3
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Only a FragmentActivity context gets the lifecycle hook; with any other context, only
        // the visibility callbacks below pause playback.
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycle.addObserver(pauseObserver)
        }
        root.videoView.setSurfaceType(AliyunRenderView.SurfaceType.TEXTURE_VIEW)
        root.videoView.setLoop(false)

        // The back button shares the toggle with the full-screen button; it is visible only in
        // full screen, so tapping it always rotates back.
        root.ivBack.setOnClickListener(
            fun(_: View?) {
                switchOrientation()
            }
        )
        Log.d("切换", "切换video")
        root.ivPlayOrPauseCenter.visibility = INVISIBLE
        root.videoView.setOnClickListener {

            // While playing, a first tap reveals the controller and pause icon and a second tap
            // pauses; any other status (0, STOP or 6) starts playback.
            if (status == PLAYING) {
                if (root.llController.visibility != VISIBLE) {
                    root.llController.visibility = VISIBLE
                    root.ivPlayOrPauseCenter.visibility = VISIBLE
                    root.ivPlayOrPauseCenter.setImageResource(R.mipmap.ic_video_pause)
                } else {
                    pause()
                }

                // Each tap while playing posts another hide after 5000 ms, and earlier posts are
                // not removed, so the controls can vanish sooner than 5 s after the latest tap.
                root.llController.postDelayed({
                    root.llController.visibility = INVISIBLE
                    root.ivPlayOrPauseCenter.visibility = INVISIBLE
                }, 5000)

            } else {
                play()
            }

        }
        root.ivCover.setOnClickListener {
            play()
        }

        root.videoView.setOnCompletionListener {
            // Status 6 is not PLAYING, so the next tap on the video calls play(); the player is
            // rewound to 0 and the restart icon is shown.
            status = 6
            root.videoView.pause()
            root.videoView.seekTo(0L, IPlayer.SeekMode.Accurate)
            root.ivCover.visibility = View.GONE
            root.ivPlayOrPauseCenter.visibility = VISIBLE
            root.ivPlayOrPauseCenter.setImageResource(R.mipmap.ic_video_restart)
            Log.d("切换", "切换video finish")
            // These side effects run once per finished play-through: the blood value call, the
            // completion record when a videoId was set, and a post of 1 on the "homeRefresh"
            // channel.
            addBloodValueMethod()
            videoId?.let {
                LoginImpl.addVideoComplete(it)
            }
            LiveEventBus.get("homeRefresh", Int::class.java).post(1)
        }

        root.videoView.setOnPreparedListener {
            // The seek bar max uses the same duration value that the CurrentPosition ticks report,
            // so progress maps straight onto the bar.
            root.tvDuration.text = player.duration.duration("mm:ss")
            root.seekBar.max = player.duration.toInt()
            // If the host is no longer resumed when preparation finishes, pause() sets STOP and
            // shows the play icon.
            if (context is FragmentActivity && (context as FragmentActivity).lifecycle.currentState != Lifecycle.State.RESUMED) {
                Log.d("切换", "切换video22")
                pause()
            }
        }
        root.videoView.setOnInfoListener {
            if (it.code == InfoCode.CurrentPosition) {

                // The cover hides only once a position tick arrives while PLAYING, so it covers
                // the surface until frames advance.
                if (status == PLAYING) {
                    root.ivCover.visibility = INVISIBLE
                }
                val value = it.extraValue
                root.seekBar.progress = value.toInt()
                root.tvProgress.text = value.duration("mm:ss")
            }
        }

        // Snapshots are taken in switchOrientation before the container moves. The frozen frame
        // covers the rotation, and playback resumes here only if status is still PLAYING, which
        // holds because switchOrientation pauses the render view directly.
        root.videoView.setOnSnapShotListener { bitmap, width, height ->
            root.ivCover.setImageBitmap(bitmap)
            root.ivCover.visibility = VISIBLE
            if (status == PLAYING) {
                root.videoView.start()
            }
        }
        root.ivSwitchFull.setOnClickListener(
            fun(_: View?) {
                switchOrientation()
            }
        )

        root.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeks only when the drag ends; a null bar seeks to 0.
                root.videoView.seekTo((seekBar?.progress ?: 0).toLong(), IPlayer.SeekMode.Accurate)
            }

        })
    }

    var videoId: String? = null

    /**
     * Null keeps the previous id; returns this for chaining.
     */
    fun setVideoIdValue(string: String? = null): VideoView {
        string?.let {

            videoId = it
        }
        return this
    }

    /**
     * A null cover leaves the image and its visibility unchanged.
     */
    fun setCover(cover: String? = null): VideoView {
        cover?.let {
            root.ivCover.load(it)
            root.ivCover.visibility = VISIBLE
        }
        return this
    }

    /**
     * A null url does nothing. Otherwise the source is replaced, rewound to 0 and prepared, and
     * the prepared listener then fills the duration label and the seek bar max.
     */
    fun setUrl(url: String? = null): VideoView {
        url?.let {
            root.videoView.setDataSource(UrlSource().apply {
                this.uri = it
            })
            root.videoView.seekTo(0L, IPlayer.SeekMode.Accurate)
            root.videoView.prepare()

        }
        return this
    }

    /**
     * Hides the mask, cover and centre icon and marks PLAYING; it does not prepare, so setUrl must
     * have run first.
     */
    fun play() {
        Log.d("切换", "切换video player")
        root.videoView.start()
        root.vMask.visibility = View.GONE
        root.ivCover.visibility = INVISIBLE
        root.ivPlayOrPauseCenter.visibility = INVISIBLE
        status = PLAYING
    }

    /**
     * Keeps the current position and shows the play icon; STOP makes the next tap resume through
     * play().
     */
    fun pause() {
        try {
            root.videoView.pause()
            root.ivPlayOrPauseCenter.setImageResource(R.mipmap.ic_video_play)
            root.ivPlayOrPauseCenter.visibility = VISIBLE
            status = STOP
            Log.d("切换", "切换video2")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike pause(), rewinds to 0, shows the cover and hides the centre icon, returning the view
     * to its initial look.
     */
    fun stop() {
        try {
            root.videoView.pause()
            root.videoView.seekTo(0L, IPlayer.SeekMode.Accurate)
            root.ivCover.visibility = VISIBLE
            root.ivPlayOrPauseCenter.setImageResource(R.mipmap.ic_video_play)
            root.ivPlayOrPauseCenter.visibility = INVISIBLE
            status = STOP
            Log.d("切换", "切换video3")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addBloodValueMethod() {
        LoginImpl.addBloodValue()
    }

    /**
     * A container rotation of exactly 90 means the view is in full screen now, so it animates
     * back; otherwise it goes to full screen.
     */
    private fun switchOrientation() {
        // 已旋转 90 度时恢复竖屏，否则切换为横屏全屏
        if (root.videoContainer.getRotation() == 90f) {
            // In full screen the container is a child of the decor view, so it is looked up there
            // by id.
            val decorView = (context as Activity).window.decorView as ViewGroup
            val videoContainer = decorView.findViewById<View>(R.id.video_container)
            root.videoView.pause()
            root.videoView.snapshot()
            // 创建从90到0的动画
            val animator = ValueAnimator.ofFloat(90f, 0f)
            // 播放的时间
            animator.duration = 350
            // 动画监听,角度不断改变
            animator.addUpdateListener { animation -> videoContainer.rotation = animation.animatedValue as Float }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Only when the rotation back to 0 ends is the container detached, the window
                // reset to MATCH_PARENT and the container re-added with the saved params; reload
                // then restarts the stream in its original place.
                override fun onAnimationEnd(animation: Animator) {
                    // 设置为竖屏时恢复窗口宽高
                    ((context as Activity).window.decorView as ViewGroup).removeView(videoContainer)
                    if ((context as Activity).window != null) {
                        (context as Activity).window.attributes = (context as Activity).window.attributes?.apply {
                            width = LayoutParams.MATCH_PARENT
                            height = LayoutParams.MATCH_PARENT
                        }
                    }
                    videoContainer.layoutParams = (videoContainer.layoutParams as LayoutParams).apply {
                        height = LayoutParams.MATCH_PARENT
                        width = LayoutParams.MATCH_PARENT
                    }
                    // 放回原位并重新加载
                    root.root.addView(videoContainer, originLayoutParams)
                    root.videoView.reload()

                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.start()
            root.ivBack.visibility = GONE
            root.ivSwitchFull.setImageResource(R.mipmap.ic_video_full)
        } else {
            root.videoView.pause()
            root.videoView.snapshot()
            // The container's current params are stored in originLayoutParams before it is moved
            // into the decor view.
            val videoContainer = root.videoContainer
            // 记录视频容器的 LayoutParams
            originLayoutParams = videoContainer.layoutParams as LayoutParams
            (videoContainer.parent as ViewGroup).removeView(videoContainer)
            // 加入到顶级视图中
            (context as Activity).window.decorView.let {
                it as ViewGroup
                it.setPadding(0, 0, 0, 0)
                it.setPadding(0, 0, 0, 0)
                it.addView(videoContainer, videoContainer.layoutParams)
            }
            if ((context as Activity).window != null) {
                (context as Activity).window.attributes = (context as Activity).window.attributes?.apply {
                    width = DpUtils.getScreenWidth(context)
                    height = DpUtils.getScreenHeight(context)
                }
            }
            // view 区域变为全屏
            videoContainer.layoutParams = (videoContainer.layoutParams as LayoutParams).apply {
                // Width and height are swapped, so on a 1080x2340 screen the container is laid out
                // 2340 wide and 1080 tall and centred; the 90-degree rotation then makes it fill
                // the screen in landscape.
                width = DpUtils.getScreenHeight(context)
                height = DpUtils.getScreenWidth(context)
                gravity = Gravity.CENTER
            }
            // 创建从0到90的动画
            val animator = ValueAnimator.ofFloat(0f, 90f)
            // 播放的时间
            animator.duration = 350
            // 动画监听,角度不断改变
            animator.addUpdateListener { animation -> videoContainer.rotation = animation.animatedValue as Float }
            animator.start()
            // The back button is shown only in full screen and is hidden again in the other
            // branch.
            root.ivBack.visibility = VISIBLE
            root.ivSwitchFull.setImageResource(R.mipmap.ic_video_small)
        }
    }

    /**
     * 作为滚动隐藏父类控件处理控件隐藏
     *
     * @param isVisible true 显示 false 隐藏
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Pauses when scrolling or an ancestor makes the view not visible to the user.
        if (!isVisible) pause()
    }

    /**
     * 作为viewpage的子控件处理控件变化事件
     *
     * @param visibility 需要变化的状态
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Pauses whenever the window hides, for example when a pager pages away.
        if (visibility == INVISIBLE || visibility == GONE) {
            pause()
        }
    }

    /**
     * 作为viewpage的子控件处理控件变化事件
     *
     * @param changedView view
     * @param visibility  需要变化的状态
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Any INVISIBLE or GONE change on this view or an ancestor pauses; VISIBLE does not
        // restart playback.
        if (visibility == INVISIBLE || visibility == GONE) {
            pause()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers the observer on attach to pair with the removal on detach.
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycle.addObserver(pauseObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observer means the activity lifecycle no longer calls stop() on a detached
        // view.
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycle.removeObserver(pauseObserver)
        }
    }

}
