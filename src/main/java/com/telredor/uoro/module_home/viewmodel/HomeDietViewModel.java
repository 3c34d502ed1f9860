/*
 * View model for the home diet card. Both methods follow the same steps: build a new
 * HomeDietPreferencePresenter, copy activity, TAG and stringBuilder from the given presenter, and
 * return the MutableLiveData it yields. getMutable asks for today's record, and
 * getMutableYesterday asks for the record of the day it is given.
 */
package com.telredor.uoro.module_home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.telredor.uoro.common_base.base.CommonViewModel;
import com.telredor.uoro.module_home.entity.DietWidgetEntity;
import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.presenter.HomeDietPreferencePresenter;

public class HomeDietViewModel extends CommonViewModel {

    /**
     * 获取今天的饮食情况
     * @param basePresenter
     * @return
     */
    public MutableLiveData<DietWidgetEntity> getMutable(BasePresenter basePresenter){
        // The caller's presenter serves only as a source of context; the request and the returned
        // LiveData both come from this new instance.
        HomeDietPreferencePresenter dietPreferencePresenter = new HomeDietPreferencePresenter();
        dietPreferencePresenter.activity = basePresenter.activity;
        dietPreferencePresenter.TAG = basePresenter.TAG;
        dietPreferencePresenter.stringBuilder = basePresenter.stringBuilder;
        MutableLiveData<DietWidgetEntity> liveData = dietPreferencePresenter.getMutableLiveData();
        return liveData;
    }

    /**
     * 获取昨天的饮食情况
     * @param basePresenter
     * @return
     */
    public MutableLiveData<DietWidgetEntity> getMutableYesterday(BasePresenter basePresenter, String yesterday ){
        HomeDietPreferencePresenter dietPreferencePresenter = new HomeDietPreferencePresenter();
        dietPreferencePresenter.activity = basePresenter.activity;
        dietPreferencePresenter.TAG = basePresenter.TAG;
        dietPreferencePresenter.stringBuilder = basePresenter.stringBuilder;
        // yesterday is passed on as given, so its format is whatever getMutableLiveDataYesterday
        // expects.
        MutableLiveData<DietWidgetEntity> liveData = dietPreferencePresenter.getMutableLiveDataYesterday(yesterday);
        return liveData;
    }
}
