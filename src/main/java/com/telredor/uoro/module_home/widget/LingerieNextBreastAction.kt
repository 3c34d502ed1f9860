/*
 * Moves current to the next Breast in the list and wraps to the first item after the last. It asks
 * the model for more items when near the end.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telredor.uoro.module_home.entity.Breast
import com.telredor.uoro.module_home.viewmodel.HomeModel

class LingerieNextBreastAction(
    private val dataList: State<ArrayList<Breast>?>,
    private val model: HomeModel,
    private val current: MutableState<Breast>
) : () -> Unit by (
        {
            /**
             * dataList.value must be non-null. If current is missing, indexOf returns -1, so the
             * first item is chosen.
             */
            val index = dataList.value!!.indexOf(current.value)
            // Load more items when nearing the end of the list
            if (index > (dataList.value!!.size - 5)) {
                model.getUnderwearList()
            }
            val nextIndex = index + 1
            current.value = if (nextIndex <= dataList.value!!.lastIndex) {
                dataList.value!![nextIndex]
            } else {
                dataList.value!![0]
            }
        }
        )
