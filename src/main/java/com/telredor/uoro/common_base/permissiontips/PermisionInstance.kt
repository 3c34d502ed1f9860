/*
 * Keeps at most one explanation dialog: showDialog replaces any open one and shows the text in a
 * full-width transparent window at the top, but only while some of the permissions is missing;
 * closeDialog dismisses it.
 */
package com.telredor.uoro.common_base.permissiontips

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telredor.uoro.common_base.databinding.PermissiondescBinding

/** 申请尚未授予的权限时在页面顶部说明用途的提示框 */
object PermisionInstance {
    private var dialog: Dialog? = null

    @JvmStatic
    fun showDialog(activity: Activity?, context: Context?, text: String, permissions: Array<String>) {
        // With no activity, or every permission granted, nothing is shown and an earlier dialog
        // stays as it was.
        if (activity == null || permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) return
        // Dismisses the previous dialog first, so repeated requests never stack.
        closeDialog()
        val binding = PermissiondescBinding.inflate(LayoutInflater.from(activity))
        binding.tvContent.text = text
        dialog = Dialog(activity).apply {
            setContentView(binding.root)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.TOP)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            show()
        }
    }

    @JvmStatic
    fun closeDialog() {
        dialog?.dismiss()
        // Clearing the reference makes a second call do nothing.
        dialog = null
    }
}
