/*
 * Returns a holder at once and fills it from SportVideoInterfaceImpl.getData on a worker thread,
 * passing category, page and rows through unchanged as strings.
 */
package com.telredor.uoro.module_home.presenter;

import com.telredor.uoro.module_home.bussiness.impl.SportVideoInterfaceImpl;
import com.telredor.uoro.module_home.utils.SingleLiveEventUtils;

import java.util.List;

public class SportVideoPresenter extends BasePresenter {
    public SingleLiveEventUtils<List> getMutableLiveData(final String categoryId, final String page,final String rows){
        final SportVideoInterfaceImpl sportVideoInterface = new SportVideoInterfaceImpl();
        sportVideoInterface.activity =  activity;
        sportVideoInterface.TAG = TAG;
        sportVideoInterface.stringBuilder = stringBuilder;
        // Each call gets its own holder, so a result reaches only those observing that call's
        // return value.
        final SingleLiveEventUtils<List> mutableLiveData = new SingleLiveEventUtils<>();

        new Thread(){
            @Override
            public void run() {
                super.run();

                mutableLiveData.postValue(sportVideoInterface.getData(categoryId, page,rows));

            }
        }.start();

        return mutableLiveData;
    }
}
