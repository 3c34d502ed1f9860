/*
 * Coil event listener that, after each image decode, waits three seconds in the supplied coroutine
 * scope, then clears the animation report dialog flag and runs the upload-and-show callback.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState
import coil.EventListener
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.Options
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChestImageLoaderListener(
    private val scope: CoroutineScope,
    private val isShowAnimationReportDialog: MutableState<Boolean>,
    private val uploadAndShowRecord: () -> Unit
)
    : EventListener {
    override fun decodeEnd(
        request: ImageRequest,
        decoder: Decoder,
        options: Options,
        result: DecodeResult
    ) {
        // Every decode end launches its own job, so several decodes run the callback several
        // times.
        super.decodeEnd(request, decoder, options, result)
        // 解码完成 3 秒后关闭动画报告弹窗并上传、展示记录
        scope.launch {
            // Suspends without blocking; cancelling the scope here skips both later steps.
            delay(3000)
            isShowAnimationReportDialog.value = false
            uploadAndShowRecord()
        }
    }
}
