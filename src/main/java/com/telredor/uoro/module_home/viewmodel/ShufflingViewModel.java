/*
 * View model for the carousel. getMutableList builds a new ShufflingPresenter, copies activity,
 * TAG and stringBuilder from the presenter it is given, and returns the SingleLiveEvent list that
 * presenter produces. Nothing is held between calls.
 */
package com.telredor.uoro.module_home.viewmodel;

import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.presenter.ShufflingPresenter;
import com.teltarel.network.SingleLiveEvent;

import java.util.List;

/**
 * 轮播图
 */
public class ShufflingViewModel extends HomeViewModel {

    /**
     * 获取轮播数据
     * @param basePresenter
     * @return
     */
    public SingleLiveEvent<List> getMutableList(BasePresenter basePresenter ){
        ShufflingPresenter shufflingPresenter = new ShufflingPresenter();
        shufflingPresenter.activity = basePresenter.activity;
        shufflingPresenter.TAG = basePresenter.TAG;
        shufflingPresenter.stringBuilder = basePresenter.stringBuilder;
        SingleLiveEvent<List> mutableLiveData = shufflingPresenter.getMutableLiveData();
        return mutableLiveData;
    }
}
