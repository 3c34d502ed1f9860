/*
 * Stores the sex-selection result, null and false included, in Constant.isSelectSex. The tip is
 * hidden only when the result is true; otherwise it is left unchanged.
 */
package com.telredor.uoro.device

import android.util.Log

import androidx.compose.runtime.MutableState

import com.telredor.uoro.common_base.Constant

class SelectSexResultCallback(
    private val showSexTip: MutableState<Boolean>
) : (Boolean?) -> Unit {
    override fun invoke(isSelectSex: Boolean?) {
        Log.d("TAG", "调用是否选择性别 result:$isSelectSex")
        Constant.isSelectSex = isSelectSex
        if (isSelectSex == true) {
            showSexTip.value = false
        }
    }
}
