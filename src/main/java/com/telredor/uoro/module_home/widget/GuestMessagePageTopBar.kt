/*
 * A no-argument composable that draws the shared TopBar with a green background and white content,
 * with expertMemberName inserted into a fixed message-prompt title.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.telredor.uoro.common_base.widget.compose.TopBar

class GuestMessagePageTopBar(
    private val expertMemberName: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopBar(
            title = "给${expertMemberName}留言",
            backgroundColor = Color(0xFF077F6A),
            contentColor = Color.White,
        )
    }

}
