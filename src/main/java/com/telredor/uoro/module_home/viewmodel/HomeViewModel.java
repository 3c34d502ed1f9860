/*
 * Base view model for the home screen, which HomeCategoryViewModel inherits. It fetches home data
 * for a category and runs the app version check, each through a freshly built presenter that
 * copies activity, TAG and stringBuilder from the caller's presenter. It also holds one HomeEntity
 * that callers store and read back.
 */
package com.telredor.uoro.module_home.viewmodel;

import com.telredor.uoro.common_base.base.CommonViewModel;
import com.telredor.uoro.module_home.entity.HomeEntity;
import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity;
import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.presenter.HomePresenter;
import com.telredor.uoro.module_home.presenter.UserSettingUpdateVersionPresenter;
import com.teltarel.network.SingleLiveEvent;

import java.util.List;

public class HomeViewModel extends CommonViewModel {



    /**
     * 全局变量
     */
    HomeEntity homeData;

    //获取首页数据
    public SingleLiveEvent<List> getHomeData(BasePresenter basePresenter) {
        HomePresenter homePresenter = new HomePresenter();
        homePresenter.activity = basePresenter.activity;
        homePresenter.TAG = basePresenter.TAG;
        homePresenter.stringBuilder = basePresenter.stringBuilder;
        // The category id is read from the caller's presenter, so it must be set there before this
        // call.
        return homePresenter.getMutableLiveData(basePresenter.categoryId);
    }

    public HomeEntity getHomeData() {
        return homeData;
    }

    public void setHomeData(HomeEntity homeData) {
        this.homeData = homeData;
    }


    //获取设置界面-检查版本更新
    public SingleLiveEvent<UserSettingAppVersionEntity> getAppUpdateMutable(BasePresenter BasePresenter) {
        UserSettingUpdateVersionPresenter userSettingUpdateVersionPresenter = new UserSettingUpdateVersionPresenter(true);
        userSettingUpdateVersionPresenter.activity = BasePresenter.activity;
        userSettingUpdateVersionPresenter.TAG = BasePresenter.TAG;
        userSettingUpdateVersionPresenter.stringBuilder = BasePresenter.stringBuilder;
        return userSettingUpdateVersionPresenter.getMutableLiveData();
    }

}
