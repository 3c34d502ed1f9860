package com.telredor.uoro.module_user.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.telredor.uoro.module_user.R

@Preview
@Composable
fun PreViewUserInfoHeader() {
    UserInfoHeader(
        avatar = "url",
        nickName = "Demo用户",
        useMinute = 2445,
        nectar = 3220,
        money = 495.0,
        onClickAvatar = {

        },
        onClickUseMinute = {

        },
        onClickNectar = {

        },
        onClickMoney = {

        },
        onClickSettings = {

        }
    )
}

/**
 * Shows the avatar and nickname over a fixed-height band; a null avatar or nickname falls back to
 * a bundled image or a fixed label.
 */
@Composable
fun UserInfoHeader(
    avatar: String?,
    nickName: String?,
    useMinute: Number?,
    nectar: Number?,
    money: Number?,
    onClickAvatar: () -> Unit,
    onClickUseMinute: () -> Unit,
    onClickNectar: () -> Unit,
    onClickMoney: () -> Unit,
    onClickSettings: () -> Unit
) {

    val context = LocalContext.current

    // The height is fixed, so the column gets 183 - 54 - 16 = 113dp, and its 11 + 60 + 20 = 91dp
    // of content fits.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(183.dp)
            .background(color = Color(0xFF0A5340)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(top = 54.dp, bottom = 16.dp)
        ) {

            Spacer(modifier = Modifier.height(11.dp))

            // The ripple has zero radius and a transparent colour, so tapping the avatar row gives
            // no visible feedback.
            Row(
                modifier = Modifier
                    .padding(start = 37.dp, end = 30.dp)
                    .clickable(
                        indication = ripple(
                            bounded = false,
                            radius = 0.dp,
                            color = Color.Transparent
                        ),
                        interactionSource = MutableInteractionSource(),
                        onClick = onClickAvatar
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null avatar loads the bundled image directly; the same image shows while a URL
                // loads and if it fails.
                Image(
                    painter = rememberImagePainter(
                        data = avatar ?: R.mipmap.ic_avatar_normal,
                        builder = {
                            placeholder(R.mipmap.ic_avatar_normal)
                            error(R.mipmap.ic_avatar_normal)
                        }
                    ),
                    contentDescription = "头像",
                    modifier = Modifier
                        .size(60.dp)
                        .clip(shape = CircleShape)
                        .border(
                            width = 1.dp,
                            color = Color.White,
                            shape = CircleShape
                        )
                )

                Spacer(modifier = Modifier.width(20.dp))

                Text(
                    text = nickName ?: "未登录",
                    color = Color.White,
                    fontSize = 16.sp
                )

            }

            Spacer(modifier = Modifier.height(20.dp))

        }

        // Anchored to the top-end corner, then moved 10dp inward and 38dp down to sit level with
        // the top of the avatar row.
        IconButton(
            onClick = onClickSettings,
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .offset(
                    x = (-10).dp,
                    y = 38.dp
                )
        ) {

        }

    }

}

/**
 * Must be called inside a Row; weight 1 gives each item an equal share of the row's width.
 */
@Composable
fun RowScope.VerticalInfo(title: String, value: Number?, onClick: () -> Unit) {

    Column(
        modifier = Modifier
            .weight(1.0f)
            .fillMaxHeight()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A null value shows "-"; non-null values use toString, so 495.0 shows as "495.0".
        Text(text = value?.toString() ?: "-", color = Color(0xFFF9F9F9), fontSize = 24.sp)

        Text(text = title, color = Color(0xAAF9F9F9), fontSize = 14.sp)

    }

}
