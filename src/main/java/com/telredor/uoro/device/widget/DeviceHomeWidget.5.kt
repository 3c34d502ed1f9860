package com.telredor.uoro.device.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

// Appends styled prefix, count and suffix segments to an annotated string builder.
@Composable
private fun AnnotatedString.Builder.formatUseRecordText(
    prefix: String,
    number: Number,
    suffix: String,
) {
    val grayColor = Color(0xFF616569)
    val highlightColor = Color(0xFF339684)
    
    withStyle(SpanStyle(color = grayColor, fontSize = 13.sp)) {
        append(prefix)
    }
    withStyle(SpanStyle(color = highlightColor, fontSize = 13.sp, fontWeight = FontWeight.Bold)) {
        // toString keeps the type's form: Int 3 prints "3", Double 3.0 prints "3.0".
        append(number.toString())
    }
    withStyle(SpanStyle(color = grayColor, fontSize = 13.sp)) {
        // The trailing newline ends each record, so repeated calls on one builder stack as
        // separate lines.
        append("$suffix\n")
    }
}
