/*
 * Stores one diet's answer and then recomputes whether every diet in the shared question has been
 * answered.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telredor.uoro.module_home.entity.DictQuestion
import com.telredor.uoro.module_home.entity.Diet
import kotlin.jvm.internal.Ref

class EditMealSituationDialogDietListener(
    private val diet: Diet,
    private val question: Ref.ObjectRef<State<DictQuestion>>,
    private val isCompleteDelegate: MutableState<Boolean>
) : (Int) -> Unit by (
        { position: Int ->

            diet.isDiet = position
            /**
             * This is true when no diet has a null isDiet. For example, answers 1, 0, 2 give true,
             * and 1, null, 2 give false. A null dietList also gives true.
             */
            isCompleteDelegate.value =
                question.element.value?.dietList?.firstOrNull { diet -> diet.isDiet == null } == null
        }
        )
