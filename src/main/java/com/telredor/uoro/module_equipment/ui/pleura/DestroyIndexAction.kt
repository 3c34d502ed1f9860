/*
 * Index callback singleton whose invoke does nothing with the index it receives.
 */
package com.telredor.uoro.module_equipment.ui.pleura

internal object DestroyIndexAction : (Int) -> Unit {
    override fun invoke(index: Int) {

    }
}
