/*
 * View model that hands out the contact-us LiveData from a fresh UserSettingLinkUsPresenter, which
 * first takes the caller presenter's activity, TAG and stringBuilder.
 */
package com.telredor.uoro.module_user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_user.entity.UserSettingConcatEntity;
import com.telredor.uoro.module_user.presenter.UserSettingLinkUsPresenter;
import com.teltarel.network.BaseViewModel;

public class UserSettingLinkUsViewModel extends BaseViewModel {

    public MutableLiveData<UserSettingConcatEntity> getMutable(BasePresenter basePresenter) {
        UserSettingLinkUsPresenter userSettingLinkUsPresenter = new UserSettingLinkUsPresenter();
        // These fields are set before getMutableLiveData is called, so the new presenter already
        // works with the caller's activity and the same StringBuilder object.
        userSettingLinkUsPresenter.activity = basePresenter.activity;
        userSettingLinkUsPresenter.TAG = basePresenter.TAG;
        userSettingLinkUsPresenter.stringBuilder = basePresenter.stringBuilder;
        return userSettingLinkUsPresenter.getMutableLiveData();
    }

}
