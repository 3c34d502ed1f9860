package com.telredor.uoro.module_equipment.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telredor.uoro.common_base.extend.duration
import com.telredor.uoro.module_equipment.R

val themeColor = Color(0xFF077F6A)

/**
 * Emits spacers and a box with no wrapping layout, so the caller's parent decides how they stack.
 * useDuration is read as seconds used: 120 gives (720 − 120) × 1000 = 600000 ms.
 */
@Composable
private fun HeaderInfo(useDuration:Int){
    Spacer(modifier = Modifier.height(22.dp))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Remaining time out of 720 seconds, in milliseconds
        Text(text = ((12*60-useDuration)*1000).duration(),
            modifier = Modifier.fillMaxWidth(),
            color = themeColor, fontSize = 22.sp,
            textAlign = TextAlign.Center)
        // The text fills the full width, so this icon overlays its right end; the negative offset
        // moves it 24dp in from the edge.
        Image(
            painter = painterResource(id = R.mipmap.ic_battery_5),
            contentDescription = null,
            modifier = Modifier
                .width(39.dp)
                .height(18.dp)
                .align(Alignment.TopEnd)
                .offset(x = (-24).dp)
        )
    }
    Spacer(modifier = Modifier.height(40.dp))

}
