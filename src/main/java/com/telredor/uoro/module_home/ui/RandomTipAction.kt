/*
 * Callback that asks the model for a random tip matching the current category id. The id is read
 * when it runs and may be null.
 */
package com.telredor.uoro.module_home.ui

import androidx.compose.runtime.State
import com.telredor.uoro.module_home.entity.HomeData
import com.telredor.uoro.module_home.viewmodel.HomeModel

class RandomTipAction(
    private val model: HomeModel,
    private val home: State<HomeData?>,
): () -> Unit {

    override fun invoke() {
        model.getRandomTip(home.value?.categroyId)
    }
}
