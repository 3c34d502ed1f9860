/*
 * View model for the home tips list. getMutableList creates a HomeLittleHelperPresenter, copies
 * activity, TAG and stringBuilder from the presenter passed in, and returns the SingleLiveEvent
 * list it produces. Nothing is cached here; each call builds a new presenter.
 */
package com.telredor.uoro.module_home.viewmodel;

import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.presenter.HomeLittleHelperPresenter;
import com.teltarel.network.SingleLiveEvent;

import java.util.List;

public class TipsVOViewModel extends HomeViewModel {


    /**
     * 从首页获取数据
     * @param basePresenter
     * @return
     */
    public SingleLiveEvent<List> getMutableList(BasePresenter basePresenter ){
        HomeLittleHelperPresenter homeLittleHelperPresenter = new HomeLittleHelperPresenter();
        homeLittleHelperPresenter.activity = basePresenter.activity;
        homeLittleHelperPresenter.TAG = basePresenter.TAG;
        homeLittleHelperPresenter.stringBuilder = basePresenter.stringBuilder;
        SingleLiveEvent<List> mutableLiveData = homeLittleHelperPresenter.getMutableLiveData();
        return mutableLiveData;
    }
}
