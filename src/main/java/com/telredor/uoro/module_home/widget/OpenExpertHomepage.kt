/*
 * A no-argument callback that opens the member's homepage route in the web view, keyed by
 * memberId.
 */
package com.telredor.uoro.module_home.widget

import android.content.Context
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.module_home.entity.ExpertMember

internal class OpenExpertHomepage(private val context: Context, private val member: ExpertMember) : () -> Unit {
    override fun invoke() {
        WebViewActivity.open(context, "#/pages/homepage/homepage?id=${member.memberId}")
    }
}
