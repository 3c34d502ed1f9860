/*
 * A private no-op () -> Unit callback; invoking it has no effect.
 */
package com.telredor.uoro.module_home.widget

private object HomeTopInfoCardGroupEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
