/*
 * Listens for diet-plan broadcasts on the home screen and writes them into views handed over at
 * construction. onReceive switches on the "flag" extra: 0 stores category id and title and renders
 * a DietInfoVOEntity through updateUI, while 1 stores them and only shows the add-meals button via
 * choicePerOneAdd. updateUI fills the cover, name and brief, wires the notice popups, and uses
 * isEdit plus a presenter permission check to decide how the add-meals button behaves. The stored
 * categoryId and title are read when a button is clicked, so a later broadcast changes what an
 * earlier listener opens.
 */
package com.telredor.uoro.module_home.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telredor.uoro.common_base.base.ContainerActivity;
import com.telredor.uoro.module_home.entity.DietInfoVOEntity;
import com.telredor.uoro.module_home.presenter.HomeDietPreferencePresenter;
import com.telredor.uoro.module_home.widget.HomeBaseWidget;
import com.telredor.uoro.module_home.widget.HomeDietAdviceWidget;
import com.telredor.uoro.module_home.widget.HomeEatingPreferencesWidget;
import com.bumptech.glide.Glide;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.teltarel.common_base.arouter.service.impl.LoginImpl;
import com.teltarel.popup.PopupManager;

import org.json.JSONException;
import org.json.JSONObject;

//饮食模块广播接收器
public class HomeDietBroadcastReceiver extends BaseBroadcastReceiver {

    private ImageView home_imageview5 = null;
    private TextView home_textview22 = null;
    private TextView home_textview29 = null;
    private ImageView iv_home_add_three_meals = null;
    /**
     * Last category id and title received; click listeners read these fields at click time, not
     * the values current when the listener was set.
     */
    private String categoryId = null;
    private String title = null;
    private LinearLayout ll_home_fragment_diet_notice_click = null;
    /**
     * Starts at 0 and cycles through 0..3 in notLoginThreeOnClickEvent.
     */
    private int common_click_three_event = 0;// 未登录时的点击次数
    /**
     * Leaves every view field null; onReceive, updateUI and choicePerOneAdd write to those views,
     * so they need the other constructor.
     */
    public HomeDietBroadcastReceiver(){}

    public HomeDietBroadcastReceiver(ImageView home_imageview5,TextView home_textview22,TextView home_textview29,
                                     ImageView iv_home_add_three_meals,LinearLayout ll_home_fragment_diet_notice_click, int common_click_three_event) {
        super();
        this.home_imageview5 = home_imageview5;
        this.home_textview22 = home_textview22;
        this.home_textview29 = home_textview29;
        this.iv_home_add_three_meals = iv_home_add_three_meals;
        this.ll_home_fragment_diet_notice_click = ll_home_fragment_diet_notice_click;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        // Bundle.getInt returns 0 for a missing key, so a broadcast without "flag" is handled as
        // case 0, getSerializable gives null, and updateUI falls through to choicePerOneAdd(null).
        int type = data.getInt("flag");
        switch (type) {
            case 0:{    //首页饮食方案数据
                DietInfoVOEntity dietInfoVOEntity = (DietInfoVOEntity) data.getSerializable("entity");
                String categoryId = data.getString("categoryId");
                String title = data.getString("title");
                this.categoryId = categoryId;
                this.title = title;
                Log.d("方案ID+方案名称", this.categoryId + this.title);
                updateUI(context,dietInfoVOEntity);
                break;
            }
            case 1:{    //显示添加三餐按钮
                String categoryId = data.getString("categoryId");
                String title = data.getString("title");
                this.categoryId = categoryId;
                this.title = title;
                Log.d("方案ID+方案名称", this.categoryId + this.title);
                // With null data, a later click passes "" as yesterday to the popup.
                choicePerOneAdd(null);
                break;
            }
            default:
                break;
        }
    }

