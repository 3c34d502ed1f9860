/*
 * Opens the system application-details settings screen for this app, identifying the app by a
 * "package" URI built from the context's package name.
 */
package com.telredor.uoro.device.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

/**
 * desc : 打开app详情设置
 */
internal class OpenAppDetailsSettingsAction(
    private val context: Context
): () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(
                ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            )
        )
    }

}
