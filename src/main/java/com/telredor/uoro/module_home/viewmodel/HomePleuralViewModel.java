/*
 * View model for underwear data on the home screen. Each method creates its own
 * HomeUnderWearPresenter, copies activity, TAG and stringBuilder from the presenter passed in, and
 * returns that presenter's LiveData. getMutableList returns the details for one uuid through
 * getPleuralInfo, and getUnderWearList returns the full list.
 */
package com.telredor.uoro.module_home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.telredor.uoro.module_home.entity.HomePleuralEntity;
import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.presenter.HomeUnderWearPresenter;

import java.util.List;

public class HomePleuralViewModel extends HomeViewModel {

    /**
     * 获取在线的内衣信息
     * @param basePresenter
     * @return
     */
    public MutableLiveData<HomePleuralEntity> getMutableList(BasePresenter basePresenter ,String uuid){
        HomeUnderWearPresenter homeUnderWearPresenter = new HomeUnderWearPresenter();
        homeUnderWearPresenter.activity= basePresenter.activity;
        homeUnderWearPresenter.TAG = basePresenter.TAG;
        homeUnderWearPresenter.stringBuilder = basePresenter.stringBuilder;
        // uuid selects the item that getPleuralInfo looks up, and it is passed through unchanged.
        MutableLiveData<HomePleuralEntity> liveData = homeUnderWearPresenter.getPleuralInfo(uuid);
        return liveData;
    }

    /**
     * 获取内衣总数列表
     * @param basePresenter
     * @return
     */
    public MutableLiveData<List> getUnderWearList(BasePresenter basePresenter){
        HomeUnderWearPresenter homeUnderWearPresenter = new HomeUnderWearPresenter();
        homeUnderWearPresenter.activity= basePresenter.activity;
        homeUnderWearPresenter.TAG = basePresenter.TAG;
        homeUnderWearPresenter.stringBuilder = basePresenter.stringBuilder;
        // The list is a raw List, so only the presenter fixes its element type.
        MutableLiveData<List> liveData = homeUnderWearPresenter.getUnderWearList();
        return liveData;
    }



}
