/*
 * Polls skin readings once a second and reports them through the given SingleLiveEvent and
 * WatchCommand.isCommandRuning. An early success needs under 27000 ms left and three values that
 * are neither 0 nor -1. Otherwise the timer expires and posts a -1 triple with IDLE.
 */
package com.telredor.uoro.common_base.ble

import android.os.CountDownTimer
import android.util.Log

import com.teltarel.network.SingleLiveEvent

class SkinJcTimer(
    private val hasBefore: Boolean,
    private val timeout: Int,
    private val singleLiveEvent: SingleLiveEvent<FloatArray>,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val array = WatchCommand.analyticalSkinData(hasBefore)
        Log.i(
            "皮肤检测结果:",
            "$millisUntilFinished/$timeout 水份：${array[0]}油份:${array[1]}弹性:${array[2]}"
        )
        // Finish early once all three readings are valid (neither -1 nor 0)
        if (millisUntilFinished < 27000 && array[0] != -1f && array[1] != -1f && array[2] != -1f && array[0] != 0f && array[1] != 0f && array[2] != 0f) {
            // Cancels through WatchCommand.countDownTimer, so that field must hold this timer and
            // be non-null, or the !! throws.
            WatchCommand.countDownTimer!!.cancel();
            singleLiveEvent.postValue(array)
            WatchCommand.isCommandRuning.postValue(SyncState.SUCCEED)
        }
    }

    override fun onFinish() {

        singleLiveEvent.postValue(floatArrayOf(-1f, -1f, -1f))
        WatchCommand.countDownTimer!!.cancel()
        WatchCommand.isCommandRuning.postValue(SyncState.IDLE)
        Log.i("皮肤检测结束", "无结果")
    }

}
