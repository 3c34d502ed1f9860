/*
 * Runs the home sleep section: it picks one of three panels (a waiting picture, a five-question
 * sleep form, or a result panel), collects the form answers and turns them into a JSON request.
 * matchCurrentHourUI is the entry point; it reads sleepVOEntity and the system time, and it
 * creates param_hashmap and wires the radio listeners only when the form is shown. Each radio
 * choice is stored through isFillRadioGroup. The submit click checks login and completeness, then
 * sends the JSON through HomeSleepViewModel, and the observed result fills the result texts and
 * the blood-score curve through updatePartTwoViewBody and musicAndGraph. Login checks are
 * delegated to a fresh HomePermissionsPresenter each time.
 */
package com.telredor.uoro.module_home.presenter;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telredor.uoro.common_base.base.ContainerActivity;
import com.telredor.uoro.common_base.widget.chart.BloodChart;
import com.telredor.uoro.common_base.widget.chart.ChartData;
import com.telredor.uoro.module_home.bussiness.impl.HomeSleepAndRestInterfaceImpl;
import com.telredor.uoro.module_home.entity.BloodListEntity;
import com.telredor.uoro.module_home.entity.SleepVOEntity;
import com.telredor.uoro.module_home.graph.BaseFundChartView;
import com.telredor.uoro.module_home.graph.HomeSleepGraph;
import com.telredor.uoro.module_home.graph.HomeSleepGrepExtend;
import com.telredor.uoro.module_home.ui.music.HomeMusicFragment;
import com.telredor.uoro.module_home.utils.TimeUtils;
import com.telredor.uoro.module_home.viewmodel.HomeSleepViewModel;
import com.bumptech.glide.Glide;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.teltarel.common.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public view fields start as null and must be assigned by the owner before matchCurrentHourUI
 * runs. Only the radio groups, iv_home_fragment_sleep_wait and home_textview59 are null-checked;
 * the panels, text views, buttons and view_graph_curve are dereferenced directly.
 */
public class HomeSleepAndRestPresenter extends BasePresenter{


    private HomeSleepGraph homeSleepGraph = null;

    public HomeSleepGrepExtend homeSleepGraphExtend = null;

    public BaseFundChartView demoGraph = null;

    public BloodChart view_graph_curve = null;

    public LinearLayout ll_home_sleep_mood = null;

    public LinearLayout ll_home_sleep_time = null;

    public LinearLayout ll_home_part_sleep = null;

    public RadioGroup rg_sleep_status = null;

    public RadioButton rb_sleep_status_bad = null;

    public RadioButton rb_sleep_status_general = null;

    public RadioButton rb_sleep_status_stick = null;

    public TextView home_textview50 = null;

    public RadioGroup rg_start_sleep = null;

    public RadioButton rb_start_sleep_23_before = null;

    public RadioButton rb_start_sleep_23_0 = null;

    public RadioButton rb_start_sleep_0_after = null;

    public TextView tv_home_sleep_length = null;

    public RadioGroup rg_sleep_time_length = null;

    public RadioButton rb_sleep_time_length_6_before = null;

    public  RadioButton rb_sleep_time_length_6_8 = null;

    public RadioButton rb_sleep_time_length_8_after = null;

    public TextView tv_dream_frequency = null;

    public RadioGroup rg_dream_frequency = null;

    public RadioButton rb_dream_frequency_no_feel = null;

    public  RadioButton rb_dream_frequency_little = null;

    public RadioButton rb_dream_frequency_much = null;

    public TextView tv_intermittent = null;

    public RadioGroup rg_intermittent = null;

    public RadioButton rb_intermittent_no = null;

    public RadioButton rb_intermittent_one = null;

    public RadioButton rb_intermittent_much = null;

    public TextView home_textview54 = null;

    public TextView home_textview57 = null;

    public TextView home_textview58 = null;

    public TextView home_textview59 = null;

    /**
     * Record read by matchCurrentHourUI to choose a panel (isEdit, sleepUrl, hourStr);
     * updatePartTwoViewBody and musicAndGraph work on whatever entity they are passed instead.
     */
    public SleepVOEntity sleepVOEntity = null;

    public ImageView iv_home_fragment_sleep_wait = null;

