/*
 * View model that returns the app-version result as a SingleLiveEvent from a new
 * UserSettingUpdateVersionPresenter built with false, after giving it the caller presenter's
 * activity, TAG and stringBuilder.
 */
package com.telredor.uoro.module_user.viewmodel;

import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity;
import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.presenter.UserSettingUpdateVersionPresenter;
import com.teltarel.network.BaseViewModel;
import com.teltarel.network.SingleLiveEvent;

public class UserSettingUpdateVersionViewModel extends BaseViewModel {

    public SingleLiveEvent<UserSettingAppVersionEntity> getMutable(BasePresenter basePresenter) {
        UserSettingUpdateVersionPresenter userSettingUpdateVersionPresenter = new UserSettingUpdateVersionPresenter(false);
        userSettingUpdateVersionPresenter.activity = basePresenter.activity;
        userSettingUpdateVersionPresenter.TAG = basePresenter.TAG;
        // Only the reference is assigned, so both presenters refer to one StringBuilder; a new
        // presenter is still built on every call to getMutable.
        userSettingUpdateVersionPresenter.stringBuilder = basePresenter.stringBuilder;
        return userSettingUpdateVersionPresenter.getMutableLiveData();
    }

}
