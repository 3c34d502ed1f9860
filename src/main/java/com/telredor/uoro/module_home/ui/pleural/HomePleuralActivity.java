/*
 * Runs a two-step screen where the user picks one of three levels in each of three radio groups,
 * and the three choices are turned into a command string. That command picks a preview image and,
 * when Next is clicked, is handed to the view model. Next also hides the choice layout and shows
 * the result layout. Each non-null result from the view model is kept, drawn by the underwear
 * presenter and copied into the logged-in user's chest shape. The result button sends a local
 * broadcast with that result and closes the screen. The three str_ fields and stringBuilder are
 * state shared by every radio listener, so the command follows the latest selection.
 */
package com.telredor.uoro.module_home.ui.pleural;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.common_base.bean.UserBean;
import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.constant.ConstantParam;
import com.telredor.uoro.module_home.entity.HomePleuralEntity;
import com.telredor.uoro.module_home.player.VideoBroadcastReceiverUtils;
import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.presenter.HomeUnderWearPresenter;
import com.telredor.uoro.module_home.viewmodel.HomePleuralViewModel;
import com.teltarel.common.utils.StatusBarUtils;
import com.teltarel.common_base.arouter.service.impl.LoginImpl;

/**
 * 胸型选择与结果界面
 */
public class HomePleuralActivity extends AppCompatActivity {

    private ImageView home_imageview2 = null;
    private TextView tv_chest_type_next = null;
    private TextView tv_chest_type_result = null;

    private RadioGroup rg_home_chest_type_uplift = null;       //上托
    private RadioButton rg_home_chest_type_uplift_low = null;              //低
    private RadioButton rg_home_chest_type_uplift_middle = null;              //中
    private RadioButton rg_home_chest_type_uplift_height = null;             //高
    private RadioGroup rg_home_chest_type_chassis = null;       //托底
    private RadioButton rg_home_chest_type_chassis_big = null;              //大
    private RadioButton rg_home_chest_type_chassis_middle = null;               //中
    private RadioButton rg_home_chest_type_chassis_small = null;              //小
    private RadioGroup rg_home_chest_type_stiffness = null;         //硬度
    private RadioButton rg_home_chest_type_stiffness_height = null;             //高
    private RadioButton rg_home_chest_type_stiffness_middle = null;             //中
    private RadioButton rg_home_chest_type_stiffness_low = null;              //低

    private ImageView lv_home_chest_type_container_picture = null;       //图片容器

    /**
     * Current choice per group. Each starts as the checked button's label text and becomes a
     * ConstantParam value once that group's selection changes.
     */
    private String str_uplift = null;
    private String str_chassis = null;
    private String str_stiffness = null;
    private HomePleuralViewModel homePleuralViewModel = null;
    /**
     * Passed to the view model on Next; onCreate sets its activity, a fresh builder and a log tag
     * before any click can reach it.
     */
    private BasePresenter basePresenter = null;
    /**
     * Command for the current choices, replaced by a new builder on every selection change; Next
     * sends its text to the view model.
     */
    private StringBuilder stringBuilder = null;
    private ImageView bliv_home_pleural_image_display = null;
    private TextView tv_home_pleural_textview_breastShape = null;
    private TextView tv_home_pleural_textview_breastFeature = null;
    private TextView tv_home_pleural_textview_breastTrouble = null;

    /**
     * Draws a result entity into the four result views it is given in onCreate.
     */
    private HomeUnderWearPresenter homeUnderWearPresenter = null;

