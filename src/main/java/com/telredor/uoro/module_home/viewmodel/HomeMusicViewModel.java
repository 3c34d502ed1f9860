/*
 * Exposes home music data and the music blood action by handing each call to a newly built
 * HomeMusicPresenter, which takes its activity, TAG and stringBuilder from the presenter passed
 * in.
 */
package com.telredor.uoro.module_home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.telredor.uoro.common_base.base.CommonViewModel;
import com.telredor.uoro.module_home.entity.MusicEntity;
import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.presenter.HomeMusicPresenter;

import java.util.ArrayList;

public class HomeMusicViewModel extends CommonViewModel {

    public MutableLiveData<ArrayList<MusicEntity>> getMutable(BasePresenter BasePresenter) {
        HomeMusicPresenter presenter = new HomeMusicPresenter();
        presenter.activity = BasePresenter.activity;
        presenter.TAG = BasePresenter.TAG;
        presenter.stringBuilder = BasePresenter.stringBuilder;
        return presenter.getMutableLiveData();
    }

    public void addMusicBlood(BasePresenter BasePresenter){
        // This presenter is separate from the one getMutable builds, so the two calls share no
        // presenter state beyond the three copied fields.
        HomeMusicPresenter presenter = new HomeMusicPresenter();
        presenter.activity = BasePresenter.activity;
        presenter.TAG = BasePresenter.TAG;
        presenter.stringBuilder = BasePresenter.stringBuilder;
        presenter.addMusicBlood();
    }
}
