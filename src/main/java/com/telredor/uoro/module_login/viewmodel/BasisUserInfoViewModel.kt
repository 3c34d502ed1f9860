/*
 * Fetches a user's question list and their answered questions, submits answers, and checks a
 * base-data status flag, all through one LoginService proxy that is created once per view model.
 * Requests return a SingleLiveEvent for the caller to observe. getUser instead reads the stored
 * user directly from the DAO.
 */
package com.telredor.uoro.module_login.viewmodel

import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.base.CommonViewModel
import com.telredor.uoro.common_base.bean.UserBean
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.module_login.bean.QuestionUserInfo
import com.telredor.uoro.module_login.config.LoginService
import com.teltarel.common_base.db.AppDatabase
import com.teltarel.common_base.db.UserDao
import com.teltarel.network.SingleLiveEvent

class BasisUserInfoViewModel : CommonViewModel() {
    private val userDao: UserDao = AppDatabase.instance.userDao()
    private val mApi = Http.create(LoginService::class.java)

    fun getUser(): UserBean?{
        return userDao.getUserMainThread()
    }

    fun getQuestionById(id: Int, caregiverUserId: String): SingleLiveEvent<List<QuestionUserInfo>> {
        // Declared nullable and assigned afterwards so the onFail lambda can reach the event that
        // requestApiWithLiveData returns.
        var liveData: SingleLiveEvent<List<QuestionUserInfo>>? = null
        liveData = requestApiWithLiveData({
            mApi.getQuestionList(id, caregiverUserId)
        }, onFail = {
            // a failed request still notifies observers of the returned event
            liveData?.value = null
        })
        return liveData
    }

    fun getAlreadyQuestionList(): SingleLiveEvent<List<QuestionUserInfo>> {
        var liveData: SingleLiveEvent<List<QuestionUserInfo>>? = null
        liveData = requestApiWithLiveData({
            // The caregiver id comes from shared Constant state rather than a parameter, so it
            // must be set before this call.
            mApi.getAlreadyQuestionList(Constant.myInfoSelectedCaregiverId)
        }, onFail = {
            liveData?.value = null
        })
        return liveData
    }

    fun answer(questionId: Int, answer: String): SingleLiveEvent<List<QuestionUserInfo>> {
        var liveData: SingleLiveEvent<List<QuestionUserInfo>>? = null
        liveData = requestApiWithLiveData({
            mApi.answer(questionId, answer, Constant.myInfoSelectedCaregiverId, 1)
        }, onFail = {
            liveData?.value = null
        })
        return liveData
    }

    fun getIsBaseData(): SingleLiveEvent<Boolean>{
        val liveData = SingleLiveEvent<Boolean>()
        requestApi({
            mApi.getIsBaseData()
        }, onComplete = {
            liveData.value = it.status.toInt() == 1
        })
        return liveData
    }
}
