/*
 * Asks the home service for the plan list and for whether base data exists. Each result reaches
 * observers through a SingleLiveEvent.
 */
package com.telredor.uoro.module_home.viewmodel

import android.util.Log
import com.telredor.uoro.common_base.base.CommonViewModel
import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.module_home.service.HomeApi
import com.teltarel.network.SingleLiveEvent

class HomePlanViewModel : CommonViewModel() {


  val api = Http.create(HomeApi::class.java)


  fun getPlanList(): SingleLiveEvent<ProjectCategoryWrap> {
    return requestApiWithLiveData({ api.getPlanList() })
  }

  /**
   * Creates its own event and returns it at once. The event gets its value only when onComplete
   * runs.
   */
  fun getIsBaseData():SingleLiveEvent<Boolean> = with(SingleLiveEvent<Boolean>()) {
    requestApi({api.getIsBaseData()},onComplete = { it: BaseResponse<Boolean?> ->
        if(it.status.toInt() == 1){
          this.value = true
          Log.d("checkUserInfo","checkUserInfo")
        }else{
          this.value = false
        }
    })
    this
  }

}
