/*
 * Draws a two-option toggle that picks between ModeType.AUTO and ModeType.SINGLE.
 * ModeTypeIndicator reads the caller's MutableState and builds two DeviceRadio buttons inside a
 * bordered row. Each button compares its own constant with the state value to pick its colors. A
 * tap only reports that button's ModeType through onClick, so the selection moves only when the
 * caller writes the new value back into the state, which then recomposes the toggle.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telredor.uoro.device.getThemeColor

@Preview
@Composable
fun PreviewModeTypeIndicator() {
    // The state is held with remember so it survives recomposition; the empty onClick means taps
    // in the preview leave AUTO selected.
    val mode = remember { mutableStateOf(ModeType.AUTO) }
    ModeTypeIndicator(
        positionName = "胸部经典模式",
        modeType = mode,
        isShowRedDot = true,
        onClick = {})
}

/**
 * Does not write modeType itself: it only reads modeType.value and forwards taps.
 */
@Composable
fun ModeTypeIndicator(
    positionName: String,
    modeType: MutableState<ModeType>,
    isShowRedDot: Boolean = false,
    onClick: (ModeType) -> Unit
) {
    // Fills the width minus 25dp on each side, and its 44dp height matches the row and the
    // buttons.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(44.dp)
        .padding(start = 25.dp, end = 25.dp), contentAlignment = Alignment.TopStart) {
        // The row's 15dp rounded border matches the buttons' shape, so the selected button's fill
        // lines up with the outline.
        Row(
            modifier = Modifier
                .height(44.dp)
                .border(
                    width = 1.dp, color = Color(0xFF85C0B5), shape = RoundedCornerShape(15.dp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Both radios set transparent borders, so only the row's outline shows; the selected
            // one gets the theme-color fill with white text, the other a transparent fill with
            // theme-color text.
            DeviceRadio<ModeType>(
                name = "${positionName}经典模式",
                groupIndex = modeType.value,
                currentIndex = ModeType.AUTO,
                onClick = onClick,
                normalBackgroundColor = Color.Transparent,
                selectBackgroundColor = getThemeColor(),
                selectTextColor = Color.White,
                normalTextColor = getThemeColor(),
                normalBorderColor = Color.Transparent,
                selectBorderColor = Color.Transparent,
                isShowRedDot = false
            )

            // Only this option forwards isShowRedDot; the AUTO option always passes false.
            DeviceRadio<ModeType>(
                name = "单项模式",
                groupIndex = modeType.value,
                currentIndex = ModeType.SINGLE,
                onClick = onClick,
                normalBackgroundColor = Color.Transparent,
                selectBackgroundColor = getThemeColor(),
                selectTextColor = Color.White,
                normalTextColor = getThemeColor(),
                normalBorderColor = Color.Transparent,
                selectBorderColor = Color.Transparent,
                isShowRedDot = isShowRedDot
            )
        }

    }

}

/**
 * A radio-style button; it is shown as selected when [currentIndex] equals [groupIndex].
 */
@Composable
fun <T> RowScope.DeviceRadio(
    name: String,
    groupIndex: T,
    currentIndex: T,
    onClick: (T) -> Unit,
    normalBackgroundColor: Color = Color(0xFF268E7C),
    selectBackgroundColor: Color = Color.White,
    selectTextColor: Color = getThemeColor(),
    normalTextColor: Color = Color.White,
    normalBorderColor: Color = Color(0x87FFFFFF),
    selectBorderColor: Color = Color(0xFF3EBBFF),
    isShowRedDot: Boolean = false
) {
    // weight(1f) gives each radio an equal share of the row, and it is reachable only because
    // DeviceRadio extends RowScope.
    val modifier = Modifier
        .height(44.dp)
        .weight(1f)

    // The tap reports currentIndex, the button's own value. The same equality check sets border,
    // background and text color together; for example, groupIndex AUTO against currentIndex SINGLE
    // gives all three normal colors.
    TextButton(
        onClick = { onClick(currentIndex) },
        modifier = modifier,
        shape = RoundedCornerShape(15.dp),
        border = BorderStroke(
            1.dp,
            if (currentIndex == groupIndex) selectBorderColor else normalBorderColor
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (currentIndex == groupIndex) selectBackgroundColor else normalBackgroundColor,
            contentColor = if (currentIndex == groupIndex) selectTextColor else normalTextColor
        ),
    ) {
        Text(name)
    }
}
