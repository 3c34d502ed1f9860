/*
 * Submits a guest message and uploads an image to the home API, each through the inherited
 * requestApi helper, which receives the call as a lambda and passes the resulting BaseResponse to
 * the optional callback. The images list is observable Compose state kept for the screen, and
 * nothing in this class writes to it.
 */
package com.telredor.uoro.module_home.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.telredor.uoro.common_base.base.CommonViewModel
import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.module_home.entity.GuestMessage
import com.telredor.uoro.module_home.service.HomeApi

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class GuestMessageViewModel : CommonViewModel() {
    private val api = Http.create(HomeApi::class.java)

    val images: SnapshotStateList<String?> = mutableStateListOf()

    fun onCommit(guestMessage: GuestMessage, onComplete: ((BaseResponse<Any?>) -> Unit)? = null) {
        requestApi(api = { api.commitGuestMessage(guestMessage) }, onComplete = onComplete)
    }

    fun uploadImage(path: String, onComplete: ((BaseResponse<String>) -> Unit)? = null) {
        val file = File(path)

        // The whole file is sent as one multipart part named "file" with the file's own name and
        // an image/jpg type. OkHttp reads the file only when the request body is written, so the
        // path must still exist when requestApi runs the call.
        val requestBody = file.asRequestBody("image/jpg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)

        requestApi(api = { api.uploadImage(body) }, onComplete = onComplete)
    }
}
