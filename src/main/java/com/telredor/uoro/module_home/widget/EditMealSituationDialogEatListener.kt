/*
 * Handles the eat answer in the meal-situation dialog. It updates the shared isEat and completion
 * states and clears the diet answers on a no.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telredor.uoro.module_home.entity.DictQuestion
import kotlin.jvm.internal.Ref

class EditMealSituationDialogEatListener(
    private val question: Ref.ObjectRef<State<DictQuestion>>,
    private val isEatQuestionDelegate: MutableState<Boolean?>,
    private val isCompleteDelegate: MutableState<Boolean>
) : (Int) -> Unit by (
        { isEat: Int ->

            isEatQuestionDelegate.value = isEat == 1
            /**
             * Any answer other than 1 completes the form at once. An answer of 1 completes it only
             * if every diet already has an answer.
             */
            isCompleteDelegate.value =
                isEatQuestionDelegate.value == false || question.element.value?.dietList?.firstOrNull { diet -> diet.isDiet == null } == null

            /**
             * Answers are cleared only when the input is exactly 0.
             */
            if (isEat == 0) {
                question.element.value?.dietList?.forEach {
                    if (isEatQuestionDelegate.value == false) {
                        it.isDiet = null
                    }
                }
            }
        }
        )
