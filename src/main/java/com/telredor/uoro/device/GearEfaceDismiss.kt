/*
 * Hides the gear dialog. It disposes any running subscription, stores the current gear as the
 * waiting gear, and sets the dialog flag to false.
 */
package com.telredor.uoro.device

import androidx.compose.runtime.MutableState
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * @description 逻辑 lambda
 */
class GearEfaceDismiss(
    private val waitUpGear: Ref.ObjectRef<MutableState<Int>>,
    private val gear: MutableState<Int>,
    private val subscribeState: MutableState<Disposable?>,
    private val isShowAutoGearDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        try {
            // An exception from dispose is only printed, so the state reset still happens.
            subscribeState.value?.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Nulled so a repeated dismiss has nothing left to dispose.
        subscribeState.value = null
        waitUpGear.element.value = gear.value
        isShowAutoGearDialogState.value = false
    }
}
