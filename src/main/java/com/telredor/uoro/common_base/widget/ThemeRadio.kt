/*
 * Draws one pill-shaped, radio-style option whose look depends on whether its own index equals the
 * group value passed in. The selection is not held here: the caller passes group, receives the
 * tapped index through onClick and recomposes with the new group. A null group matches no index,
 * so every option then draws unselected.
 */
package com.telredor.uoro.common_base.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ThemeRadio(group: Int?, index: Int, text:String, fontSize: TextUnit = 12.sp, selectIcon:Int? = null, unSelectIcon:Int? = null, onClick: (Int) -> Unit = {}){
    // Selected text takes the same green as the selected border, and unselected text is grey.
    val textColor = if(index == group) Color(0xFF85C0B6) else Color(0xFF616569)
    // The border is applied before the clip, so the outline follows the 20 dp rounded edge. The
    // padding comes after clickable, so the padded area is tappable too.
    Row(modifier = Modifier
        .wrapContentWidth()
        .wrapContentHeight()
        .defaultMinSize(46.dp)
        .border(
            if (index == group) 1.dp else 0.dp,
            if (index == group) Color(0xFF85C0B6) else Color.Transparent,
            shape = MaterialTheme.shapes.small.copy(CornerSize(20.dp))
        )
        .clip(shape = MaterialTheme.shapes.small.copy(CornerSize(20.dp)))
        .background(if (index==group) Color(0xFFFAFFFE) else Color(0xFFF4F5F6))
        .clickable {
            // Reports only this option's index and does not change the selection itself.
            onClick(index)
        }.padding(start = 11.dp, end = 11.dp, top = 5.dp, bottom = 5.dp)
        , horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
    ) {

        // Icons show only when selectIcon is given, and unSelectIcon alone is ignored. An
        // unselected option with no unSelectIcon reuses selectIcon.
        if (selectIcon != null) {
            Image(
                painter = painterResource(if (index == group){ selectIcon }else { unSelectIcon ?: selectIcon }),
                contentDescription = "Icon",
            )
            Spacer(modifier = Modifier.width(5.dp))
        }

        // With maxLines = 1 and Clip, long labels are cut at the edge without an ellipsis.
        Text(
            text = text,
            color = textColor, fontSize = fontSize,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Clip,
            softWrap = true,
            maxLines = 1
        )
    }
}
