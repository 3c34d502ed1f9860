/*
 * Holds the dialog's swipe state as one of the BottomSheetDialogValue positions, with flags read
 * from currentValue. It exposes a nested-scroll connection built from this same instance. Its
 * Saver stores just currentValue and rebuilds with the spec and confirm callback given at restore
 * time.
 */
package com.telredor.uoro.device.widget.dialog

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.SwipeableDefaults
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

class BottomSheetDialogStateDialog(
    initialValue: BottomSheetDialogValue,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmStateChange: (BottomSheetDialogValue) -> Boolean = { true }
) : DialogSwipeableState<BottomSheetDialogValue>(
    initialValue = initialValue,
    animationSpec = animationSpec,
    confirmStateChange = confirmStateChange
) {

    // Both flags are false when currentValue is Hide.
    val isExpanded: Boolean
        get() = currentValue == BottomSheetDialogValue.Expanded

    val isCollapsed: Boolean
        get() = currentValue == BottomSheetDialogValue.Collapsed

    /**
     * 嵌套滚动连接。
     */
    internal val nestedScrollConnection: NestedScrollConnection = getPreUpPostDownNestedScrollConnection(this)

    companion object {
        // Only the value is kept, so a restored state starts settled at that value.
        fun Saver(
            animationSpec: AnimationSpec<Float>,
            confirmStateChange: (BottomSheetDialogValue) -> Boolean
        ): Saver<BottomSheetDialogStateDialog, *> = Saver(
            save = { it.currentValue },
            restore = { savedValue ->
                BottomSheetDialogStateDialog(savedValue, animationSpec, confirmStateChange)
            }
        )
    }
}
