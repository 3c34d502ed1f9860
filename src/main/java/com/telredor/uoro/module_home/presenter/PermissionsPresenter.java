/*
 * Declares, without implementing, the checks a subclass must provide: login state, tourist or
 * member display in a fragment layout, and a login database check.
 */
package com.telredor.uoro.module_home.presenter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telredor.uoro.module_home.ui.HomeCurrencyFragment;

/**
 * 判断游客和会员显示
 */
public abstract class PermissionsPresenter extends BasePresenter {

    public abstract boolean isLogin();


    public abstract void  isDisplayTouristsOrMembers(HomeCurrencyFragment mFragment, ConstraintLayout layout);

    public abstract void isUserLoginDataBase();
}
