/*
 * Sends a track-switch id to the music service: -1 goes to the previous track, and any other id
 * goes to the next.
 */
package com.telredor.uoro.device

import com.telredor.uoro.common_base.DebugApplication

/**
 * 音乐切换 上一首/下一首
 */
object UoroMusicSwitch : (Int) -> Unit {
    /**
     * Nothing happens while the app's musicService is null.
     */
    override fun invoke(id: Int) {
        // -1 为上一首，其余为下一首
        if (id == -1) {
            DebugApplication.instance().musicService?.previous()
        } else {
            DebugApplication.instance().musicService?.next()
        }
    }
}
