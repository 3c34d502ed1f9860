/*
 * A no-argument callback that opens the detail page of the member's home post in the web view.
 */
package com.telredor.uoro.module_home.widget

import android.content.Context
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.module_home.entity.ExpertMember

internal class OpenExpertArticle(private val context: Context, private val member: ExpertMember) : () -> Unit {
    override fun invoke() {
        // A null postsHomeVO puts the text null into the id.
        WebViewActivity.open(context, "#/pages/article/detail?id=${member.postsHomeVO?.id}")
    }
}
