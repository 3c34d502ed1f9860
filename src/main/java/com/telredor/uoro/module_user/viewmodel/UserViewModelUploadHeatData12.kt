/*
 * Singleton callback accepting any argument, including null; calling it does nothing.
 */
package com.telredor.uoro.module_user.viewmodel

object UserViewModelUploadHeatData12: (Any?) -> Unit {
    override fun invoke(p1: Any?) {

    }
}
