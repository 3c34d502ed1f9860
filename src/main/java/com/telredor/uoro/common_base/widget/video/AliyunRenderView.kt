/*
 * Wraps one AliPlayer made with the view: the player calls pass straight through, while
 * setSurfaceType picks the child view that renders its picture. Until setSurfaceType is called the
 * view has no child, so no surface is handed to the player.
 */
package com.telredor.uoro.common_base.widget.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.widget.FrameLayout
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource

/** 阿里云播放器的渲染视图: 持有 AliPlayer, 画面输出到 TextureView 或 SurfaceView */
class AliyunRenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class SurfaceType { TEXTURE_VIEW, SURFACE_VIEW }

    val aliPlayer: AliPlayer = AliPlayerFactory.createAliPlayer(context)

    fun setSurfaceType(type: SurfaceType) {
        // Drops the previous render view, so switching types replaces it rather than stacking.
        removeAllViews()
        addView(if (type == SurfaceType.TEXTURE_VIEW) TextureView(context).apply {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                // The player draws through a Surface wrapped around the texture once it exists;
                // size changes only ask for a redraw.
                override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) = aliPlayer.setSurface(Surface(texture))
                override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = aliPlayer.redraw()
                // Detaches the player before the texture goes away; returning true lets the
                // TextureView release the SurfaceTexture.
                override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                    aliPlayer.setSurface(null)
                    return true
                }
                override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
            }
        } else SurfaceView(context).apply {
            // The SurfaceView path hands the player the holder instead, set on create and cleared
            // on destroy.
            holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) = aliPlayer.setDisplay(holder)
                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = aliPlayer.redraw()
                override fun surfaceDestroyed(holder: SurfaceHolder) = aliPlayer.setDisplay(null)
            })
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Each call below forwards to aliPlayer unchanged; the same player is also reachable directly
     * through the aliPlayer property.
     */
    fun setDataSource(source: UrlSource) = aliPlayer.setDataSource(source)
    fun prepare() = aliPlayer.prepare()
    fun start() = aliPlayer.start()
    fun pause() = aliPlayer.pause()
    fun reload() = aliPlayer.reload()
    fun snapshot() = aliPlayer.snapshot()
    fun setLoop(loop: Boolean) = aliPlayer.setLoop(loop)
    fun seekTo(position: Long, mode: IPlayer.SeekMode) = aliPlayer.seekTo(position, mode)
    fun setOnPreparedListener(l: IPlayer.OnPreparedListener) = aliPlayer.setOnPreparedListener(l)
    fun setOnCompletionListener(l: IPlayer.OnCompletionListener) = aliPlayer.setOnCompletionListener(l)
    fun setOnInfoListener(l: IPlayer.OnInfoListener) = aliPlayer.setOnInfoListener(l)
    fun setOnSnapShotListener(l: IPlayer.OnSnapShotListener) = aliPlayer.setOnSnapShotListener(l)
}
