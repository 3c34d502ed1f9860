/*
 * View model that saves the user's mood. addMutable builds a new HomeMoodGasStationPresenter,
 * gives it the caller presenter's activity, TAG and stringBuilder, and returns the
 * MoodCountVOEntity LiveData from addMutableLiveData(mood_type).
 */
package com.telredor.uoro.module_home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.telredor.uoro.common_base.base.CommonViewModel;
import com.telredor.uoro.module_home.entity.MoodCountVOEntity;
import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.presenter.HomeMoodGasStationPresenter;

public class HomeMoodViewModel extends CommonViewModel {

    /**
     * 保存用户的心情
     * @param basePresenter
     * @param mood_type
     * @return
     */
    public MutableLiveData<MoodCountVOEntity> addMutable(BasePresenter basePresenter, String mood_type){

        HomeMoodGasStationPresenter homeMoodGasStationPresenter = new HomeMoodGasStationPresenter();
        homeMoodGasStationPresenter.activity = basePresenter.activity;
        homeMoodGasStationPresenter.TAG = basePresenter.TAG;
        homeMoodGasStationPresenter.stringBuilder = basePresenter.stringBuilder;
        // mood_type is forwarded unchanged; the caller observes the returned LiveData to get the
        // result of the save.
        MutableLiveData<MoodCountVOEntity> entityMutableLiveData = homeMoodGasStationPresenter.addMutableLiveData(mood_type);

        return entityMutableLiveData;
    }
}
