// Stand-in for the Aliyun player (native media engine, not served): decodes nothing, but keeps a player's
// state and clock. prepare() reports prepared with the duration MediaMetadataRetriever reads (0 when unknown);
// while started the position advances with time and is reported as CurrentPosition info every 500 ms, and
// completion comes at the duration.
package com.aliyun.player

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Surface
import android.view.SurfaceHolder
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.UrlSource

/**
 * The control methods are AliPlayer's own here. In the real SDK, IPlayer declares prepare, start,
 * pause, seekTo and the other player methods.
 */
class AliPlayer internal constructor() : IPlayer {
    private val handler = Handler(Looper.getMainLooper())
    private var source: UrlSource? = null
    private var state = IDLE
    private var base = 0L
    private var startedAt = -1L
    private var loop = false
    private var mute = false
    private var speed = 1f
    private var cacheConfig: CacheConfig? = null
    private var display: SurfaceHolder? = null
    private var surface: Surface? = null
    private var onPrepared: IPlayer.OnPreparedListener? = null
    private var onCompletion: IPlayer.OnCompletionListener? = null
    private var onSeekComplete: IPlayer.OnSeekCompleteListener? = null
    private var onInfo: IPlayer.OnInfoListener? = null
    private var onError: IPlayer.OnErrorListener? = null
    private var onSnapShot: IPlayer.OnSnapShotListener? = null
    private var onStateChanged: IPlayer.OnStateChangedListener? = null
    private var onTrackChanged: IPlayer.OnTrackChangedListener? = null
    private var onSubtitleDisplay: IPlayer.OnSubtitleDisplayListener? = null
    private var onLoadingStatus: IPlayer.OnLoadingStatusListener? = null
    private var onRenderingStart: IPlayer.OnRenderingStartListener? = null
    private var onVideoSizeChanged: IPlayer.OnVideoSizeChangedListener? = null

    var duration = 0L
        private set

    val currentPosition: Long
        get() {
            if (startedAt < 0) return base
            val position = base + ((SystemClock.uptimeMillis() - startedAt) * speed).toLong()
            return if (duration > 0) minOf(position, duration) else position
        }

    private val tick = object : Runnable {
        override fun run() {
            if (duration > 0 && currentPosition >= duration) {
                if (loop) {
                    base = 0
                    startedAt = SystemClock.uptimeMillis()
                } else {
                    halt(duration)
                    setState(COMPLETION)
                    onCompletion?.onCompletion()
                    return
                }
            }
            onInfo?.onInfo(InfoBean(InfoCode.CurrentPosition, currentPosition))
            handler.postDelayed(this, 500)
        }
    }

    fun setDataSource(source: UrlSource?) {
        this.source = source
        setState(INITIALIZED)
    }

    fun prepare() {
        handler.post {
            if (readDuration()) {
                setState(PREPARED)
                onPrepared?.onPrepared()
            }
        }
    }

    fun reload() {
        handler.post { readDuration() }
    }

    fun start() {
        if (state != PREPARED && state != PAUSED && state != COMPLETION) return
        if (state == COMPLETION && base >= duration) base = 0
        startedAt = SystemClock.uptimeMillis()
        setState(STARTED)
        handler.removeCallbacks(tick)
        handler.post(tick)
    }

    fun pause() {
        if (state != STARTED) return
        halt(currentPosition)
        setState(PAUSED)
    }

    fun stop() {
        halt(0)
        setState(STOPPED)
    }

    fun reset() {
        halt(0)
        handler.removeCallbacksAndMessages(null)
        source = null
        duration = 0
        setState(IDLE)
    }

    /**
     * In this stub, release only resets, so the same player can take a new source and be prepared
     * again. The real release frees the player, and it can't be used afterwards.
     */
    fun release() = reset()

    fun seekTo(position: Long) = seekTo(position, IPlayer.SeekMode.Inaccurate)

    fun seekTo(position: Long, mode: IPlayer.SeekMode) {
        base = if (duration > 0) position.coerceIn(0, duration) else maxOf(position, 0)
        if (startedAt >= 0) startedAt = SystemClock.uptimeMillis()
        handler.post { onSeekComplete?.onSeekComplete() }
    }

    /** There is no decoded frame to capture, so the picture is a blank pixel. */
    fun snapshot() {
        handler.post { onSnapShot?.onSnapShot(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 1, 1) }
    }

    fun redraw() {}

    /**
     * In this stub, this always gives null. The real player returns the track it is playing for
     * the given type.
     */
    fun currentTrack(type: TrackInfo.Type): TrackInfo? = null

    fun setDisplay(holder: SurfaceHolder?) {
        display = holder
    }

    fun setSurface(surface: Surface?) {
        this.surface = surface
    }

    fun setCacheConfig(config: CacheConfig?) {
        cacheConfig = config
    }

    fun setMute(mute: Boolean) {
        this.mute = mute
    }

    fun setLoop(loop: Boolean) {
        this.loop = loop
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
    }

    fun setOnPreparedListener(l: IPlayer.OnPreparedListener?) { onPrepared = l }
    fun setOnCompletionListener(l: IPlayer.OnCompletionListener?) { onCompletion = l }
    fun setOnSeekCompleteListener(l: IPlayer.OnSeekCompleteListener?) { onSeekComplete = l }
    fun setOnInfoListener(l: IPlayer.OnInfoListener?) { onInfo = l }
    fun setOnErrorListener(l: IPlayer.OnErrorListener?) { onError = l }
    fun setOnSnapShotListener(l: IPlayer.OnSnapShotListener?) { onSnapShot = l }
    fun setOnStateChangedListener(l: IPlayer.OnStateChangedListener?) { onStateChanged = l }
    /**
     * In this stub, this listener and the next four are stored but never called. The real player
     * reports track changes, subtitles, buffering progress, the first rendered frame and the video
     * size through them.
     */
    fun setOnTrackChangedListener(l: IPlayer.OnTrackChangedListener?) { onTrackChanged = l }
    fun setOnSubtitleDisplayListener(l: IPlayer.OnSubtitleDisplayListener?) { onSubtitleDisplay = l }
    fun setOnLoadingStatusListener(l: IPlayer.OnLoadingStatusListener?) { onLoadingStatus = l }
    fun setOnRenderingStartListener(l: IPlayer.OnRenderingStartListener?) { onRenderingStart = l }
    fun setOnVideoSizeChangedListener(l: IPlayer.OnVideoSizeChangedListener?) { onVideoSizeChanged = l }

    private fun halt(position: Long) {
        base = position
        startedAt = -1
        handler.removeCallbacks(tick)
    }

    private fun setState(newState: Int) {
        if (state == newState) return
        state = newState
        onStateChanged?.onStateChanged(newState)
    }

    /** Reads the source's duration; a source that can't be read reports an error instead. */
    private fun readDuration(): Boolean {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(requireNotNull(source?.uri) { "no data source" }, HashMap())
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
            return true
        } catch (e: RuntimeException) {
            halt(0)
            setState(ERROR)
            onError?.onError(ErrorInfo(e.toString()))
            return false
        } finally {
            retriever.release()
        }
    }

    private companion object {
        const val IDLE = 0
        const val INITIALIZED = 1
        const val PREPARED = 2
        const val STARTED = 3
        const val PAUSED = 4
        const val STOPPED = 5
        const val COMPLETION = 6
        const val ERROR = 7
    }
}
