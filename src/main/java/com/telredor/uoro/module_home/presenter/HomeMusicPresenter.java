/*
 * Runs two music requests on background threads. Each gets a new HomeMusicInterfaceImpl, filled
 * with the presenter's activity, stringBuilder and TAG before its thread starts.
 * getMutableLiveData returns a MutableLiveData at once and posts the music list when the request
 * ends. addMusicBlood starts its request and returns nothing, so the caller gets no result or
 * error.
 */
package com.telredor.uoro.module_home.presenter;

import androidx.lifecycle.MutableLiveData;

import com.telredor.uoro.module_home.bussiness.impl.HomeMusicInterfaceImpl;
import com.telredor.uoro.module_home.entity.MusicEntity;

import java.util.ArrayList;

public class HomeMusicPresenter extends BasePresenter {

    //获取音乐列表
    public MutableLiveData<ArrayList<MusicEntity>> getMutableLiveData(){

        //对象
        HomeMusicInterfaceImpl homeMusicInterface=new HomeMusicInterfaceImpl();
        // These must be set before the thread starts, because the thread reads them.
        homeMusicInterface.activity=this.activity;
        homeMusicInterface.stringBuilder=this.stringBuilder;
        homeMusicInterface.TAG=this.TAG;
        //监控数据
        MutableLiveData<ArrayList<MusicEntity>> mutableLiveData=new MutableLiveData<>();
        new Thread(){ @Override
        public void run() {
            super.run();
            //数据请求过程
            mutableLiveData.postValue(homeMusicInterface.getMusicList());
        }
        }.start();
        return mutableLiveData;


    }

    //添加音乐血量
    public void addMusicBlood()
    {
        //对象
        HomeMusicInterfaceImpl homeMusicInterface=new HomeMusicInterfaceImpl();
        homeMusicInterface.activity=this.activity;
        homeMusicInterface.stringBuilder=this.stringBuilder;
        homeMusicInterface.TAG=this.TAG;
        // Nothing is posted back, so the caller cannot tell when this request ends.
        new Thread(){ @Override
            public void run() {
                super.run();
                //数据请求过程
                homeMusicInterface.addMusicBlood();
            }
        }.start();
    }
}
