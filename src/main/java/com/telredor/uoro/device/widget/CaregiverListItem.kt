/*
 * Lazy-list item function: for an index it draws a CagiverCard for that caregiver, with every card
 * sharing one selectItem state.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.telredor.uoro.common_base.bean.UserCaregiverSimpleVO

class CaregiverListItem(val caregiverList: MutableState<List<UserCaregiverSimpleVO>>,  val selectItem: MutableState<Boolean>):
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int){
        // An index past the list's end throws, so the item count must match the list size.
        caregiverList.value!!.get(index)?.let { CagiverCard(it ,selectItem) }
    }


}
