/*
 * Creates and remembers a bottom-sheet dialog state that survives recreation by saving only its
 * current value.
 */
package com.telredor.uoro.device.widget.dialog

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.SwipeableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberBottomSheetDialogState(
    initialValue: BottomSheetDialogValue,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmStateChange: (BottomSheetDialogValue) -> Boolean = { true }
): BottomSheetDialogStateDialog {
    // animationSpec is the key, so a new spec discards the remembered state and builds a fresh
    // one. A later change to initialValue alone is ignored once the state exists.
    return rememberSaveable(
        animationSpec,
        saver = BottomSheetDialogStateDialog.Saver(
            animationSpec = animationSpec,
            confirmStateChange = confirmStateChange
        )
    ) {
        // Runs only when nothing is saved or remembered yet.
        BottomSheetDialogStateDialog(
            initialValue = initialValue,
            animationSpec = animationSpec,
            confirmStateChange = confirmStateChange,
        )
    }
}
