// Stand-in for Alipay's PayTask (vendor payment): no cashier can be opened here, so every order ends unpaid,
// the way a payment the user cancels does.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity?) {
    fun payV2(orderInfo: String?, showLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "result" to "", "memo" to "用户取消")
}
