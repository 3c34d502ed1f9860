/*
 * Callback that opens the video list screen for the home data's chest entry, and only for
 * logged-in users. When no one is logged in, invoking it does nothing.
 */
package com.telredor.uoro.module_home.ui

import android.content.Context
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.module_home.entity.HomeData
import com.teltarel.common_base.arouter.service.impl.LoginImpl

class OpenVideoListAction(
    private val context: Context,
    private val home: State<HomeData?>
): () -> Unit {

    override fun invoke() {
        if (LoginImpl.isLogin()) {
            // Both bundle values are read when the callback runs. They are null when the home data
            // or its chest object is missing.
            ARouterUtils.navFragmentActivity(
                context, "/home/HomeVideoListFragment", bundleOf(
                    "id" to home.value?.beautifulchestVO?.categroyId,
                    "obj" to home.value?.beautifulchestVO?.id
                )
            )
        }
    }
}