    /**
     * Form answers keyed by question 1 to 5 (quality, start time, duration, dreams,
     * interruptions), each valued 1 to 3 by the chosen button. It stays null until
     * matchCurrentHourUI shows the form, and isFillRadioGroup needs it to be non-null.
     */
    private HashMap<Integer,Integer> param_hashmap = null;

    /**
     * Created lazily by updateViewPartTwo and reused for later submits.
     */
    private HomeSleepViewModel homeSleepViewModel = null;

    /**
     * 判断当前用户有没有登录
     * @return
     */
    public boolean isHaveSleepAndRestPermission(){

        // A new permissions presenter is built on every call and given the current activity plus
        // this presenter's log buffer and tag, so each check reads the login state at that moment;
        // the submit button relies on this on every click.
        HomePermissionsPresenter homePermissionsPresenter = new HomePermissionsPresenter();

        homePermissionsPresenter.activity = ReflectionUtils.getActivity();

        homePermissionsPresenter.stringBuilder = stringBuilder;

        homePermissionsPresenter.TAG = TAG;

        return homePermissionsPresenter.isLogin();
    }

    /**
     * 根据获取的系统时间来判断显示的UI界面
     */
    public void matchCurrentHourUI(){
        TimeUtils timeUtils = new TimeUtils();

        // Inside the 0 to 6 window only the waiting panel shows, with the optional picture; the
        // form and result panels are hidden.
        if (timeUtils.isTimeZone(0,6)){
            ll_home_sleep_mood.setVisibility(View.GONE);
            ll_home_sleep_time.setVisibility(View.VISIBLE);

            if (sleepVOEntity != null) {
                Log.d("照片_",sleepVOEntity.getSleepUrl());
                // When the entity carries no picture URL, nothing is loaded and the image keeps
                // its current content.
                if (sleepVOEntity.getSleepUrl().equals("")){
                    Log.d("照片_","照片url是空");
                }else {
                    if (iv_home_fragment_sleep_wait != null){
                        // Glide is bound to the activity returned by ReflectionUtils, so the load
                        // follows that activity's lifecycle.
                        Glide.with(ReflectionUtils.getActivity()).load(sleepVOEntity.getSleepUrl()).into(iv_home_fragment_sleep_wait);
                    }
                }
            }

            ll_home_part_sleep.setVisibility(View.GONE);
        }else {
            Log.d("开启","开启睡眠");
            /**
             * 不在0点到6点之间时执行到此，把选择的参数全部清空
             */
            clearSleepParamBackground();


            // Outside the window the choice rests on isEdit: "1" shows the saved result, while "0"
            // or "" shows the form. Any other value, or a null entity, leaves all three panels as
            // they were and attaches no listeners.
            if (sleepVOEntity != null){

                Log.d("开启","是否填写:"+sleepVOEntity.getIsEdit());
                if ("1".equals(sleepVOEntity.getIsEdit())){
                    ll_home_sleep_mood.setVisibility(View.GONE);
                    ll_home_sleep_time.setVisibility(View.GONE);
                    ll_home_part_sleep.setVisibility(View.VISIBLE);
                    Log.d("小时2",sleepVOEntity.getHourStr());
                    // Fills the result panel straight from the stored entity without any request.
                    updatePartTwoViewBody(sleepVOEntity);
                }else if ("0".equals(sleepVOEntity.getIsEdit()) || "".equals(sleepVOEntity.getIsEdit())){


                    // A fresh map drops any earlier answers so it matches the radio groups that
                    // were just cleared above.
                    param_hashmap = new LinkedHashMap<>();

                    ll_home_sleep_mood.setVisibility(View.VISIBLE);
                    ll_home_sleep_time.setVisibility(View.GONE);
                    ll_home_part_sleep.setVisibility(View.GONE);

                    /**
                     * 添加睡眠参数的选择事件
                     */
                    addSleepParamBackground();

                    /**
                     * 设置提交按钮，参数填写完毕后更新下一部分的UI界面
                     */
                    updateIsFillBloodUI();
                }
            }


        }
    }


    /**
     * 把睡眠参数的选择全部清空
     */
    public void clearSleepParamBackground(){
        // clearCheck fires any attached listener with checkedId -1, which matches none of the
        // button branches, so param_hashmap is not touched by clearing.
        if (rg_sleep_status != null){
            rg_sleep_status.clearCheck();
        }

        if (rg_start_sleep != null){
            rg_start_sleep.clearCheck();
        }

        if (rg_sleep_time_length != null){
            rg_sleep_time_length.clearCheck();
        }

        if (rg_dream_frequency != null){
            rg_dream_frequency.clearCheck();
        }

        if (rg_intermittent != null){
            rg_intermittent.clearCheck();
        }
    }

