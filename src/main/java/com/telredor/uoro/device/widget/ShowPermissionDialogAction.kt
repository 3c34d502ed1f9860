/*
 * Shows an explanatory dialog for storage, location and Bluetooth permissions, clears the in-app
 * dialog flag, then launches the Accompanist request for all listed permissions. Both Ref holders
 * are read through element when the action is invoked, so the caller can replace the permission
 * array and state after construction. The explanatory dialog is shown before the system permission
 * request is launched.
 */
package com.telredor.uoro.device.widget

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState

import com.telredor.uoro.common_base.extend.activity
import com.telredor.uoro.common_base.permissiontips.PermisionInstance
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

import kotlin.jvm.internal.Ref

/**
 * desc : 显示权限提示
 */
@ExperimentalPermissionsApi
internal class ShowPermissionDialogAction(
    private val context: Context,
    private val permissions : Ref.ObjectRef<Array<String>>,
    private val isShowDialog : MutableState<Boolean>,
    private val permissionState : Ref.ObjectRef<MultiplePermissionsState>
): () -> Unit {
    override fun invoke() {
        PermisionInstance.showDialog(
            context.activity as Activity?,
            context,
            "获取读取存储、附近的位置、蓝牙权限，用于搜索附近的可用的蓝牙设备！",
            permissions.element
        )
        isShowDialog.value = false
        permissionState.element.launchMultiplePermissionRequest()
    }

}
