/*
 * Composable item renderer for a lazy list that looks up the device entry at the given index and
 * draws it with Greeting.
 */
package com.telredor.uoro.module_user.widget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telredor.uoro.module_user.entity.MyDeviceInfoBean

class ItemContentFunction(private val items: List<MyDeviceInfoBean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int){
        val item = items[index]
        Greeting(item)
    }
}