    /**
     * 跳到登录的UI界面
     */
    public void skipHome(){

        // ARouter returns an instance of the fragment registered at this path. Only its class name
        // is handed to ContainerActivity, which receives it with an empty bundle.
        Object fragment = ARouter.getInstance().build("/login/LoginFragment")
                .navigation();

        Bundle bundle = new Bundle();

        // The intent targets ContainerActivity, which hosts the fragment named by the "FRAGMENT"
        // extra.
        Intent intent = new Intent(ReflectionUtils.getActivity(), new ContainerActivity().getClass());

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("FRAGMENT", fragment.getClass().getCanonicalName());

        intent.putExtra("BUNDLE", bundle);

        ReflectionUtils.getActivity().startActivity(intent);

    }


    /**
     * 已登录时显示提交按钮，并设置其点击事件
     */
    public void updateIsFillBloodUI(){

        // The button is only ever made visible here, for a logged-in user; otherwise it keeps
        // whatever visibility it already had. The click listener is installed in both cases.
        if (isHaveSleepAndRestPermission()) {
            home_textview54.setVisibility(View.VISIBLE);
        }

        /**
         * 未登录时跳到登录界面，否则检查参数并进入下一部分
         */
        home_textview54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is checked again at click time because the state may have changed since
                // the button was shown.
                if (!isHaveSleepAndRestPermission()){
                    skipHome();
                }else {
                    /**
                     * 如果所有参数都填完，就显示下一部分的界面，并且添加数据
                     */
                    if (allParamHashMapIsFull()) {

                        // Both input panels are swapped for the result panel before the request is
                        // sent, so the result panel shows its old texts until the observer fills
                        // it.
                        ll_home_sleep_mood.setVisibility(View.GONE);
                        ll_home_sleep_time.setVisibility(View.GONE);
                        ll_home_part_sleep.setVisibility(View.VISIBLE);

                        Log.d("参数", "参数完整");

                        /*

                            params
                                sleepQuality    睡眠状态
                                startSleep      开始睡眠时间
                                sleepDuration   睡眠时长
                                dreamFrequency  做梦频率
                                interrupt       有无睡眠间断

                         */
                        String sleep_param = hashMapToJSONParam(param_hashmap);
                        Log.d("睡眠参数", sleep_param);
                        // Starts the request; the answer reaches the result panel asynchronously
                        // through updateViewPartTwo's observer.
                        updateViewPartTwo(sleep_param);
                    } else {
                        Log.d("参数", "参数不完整");
                    }
                }
            }
        });

    }




    /**
     * 点击跳转到音乐界面
     * 根据睡眠数据中的点画曲线
     */
    public void musicAndGraph(SleepVOEntity sleepVOEntity){
        // The click listener is set again on every call and replaces the previous one; it opens
        // HomeMusicFragment inside ContainerActivity.
        if (home_textview59 != null){
            home_textview59.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    Intent intent = new Intent(ReflectionUtils.getActivity(), ContainerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("FRAGMENT", HomeMusicFragment.class.getCanonicalName());
                    // Started from the inherited activity field, while the intent's context comes
                    // from ReflectionUtils.
                    activity.startActivity(intent);

                }
            });
        }

        // The chart is cleared first so repeated results don't stack curves. With a null entity or
        // an empty blood list it stays empty.
        view_graph_curve.clear();

        LogUtils.d("睡眠数据:"+sleepVOEntity);

        if (sleepVOEntity != null){
            List<BloodListEntity> list = sleepVOEntity.getBloodList();

            if (list != null && !list.isEmpty()){
                ArrayList<ChartData> chartDataList = new ArrayList<>();

                for (int i = 0;i<list.size();i++){
                    BloodListEntity bloodListEntity = list.get(i);
                    // Each point uses the parsed bhour as the x value and bloodScore as the y
                    // value. For example, bhour "3" with score "72.5" gives ChartData(3, 72.5f).
                    // Text that does not parse as a number throws NumberFormatException.
                    chartDataList.add(new ChartData(Long.parseLong(bloodListEntity.getBhour()),Float.parseFloat(bloodListEntity.getBloodScore())));
                }

                view_graph_curve.addData(chartDataList,true);
            }
        }


    }

    /**
     * Builds pixel points plus the raw hour and score strings for a list. Null entries are
     * skipped, but they still count toward the spacing through list.size(). A null or empty list
     * gives an empty map without the three keys.
     */
    public HashMap<String,Object> getSetListData(List<BloodListEntity> list){

        HashMap<String,Object> map = new LinkedHashMap<>();

        ArrayList<String> x_list = new ArrayList<>();

        ArrayList<String> y_list = new ArrayList<>();

        ArrayList<PointF> xy_list = new ArrayList<>();

        if (list != null && list.size()>0){

            for (int i = 0;i<list.size();i++){

                BloodListEntity bloodListEntity = list.get(i);

                if (bloodListEntity != null){
                    PointF pointF = new PointF();
                    pointF.y = getYValue(bloodListEntity.getBloodScore());
                    // x comes from the entry's position in the list, not from its hour, so the
                    // points are evenly spaced.
                    pointF.x = getXValue(""+i,list.size());
                    xy_list.add(pointF);
                    x_list.add(bloodListEntity.getBhour());
                    y_list.add(bloodListEntity.getBloodScore());
                }
            }

            map.put("xy",xy_list);
            map.put("x_value",x_list);
            map.put("y_value",y_list);
        }
        return map;
    }

    /**
     * Maps a score onto a 500-unit-high canvas, 5 units per point, with higher scores drawn
     * higher. For example, "80" gives 500 - 400 = 100. A non-numeric string throws
     * NumberFormatException.
     */
    public float getYValue(String bloodScore){
        return 500f - Float.valueOf(bloodScore) * 5;
    }

    /**
     * Splits an 840-unit width into size + 2 steps, starting at x = 60. For example, with size 5
     * the step is 840 / 7 = 120, so index "0" gives 60 and index "2" gives 300.
     */
    public float getXValue(String time,int size){



        // A single point is spaced as if there were two, giving a step of 840 / 4 = 210, so that
        // step matches a two-point list.
        int real_size = 1 == size ? 2 : size;

        float x = 840.0f / (real_size + 2.0f);

        float f = 0;

        // Index "0" gives 60, the same value the formula would give; `time` must be a numeric
        // string.
        if (!"0".equals(time)){
            f = 60.0f + Float.valueOf(time) * x;
        }else {
            f = 60.0f;
        }

        return f;
    }



    /**
     * 添加睡眠参数填写的选择事件
     */
    public void addSleepParamBackground(){

        Log.d("睡参","执行");

        // The same listener logic goes on each of the five groups; a null group is skipped.
        addRadioGroup(rg_sleep_status);
        addRadioGroup(rg_start_sleep);
        addRadioGroup(rg_sleep_time_length);
        addRadioGroup(rg_dream_frequency);
        addRadioGroup(rg_intermittent);
    }

    /**
     * 为RadioGroup添加选择事件
     * @param radioGroup
     */
    public void addRadioGroup(RadioGroup radioGroup){
        if (radioGroup != null){



            // One listener body serves every group. It tests checkedId against all fifteen button
            // ids instead of asking which group fired, so button ids must be unique across the
            // groups.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    Log.d("睡参1","1"+checkedId);
                    Log.d("睡参1","1"+checkedId);
                    // Every button field is dereferenced here, so all fifteen must be assigned
                    // before any selection fires.
                    if (checkedId == rb_sleep_status_bad.getId()){

                        /**
                         * 记录选择并判断是否填满所有项
                         */
                        isFillRadioGroup(1,1);


                        Log.d("睡参1","1");
                    }else if (checkedId == rb_sleep_status_general.getId()){
                        isFillRadioGroup(1,2);
                        Log.d("睡参1","2");
                    }else if (checkedId == rb_sleep_status_stick.getId()){
                        isFillRadioGroup(1,3);

                        Log.d("睡参1","3");
                    }


                    // Each question is tested in its own if chain, not an else branch. A given id
                    // matches at most one chain, and an id of -1 from clearCheck matches none.
                    if (checkedId == rb_start_sleep_23_before.getId()){
                        isFillRadioGroup(2,1);

                        Log.d("睡参2","1");
                    }else if (checkedId == rb_start_sleep_23_0.getId()){
                        isFillRadioGroup(2,2);

                        Log.d("睡参2","2");
                    }else if (checkedId == rb_start_sleep_0_after.getId()){
                        isFillRadioGroup(2,3);
                        Log.d("睡参2","3");
                    }

                    if (checkedId == rb_sleep_time_length_6_before.getId()){
                        isFillRadioGroup(3,1);
                        Log.d("睡参3","1");
                    }else if (checkedId == rb_sleep_time_length_6_8.getId()){
                        isFillRadioGroup(3,2);
                        Log.d("睡参3","2");
                    }else if (checkedId == rb_sleep_time_length_8_after.getId()){
                        isFillRadioGroup(3,3);
                        Log.d("睡参3","3");
                    }

                    if (checkedId == rb_dream_frequency_no_feel.getId()){
                        isFillRadioGroup(4,1);
                        Log.d("睡参4","1");
                    }else if (checkedId == rb_dream_frequency_little.getId()){
                        isFillRadioGroup(4,2);
                        Log.d("睡参4","2");
                    }else if (checkedId == rb_dream_frequency_much.getId()){
                        isFillRadioGroup(4,3);
                        Log.d("睡参4","3");
                    }

                    if (checkedId == rb_intermittent_no.getId()){
                        isFillRadioGroup(5,1);
                        Log.d("5","1");
                    }else if (checkedId == rb_intermittent_one.getId()){
                        isFillRadioGroup(5,2);
                        Log.d("睡参5","2");
                    }else if (checkedId == rb_intermittent_much.getId()){
                        isFillRadioGroup(5,3);
                        Log.d("睡参5","3");
                    }

                }
            });
        }
    }

    /**
     * 把RadioGroup的选择添加到集合中，并判断是否填写完整
     * @param key_name
     * @param key_value
     */
    public void isFillRadioGroup(int key_name,int key_value){

        // Only keys 1 to 5 are stored; any other key is ignored. Picking another button in the
        // same group overwrites that question's value.
        switch (key_name){
            case 1:
                // Relies on param_hashmap existing; matchCurrentHourUI creates it before the
                // listeners are attached.
                param_hashmap.put(key_name,key_value);
                allParamHashMapIsFull();
                break;
            case 2:
                param_hashmap.put(key_name,key_value);
                allParamHashMapIsFull();
                break;
            case 3:
                param_hashmap.put(key_name,key_value);
                allParamHashMapIsFull();
                break;
            case 4:
                param_hashmap.put(key_name,key_value);
                allParamHashMapIsFull();
                break;
            case 5:
                param_hashmap.put(key_name,key_value);
                allParamHashMapIsFull();
                break;
        }
    }

    /**
     * 判断集合中的数据是否完整
     * @return
     */
    public boolean allParamHashMapIsFull(){

         // All five keys must be present and each value must be 1, 2 or 3. For example, {1=2, 2=1,
         // 3=3, 4=1} lacks key 5 and returns false; a null map also returns false.
         if (param_hashmap != null){
             if  ((param_hashmap.get(1) != null) && (param_hashmap.get(2) != null) && (param_hashmap.get(3) != null) && (param_hashmap.get(4) != null) && (param_hashmap.get(5) != null)){

                 if (  (param_hashmap.get(1) == 1 || param_hashmap.get(1) == 2 || param_hashmap.get(1) == 3 )
                            &&
                       (param_hashmap.get(2) == 1 || param_hashmap.get(2) == 2 || param_hashmap.get(2) == 3 )
                            &&
                       (param_hashmap.get(3) == 1 || param_hashmap.get(3) == 2 || param_hashmap.get(3) == 3 )
                            &&
                       (param_hashmap.get(4) == 1 || param_hashmap.get(4) == 2 || param_hashmap.get(4) == 3)
                            &&
                       (param_hashmap.get(5) == 1 || param_hashmap.get(5) == 2 || param_hashmap.get(5) == 3) ){


                      return true;

                 }else {
                     return false;
                 }
             }else {
                 return false;
             }
        }else {
             return false;
        }
    }



    /**
     * 上传睡眠数据
     */
    public MutableLiveData<SleepVOEntity> addSleepParamInfo(String json_param){
        // The network helper gets this presenter's activity, tag and log buffer.
        HomeSleepAndRestInterfaceImpl homeSleepAndRestInterface = new HomeSleepAndRestInterfaceImpl();
        homeSleepAndRestInterface.activity = activity;
        homeSleepAndRestInterface.TAG = TAG;
        homeSleepAndRestInterface.stringBuilder = stringBuilder;
        MutableLiveData<SleepVOEntity> mutableLiveData = new MutableLiveData<>();
        // The blocking call runs on a new thread. postValue hands the result to observers on the
        // main thread, so it is the right setter to use off the UI thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                mutableLiveData.postValue(homeSleepAndRestInterface.addSleepParamInfo(json_param));
            }
        }.start();
        // Returned at once and empty; observers receive the entity only after the thread finishes.
        return mutableLiveData;
    }

    /**
     * 把参数集合转换成JSON字符串
     * @param hashMap
     */
    public String hashMapToJSONParam(HashMap<Integer,Integer> hashMap){

        // Each question is written under its request field name with the same value 1 to 3. For
        // example, {1=2, 2=1, 3=3, 4=1, 5=2} yields sleepQuality 2, startSleep 1, sleepDuration 3,
        // dreamFrequency 1 and interrupt 2.
        JSONObject params = new JSONObject();

        if (hashMap != null){
            try {

                // Every key 1 to 5 must be present, because a missing key unboxes null and throws
                // NullPointerException. The submit path only calls this after
                // allParamHashMapIsFull returns true. A value outside 1 to 3 omits that field.
                if (hashMap.get(1) == 1) {
                    params.put("sleepQuality",1);
                }else if (hashMap.get(1) == 2) {
                    params.put("sleepQuality",2);
                }else if (hashMap.get(1) == 3) {
                    params.put("sleepQuality",3);
                }

                if (hashMap.get(2) == 1) {
                    params.put("startSleep",1);
                }else if (hashMap.get(2) == 2) {
                    params.put("startSleep",2);
                }else if (hashMap.get(2) == 3) {
                    params.put("startSleep",3);
                }

                if (hashMap.get(3) == 1) {
                    params.put("sleepDuration",1);
                }else if (hashMap.get(3) == 2) {
                    params.put("sleepDuration",2);
                }else if (hashMap.get(3) == 3) {
                    params.put("sleepDuration",3);
                }

                if (hashMap.get(4) == 1) {
                    params.put("dreamFrequency",1);
                }else if (hashMap.get(4) == 2) {
                    params.put("dreamFrequency",2);
                }else if (hashMap.get(4) == 3) {
                    params.put("dreamFrequency",3);
                }

                if (hashMap.get(5) == 1) {
                    params.put("interrupt",1);
                }else if (hashMap.get(5) == 2) {
                    params.put("interrupt",2);
                }else if (hashMap.get(5) == 3) {
                    params.put("interrupt",3);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // On JSONException the stack trace is printed and the fields written so far are still
            // returned.
            return params.toString();
        }else {
            // A null map yields null instead of "{}".
            return  null;
        }
    }


    /**
     * Sends the form JSON through the view model and renders the returned entity in the result
     * panel.
     */
    public void updateViewPartTwo(String json_param){

        if (homeSleepViewModel == null){
            homeSleepViewModel = new HomeSleepViewModel();
        }

        // The result panel's context must implement LifecycleOwner or the cast throws
        // ClassCastException. The observer stops with that owner's lifecycle, and each submit
        // registers another observer on the LiveData that getMutableList returns.
        homeSleepViewModel.getMutableList(this,json_param).observe((LifecycleOwner) ll_home_part_sleep.getContext(), new Observer<SleepVOEntity>() {
            @Override
            public void onChanged(SleepVOEntity sleepVOEntity) {

                updatePartTwoViewBody(sleepVOEntity);
            }
        });
    }

    /**
     * Entry point for showing a result, both from stored data in matchCurrentHourUI and from a
     * fresh request; a null entity changes nothing.
     */
    public void updatePartTwoViewBody(SleepVOEntity sleepVOEntity){
        if (sleepVOEntity != null){
            Log.d("睡...获取的参数",sleepVOEntity.getHourStr());

            // The title is shown as moment followed by hourStr in parentheses, for example
            // "Night(7)".
            home_textview57.setText(sleepVOEntity.getMoment()+"("+sleepVOEntity.getHourStr()+")");

            home_textview58.setText(sleepVOEntity.getMonentContent());

            // Rebinds the music button and redraws the curve from this entity's blood list.
            musicAndGraph(sleepVOEntity);
        }
    }

}
