/*
 * Wraps home API calls for the container screen and downloads and installs an app update.
 * getIsBaseData, queryPopups and getAppVersion each return a SingleLiveEvent at once, and the
 * request fills it in later. downloadFile fetches the URL on a GlobalScope IO coroutine, so the
 * download can outlive this ViewModel. writeResponseBodyToDisk copies the body into a timestamped
 * file in the external cache directory, and its callback passes that path to sendInstallAction.
 * sendInstallAction then opens the file with a package-archive VIEW intent through a FileProvider
 * URI.
 */
package com.telredor.uoro.module_home.viewmodel

import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.content.FileProvider

import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.base.CommonViewModel
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity
import com.telredor.uoro.module_home.service.HomeApi
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.network.SingleLiveEvent

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

class HomeContainerViewModel : CommonViewModel() {
    val api: HomeApi = Http.create(HomeApi::class.java)

    /**
     * The event is returned before the request finishes, so callers must observe it. A status that
     * converts to 1 posts true, and any other status posts false.
     */
    fun getIsBaseData(): SingleLiveEvent<Boolean> {
        val singleLiveEvent = SingleLiveEvent<Boolean>()
        requestApi(
            api = { api.getIsBaseData() },
            onComplete = {
                if (it.status.toInt() == 1) {
                    singleLiveEvent.value = true
                    Log.d("checkUserInfo", "checkUserInfo")
                } else {
                    singleLiveEvent.value = false
                }
            }
        )

        return singleLiveEvent
    }
    fun queryPopups(): SingleLiveEvent<List<Map<String, String>>> {
        return requestApiWithLiveData(api = { api.queryPopups() })
    }

    fun getAppVersion(): SingleLiveEvent<UserSettingAppVersionEntity>{
        return requestApiWithLiveData(api = {api.getAppVersion()})
    }


    /**
     * 下载文件
     * @param onlineDownloadUrl String? 云端地址
     * @param path String 本地路径
     */
    fun downloadFile(onlineDownloadUrl: String?, path: String) {
        if (onlineDownloadUrl != null) {
            // The handler only prints exceptions from the request or the disk write, so a failed
            // download ends silently and no install starts.
            GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                val responseBody = withContext(Dispatchers.IO) {
                    api.downloadFileUrl(onlineDownloadUrl)
                }
                // If the call fails, is non-2xx, or returns no body, nothing is written and the
                // install never starts.
                if (responseBody != null && responseBody.isSuccessful) {
                    responseBody.body()?.let { responseBody ->
                        val suffix: String = path.split(".").last()
                        writeResponseBodyToDisk(responseBody, suffix) {
                            LogUtils.d("APP下载完成:" + path + "    ->   " + it)
                            sendInstallAction( File(it))
                        }
                    }
                }
            }
        }
    }

    fun sendInstallAction(appFile: File?) {
        // Nothing happens when no activity is available. The installer is launched from that
        // activity.
        if (ReflectionUtils.getActivity() != null) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.addCategory("android.intent.category.DEFAULT")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            Log.d("provider_name", ReflectionUtils.getActivity().packageName + ".provider")
            // The authority is the package name plus ".provider". A FileProvider with that
            // authority and a path covering the external cache directory must exist. A null
            // appFile throws here.
            val fileUrl = FileProvider.getUriForFile(
                ReflectionUtils.getActivity(),
                "${ReflectionUtils.getActivity().packageName}.provider",//适配Android7以及以上
                appFile!!
            )
            intent.setDataAndType(
                fileUrl,
                "application/vnd.android.package-archive"
            )
            // Read permission is granted on every version, and below API 24 write permission is
            // added as well.
            if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
                //临时添加读取权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //临时授予从Content Provider获取文件uri的权限
            } else {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            // If no app can handle the intent, the exception is printed instead of crashing.
            try {
                ReflectionUtils.getActivity().startActivity(intent) //下载完成进行安装
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun writeResponseBodyToDisk(
        body: ResponseBody,
        suffix: String,
        downloadListener: (path: String) -> Unit
    ) {
        try {
            // The name is the current time in milliseconds plus the suffix, such as 123456789.apk,
            // so each download gets a new file.
            val futureStudioIconFile =
                File(DebugApplication.instance().externalCacheDir.toString() + File.separator + System.currentTimeMillis() + "." + suffix)

            if (futureStudioIconFile.exists()) {
                futureStudioIconFile.delete()
            }

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                // The loop copies 4096-byte chunks until read returns -1 at the end of the stream.
                // It writes only the read bytes, so a short final chunk is not padded.
                val fileReader = ByteArray(4096)

                body.contentLength()

                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)

                while (true) {
                    val read: Int = inputStream.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)

                }
                // The listener runs only after the whole body has been copied. This call is what
                // starts the install.
                downloadListener.invoke(futureStudioIconFile.path)
                outputStream.flush()

            } catch (e: IOException) {
                e.printStackTrace()
                futureStudioIconFile.delete()
            } finally {
                inputStream?.close()

                outputStream?.close()
            }
        } catch (e: IOException) {
            // This outer catch also covers IOExceptions from closing the streams in the finally
            // block.
            e.printStackTrace()
        }

    }
}
