package com.telredor.uoro.module_equipment.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 模式按钮
@Composable
private fun ModeButton(
    selectMode: Int,
    currentMode: Int,
    name: String,
    @DrawableRes icon: Int,
    onClick: (Int) -> Unit
) {
    // This button is selected when selectMode equals its own currentMode, which gives the gradient
    // fill and white label; otherwise the background is transparent and the label uses the theme
    // color. Clipping comes before clickable so the ripple stays inside the circle. A tap reports
    // this button's own mode, not the current selection.
    Column(
        modifier = Modifier
            .size(69.dp)
            .clip(CircleShape)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        if (selectMode == currentMode) Color(0xFF799C4D) else Color.Transparent,
                        if (selectMode == currentMode) Color(0xFF2C8E5B) else Color.Transparent
                    ),
                    tileMode = TileMode.Mirror
                ),
                shape = CircleShape
            )
            .clickable { onClick(currentMode) },
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(26.dp),
        )

        Text(
            text = name,
            style = TextStyle(
                color = if (selectMode == currentMode) Color.White else getThemeColor(),
                fontSize = 12.sp
            )
        )
    }
}

/**
 * Assigning value makes Compose recompose whatever reads this state.
 */
private fun updatePosition(position: MutableState<Position>, value: Position) {
    position.value = value
}

/**
 * Reading value during composition subscribes the caller to later changes.
 */
private fun floatValueOf(state: State<Float>): Float {
    return state.value
}
