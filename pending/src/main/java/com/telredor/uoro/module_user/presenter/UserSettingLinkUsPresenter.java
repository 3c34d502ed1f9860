package com.telredor.uoro.module_user.presenter;

import androidx.lifecycle.MutableLiveData;

import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_user.bussiness.impl.UserSettingLinkeMeInterfaceImpl;
import com.telredor.uoro.module_user.entity.UserSettingConcatEntity;

/**
 * Fetches the customer service contact on a worker thread and posts it (null when the request fails).
 */
public class UserSettingLinkUsPresenter extends BasePresenter {

    public MutableLiveData<UserSettingConcatEntity> getMutableLiveData() {
        UserSettingLinkeMeInterfaceImpl impl = new UserSettingLinkeMeInterfaceImpl();
        impl.activity = this.activity;
        impl.TAG = this.TAG;
        MutableLiveData<UserSettingConcatEntity> mutableLiveData = new MutableLiveData<>();
        new Thread(() -> mutableLiveData.postValue(impl.getData())).start();
        return mutableLiveData;
    }
}
