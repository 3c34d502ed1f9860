package com.telredor.uoro.device.widget.dialog

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/** Swipeable state of a dialog sheet: Material's SwipeableState, open for the dialog's own values. */
open class DialogSwipeableState<T>(
    initialValue: T,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmStateChange: (T) -> Boolean = { true }
) : SwipeableState<T>(initialValue, animationSpec, confirmStateChange)

/** Upward scrolls move the sheet before its content; downward ones move it after the content has scrolled to its top. */
fun getPreUpPostDownNestedScrollConnection(state: DialogSwipeableState<*>): NestedScrollConnection =
    object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
            if (available.y < 0 && source == NestedScrollSource.UserInput) Offset(0f, state.performDrag(available.y)) else Offset.Zero

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            if (source == NestedScrollSource.UserInput) Offset(0f, state.performDrag(available.y)) else Offset.Zero

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            state.performFling(available.y)
            return available
        }
    }
