/*
 * Adds a 1 dp, 8 dp-rounded border to a modifier, colored by whether the current command is
 * EfaceCommand.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.EfaceCommand

object RounderBorder : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(composed: Modifier, composer: Composer, i: Int): Modifier {
        // The !! throws NullPointerException if no command is set; the composer and int arguments
        // go unused.
        val borderColor = if (BaseCommand.command!! == EfaceCommand) {
            Color(0xFFB6DBF4)
        } else {
            Color(0xFFADD5CE)
        }
        val fff = composed.border(1.dp, borderColor, RoundedCornerShape(8.dp))
        return fff
    }

}
