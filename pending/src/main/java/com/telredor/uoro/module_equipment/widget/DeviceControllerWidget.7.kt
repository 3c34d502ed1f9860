package com.telredor.uoro.module_equipment.widget

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.ModeType
import com.telredor.uoro.common_base.ble.PositionEnum

// Bordered row with the two mode selectors; the classic mode title is prefixed
// with the body position currently selected on the device.
@Composable fun ModeIndicator(modeType: MutableState<ModeType>, onClick: (ModeType) -> Unit) {
    Spacer(modifier = Modifier.height(32.dp))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(start = 25.dp, end = 25.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The row has no width modifier, so it sizes to its radios and sits at the start of the
        // padded box.
        Row(
            modifier = Modifier
                .height(44.dp)
                .border(1.dp, Color(0xff85C0B5), RoundedCornerShape(15.dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The label is built from the device's current position each time this composable
            // runs, so the classic mode title follows whichever body part is selected.
            val part = BaseCommand.position.value
            // Any position not listed here falls back to the chest label.
            val title = when(part){
                PositionEnum.NECK -> "肩颈"
                PositionEnum.ABDOMEN -> "腹部"
                PositionEnum.BUTTOCKS -> "臀部"
                PositionEnum.LADY -> "女士"
                else -> "胸部"
            } +"经典模式"
            // The classic mode radio stands for ModeType.AUTO and the single mode radio for
            // ModeType.MANUAL; both take the same colour arguments, so they differ only in label
            // and mode.
            Radio(title, modeType.value, ModeType.AUTO, onClick, Color.Transparent, getThemeColor(), Color.White, getThemeColor(), Color.Transparent, Color.Transparent)
            Radio("单项模式", modeType.value, ModeType.MANUAL, onClick, Color.Transparent, getThemeColor(), Color.White, getThemeColor(), Color.Transparent, Color.Transparent)
        }
    }
}
