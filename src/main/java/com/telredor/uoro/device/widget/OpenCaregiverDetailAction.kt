package com.telredor.uoro.device.widget

import android.content.Context

import androidx.core.os.bundleOf

import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.arouter.ARouterUtils

import kotlin.jvm.internal.Ref

/**
 * A Ref lets the caller reassign the id after creating this action.
 */
class OpenCaregiverDetailAction(val context: Context, val caregiverUserId: Ref.ObjectRef<String>) : () -> Unit {

    override fun invoke() {
        // Called first, so the token change happens before navigation starts.
        Constant.changeUserToken(0)
        // the id is read when the action runs, not when it is created
        ARouterUtils.navFragmentActivity(context, "/user/user_detail_info",
            bundleOf("caregiverUserId" to caregiverUserId.element, "source" to 2)
        )

    }


}
