/*
 * View model that submits sleep parameters. getMutableList builds a HomeSleepAndRestPresenter,
 * hands json_param to addSleepParamInfo, and returns the SleepVOEntity LiveData.
 */
package com.telredor.uoro.module_home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.telredor.uoro.module_home.entity.SleepVOEntity;
import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.presenter.HomeSleepAndRestPresenter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

public class HomeSleepViewModel extends HomeViewModel {

    /**
     * 用户睡眠参数信息
     * @param basePresenter
     * @return
     */
    public MutableLiveData<SleepVOEntity> getMutableList(BasePresenter basePresenter , String json_param){

        HomeSleepAndRestPresenter homeSleepAndRestPresenter = new HomeSleepAndRestPresenter();
        // Unlike the other view models, this one takes the activity from
        // ReflectionUtils.getActivity() rather than from basePresenter; TAG and stringBuilder
        // still come from basePresenter.
        homeSleepAndRestPresenter.activity = ReflectionUtils.getActivity();
        homeSleepAndRestPresenter.TAG = basePresenter.TAG;
        homeSleepAndRestPresenter.stringBuilder = basePresenter.stringBuilder;
        MutableLiveData<SleepVOEntity> liveData = homeSleepAndRestPresenter.addSleepParamInfo(json_param);

        return liveData ;
    }
}
