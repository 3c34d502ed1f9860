/*
 * Opens the "/home/pleural" route through ARouterUtils, starting from the given context.
 */
package com.telredor.uoro.module_home.widget

import android.content.Context
import com.telredor.uoro.common_base.arouter.ARouterUtils

class LingerieNavigateToPleuralAction(
    private val context: Context,
) : () -> Unit by (
        {
            ARouterUtils.navFragmentActivity(context, "/home/pleural")
        }
        )
