/*
 * Commit handler for the meal-situation dialog. When the user is logged in, it sends the diet list
 * to the model, and then it always calls onClick.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.State
import com.telredor.uoro.module_home.entity.DictQuestion
import com.telredor.uoro.module_home.viewmodel.HomeModel
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import kotlin.jvm.internal.Ref

class EditMealSituationDialogCommitAction(
    private val question: Ref.ObjectRef<State<DictQuestion>>,
    private val onClick: () -> Unit,
    private val model: HomeModel
) : () -> Unit by (
        {
            /**
             * Signed-out users skip the commit, but the dialog callback still runs.
             */
            if (LoginImpl.isLogin()) {
                // The question is read through the Ref at click time, and a null dietList commits
                // nothing.
                question.element.value?.dietList?.let { dietList ->
                    model.commitDictQuestion(dietList)
                }
            }
            onClick.invoke()
        }
        )
