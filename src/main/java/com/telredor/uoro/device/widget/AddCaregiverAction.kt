/*
 * Function object that, when invoked, logs the tap, calls Constant.changeUserToken(0), then opens
 * the user detail route.
 */
package com.telredor.uoro.device.widget

import android.content.Context
import android.util.Log

import androidx.core.os.bundleOf

import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.arouter.ARouterUtils

class AddCaregiverAction(val context: Context) : () -> Unit {

    override fun invoke() {
        Log.d("TAG", "点击增加护理人:")
        Constant.changeUserToken(0)
        // Passes an empty caregiverUserId, where OpenCaregiverDetailAction passes the id it holds.
        ARouterUtils.navFragmentActivity(context, "/user/user_detail_info",
            bundleOf("caregiverUserId" to "", "source" to 2)
        )

    }


}
