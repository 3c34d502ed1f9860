/*
 * Connects the garden screen to its endpoints. User info and task counts come back as live data.
 * Unclaimed nectar records pile up in a shared queue and are announced by a one-shot event.
 * Claiming a reward sends the request without reporting its outcome.
 */
package com.telredor.uoro.module_garden.viewmodel

import com.telredor.uoro.common_base.base.CommonViewModel
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.module_garden.bean.Nectar
import com.telredor.uoro.module_garden.bean.NectarTask
import com.telredor.uoro.module_garden.config.GardenApi
import com.teltarel.network.SingleLiveEvent

/**
 * 花园模块：viewmodel
 */
class GardenModel : CommonViewModel() {

    val api = Http.create(GardenApi::class.java)

    /**
     * 用户
     */
    fun getLiveUser() =
        requestApiWithLiveData({ api.getSimpleUserInfo() })

    /**
     * 未领取领奖记录队列
     */
    val nectarWithUnclaimedQueue: ArrayDeque<Nectar> = ArrayDeque()

    /**
     * 所有未领取领奖记录放入队列，队列非空时提示
     */
    fun getNectarUnclaimedList() = SingleLiveEvent<Boolean>().also { liveEvent ->
        requestApi({ api.getNectarWithUnclaimedList() }, onSuccess = {
            if (!it.isNullOrEmpty()) {
                // Records are added to the end of the queue, and nothing here clears it, so each
                // fetch adds to what earlier fetches left.
                it.forEach { i ->
                    nectarWithUnclaimedQueue.add(i)
                }
            }
            if (!it.isNullOrEmpty() || nectarWithUnclaimedQueue.isNotEmpty()) {
                // Fires true even for an empty response if older records are still queued; false
                // is never posted.
                liveEvent.value = true
            }
        })
    }

    /**
     * 根据记录获取任务
     */
    fun getTaskByNectar() = requestApiWithLiveData({ api.getTaskByNectar() })

    /**
     * 领取园子奖励
     */
    fun receiveNectar(id: Long) {
        // No callback is passed, so callers learn nothing about success or failure.
        requestApi({ api.receiveUnstainedNectar(id) })
    }

}
