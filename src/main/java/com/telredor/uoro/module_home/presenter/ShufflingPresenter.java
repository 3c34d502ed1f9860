/*
 * Loads a list from ShufflingInterfaceImpl on a worker thread and returns a holder at once. The
 * list is posted to the holder when the call finishes.
 */
package com.telredor.uoro.module_home.presenter;

import com.telredor.uoro.module_home.bussiness.impl.ShufflingInterfaceImpl;
import com.teltarel.network.SingleLiveEvent;

import java.util.List;

public class ShufflingPresenter extends BasePresenter {

    public SingleLiveEvent<List> getMutableLiveData(){
        final ShufflingInterfaceImpl shufflingInterface = new ShufflingInterfaceImpl();
        shufflingInterface.activity =  activity;

        shufflingInterface.TAG = TAG;
        shufflingInterface.stringBuilder = stringBuilder;
        final SingleLiveEvent<List> mutableLiveData = new SingleLiveEvent<>();

        // getData runs off the caller's thread, and postValue lets the worker hand the result back
        // safely.
        new Thread(){
            @Override
            public void run() {
                super.run();
                mutableLiveData.postValue(shufflingInterface.getData());

            }
        }.start();

        return mutableLiveData;
    }
}
