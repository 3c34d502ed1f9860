/*
 * View model for the gymnastics video list. getMutableList creates a new SportVideoPresenter on
 * each call, copies the caller presenter's activity, TAG and stringBuilder onto it, and returns
 * the SingleLiveEventUtils that presenter produces for the given category, page and rows.
 * setMutableList only stores a LiveData reference in a private field.
 */
package com.telredor.uoro.module_home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.telredor.uoro.module_home.entity.SportVideoEntity;
import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.presenter.SportVideoPresenter;
import com.telredor.uoro.module_home.utils.SingleLiveEventUtils;

import java.util.List;

/**
 * 体操
 */
public class GymnasticsViewModel extends HomeViewModel {

    private MutableLiveData<SportVideoEntity> liveData = null;

    /**
     * 获取页面需要的数据列表之前的工作
     * @param basePresenter
     * @param category_id
     * @param page
     * @param rows
     * @return
     */
    public SingleLiveEventUtils<List> getMutableList(BasePresenter basePresenter , String category_id , String page , String rows ){
        SportVideoPresenter sportVideoPresenter = new SportVideoPresenter();
        sportVideoPresenter.activity = basePresenter.activity;
        sportVideoPresenter.TAG = basePresenter.TAG;
        sportVideoPresenter.stringBuilder = basePresenter.stringBuilder;
        // category_id, page and rows pass through unchanged as strings; any parsing is left to the
        // presenter.
        SingleLiveEventUtils<List> objectMutableLiveData = sportVideoPresenter.getMutableLiveData(category_id, page, rows);
        return objectMutableLiveData;
    }

    /**
     * 可以设置值
     * @param liveData
     */
    public void setMutableList(final MutableLiveData<SportVideoEntity> liveData) {
        this.liveData = liveData;
    }
}
