package com.telredor.uoro.module_equipment.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun MusicController() {
    // Three 40dp buttons (64 * 0.625) take 120dp of the fixed 146dp width, so SpaceBetween leaves
    // two 13dp gaps.
    Row (
        modifier = Modifier
            .width(146.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Zero contentPadding stops the default button padding from crowding content inside the
        // 40dp circle.
        Button(
            modifier = Modifier.size(64.dp * 0.625f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ),
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            onClick = {

            }
        ) {

        }
        Button(
            modifier = Modifier.size(64.dp * 0.625f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ),
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            onClick = {

            }
        ) {
        
        }
        Button(
            modifier = Modifier.size(64.dp * 0.625f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ),
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            onClick = {

            }
        ) {

        }
    }
}

/**
 * Shows gear between a reduce button on the left and a plus button on the right. The caller holds
 * the value and changes it in the callbacks; it is shown as-is, with no range check here.
 */
@Composable
private fun GearController(gear: Int, plus: () -> Unit, reduce: () -> Unit) {
    Row (
        modifier = Modifier
            .width(146.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Button(
            modifier = Modifier.size(64.dp * 0.625f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ),
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            onClick = reduce
        ) {

        }
        // weight(1f) gives the number the width the two 40dp buttons leave, 146 - 80 = 66dp,
        // keeping it centred between them.
        Text(
            modifier = Modifier.weight(1f),
            text = gear.toString(),
            color = getThemeColor(),
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
        Button(
            modifier = Modifier.size(64.dp * 0.625f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ),
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            onClick = plus
        ) {

        }
    }
}
