package com.telredor.uoro.module_equipment.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telredor.uoro.module_equipment.R

val themeColor = Color(0xFF077F6A)

// One entry of the auto-mode row; the icon spins while the mode is running.
@Composable
fun RowScope.AutoModeItem(name: String, state: AutoModeState) {
    val runningAuto = state == AutoModeState.RUNNING
    // When the state becomes RUNNING the value loops 0→1 every 750 ms, restarting at 0, so the
    // icon makes one full turn per 750 ms. Leaving RUNNING switches to a repeating animation
    // toward 0 rather than stopping, so the rotation below is pinned to 0 whenever the state is
    // not RUNNING.
    val rotate by animateFloatAsState(
        if (runningAuto) 1f else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(750, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    // Equal weight gives every item in the row the same width.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = rememberImagePainter(
                when (state) {
                    // Any state other than RUNNING or COMPLETE shows the initial icon.
                    AutoModeState.RUNNING -> R.mipmap.equipment_ic_auto_runing
                    AutoModeState.COMPLETE -> R.mipmap.equipment_ic_auto_complete
                    else -> R.mipmap.equipment_ic_auto_init
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .rotate(if (runningAuto) 360f * rotate else 0f)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            color = if (state == AutoModeState.RUNNING) Color(0xFFD3890D) else themeColor,
            text = name,
            fontSize = 12.sp, modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}

// Shows a looping Lottie animation while the device runs, otherwise the static cover image.
@Composable
private fun CoverStatus(state: State<DeviceState>, position: Position) {
    // Only START plays the animation; every other state shows the static cover.
    if (state.value == DeviceState.START) {
        // This is remembered only while the state stays START, so leaving and re-entering START
        // loads the asset again. It is null until loading finishes.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(position.runningAni),
            imageAssetsFolder = position.runningImageFolder)
        LottieAnimation(
            composition,
            progress = animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever).value,
            modifier = Modifier
                .background(themeColor)
                .fillMaxWidth()
                .height(217.dp)
                .padding(start = 32.dp, end = 32.dp)
        )
    } else {
        // Same height and padding as the animation, so switching states does not shift the layout.
        Image(
            painterResource(position.normalCover),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(217.dp)
                .padding(start = 32.dp, end = 32.dp)
        )
    }
}
