package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Both answer labels use white 16sp text so they read as a matched pair.
 */
internal val `HomeLingeriePreferencesCardLambda$1`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "不喜欢", color = Color.White, fontSize = 16.sp)
}

internal val `HomeLingeriePreferencesCardLambda$2`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "喜欢", color = Color.White, fontSize = 16.sp)
}

/**
 * These labels set only colour and take their font size from the surrounding style.
 */
internal val `HomeLingeriePreferencesCardLambda$3`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "下一题", color = Color.White)
}

internal val `HomeLingeriePreferencesCardLambda$4`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "胸型检测结束", color = Color.White)
}
