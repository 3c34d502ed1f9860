/*
 * Backs the home screen's mood card: it checks whether the user may open it, submits a chosen mood
 * value in the background and writes the returned statistics into a progress bar and three text
 * views. addMoodGasStationBackUI goes through a HomeMoodViewModel that is handed this presenter,
 * and it observes the result on the main thread.
 */
package com.telredor.uoro.module_home.presenter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telredor.uoro.module_home.bussiness.impl.HomeMoodGasStationInterfaceImpl;
import com.telredor.uoro.module_home.entity.MoodCountVOEntity;
import com.telredor.uoro.module_home.viewmodel.HomeMoodViewModel;

public class HomeMoodGasStationPresenter extends BasePresenter {

    public LinearLayout ll_home_part_one = null;
    public ImageView home_imageview = null;
    public ImageView home_imageview14 = null;
    public ImageView iv_mood_low = null;
    public ImageView ll_mood_ = null;

    public LinearLayout ll_home_part_two = null;
    public ProgressBar home_progressbar2 = null;
    public TextView home_textview38 = null;
    public TextView home_textview40 = null;
    public TextView home_textview41 = null;

    //判断当前用户是否可以打开了心情加油站
    public boolean isHaveMoodGasStationPermission() {
        // The permission is simply the login state: a helper presenter copies this one's activity,
        // stringBuilder and TAG and returns its isLogin().
        HomePermissionsPresenter homePermissionsPresenter = new HomePermissionsPresenter();
        homePermissionsPresenter.activity = activity;
        homePermissionsPresenter.stringBuilder = stringBuilder;
        homePermissionsPresenter.TAG = TAG;
        boolean flag = homePermissionsPresenter.isLogin();
        return flag;
    }

    //提交用户的心情值，异步返回统计结果
    public MutableLiveData<MoodCountVOEntity> addMutableLiveData(String moodValue) {
        HomeMoodGasStationInterfaceImpl homeMoodGasStationInterface = new HomeMoodGasStationInterfaceImpl();
        homeMoodGasStationInterface.activity = activity;
        homeMoodGasStationInterface.TAG = TAG;
        homeMoodGasStationInterface.stringBuilder = stringBuilder;

        MutableLiveData<MoodCountVOEntity> moodCountVOEntityMutableLiveData = new MutableLiveData<>();
        // The submission runs on a new thread per call, and postValue delivers the returned
        // entity, possibly null, to observers on the main thread after this method has already
        // returned.
        new Thread() {
            @Override
            public void run() {
                super.run();
                moodCountVOEntityMutableLiveData.postValue(homeMoodGasStationInterface.addMoodCountVO(moodValue));
            }
        }.start();

        return moodCountVOEntityMutableLiveData;
    }

    //对心情加油站的条形进度条进行刷新
    public void addMoodGasStationBackUI(String moodValue) {
        HomeMoodViewModel homeMoodViewModel = new HomeMoodViewModel();

        //状态请求后的逻辑处理
        homeMoodViewModel.addMutable(this, moodValue).observe((LifecycleOwner) ll_home_part_two.getContext(), new Observer<MoodCountVOEntity>() {
            @Override
            public void onChanged(MoodCountVOEntity moodCountVOEntity) {
                if (moodCountVOEntity != null) {
                    Log.d("vs 进度数值",moodCountVOEntity.getRate());
                    // getRate() must hold a whole decimal number: "62" sets the progress to 62,
                    // while "62.5" or null makes Integer.parseInt throw NumberFormatException.
                    home_progressbar2.setProgress(Integer.parseInt(moodCountVOEntity.getRate()));
                    home_textview38.setText(moodCountVOEntity.getTips());
                    home_textview40.setText(moodCountVOEntity.getMottoContent());
                    home_textview41.setText(moodCountVOEntity.getAuthor());
                }
            }
        });
    }

}
