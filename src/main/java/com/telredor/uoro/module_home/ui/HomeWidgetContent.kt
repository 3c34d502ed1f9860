/*
 * Draws a full-width header of height heightOffset, with a category title, a subtitle and a plan
 * button along its bottom edge. The caller's offsetRatio sets where both texts sit and how visible
 * the subtitle is, so changing that one value moves and fades them together. The button writes its
 * window bounds into the caller's planRect after every layout pass. On click it sends logged-in
 * users to the plan screen and everyone else to the login fragment.
 */
package com.telredor.uoro.module_home.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.module_home.entity.HomeData
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import kotlin.math.min

@Composable
internal fun HomeWidgetContent(
    heightOffset: Dp,
    home: State<HomeData?>,
    offsetRatio: Float,
    planRect: MutableState<Rect>,
    context: Context
) {
    // BottomStart makes the offsets below count from the bottom-left corner; the button overrides
    // this with its own BottomEnd alignment.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(heightOffset),
        contentAlignment = Alignment.BottomStart
    ) {
        // An empty title is shown while home data is still null.
        Text(
            text = home.value?.categoryName ?: "",
            fontSize = 23.sp,
            color = Color(0xFF121212),
            modifier = Modifier.offset(
                x = 14.dp,
                y = min(-12f, -22f + offsetRatio).dp
            )
        )

        // As ratio goes from 0 to 1, the subtitle moves from 0dp to 5dp up and fades from fully
        // opaque to transparent.
        Text(
            text = "为你定制方案",
            fontSize = 14.sp,
            color = Color(0xFF848181),
            modifier = Modifier
                .offset(x = 14.dp, y = (-5 * offsetRatio).dp)
                .alpha(1f - offsetRatio)
        )

        OutlinedButton(
            onClick = {
                if (LoginImpl.isLogin()) {
                    ARouterUtils.navFragmentActivity(context, "/home/fragment/plan")
                } else {
                    // The fragment instance is only used to get its class name. ContainerActivity
                    // receives that name under the "FRAGMENT" extra.
                    val fragment = ARouterUtils.navFragment("/login/LoginFragment")
                    val intent = Intent(context, ContainerActivity::class.java)
                    // SINGLE_TOP reuses a ContainerActivity already on top of the task instead of
                    // stacking a second one.
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("FRAGMENT", fragment.javaClass.canonicalName)
                    context.startActivity(intent)
                }
            },
            modifier = Modifier
                .wrapContentWidth()
                .height(27.dp)
                .align(Alignment.BottomEnd)
                .offset(x = (-24).dp, y = (-12).dp)
                .onGloballyPositioned {
                    // The modifier comes after align and offset, so these bounds are the button's
                    // final shifted position in window coordinates.
                    val rect = it.boundsInWindow()
                    planRect.value = rect
                },
            shape = MaterialTheme.shapes.medium.copy(CornerSize(13.5.dp)),
            border = BorderStroke(1.dp, Color(0xFF0A5340)),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = Color(0xFF0A5340)
            ),
            content = HomeFragmentLambda1,
            contentPadding = PaddingValues(0.dp)
        )
    }
}
