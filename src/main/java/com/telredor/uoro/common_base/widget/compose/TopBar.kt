/*
 * Draws a top bar that sits under the system status bar. It lets the window draw behind the system
 * bars and tints the status bar to match the bar. It then stacks a spacer the height of the status
 * bar above a 56 dp surface. That surface holds a back button and an optional centred title.
 * Pressing back calls onBackClick when one is given and otherwise finishes the hosting activity.
 */
package com.telredor.uoro.common_base.widget.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.telredor.uoro.common_base.extend.activity
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Preview
@Composable
fun PreviewTopBar() {
    // The preview passes only a title, so it shows the default white bar with black content and no
    // elevation.
    TopBar(
        title = "给张学友留言"
    )
}

@Composable
fun TopBar(
    title: String? = null,
    backgroundColor: Color = Color.White,
    contentColor: Color = Color.Black,
    elevation: Dp = 0.dp,
    shape: Shape = MaterialTheme.shapes.large,
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // This can be null, in which case the window setup and the default finish on back are both
    // skipped.
    val activity = context.activity

    activity?.window?.let {
        // This runs on every recomposition. With false the content extends under the status bar,
        // which is why the spacer below is needed.
        WindowCompat.setDecorFitsSystemWindows(it, false)
    }

    ProvideWindowInsets {
        val systemUiController = rememberSystemUiController()
        // SideEffect runs after each successful composition, so the status bar colour follows any
        // change to backgroundColor.
        SideEffect {
            systemUiController.setStatusBarColor(
                color = backgroundColor,
                darkIcons = backgroundColor == Color.White
            )
        }
        // Looks up the platform's status bar height dimension by name; the value is in pixels.
        val resourceId: Int =
            context.getResources().getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight: Int = context.resources.getDimensionPixelSize(resourceId)
        Column {
            // The pixel count is converted to dp using the screen density.
            Spacer(Modifier.height(with(LocalDensity.current) { statusBarHeight.toDp() }))
            Surface(
                modifier = modifier.height(56.dp),
                shape = shape,
                color = backgroundColor,
                contentColor = contentColor,
                elevation = elevation
            ) {
                // A given onBackClick replaces the default behaviour, and the return keeps finish
                // from also running.
                IconButton(onClick = {
                    if (onBackClick != null) {
                        onBackClick.invoke()
                        return@IconButton
                    }
                    activity?.finish()
                }) {
                    Icon(
                        Icons.Default.ArrowBackIosNew,
                        contentDescription = null,
                        tint = contentColor
                    )
                }
                // The box spans the full width, so the title is centred on the whole bar rather
                // than in the space beside the button.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)) {
                    if (title != null) {
                        Text(
                            title,
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyle(
                                color = contentColor,
                                fontSize = 17.sp
                            )
                        )
                    }
                }
            }
        }
    }
}
