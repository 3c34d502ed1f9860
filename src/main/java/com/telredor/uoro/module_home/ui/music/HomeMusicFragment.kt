/*
 * Runs a music player screen on the shared music service from the application instance: a
 * play/pause button drives the service, a rod swing, a spinning disc and a one-second timer that
 * counts time played. Each resume reloads the music list through the view model and presenter,
 * hands its URLs to the service, and registers a completion listener that reports to the view
 * model. Pausing the fragment pauses playback and removes that listener; destroying it stops the
 * timer and playback.
 */
package com.telredor.uoro.module_home.ui.music

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.bean.MusicBean
import com.telredor.uoro.common_base.extend.duration
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.common_base.service.MusicService
import com.telredor.uoro.common_base.service.PlayStatus
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.databinding.ActivityHomeMusicPlayerBinding
import com.telredor.uoro.module_home.presenter.BasePresenter
import com.telredor.uoro.module_home.viewmodel.HomeMusicViewModel
import com.teltarel.arch.annotations.BindRes
import com.teltarel.common.utils.log.LogUtils
import java.util.Timer
import java.util.TimerTask

@BindRes(statusBarTranslucent = true)
class HomeMusicFragment : BaseFragment() {

    override fun initLayoutResId(): Int = R.layout.activity_home_music_player

    /**
     * Built on first use, so it must not be read before mRootView is set, or the !! throws.
     */
    val binding: ActivityHomeMusicPlayerBinding by lazy { ActivityHomeMusicPlayerBinding.bind(mRootView!!) }

    /**
     * Throws on first use if the application holds no music service.
     */
    val music: MusicService by lazy { DebugApplication.instance().musicService!! }

    /**
     * Played time in milliseconds, 1000 per tick while playing; after 65 such ticks it holds
     * 65000.
     */
    var duration = 0L
    private val durationTimerTask: TimerTask by lazy {
        object : TimerTask() {
            override fun run() {
                Log.d("onTime", "value:${duration.duration()}")
                // Runs on the timer's thread, so the label is updated through runOnUiThread; if
                // activity is null the count still grows but the text stays as it was.
                if (music.isPlaying) {
                    duration += 1000
                    activity?.runOnUiThread {
                        Log.d("onTime", duration.duration())
                        binding.homeTextview46.text = duration.duration()
                    }
                }
            }
        }
    }
    private var durationTimer: Timer? = null

    /**
     * Swings the rod from 0 to 32 degrees in 550 ms; toggle plays it forward on play and reverses
     * it on pause.
     */
    val rodAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivRod, "rotation", 0f, 32f).apply {
            duration = 550
            interpolator = LinearInterpolator() //匀速
        }
    }

    /**
     * Turns the disc once every 5000 ms, repeating until paused.
     */
    val playAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.homeImageview25, "rotation", 0f, 360f).apply {
            duration = 5000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.homeImageview22.setOnClickListener { finish() }

    }

    /**
     * Registered in onResume and removed in onPause, so it fires only while the fragment is
     * resumed.
     */
    private val onCompletionListener = {
        LogUtils.d("播放完成")
        homeMusicViewModel.addMusicBlood(presenter)
    }

    val presenter: BasePresenter by lazy {
        BasePresenter().apply {
            this.activity = this@HomeMusicFragment.activity
            this.stringBuilder = StringBuilder()
            this.TAG = "HomeMusicActivity"
        }

    }

    val homeMusicViewModel: HomeMusicViewModel by lazy {
        HomeMusicViewModel()
    }

    private var musicListData: LiveData<*>? = null

    fun getMusicList() {
        // Drops the previous call's observers first, so repeated resumes do not stack them.
        musicListData?.removeObservers(this as LifecycleOwner)
        homeMusicViewModel.getMutable(presenter)
            .also { musicListData = it }
            .observe(this as LifecycleOwner) {
                if (it != null) {
                    // A null entity or URL becomes an empty URL, keeping one entry per item
                    // returned.
                    val linkedList = it.map { entity -> MusicBean(url = entity?.url ?: "") }
                    music.musicList = linkedList
                }
            }
    }

    private fun toggle() {

        // Chooses by the service's isPlaying flag, which this method sets before calling pause or
        // play.
        if (music.isPlaying) {
            music.isPlaying = false
            music.pause()
            binding.homeBlimageview4.load(R.mipmap.icon_home_music_start)
            playAnimator.pause()
            rodAnimator.reverse()
        } else {
            music.isPlaying = true
            music.status = PlayStatus.STOP
            music.mute(false)
            music.play()
            Log.d("onTime", "playing")
            binding.homeBlimageview4.load(R.mipmap.icon_home_music_pause)
            // A paused disc resumes from its current angle; otherwise it starts fresh, together
            // with the timer.
            if (playAnimator.isPaused) {
                playAnimator.resume()
                Log.d("onTime", "resume")
            } else {
                Log.d("onTime", "start")
                //必须判断是否在resume状态
                if (this.isResumed) {
                    playAnimator.start()
                    // Runs durationTimerTask at once and then every 1000 ms.
                    durationTimer = Timer()
                    durationTimer?.schedule(durationTimerTask, 0, 1000)
                }
            }
            rodAnimator.start()
        }
    }

    override fun onPause() {
        super.onPause()
        playAnimator.pause()
        music.pause()
        music.removeOnCompletionListener(onCompletionListener)
        Log.d("music life", "onPause")
    }


    override fun onResume() {
        super.onResume()
        Log.d("music life", "onResume")
        // Shows the start icon after each resume, matching the pause done in onPause.
        binding.homeBlimageview4.load(R.mipmap.icon_home_music_start)
        binding.homeBlimageview4.setOnClickListener {
            toggle()
        }
        getMusicList()
        music.addOnCompletionListener(onCompletionListener)
    }

    override fun onStart() {
        super.onStart()
        Log.d("music life", "onStart")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticking before both the service and its media player are stopped.
        durationTimer?.cancel()
        durationTimer?.purge()
        music.stop()
        music.mediaPlayer.stop()
    }
}
