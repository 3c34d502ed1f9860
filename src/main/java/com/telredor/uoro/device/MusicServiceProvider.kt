/*
 * Returns the application's music service with its mode set to 1 on every call. When no service
 * exists, it returns null and changes nothing.
 */
package com.telredor.uoro.device

import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.service.MusicService

object MusicServiceProvider : () -> MusicService? {
    override fun invoke(): MusicService? {
        val musicService = DebugApplication.instance().musicService ?: return null
        musicService.mode = 1
        return musicService
    }
}
