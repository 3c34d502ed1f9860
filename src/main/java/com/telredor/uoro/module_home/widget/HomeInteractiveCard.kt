package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telredor.uoro.module_home.R

internal val `HomeInteractiveCardLambda$1`: @Composable () -> Unit = @Composable {
    // The description is read by accessibility services, so keep it matching the icon.
    Image(painter = painterResource(R.mipmap.icon_home_add), contentDescription = "添加饮食信息", modifier = Modifier.size(30.dp))
}

internal val `HomeInteractiveCardLambda$2`: @Composable () -> Unit = @Composable {
    // With no size modifier, the close icon draws at the drawable's intrinsic size.
    Image(
        painter = painterResource(id = R.mipmap.home_dialog_eating_preferences_close),
        contentDescription = "关闭"
    )
}

/**
 * The button labels below set no colour or size and inherit the surrounding text style.
 */
internal val `HomeInteractiveCardLambda$3`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "填好了")
}

internal val `HomeInteractiveCardLambda$4`: @Composable RowScope.() -> Unit = @Composable {
    Text("知道了")
}

internal val `HomeInteractiveCardLambda$5`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "听音乐休息一会")
}

internal val `HomeInteractiveCardLambda$6`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "开启今天气血图")
}
