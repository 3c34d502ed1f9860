/*
 * Loads the category list off the main thread. getMutableLiveData copies the inherited activity,
 * TAG and stringBuilder into a new HomeCategoryInterfaceImpl. It then starts a thread that calls
 * getData and returns the SingleLiveEvent at once, before the thread posts its result.
 */
package com.telredor.uoro.module_home.presenter;

import com.telredor.uoro.module_home.bussiness.impl.HomeCategoryInterfaceImpl;
import com.teltarel.network.SingleLiveEvent;

import java.util.List;

public class CategoryPresenter extends BasePresenter {

    public SingleLiveEvent<List> getMutableLiveData(){

        //对象
        HomeCategoryInterfaceImpl homeCategoryInterface=new HomeCategoryInterfaceImpl();
        homeCategoryInterface.activity=this.activity;
        homeCategoryInterface.TAG=this.TAG;
        homeCategoryInterface.stringBuilder=this.stringBuilder;
        //监控数据
        final SingleLiveEvent<List> mutableLiveData=new SingleLiveEvent<List>();

        // postValue lets the worker thread hand the result to main-thread observers.
        new Thread(){ @Override
            public void run() {
                super.run();
                //数据请求过程
                mutableLiveData.postValue(homeCategoryInterface.getData());

            }
        }.start();
        return mutableLiveData;
    }

    public void removeBroadcastReceiver()
    {

    }
}