    //饮食偏好注意事项
    public void eatingPreferenceNotice(ImageView imageView,String notice){
        if(imageView != null){
            // The notice text is captured now, but the popup is built on click with the activity
            // ReflectionUtils returns at that moment.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PopupManager.Builder(ReflectionUtils.getActivity())
                            .asCustom(new HomeEatingPreferencesWidget(ReflectionUtils.getActivity(),notice)).show();
                }
            });
        }
    }

    public void updateUI(Context context, DietInfoVOEntity data){
        if (null != data) {
            Log.d("饮食偏好", data.getIsEdit());
            String groupName = data.getDietContent();
            // Cover and notice listener are set only for a non-empty cover URL; otherwise the
            // image view keeps whatever it showed before.
            if(data.getCover() != null && !"".equals(data.getCover())){
                Glide.with(ReflectionUtils.getActivity())
                        .load(data.getCover())
                        .into(home_imageview5);  //设置图片
                this.eatingPreferenceNotice(home_imageview5,data.getEatWarn());
            }
            home_textview22.setText(groupName);
            //显示简介跟配方
            String recipeContent = data.getRecipeContent();
            // The recipe is appended after two spaces only when it is non-empty and not the
            // literal string "null"; brief "A" with recipe "B" shows "A  B".
            if(recipeContent != null && !"".equals(recipeContent) && !"null".equals(recipeContent)){
                home_textview29.setText(data.getBrief()+"  "+recipeContent);
            }else{
                home_textview29.setText(data.getBrief());
            }

            //注意事项,点击弹出饮食建议
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("brief",data.getBrief());   //简介
                jsonObject.put("recipeContent",data.getRecipeContent());   //配料
                Log.d("饮食偏好",":" + data.getRecipeContent());
                // The click hands the captured JSON to DietRunnable on the UI thread, which shows
                // HomeDietAdviceWidget.
                ll_home_fragment_diet_notice_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReflectionUtils.getActivity().runOnUiThread(new HomeDietBroadcastReceiver.DietRunnable(jsonObject));
                    }

                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //0：待编辑（显示添加三餐按钮），1：已编辑（隐藏添加三餐按钮）
            Log.d("添加早.", data.getIsEdit());
            // For "0" the button is shown either way; with permission the click opens the popup
            // directly with an empty title, without permission choicePerOneAdd adds the login
            // check. Values other than "0" and "1" leave the button as it was.
            if("0".equals(data.getIsEdit())){//饮食偏好
                HomeDietPreferencePresenter homeDietPreferencePresenter = new HomeDietPreferencePresenter();
                homeDietPreferencePresenter.activity =  ReflectionUtils.getActivity();
                homeDietPreferencePresenter.stringBuilder =  new StringBuilder();
                homeDietPreferencePresenter.TAG = "HomeDietBroadcastReceiver";
                boolean result = homeDietPreferencePresenter.isHaveDietPreferencePermission();  //只要不是true走else
                if(result){
                    Log.d("添加早.1", data.getIsEdit());
                    iv_home_add_three_meals.setVisibility(View.VISIBLE);
                    iv_home_add_three_meals.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new PopupManager.Builder(v.getContext())
                                    .asCustom(new HomeBaseWidget(v.getContext(),categoryId,data.getYesterday(),"")).show();
                        }
                    });
                }else{
                    iv_home_add_three_meals.setVisibility(View.VISIBLE);
                    Log.d("添加早.2", data.getIsEdit());
                    choicePerOneAdd(data);
                }
            }else if ("1".equals(data.getIsEdit())) {
                iv_home_add_three_meals.setVisibility(View.GONE);
            }
        } else {
            // A null entity still shows the add-meals button, with "" as yesterday.
            choicePerOneAdd(data);
        }
    }

    //三餐没有添加的时候，需要添加三餐按钮
    public void choicePerOneAdd(DietInfoVOEntity data){
        // Replaces any listener set earlier by updateUI; logged-in users get the popup with the
        // stored title, others go through isSkipUserLogin.
        iv_home_add_three_meals.setVisibility(View.VISIBLE);
        iv_home_add_three_meals.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(LoginImpl.INSTANCE.isLogin()){
                    String yesterday = data == null ? "" :data.getYesterday();
                    new PopupManager.Builder(v.getContext())
                            .asCustom(new HomeBaseWidget(v.getContext(),categoryId,yesterday,title)).show();
                }else{
                    isSkipUserLogin(v,data);
                }
            }

        });
    }

    /**
     * Carries the JSON built in updateUI into a Runnable so the popup can be posted with
     * runOnUiThread.
     */
    private static class DietRunnable implements Runnable {
        private JSONObject tempJsonObject;
        public DietRunnable(JSONObject tempJsonObject){
            this.tempJsonObject = tempJsonObject;
        }

        @Override
        public void run() {
            new PopupManager.Builder(ReflectionUtils.getActivity())
                    .asCustom(new HomeDietAdviceWidget(ReflectionUtils.getActivity(),tempJsonObject)).show();
        }
    }

    //跳转登录
    public void skipHome() {
        // ARouter returns a fragment instance; only its canonical class name and an empty Bundle
        // are sent, under "FRAGMENT" and "BUNDLE", to ContainerActivity.
        Object fragment = ARouter.getInstance().build("/login/LoginFragment").navigation();
        Bundle mBundle = new Bundle();
        Intent intent = new Intent(ReflectionUtils.getActivity(), new ContainerActivity().getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FRAGMENT", fragment.getClass().getCanonicalName());
        intent.putExtra("BUNDLE", mBundle);
        ReflectionUtils.getActivity().startActivity(intent);
    }

    //判断用户不登录的时候当前点击三次事件是否第三次
    public boolean notLoginThreeOnClickEvent(){
        // Called once per logged-out click: with the counter at 0 the calls return false, false,
        // false, then the fourth sees 3, resets to 0 and returns true, so every fourth such click
        // opens login.
        boolean flag = false;
        if(this.common_click_three_event == 3){
            this.common_click_three_event = 0;
            flag = true;
        }else{
            this.common_click_three_event++;
        }
        return flag;
    }

    //判断用户是否登录
    public void isSkipUserLogin(View v,DietInfoVOEntity data){
        // The three clicks in between still open the add-meals popup with the stored id and title,
        // as for a logged-in user.
        if(notLoginThreeOnClickEvent()){
            skipHome();
        }else{
            String yesterday = data == null ? "" :data.getYesterday();
            new PopupManager.Builder(v.getContext())
                    .asCustom(new HomeBaseWidget(v.getContext(), this.categoryId,yesterday,this.title)).show();
        }
    }
}
