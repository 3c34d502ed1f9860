/*
 * Supplier singleton that returns the application's music service after setting its mode to 1. If
 * the service is null, null is returned and nothing is set.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.service.MusicService

internal object MusicServiceProvider : () -> MusicService? {
    override fun invoke(): MusicService? {
        val musicService = DebugApplication.instance().musicService
        musicService?.mode = 1

        return musicService
    }
}
