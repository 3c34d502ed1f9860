/*
 * Supplies category list data as a live event by handing the request to a CategoryPresenter
 * configured from a caller-supplied presenter.
 */
package com.telredor.uoro.module_home.viewmodel;

import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.presenter.CategoryPresenter;
import com.teltarel.network.SingleLiveEvent;

import java.util.List;

public class HomeCategoryViewModel extends HomeViewModel {

    public SingleLiveEvent<List> getMutableList(BasePresenter BasePresenter) {
        // Each call builds a new presenter, and only activity, TAG and stringBuilder are copied
        // over.
        CategoryPresenter presenter = new CategoryPresenter();
        presenter.activity = BasePresenter.activity;
        presenter.TAG = BasePresenter.TAG;
        presenter.stringBuilder = BasePresenter.stringBuilder;
        return presenter.getMutableLiveData();
    }
}
