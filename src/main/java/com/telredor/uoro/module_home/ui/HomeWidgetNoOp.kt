/*
 * Callback that does nothing, for slots needing a Function0<Unit>.
 */
package com.telredor.uoro.module_home.ui

// 空动作。
internal object HomeWidgetNoOp : Function0<Unit> {
    override fun invoke() {}
}
