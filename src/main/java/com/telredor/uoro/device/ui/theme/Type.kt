package com.telredor.uoro.device.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Set of Material typography styles to start with

val Typography = Typography(

    body1 = TextStyle(

        fontSize = 16.sp,

        fontWeight=FontWeight.Normal,

        fontFamily = FontFamily.Default)

)
