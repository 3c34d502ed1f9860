/*
 * Callback that, each time it runs, asks the model to fetch home data.
 */
package com.telredor.uoro.module_home.ui

import com.telredor.uoro.module_home.viewmodel.HomeModel

class HomeRefreshAction(
    private val model: HomeModel
): () -> Unit {

    override fun invoke() {
       model.getHomeData()
    }
}