    /**
     * Latest non-null result from the view model, or null until one arrives. The result button
     * attaches it to its broadcast only when set.
     */
    private HomePleuralEntity activity_homePleuralEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_chest_type_choice);

        StatusBarUtils.INSTANCE.setStatusBarStyle(getWindow(),true);
        StatusBarUtils.INSTANCE.setStatusBarColor(getWindow(), Color.parseColor("#077F6A"),false);//#077F6A

        homePleuralViewModel = new HomePleuralViewModel();

        basePresenter = new BasePresenter();
        basePresenter.activity = HomePleuralActivity.this;
        basePresenter.stringBuilder = new StringBuilder();
        basePresenter.TAG = "HomePleuralActivity";

        home_imageview2 = findViewById(R.id.home_imageview2);
        /**
         * 返回按钮
         */
        home_imageview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_chest_type_next = findViewById(R.id.tv_chest_type_next);

        tv_chest_type_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //切换界面
                findViewById(R.id.ll_chest_type_choice).setVisibility(View.GONE);
                findViewById(R.id.ll_chest_type_result).setVisibility(View.VISIBLE);
                // Casting the clicked view's context to LifecycleOwner relies on that context
                // being this activity, which ties the observer to its lifecycle. The command
                // reflects the current choices: three middle selections give ConstantParam.two
                // three times.
                homePleuralViewModel.getMutableList(basePresenter,stringBuilder.toString()).observe(((LifecycleOwner) view.getContext()), new Observer<HomePleuralEntity>() {
                    @Override
                    public void onChanged(HomePleuralEntity homePleuralEntity) {
                        //在这里作数据处理
                        if(homePleuralEntity != null){
                            Log.d("胸型z",homePleuralEntity.getBreastShape());
                            activity_homePleuralEntity = homePleuralEntity;
                            // homeUnderWearPresenter is created later in onCreate, but before any
                            // click can run, so it is set by the time results arrive.
                            homeUnderWearPresenter.updateCheckResultDataUI(homePleuralEntity);
                            /**
                             * 更新用户的胸型信息
                             */
                            UserBean userBean = LoginImpl.INSTANCE.getUserInfo();
                            // The shape goes onto the user object returned by getUserInfo, and
                            // that same object is handed back to updateUserInfo.
                            userBean.setChestShape(homePleuralEntity.getBreastShape());
                            LoginImpl.INSTANCE.updateUserInfo(userBean);
                        }
                    }
                });
            }
        });
        tv_chest_type_result = findViewById(R.id.tv_chest_type_result);
        tv_chest_type_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * LocalBroadcastManager 来做的。
                 */
                Log.d("内衣穿戴","解锁成功准备刷新界面");
                Intent intent = new Intent();
                // Receivers of this action get flag 0 and control_view 1. The entity extra is
                // present only if a result was observed after Next.
                intent.setAction("com.telredor.broadcasttest.LOCAL_BROADCAST_UNDERWEAR");
                Bundle bundle = new Bundle();
                bundle.putInt("flag",0);
                bundle.putInt("control_view",1);
                /**
                 * 传递对象
                 */
                if(activity_homePleuralEntity != null){
                    bundle.putSerializable("entity",activity_homePleuralEntity);
                }
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
               Log.d("用户id",LoginImpl.INSTANCE.getUserInfo().getMemberId());
                // Closing right after sending leaves the screen that receives the broadcast to
                // show the result.
                finish();
            }
        });

        // Must come before the presenter setup below, because it looks up the four result views
        // that are then copied into the presenter. In the other order the presenter would get null
        // views.
        checstTypeChoiceUI();

        homeUnderWearPresenter = new HomeUnderWearPresenter();
        homeUnderWearPresenter.activity = HomePleuralActivity.this;
        homeUnderWearPresenter.stringBuilder = new StringBuilder();
        homeUnderWearPresenter.TAG = "HomePleuralActivity";
        homeUnderWearPresenter.bliv_home_pleural_image_display = bliv_home_pleural_image_display;
        homeUnderWearPresenter.tv_home_pleural_textview_breastShape = tv_home_pleural_textview_breastShape;
        homeUnderWearPresenter.tv_home_pleural_textview_breastFeature = tv_home_pleural_textview_breastFeature;
        homeUnderWearPresenter.tv_home_pleural_textview_breastTrouble = tv_home_pleural_textview_breastTrouble;

        // A fresh helper sends its broadcast each time this activity is created.
        VideoBroadcastReceiverUtils videoBroadcastReceiverUtils = new VideoBroadcastReceiverUtils();
        videoBroadcastReceiverUtils.sendAppLittleVideoBroadcastReceiver();
    }
    /**
     * 胸型选择界面 UI
     */
    public void checstTypeChoiceUI(){
        rg_home_chest_type_uplift = (RadioGroup)findViewById(R.id.rg_home_chest_type_uplift);
        rg_home_chest_type_uplift_low = (RadioButton)findViewById(R.id.rg_home_chest_type_uplift_low);
        rg_home_chest_type_uplift_middle = (RadioButton)findViewById(R.id.rg_home_chest_type_uplift_middle);
        rg_home_chest_type_uplift_height = (RadioButton)findViewById(R.id.rg_home_chest_type_uplift_height);

        rg_home_chest_type_chassis = (RadioGroup)findViewById(R.id.rg_home_chest_type_chassis);
        rg_home_chest_type_chassis_big = (RadioButton)findViewById(R.id.rg_home_chest_type_chassis_big);
        rg_home_chest_type_chassis_middle = (RadioButton)findViewById(R.id.rg_home_chest_type_chassis_middle);
        rg_home_chest_type_chassis_small = (RadioButton)findViewById(R.id.rg_home_chest_type_chassis_small);

        rg_home_chest_type_stiffness = (RadioGroup)findViewById(R.id.rg_home_chest_type_stiffness);
        rg_home_chest_type_stiffness_height = (RadioButton)findViewById(R.id.rg_home_chest_type_stiffness_height);
        rg_home_chest_type_stiffness_middle = (RadioButton)findViewById(R.id.rg_home_chest_type_stiffness_middle);
        rg_home_chest_type_stiffness_low = (RadioButton)findViewById(R.id.rg_home_chest_type_stiffness_low);

        lv_home_chest_type_container_picture = (ImageView) findViewById(R.id.lv_home_chest_type_container_picture);
        // Pre-checking the middle button of each group gives every group a checked id for
        // radioGroupAction to read. Without it, getCheckedRadioButtonId returns -1 and the label
        // lookup finds no view.
        rg_home_chest_type_uplift_middle.setChecked(true);
        rg_home_chest_type_chassis_middle.setChecked(true);
        rg_home_chest_type_stiffness_middle.setChecked(true);

        /**
         * 数据展示
         */
        bliv_home_pleural_image_display = findViewById(R.id.bliv_home_pleural_image_display);
        tv_home_pleural_textview_breastShape = findViewById(R.id.tv_home_pleural_textview_breastShape);
        tv_home_pleural_textview_breastFeature = findViewById(R.id.tv_home_pleural_textview_breastFeature);
        tv_home_pleural_textview_breastTrouble = findViewById(R.id.tv_home_pleural_textview_breastTrouble);
        // Called after the defaults are checked, so those setChecked calls run before any listener
        // is attached and do not trigger one.
        radioGroupAction();
    }

    /**
     * 单选按钮监听事件
     */
    public void radioGroupAction(){
        // Seeds the choices from the checked buttons' label text. combinationCommandStr adds a
        // part only when a value equals a ConstantParam constant.
        str_uplift = (String) ((RadioButton)findViewById(rg_home_chest_type_uplift.getCheckedRadioButtonId())).getText();
        str_chassis =  (String) ((RadioButton)findViewById(rg_home_chest_type_chassis.getCheckedRadioButtonId())).getText();
        str_stiffness =  (String)((RadioButton)findViewById(rg_home_chest_type_stiffness.getCheckedRadioButtonId())).getText();
        // Each listener swaps in only its own group's value and rebuilds the command with the
        // other two from the fields. This keeps the command in step with all three groups.
        rg_home_chest_type_uplift.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // checkedId is the newly checked button. A cleared group reports -1, which matches
                // no branch and leaves the state as it was.
                if (checkedId == R.id.rg_home_chest_type_uplift_low)//低
                {
                    // The isChecked check confirms the reported button really is checked before
                    // its constant replaces the choice.
                    if(rg_home_chest_type_uplift_low.isChecked()){
                        str_uplift = ConstantParam.low ;
                        Log.d("指令",str_uplift);
                        stringBuilder = combinationCommandStr(str_uplift,str_chassis,str_stiffness);
                    }
                }
                else if (checkedId == R.id.rg_home_chest_type_uplift_middle)//中
                {
                    if(rg_home_chest_type_uplift_middle.isChecked()){
                        str_uplift = ConstantParam.middle;
                        Log.d("指令",str_uplift);
                        stringBuilder = combinationCommandStr(str_uplift,str_chassis,str_stiffness);
                    }
                }
                else if (checkedId == R.id.rg_home_chest_type_uplift_height)//高
                {
                    if(rg_home_chest_type_uplift_height.isChecked()){
                        str_uplift = ConstantParam.height;
                        Log.d("指令",str_uplift);
                        stringBuilder = combinationCommandStr(str_uplift,str_chassis,str_stiffness);
                    }
                }
            }
        });
        // Same pattern for the chassis group: big, middle and small each set str_chassis to the
        // matching constant and rebuild.
        rg_home_chest_type_chassis.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rg_home_chest_type_chassis_big)//大
                {
                    if(rg_home_chest_type_chassis_big.isChecked()){
                        str_chassis = ConstantParam.big;
                        Log.d("指令",str_chassis);
                        stringBuilder = combinationCommandStr(str_uplift,str_chassis,str_stiffness);
                    }
                }
                else if (checkedId == R.id.rg_home_chest_type_chassis_middle)//中
                {
                    if(rg_home_chest_type_chassis_middle.isChecked()){
                        str_chassis = ConstantParam.middle ;
                        Log.d("指令",str_chassis);
                        stringBuilder = combinationCommandStr(str_uplift,str_chassis,str_stiffness);
                    }
                }
                else if (checkedId == R.id.rg_home_chest_type_chassis_small)//小
                {
                    if(rg_home_chest_type_chassis_small.isChecked()){
                        str_chassis = "" + ConstantParam.small;
                        Log.d("指令",str_chassis);
                        stringBuilder = combinationCommandStr(str_uplift,str_chassis,str_stiffness);
                    }
                }
            }
        });
        // Same pattern for stiffness, with its own button-to-constant mapping.
        rg_home_chest_type_stiffness.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rg_home_chest_type_stiffness_height)//高
                {
                    if(rg_home_chest_type_stiffness_height.isChecked()){
                        str_stiffness = ConstantParam.height ;
                        Log.d("指令",str_stiffness);
                        stringBuilder = combinationCommandStr(str_uplift,str_chassis,str_stiffness);
                    }
                }
                else if (checkedId == R.id.rg_home_chest_type_stiffness_middle)//中
                {
                    if(rg_home_chest_type_stiffness_middle.isChecked()){
                        str_stiffness =ConstantParam.middle ;
                        Log.d("指令",str_stiffness);
                        stringBuilder = combinationCommandStr(str_uplift,str_chassis,str_stiffness);
                    }
                }
                else if (checkedId == R.id.rg_home_chest_type_stiffness_low)//低
                {
                    if(rg_home_chest_type_stiffness_low.isChecked()){
                        str_stiffness ="" + ConstantParam.low ;
                        Log.d("指令",str_stiffness);
                        stringBuilder = combinationCommandStr(str_uplift,str_chassis,str_stiffness);
                    }
                }
            }
        });
        // Builds the first command from the seeded values. This gives stringBuilder a value before
        // Next can be clicked and shows the preview for the default selection.
        stringBuilder = combinationCommandStr(str_uplift,str_chassis,str_stiffness);
        Log.d("指令",stringBuilder.toString());
    }

    /**
     * 根据三项选择组合指令，并设置对应的胸型底图
     */
    public StringBuilder combinationCommandStr(String str_uplift,String str_chassis,String str_stiffness){
        // A local builder, separate from the field; callers store the returned one.
        StringBuilder stringBuilder = new StringBuilder();
        // Uplift maps low, middle and height to one, two and three. A value that matches none of
        // them adds nothing, so the command can have fewer than three parts.
        if(ConstantParam.low.equals(str_uplift)){
            stringBuilder.append(ConstantParam.one);
        }else
        if(ConstantParam.middle.equals(str_uplift)){
            stringBuilder.append(ConstantParam.two);
        }else
        if(ConstantParam.height.equals(str_uplift)){
            stringBuilder.append(ConstantParam.three);
        }
        // Chassis maps big, middle and small to one, two and three.
        if(ConstantParam.big.equals(str_chassis)){
            stringBuilder.append(ConstantParam.one);
        }else
        if(ConstantParam.middle.equals(str_chassis)){
            stringBuilder.append(ConstantParam.two);
        }else
        if(ConstantParam.small.equals(str_chassis)){
            stringBuilder.append(ConstantParam.three);
        }
        // Stiffness runs the other way from uplift: height gives one and low gives three.
        if(ConstantParam.height.equals(str_stiffness)){
            stringBuilder.append(ConstantParam.one);
        }else
        if(ConstantParam.middle.equals(str_stiffness)){
            stringBuilder.append(ConstantParam.two);
        }else
        if(ConstantParam.low.equals(str_stiffness)){
            stringBuilder.append(ConstantParam.three);
        }
        Log.d("指令",stringBuilder.toString());

        //根据指令来设置胸型底图
        int reslet = getResources().getIdentifier("icon_home_chest_type_choice" + "_" + stringBuilder.toString(), "mipmap", getPackageName());
        Log.d("指令x","icon_home_chest_type_choice" + "_" + stringBuilder.toString());
        // An id of 0 removes the background instead of setting one, so a command with no matching
        // image leaves the preview empty.
        lv_home_chest_type_container_picture.setBackgroundResource(reslet);
        return stringBuilder;
    }
}
