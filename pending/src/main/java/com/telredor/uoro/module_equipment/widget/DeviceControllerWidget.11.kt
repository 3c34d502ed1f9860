package com.telredor.uoro.module_equipment.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.MiniV2Command
import com.telredor.uoro.common_base.ble.PositionEnum

private val themeColor = Color(0xFF077F6A)

/**
 * 双项选择按钮
 */
@Composable
fun <T> RowScope.Radio(
    name: String, groupIndex: T, currentIndex: T, onClick: (T) -> Unit,
    normalBackgroundColor: Color = Color(0xFF268E7C),
    selectBackgroundColor: Color = Color.White,
    selectTextColor: Color = themeColor,
    normalTextColor: Color = Color.White,
    normalBorderColor: Color = Color(0x87FFFFFF),
    selectBorderColor: Color = Color(0xFF3EBBFF),
) {
    // Selection uses equals on T, so the index type needs value equality for the selected style to
    // apply.
    val isSelect = currentIndex == groupIndex
    val buttonColors: ButtonColors
    val borderStroke: BorderStroke
    if (isSelect) {
        buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = selectBackgroundColor,
            contentColor = selectTextColor
        )
        // Both states use a 1dp border, so toggling changes only the colour, not the button size.
        borderStroke = BorderStroke(1.dp, selectBorderColor)
    } else {
        buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = normalBackgroundColor,
            contentColor = normalTextColor
        )
        borderStroke = BorderStroke(1.dp, normalBorderColor)
    }

    // Weight 1f makes every Radio in the same Row share the width equally, e.g. two buttons each
    // take half.
    val modifier = Modifier
        .height(44.dp)
        .weight(1f)


    val shape = RoundedCornerShape(15.dp)
    TextButton(
        modifier = modifier,
        shape = shape,
        colors = buttonColors,
        onClick = { onClick.invoke(currentIndex) },
        border = borderStroke,
    ) {
        Text(text = name)
        // The red dot appears only for a MiniV2Command, only on the button whose label is exactly
        // "单项模式", and only while the position is neither LADY nor ABDOMEN. The offset lifts the
        // 10dp dot 10dp above the text baseline.
        if (BaseCommand.command is MiniV2Command) {
            if (
                BaseCommand.position.value != PositionEnum.LADY
                && BaseCommand.position.value != PositionEnum.ABDOMEN
                && name == "单项模式"
            ) {
                Spacer(
                    modifier = Modifier
                        .offset(y = (-10).dp)
                        .size(10.dp)
                        .background(color = Color.Red, shape = CircleShape)
                )
            }
        }
    }
}

/**
 * Circular 80dp start button. The icon is a drawable resource id and is left undescribed because
 * the text label names the action.
 */
@Composable
private fun StartButton(
    icon: Int,
    name: String,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    val buttonColor = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = Color.White
    )
    Button(
        onClick = onClick,
        modifier = Modifier.size(80.dp),
        shape = CircleShape,
        colors = buttonColor
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(26.dp)
            )
            Text(text = name, fontSize = 14.sp)
        }
    }
}
