package com.telredor.uoro.module_equipment.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telredor.uoro.module_equipment.R

// Button contents for the device controller: round 40dp icons.
internal val deviceControllerMinusIcon: @Composable RowScope.() -> Unit = {

    Image(
        painter = painterResource(id = R.mipmap.ic_p_jian),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)

    )
}

/**
 * With a null contentDescription, accessibility services skip the image, so the enclosing button
 * needs its own label.
 */
internal val deviceControllerPlusIcon: @Composable RowScope.() -> Unit = {

    Image(
        painter = painterResource(id = R.mipmap.ic_p_jia),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)

    )
}

internal val deviceControllerUpIcon: @Composable RowScope.() -> Unit = {

    Image(
        painter = painterResource(id = R.mipmap.ic_p_shang),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)

    )
}

/**
 * Takes no state, so this drawable shows whether or not music is on; any other look comes from the
 * caller.
 */
internal val deviceControllerMusicIcon: @Composable RowScope.() -> Unit = {

    Image(
        painter = painterResource(id = R.mipmap.equipment_ic_music_enable),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)

    )
}

internal val deviceControllerDownIcon: @Composable RowScope.() -> Unit = {

    Image(
        painter = painterResource(id = R.mipmap.ic_p_xia),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)

    )
}

/**
 * No RowScope receiver, unlike the others, so this fits plain composable slots; it is 20dp and not
 * clipped to a circle.
 */
internal val deviceControllerCloseIcon: @Composable () -> Unit = {

    Image(
        painter = painterResource(id = R.mipmap.ic_close_green),
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
}
