/*
 * Dislike handler: it reports 0 with the current underwear id to the model, then runs next to show
 * another card.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState
import com.telredor.uoro.module_home.entity.Breast
import com.telredor.uoro.module_home.viewmodel.HomeModel

class LingerieNotLikeAction(
    private val model: HomeModel,
    private val next: () -> Unit,
    private val current: MutableState<Breast>
) : () -> Unit by (
        {
            model.isLikeUnderwear(0, current.value.underwearId)
            next()
        }
        )
