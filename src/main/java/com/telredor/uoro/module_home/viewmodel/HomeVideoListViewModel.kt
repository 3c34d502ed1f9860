/*
 * Wraps three home service calls: a paged video list, selecting one video, and adding a like. Each
 * call is passed as a lambda to requestApiWithLiveData, and the SingleLiveEvent it returns goes
 * back to the caller.
 */
package com.telredor.uoro.module_home.viewmodel

import com.telredor.uoro.common_base.base.CommonViewModel
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.module_home.entity.SportVideoEntity
import com.telredor.uoro.module_home.service.HomeApi
import com.teltarel.network.SingleLiveEvent

class HomeVideoListViewModel : CommonViewModel() {

   val api = Http.create(HomeApi::class.java)


  /**
   * page, rows and categroyId are passed to getVideoList unchanged, with no range check here.
   */
  fun getVideoList(page:Int,rows:Int,categroyId:Int):SingleLiveEvent<List<SportVideoEntity>>{
     return requestApiWithLiveData({ api.getVideoList(page, rows, categroyId) })
  }

  fun selectVideo(id:String):SingleLiveEvent<Any?>{
    return requestApiWithLiveData({ api.selectVideo(id) })
  }

  fun addLikeMethod(beatifulchestId:String,effective:Int):SingleLiveEvent<Any?>{
    return requestApiWithLiveData({ api.addIsLikeMethod(beatifulchestId,effective) })
  }
}
