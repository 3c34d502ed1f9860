/*
 * Drives a home-screen diet preference widget: it fetches today's or yesterday's diet data on
 * worker threads into LiveData and renders it into either a breakfast section or a lunch/dinner
 * section, each with four yes/no rows. It then records the user's radio choices as
 * {dietType,isDiet} objects in the shared get_jsonArray. Data flows from the view model observers
 * into updateUI, which checks buttons through updateDietListUI and choiceNumUI and then attaches
 * row listeners through getAllTextViewAndRadioGroup. Each listener maps its row label to a type
 * code, marks one slot of arr, and appends its choice. The submit handler from fillDataToUI checks
 * arr with isFillChoice before addDiet uploads the array. All view fields are public and must be
 * assigned before updateUI runs, because most uses do not check them for null.
 */
package com.telredor.uoro.module_home.presenter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telredor.uoro.module_home.bussiness.impl.HomeDietPreferenceInterfaceImpl;
import com.telredor.uoro.module_home.constant.ConstantParam;
import com.telredor.uoro.module_home.entity.DietListEntity;
import com.telredor.uoro.module_home.entity.DietWidgetEntity;
import com.telredor.uoro.module_home.utils.JSONArrayUtils;
import com.telredor.uoro.module_home.viewmodel.HomeDietViewModel;
import com.telredor.uoro.module_home.widget.HomeBaseWidget;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.noober.background.view.BLTextView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeDietPreferencePresenter extends BasePresenter {

    /**
     * Receives data.getTitle() in updateUI, while home_textview30 receives the breakfast question
     * text.
     */
    public TextView home_textview27 = null;
    public TextView home_textview30 = null;

    /**
     * Breakfast eaten/not-eaten group: home_button matches isEat "1" and btn_breakfast_no matches
     * "0". matchIsDesignerColorRadioGroup listens on this group to enable or disable the four
     * breakfast rows.
     */
    public RadioGroup rg_breast_is = null;
    public RadioButton home_button = null;
    public RadioButton  btn_breakfast_no= null;

    //饮品
    public TextView tv_diet_widget_drink = null;
    /**
     * Breakfast row 0: choiceNumUI fills it from list position 0, and getAllTextViewAndRadioGroup
     * pairs it with JSON index 0 and arr slot 0.
     */
    public RadioGroup rg_home_drink = null;
    public RadioButton rb_home_y = null;
    public RadioButton rb_home_n = null;

    //淀粉
    public TextView tv_widget_diet_startch = null;
    /**
     * Breakfast row 1, paired with list and JSON index 1 and arr slot 1.
     */
    public RadioGroup rg_starch_is = null;
    public RadioButton rb_starch_y = null;
    public RadioButton rb_starch_n = null;
    //蛋
    public TextView tv_widget_diet_eggs = null;
    /**
     * Breakfast row 2, paired with list and JSON index 2 and arr slot 2.
     */
    public RadioGroup rg_eggs_is = null;
    public RadioButton rb_eggs_y = null;
    public RadioButton rb_eggs_n = null;
    //水果
    public TextView tv_widget_diet_fruit = null;
    /**
     * Breakfast row 3, paired with list and JSON index 3 and arr slot 3.
     */
    public RadioGroup rg_fruit_is = null;
    public RadioButton rb_fruit_y = null;
    public RadioButton rb_fruit_n = null;

    //鱼类
    public TextView tv_widget_diet_fish = null;
    /**
     * Lunch/dinner row 0, paired with list and JSON index 0 but with arr slot 4.
     */
    public RadioGroup rg_lunch_dinner_fish_is = null;
    public RadioButton rb_lunch_dinner_fish_y = null;
    public RadioButton rb_lunch_dinner_fish_n = null;
    //肉类
    public TextView tv_widget_diet_meat = null;
    /**
     * Lunch/dinner row 1, paired with index 1 and arr slot 5.
     */
    public RadioGroup rg_lunch_dinner_meat_is = null;
    public RadioButton rb_lunch_dinner_meat_y = null;
    public RadioButton rb_lunch_dinner_meat_n = null;
    //蔬菜
    public TextView tv_widget_diet_vegetable = null;
    /**
     * Lunch/dinner row 2, paired with index 2 and arr slot 6.
     */
    public RadioGroup rg_lunch_dinner_vegetables_is = null;
    public RadioButton rb_lunch_dinner_vegetables_y = null;
    public RadioButton rb_lunch_dinner_vegetables_n = null;
    //坚果
    public TextView tv_widget_diet_nuts = null;
    /**
     * Lunch/dinner row 3, paired with index 3 and arr slot 7.
     */
    public RadioGroup rg_lunch_dinner_nuts_is = null;
    public RadioButton rb_lunch_dinner_nuts_y = null;
    public RadioButton rb_lunch_dinner_nuts_n = null;

    //昨日饮食
    public TextView tv_widget_diet_yesterday = null;

    /**
     * Submit button. Its background switches to home_button3_drawable once a section's four rows
     * are answered and back to home_button3_drawable_auto when the breakfast answer changes.
     */
    public BLTextView home_button3 = null;

    /**
     * updateUI shows exactly one of these two containers, depending on whether the data carries an
     * eat question.
     */
    public LinearLayout ll_home_breakfeast = null;
    public LinearLayout ll_home_lunch = null;

    /**
     * Replaced by a new view model on every actionDoingUI or actionDoingYesterdayUI call.
     */
    private HomeDietViewModel homeDietViewModel = null;
    /**
     * Read when the yesterday link is clicked and when the upload thread runs, not when listeners
     * are attached.
     */
    public String categoryId = null;
    /**
     * "0" hides the yesterday link, and "1" shows it and wires its click. Any other value leaves
     * the link as it was.
     */
    public String yesterday = null;
    /**
     * Submit does nothing while this is null. When it is set, onDestroy is called on it before any
     * upload check.
     */
    public HomeBaseWidget homeBaseWidget = null;
    /**
     * Rebuilt on each submit with one entry per diet type, all with isDiet 0. createJSONStr
     * appends to it, so it must exist before that method is called.
     */
    private JSONArray originJSONArray = null;
    /**
     * The selection built by the most recent radio listener, replaced on every check change.
     */
    private JSONObject match_jsonobject = null;
    /**
     * Selections waiting to be uploaded. It is reset to empty by getAllTextViewAndRadioGroup and
     * by the breakfast toggle, then grows by one object per check change.
     */
    private JSONArray get_jsonArray = new JSONArray();
    /**
     * Incremented on each recorded check change and reset to 0 when a submit passes isFillChoice.
     */
    private int match_num = 0;

    /**
     * Written by the upload worker thread in addDiet, so reads on the main thread may see the
     * previous result.
     */
    private JSONObject diet_json_object = null;

    public  String title = null;

    /**
     * The first drawable marks the submit button as ready. The second is applied when the
     * breakfast answer changes.
     */
    public Drawable home_button3_drawable = null;
    public Drawable home_button3_drawable_auto = null;

    /**
     * One slot per row: 0-3 are the breakfast rows and 4-7 the lunch/dinner rows.
     * perOneTextViewValue writes (char)65 to (char)72, the letters 'A' to 'H', and isFillChoice
     * expects "ABCD" or "EFGH". A slot cleared to (char)0 counts as unanswered.
     */
    public char arr[] = new char[8];
    /**
     * Holds the server list as JSON built by arrayListToJSON. Radio listeners pass it to
     * JSONArrayUtils.deleteMathJSONObject when a row's type matches its server object.
     */
    private JSONArray jsonArray = null;

    public HomeDietPreferencePresenter() {
    }

    /**
     * 判断当前的用户是否登录
     * */
    public boolean isHaveDietPreferencePermission(){
        // Delegates to a fresh HomePermissionsPresenter that shares this presenter's activity,
        // stringBuilder and TAG, and returns its isLogin() result unchanged.
        HomePermissionsPresenter homePermissionsPresenter = new HomePermissionsPresenter();
        homePermissionsPresenter.activity = activity;
        homePermissionsPresenter.stringBuilder = stringBuilder;
        homePermissionsPresenter.TAG = TAG;
        return homePermissionsPresenter.isLogin();
    }




    /**
     * 获取饮食偏好的数据
     * */
    public MutableLiveData<DietWidgetEntity> getMutableLiveData(){

        // The inherited activity, TAG and stringBuilder are copied in so the interface can work
        // without this presenter. The LiveData is returned empty and filled later by the worker
        // thread.
        HomeDietPreferenceInterfaceImpl dietPreferenceInterface = new HomeDietPreferenceInterfaceImpl();
        dietPreferenceInterface.activity = activity;
        dietPreferenceInterface.TAG = TAG;
        dietPreferenceInterface.stringBuilder = stringBuilder;

        MutableLiveData<DietWidgetEntity> mutableLiveData = new MutableLiveData<>();
        new Thread()
        {
            @Override
            public void run()
            {
                super.run();
                // postValue is used because run executes off the main thread. Observers receive
                // the value later on the main thread, including a null result.
                mutableLiveData.postValue(dietPreferenceInterface.getData());
            }

        }.start();

        return mutableLiveData;
    }





    /**
     * 获取昨日饮食数据
     * */
    public MutableLiveData<DietWidgetEntity> getMutableLiveDataYesterday(String param_category_id){

        // Same flow as getMutableLiveData, except the worker passes the captured category id to
        // getYesterdayData.
        HomeDietPreferenceInterfaceImpl dietPreferenceInterface = new HomeDietPreferenceInterfaceImpl();
        dietPreferenceInterface.activity = activity;
        dietPreferenceInterface.TAG = TAG;
        dietPreferenceInterface.stringBuilder = stringBuilder;
        MutableLiveData<DietWidgetEntity> mutableLiveData = new MutableLiveData<>();
        new Thread()
        {
            @Override
            public void run()
            {
                super.run();
                mutableLiveData.postValue(dietPreferenceInterface.getYesterdayData(param_category_id));
            }

        }.start();

        return mutableLiveData;
    }

    /**
     * 刷新数据UI
     * */
    public void updateUI(DietWidgetEntity data, boolean flag){

        // Null data leaves the UI untouched. A null, empty or literal "null" eat question selects
        // the lunch/dinner layout, and any other text selects breakfast.
        if(data != null) {
            if("".equals(data.getEatQuestion()) || data.getEatQuestion() == null || "null".equals(data.getEatQuestion())){
                ll_home_lunch.setVisibility(View.VISIBLE);//午,晚二餐公司显示
                ll_home_breakfeast.setVisibility(View.GONE);//早餐隐藏
                // Reads element 0 of the diet list, so in this branch the list must be non-null
                // and non-empty.
                Log.d("updateDietListUI",data.getDietList().get(0).getDietName()+":"+data.getDietList().get(0).getIsDiet()+":"+data.getDietList().get(0).getDietType());
                // Rows are filled from list positions 0-3 in the order fish, meat, vegetables,
                // nuts. The same list, converted by arrayListToJSON, then supplies each row's JSON
                // object.
                updateDietListUI(data.getDietList(),false,flag);

                getAllTextViewAndRadioGroup(flag,arrayListToJSON(data.getDietList()),false);

            }else{
                ll_home_breakfeast.setVisibility(View.VISIBLE);//早餐公司显示
                home_textview30.setText(data.getEatQuestion());

                // An isEat of "0" checks the no button and hides the yesterday link, and "1"
                // checks the yes button and shows it. The breakfast toggle listener is attached
                // for "0" and for any value other than "1", but not for "1".
                if(!"".equals(data.getIsEat()) || !"null".equals(data.getIsEat())){
                    Log.d("早餐",data.getIsEat()+"::::");
                    if("0".equals(data.getIsEat())){
                        btn_breakfast_no.setChecked(true);
                        tv_widget_diet_yesterday.setVisibility(View.GONE);//昨日饮食的布局
                        matchIsDesignerColorRadioGroup(rg_breast_is,flag,arrayListToJSON(data.getDietList()),true);
                    }else if("1".equals(data.getIsEat())){
                        home_button.setChecked(true);
                        tv_widget_diet_yesterday.setVisibility(View.VISIBLE);//昨日饮食的布局
                    }else{
                        matchIsDesignerColorRadioGroup(rg_breast_is,flag,arrayListToJSON(data.getDietList()),true);
                    }
                }

                // Lunch/dinner is hidden before the breakfast rows are filled in the order drink,
                // starch, egg, fruit.
                ll_home_lunch.setVisibility(View.GONE);//午,晚二餐共公司隐藏

                updateDietListUI(data.getDietList(),true,flag);

                // tempFlag true makes the breakfast rows the ones that get listeners, or that get
                // server objects when flag is true.
                getAllTextViewAndRadioGroup(flag,arrayListToJSON(data.getDietList()),true);


            }

            Log.d("饮食偏好标题昨天",data.getTitle());
            home_textview27.setText(data.getTitle());

            Log.d("饮食","饮食:"+yesterday);
            // yesterday "1" wires the link with flag true, so a render from the link copies server
            // objects into get_jsonArray instead of attaching listeners.
            if(yesterday != null || "null".equals(yesterday)){
                Log.d("饮食","饮食:"+yesterday);
                if("0".equals(yesterday)){
                    tv_widget_diet_yesterday.setVisibility(View.GONE);//昨日饮食的布局
                }else if("1".equals(yesterday)){
                    tv_widget_diet_yesterday.setVisibility(View.VISIBLE);//昨日饮食的布局
                    yesterdayDietOnClickAction(true);
                }
            }

            // Each render calls setOnClickListener again, so the submit handler is replaced, not
            // added to.
            fillDataToUI();
        }
    }

    /**
     * 匹配是否吃（早餐有此控件）
     * */
    public boolean matchIsEatRbreast(String isEat){
        // True only for exactly "1". null, "0" and every other string give false.
        boolean bool = false;
        if("1".equals(isEat)){
            bool = true;
        }

        return  bool;
    }

    /**
     * 检测radio是否有指定的样式（早餐有此功能）
     * */
    public void matchIsDesignerColorRadioGroup(RadioGroup obj,boolean isFlag,JSONArray tempjsonArray,boolean tempFlag){
        // Replaces any listener already on obj, and tempFlag is not read. Choosing yes clears the
        // collected selections and arr, then enables all eight breakfast buttons. Choosing no
        // disables them and clears each breakfast group.
        if(obj != null){
            obj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int resourceId) {
                    if(home_button != null){
                        if((home_button.getId() == resourceId)) {//自动填充
                            Log.d("有","有");

                            // These locals hold the field values read when the check changes, not
                            // when the listener was attached.
                            RadioGroup rg_home_drink = HomeDietPreferencePresenter.this.rg_home_drink;//饮品
                            RadioGroup rg_starch_is = HomeDietPreferencePresenter.this.rg_starch_is;//淀粉
                            RadioGroup rg_eggs_is = HomeDietPreferencePresenter.this.rg_eggs_is;//鸡蛋
                            RadioGroup rg_fruit_is = HomeDietPreferencePresenter.this.rg_fruit_is;//水果

                            try {
                                // Resetting here means answers given before the breakfast toggle
                                // no longer count toward upload.
                                get_jsonArray = new JSONArray("[]");
                                jsonArray = new JSONArray("[]");

                                int length = arr.length;

                                // With every slot set to (char)0, isFillChoice stays false until
                                // each row is answered again.
                                for(int i = 0; i < length;i++){
                                    arr[i] = (char)0;//塞空
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            rb_home_y.setEnabled(true);
                            rb_home_n.setEnabled(true);

                            rb_starch_y.setEnabled(true);
                            rb_starch_n.setEnabled(true);

                            rb_eggs_y.setEnabled(true);
                            rb_eggs_n.setEnabled(true);

                            rb_fruit_y.setEnabled(true);
                            rb_fruit_n.setEnabled(true);

                            // Both branches restore the not-ready drawable, so toggling breakfast
                            // always needs the rows answered again before the ready look returns.
                            home_button3.setBackground(home_button3_drawable_auto);

                        }
                        if((btn_breakfast_no != null) && (btn_breakfast_no.getId() == resourceId)){//无自动填充
                            Log.d("有","有1");
                            Log.d("btn_breakfast_no","btn_breakfast_no");

                            rb_home_y.setEnabled(false);
                            rb_home_n.setEnabled(false);

                            rb_starch_y.setEnabled(false);
                            rb_starch_n.setEnabled(false);

                            rb_eggs_y.setEnabled(false);
                            rb_eggs_n.setEnabled(false);

                            rb_fruit_y.setEnabled(false);
                            rb_fruit_n.setEnabled(false);

                            home_button3.setBackground(home_button3_drawable_auto);

                            if(rg_home_drink != null){
                                // The listener is removed before clearCheck so clearing fires no
                                // handler. The call after it resets get_jsonArray and, when isFlag
                                // is false, reattaches listeners to all four breakfast groups.
                                // This repeats once per non-null group, up to four times.
                                rg_home_drink.setOnCheckedChangeListener(null);
                                rg_home_drink.clearCheck();
                                getAllTextViewAndRadioGroup(isFlag,tempjsonArray,true);
                            }
                            if(rg_starch_is != null){
                                rg_starch_is.setOnCheckedChangeListener(null);
                                rg_starch_is.clearCheck();
                                getAllTextViewAndRadioGroup(isFlag,tempjsonArray,true);
                            }
                            if(rg_eggs_is != null){
                                rg_eggs_is.setOnCheckedChangeListener(null);
                                rg_eggs_is.clearCheck();
                                getAllTextViewAndRadioGroup(isFlag,tempjsonArray,true);
                            }
                            if(rg_fruit_is != null){
                                rg_fruit_is.setOnCheckedChangeListener(null);
                                rg_fruit_is.clearCheck();
                                getAllTextViewAndRadioGroup(isFlag,tempjsonArray,true);
                            }
                            try {

                                // Reset again after the groups are cleared, which discards any
                                // server objects the calls above appended when isFlag was true.
                                get_jsonArray = new JSONArray("[]");
                                jsonArray = new JSONArray("[]");

                                int length = arr.length;

                                for(int i = 0; i < length;i++){
                                    arr[i] = (char)0;//塞空
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }


    public void yesterdayDietOnClickAction(final boolean flag){
        // The click reads the categoryId field at click time and starts a fresh yesterday fetch,
        // rendered with the flag given here.
        tv_widget_diet_yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionDoingYesterdayUI(categoryId,flag);
            }
        });
    }

    /**
     * 刷新餐别集合UI
     * */
    public void updateDietListUI(List<DietListEntity> lists,boolean flag,boolean isFlag){

        // A null list changes nothing. Every element goes to choiceNumUI, but only positions 0-3
        // touch a view, so extra entries are ignored and missing ones leave their rows as they
        // were.
        if(lists != null){
            if(flag){
                int length = lists.size();

                for(int i = 0;i < length;i++){
                    choiceNumUI(i,flag,lists.get(i),isFlag);
                }
            }else{
                int length = lists.size();

                for(int i = 0;i < length;i++){
                    Log.d("午晚餐",lists.get(i).getIsDiet()+":"+lists.get(i).getDietType()+":"+lists.get(i).getDietName());
                    choiceNumUI(i,flag,lists.get(i),isFlag);
                }
            }
        }
    }

    /**
     * 设置当前各个菜色的数据
     * */
    public void choiceNumUI(int i, boolean flag, DietListEntity obj, boolean isFlag) {
        // Only isDiet "1" or "0" checks a button, and other values leave the row as it was. In the
        // breakfast branch the checked button is also re-enabled. For example, "0" at index 1
        // checks and enables rb_starch_n and leaves rb_starch_y untouched. Any listener left by an
        // earlier render is still attached and will record these checks.
        if(flag){//早餐控件
            switch (i) {
                case 0://饮品
                    tv_diet_widget_drink.setText(obj.getDietName());//饮品s
                    if(!"".equals(obj.getIsDiet()) || !"null".equals(obj.getIsDiet())){
                        if("1".equals(obj.getIsDiet())){//吃:有吃
                            Log.d("饮品","饮品");
                            rb_home_y.setChecked(true);

                            rb_home_y.setEnabled(true);
                        }else if("0".equals(obj.getIsDiet())){//无吃
                            rb_home_n.setChecked(true);

                            rb_home_n.setEnabled(true);
                        }
                    }
                    break;
                case 1://淀粉
                    tv_widget_diet_startch.setText(obj.getDietName());//淀粉s
                    if(!"".equals(obj.getIsDiet()) || !"null".equals(obj.getIsDiet())){
                        if("1".equals(obj.getIsDiet())){
                            rb_starch_y.setChecked(true);
                            rb_starch_y.setEnabled(true);
                        }else if("0".equals(obj.getIsDiet())){
                            rb_starch_n.setChecked(true);
                            rb_starch_n.setEnabled(true);
                        }
                    }
                    break;
                case 2://蛋,鸡蛋
                    tv_widget_diet_eggs.setText(obj.getDietName());
                    if(!"".equals(obj.getIsDiet()) || !"null".equals(obj.getIsDiet())){
                        if("1".equals(obj.getIsDiet())){
                            rb_eggs_y.setChecked(true);
                            rb_eggs_y.setEnabled(true);
                        }else if("0".equals(obj.getIsDiet())){
                            rb_eggs_n.setChecked(true);
                            rb_eggs_n.setEnabled(true);
                        }
                    }
                    break;
                case 3://水果
                    tv_widget_diet_fruit.setText(obj.getDietName());//水果
                    if(!"".equals(obj.getIsDiet()) || !"null".equals(obj.getIsDiet())){
                        if("1".equals(obj.getIsDiet())){
                            rb_fruit_y.setChecked(true);
                            rb_fruit_y.setEnabled(true);
                        }else if("0".equals(obj.getIsDiet())){
                            rb_fruit_n.setChecked(true);
                            rb_fruit_n.setEnabled(true);
                        }
                    }
                    break;
            }
        }else{//午晚控件
            // The lunch/dinner rows are only checked, never enabled or disabled, because nothing
            // else in this class disables them.
            switch (i){
                case 0://鱼类
                    tv_widget_diet_fish.setText(obj.getDietName());
                    Log.d("鱼类w","鱼类");
                    if(!"".equals(obj.getIsDiet()) || !"null".equals(obj.getIsDiet())){
                        Log.d("鱼类w","鱼类");
                        if("1".equals(obj.getIsDiet())){
                            rb_lunch_dinner_fish_y.setChecked(true);
                        }else if("0".equals(obj.getIsDiet())){
                            rb_lunch_dinner_fish_n.setChecked(true);
                        }
                    }
                    break;
                case 1://肉类
                    tv_widget_diet_meat.setText(obj.getDietName());
                    if(!"".equals(obj.getIsDiet()) || !"null".equals(obj.getIsDiet())){
                        if("1".equals(obj.getIsDiet())){
                            rb_lunch_dinner_meat_y.setChecked(true);
                        }else if("0".equals(obj.getIsDiet())){
                            rb_lunch_dinner_meat_n.setChecked(true);
                        }
                    }
                    break;
                case 2://蔬菜
                    Log.d("填写完早餐参数",obj.getDietName()+":"+obj.getIsDiet()+":"+obj.getDietType());

                    tv_widget_diet_vegetable.setText(obj.getDietName());
                    if(!"".equals(obj.getIsDiet()) || !"null".equals(obj.getIsDiet())){
                        if("1".equals(obj.getIsDiet())){
                            rb_lunch_dinner_vegetables_y.setChecked(true);
                        }else if("0".equals(obj.getIsDiet())){
                            rb_lunch_dinner_vegetables_n.setChecked(true);
                        }
                    }
                    break;
                case 3://坚果
                    tv_widget_diet_nuts.setText(obj.getDietName());
                    if(!"".equals(obj.getIsDiet()) || !"null".equals(obj.getIsDiet())){
                        if("1".equals(obj.getIsDiet())){
                            rb_lunch_dinner_nuts_y.setChecked(true);
                        }else if("0".equals(obj.getIsDiet())){
                            rb_lunch_dinner_nuts_n.setChecked(true);
                        }
                    }
                    break;
            }
        }
    }

    public void actionDoingUI(){
        // The observer is bound to ReflectionUtils.getActivity() cast to LifecycleOwner, so that
        // object must implement it. Rendering with flag false attaches row listeners.
        homeDietViewModel = new HomeDietViewModel();
        homeDietViewModel.getMutable(this).observe((LifecycleOwner) ReflectionUtils.getActivity(), new Observer<DietWidgetEntity>() {
            @Override
            public void onChanged(DietWidgetEntity dietWidgetEntity) {
                updateUI(dietWidgetEntity,false);
            }
        });
    }


    public void actionDoingYesterdayUI(String categoryId,boolean flag){
        homeDietViewModel = new HomeDietViewModel();
        // flag passes through to updateUI. The value true, used by the yesterday link, fills
        // get_jsonArray from server objects with no listeners.
        homeDietViewModel.getMutableYesterday(HomeDietPreferencePresenter.this,categoryId).observe((LifecycleOwner) ReflectionUtils.getActivity(), new Observer<DietWidgetEntity>() {
            @Override
            public void onChanged(DietWidgetEntity dietWidgetEntity) {
                updateUI(dietWidgetEntity,flag);
            }
        });
    }

    public void matchIsFillComplete(JSONArray mathArray,String match_type_str){
        // For each object, the copy with every '0' turned into '1' and the original are both
        // handed to isMatchToast, so a type counts as found whether it was answered 0 or 1. For
        // example, {"dietType":X,"isDiet":0} is also searched as {"dietType":X,"isDiet":1}.
        if(mathArray != null){
            if(mathArray.length() > 0){
                int len = mathArray.length();
                for(int j = 0; j < len; j++){
                    JSONObject tempObj = mathArray.optJSONObject(j);
                    String temp_str = tempObj.toString();

                    String match_res = temp_str.replace("0","1");
                    isMatchToast(match_res,temp_str,match_type_str,tempObj);
                }
            }
        }
    }



    /**
     * 0,1分类判断
     * */
    public boolean isMatchToast(String match_str_y, String match_str_n, String match_type_str,JSONObject jsonObject){
        boolean bool = false;
        Log.d("字符串:",match_str_y+":"+match_str_n+match_type_str+":"+jsonObject.toString());
        // A plain substring test on the serialized text, so it matches only when the selection
        // objects serialize with the same key order and value types. When neither form is found,
        // only the missing type's label is logged.
        if((match_type_str.contains(match_str_y)) || (match_type_str.contains(match_str_n))){
            Log.d("字符串:","包含");
            bool = true;
        }else{
            Log.d("字符串:","不包含");
            String dietType = jsonObject.optString("dietType");
            Log.d("不包含",dietType);
            if(ConstantParam.DRINK.equals(dietType)){
                Log.d("未填写",ConstantParam.DRINK_CN);
            }else if(ConstantParam.STARCH.equals(dietType)){
                Log.d("未填写",ConstantParam.STARCH_CN);
            }else if(ConstantParam.EGG.equals(dietType)){
                Log.d("未填写",ConstantParam.EGG_CN);
            }else if(ConstantParam.VEGETABLES.equals(dietType)){
                Log.d("未填写",ConstantParam.VEGETABLES_CN);
            }else if(ConstantParam.FISH.equals(dietType)){
                Log.d("未填写",ConstantParam.FISH_CN);
            }else if(ConstantParam.MEAT.equals(dietType)){
                Log.d("未填写",ConstantParam.MEAT_CN);
            }else if(ConstantParam.FRUITS.equals(dietType)){
                Log.d("未填写",ConstantParam.FRUITS_CN);
            }else if(ConstantParam.NUT.equals(dietType)){
                Log.d("未填写",ConstantParam.NUT_CN);
            }
        }
        return bool;
    }

    /**
     * 创建要上传的数据格式
     * */
    public void createJSONStr(String type, int isDiet){
        // Appends to originJSONArray without creating it, so addOriginJSONArray() must run first.
        // A JSONException from put is printed and the entry is skipped.
        JSONObject json_obj = new JSONObject();
        try {
            json_obj.put("dietType",type);
            json_obj.put("isDiet",isDiet);

            originJSONArray.put(json_obj);
            Log.d("json_Str","格式内容:"+originJSONArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加原型的数据
     * */
    public void addOriginJSONArray(){
        // Always starts from a fresh array, then adds eight entries with isDiet 0 in the order
        // drink, starch, egg, vegetables, fish, meat, fruits, nut.
        originJSONArray = new JSONArray();
        createJSONStr(ConstantParam.DRINK,0);
        createJSONStr(ConstantParam.STARCH,0);
        createJSONStr(ConstantParam.EGG,0);
        createJSONStr(ConstantParam.VEGETABLES,0);
        createJSONStr(ConstantParam.FISH,0);
        createJSONStr(ConstantParam.MEAT,0);
        createJSONStr(ConstantParam.FRUITS,0);
        createJSONStr(ConstantParam.NUT,0);
    }

    /**
     * 添加原型的数据
     * */
    public JSONArray addOriginJSONArray(int isEat){
        // The eight entries go to originJSONArray, which is not reset here and grows by eight per
        // call. The returned array is the separate one created above.
        JSONArray obj = new JSONArray();

        createJSONStr(ConstantParam.DRINK,isEat);
        createJSONStr(ConstantParam.STARCH,isEat);
        createJSONStr(ConstantParam.EGG,isEat);
        createJSONStr(ConstantParam.VEGETABLES,isEat);
        createJSONStr(ConstantParam.FISH,isEat);
        createJSONStr(ConstantParam.MEAT,isEat);
        createJSONStr(ConstantParam.FRUITS,isEat);
        createJSONStr(ConstantParam.NUT,isEat);



        return obj;
    }



    /**
     * list集合转JSONArray集合数据
     * */
    public JSONArray arrayListToJSON(List<DietListEntity> lists){

        // Replaces the shared jsonArray field and returns it, so each call drops what radio
        // listeners left in the old one. Null elements are skipped, which shifts later JSON
        // indices against list positions. A null or empty isDiet becomes the string "0".
        try {
            jsonArray = new JSONArray("[]");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(lists != null){
            int length = lists.size();
            for(int i = 0; i < length; i++){
                JSONObject jsonObject = new JSONObject();
                try {
                    DietListEntity obj = lists.get(i);

                    if(obj != null){
                        Log.d("arrayListToJSON",obj.getDietType());
                        jsonObject.put("dietType",obj.getDietType());
                        Log.d("arrayListToJSON",obj.getIsDiet());
                        jsonObject.put("isDiet",((obj.getIsDiet() == null) || "".equals(obj.getIsDiet())) ? "0" : obj.getIsDiet());//""和null则为"0"
                        jsonArray.put(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }

        return jsonArray;
    }

    public void getAllTextViewAndRadioGroup(boolean isFlag,JSONArray obj,boolean tempFlag){

        // obj must be non-null. optJSONObject returns null for a missing index, so an array
        // shorter than four gives the last rows a null object. The true/false after the buttons
        // tells perOneTextViewValue which label set to match.
        try {
            get_jsonArray = new JSONArray("[]");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(tempFlag){
            getTextViewAndRadioGroup(tv_diet_widget_drink,rg_home_drink,rb_home_y,rb_home_n,true,isFlag,obj.optJSONObject(0));
            getTextViewAndRadioGroup(tv_widget_diet_startch,rg_starch_is,rb_starch_y,rb_starch_n,true,isFlag,obj.optJSONObject(1));
            getTextViewAndRadioGroup(tv_widget_diet_eggs,rg_eggs_is,rb_eggs_y,rb_eggs_n,true,isFlag,obj.optJSONObject(2));
            getTextViewAndRadioGroup(tv_widget_diet_fruit,rg_fruit_is,rb_fruit_y,rb_fruit_n,true,isFlag,obj.optJSONObject(3));
        }else{
            getTextViewAndRadioGroup(tv_widget_diet_fish,rg_lunch_dinner_fish_is,rb_lunch_dinner_fish_y,rb_lunch_dinner_fish_n,false,isFlag,obj.optJSONObject(0));

            getTextViewAndRadioGroup(tv_widget_diet_meat,rg_lunch_dinner_meat_is,rb_lunch_dinner_meat_y,rb_lunch_dinner_meat_n,false,isFlag,obj.optJSONObject(1));

            getTextViewAndRadioGroup(tv_widget_diet_vegetable,rg_lunch_dinner_vegetables_is,rb_lunch_dinner_vegetables_y,rb_lunch_dinner_vegetables_n,false,isFlag,obj.optJSONObject(2));

            getTextViewAndRadioGroup(tv_widget_diet_nuts,rg_lunch_dinner_nuts_is,rb_lunch_dinner_nuts_y,rb_lunch_dinner_nuts_n,false,isFlag,obj.optJSONObject(3));
        }
    }


    /**
     * 获取TextView的值
     * */
    public void getTextViewAndRadioGroup(TextView textView, RadioGroup radioGroup, RadioButton res_id_y, RadioButton res_id_n, boolean flag, boolean isFlag,JSONObject obj){

        // textView must be non-null, and a null radioGroup skips the row. With isFlag true, the
        // server object is appended directly and logged, so obj must then be non-null. With isFlag
        // false, a listener replaces the group's old one.
        Log.d("填写完早餐参数F",textView.getText().toString());

        if(radioGroup != null){
            Log.d("radioGroup","radioGroup");
            if(isFlag){
                get_jsonArray.put(obj);

                Log.d("获取昨天",obj.toString());
            }else{
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // The label is read when the check changes and mapped to a type code,
                        // which also marks this row's arr slot.
                        String radio_ = perOneTextViewValue(textView,flag);

                        Log.d("radio","radio_:"+radio_);

                        match_num++;

                        // The slot was set just above, so answering a section's last row flips the
                        // button at once. For example, "ABC" plus (char)0 becomes "ABCD".
                        if(isFillChoice(arr)){
                            home_button3.setBackground(home_button3_drawable);
                        }



                        // If the checked id matches neither button, as clearCheck's -1 does, this
                        // stays {} and is still appended below.
                        match_jsonobject = new JSONObject();

                        if(res_id_y.getId() == i){
                            Log.d("radio","radio y:");
                            try {
                                Log.d("radio","radio y:");
                                match_jsonobject.put("dietType",radio_);
                                match_jsonobject.put("isDiet", 1);
                                Log.d("radio","radio:1");

                                //比对要上传的数据是否有相同的餐别
                                if(obj != null){
                                    Log.d("dietType_arr",obj.optString("dietType"));
                                    if(obj.optString("dietType").equals(radio_)){
                                        // Runs only when the row's server object has the same type
                                        // as the mapped label.
                                        new JSONArrayUtils().deleteMathJSONObject(jsonArray,radio_,true);
                                    }
                                }

                                // match_jsonobject's dietType was just set to radio_, so this test
                                // reduces to get_jsonArray being non-null.
                                if((match_jsonobject != null )&& (get_jsonArray != null) && (match_jsonobject.optString("dietType").equals(radio_))){
                                    Log.d("dietType_arr_2",match_jsonobject.optString("dietType"));
                                    new JSONArrayUtils().deleteMathJSONObject(get_jsonArray,radio_,false);
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else if(res_id_n.getId() == i){
                            Log.d("radio","radio n:");
                            try {
                                Log.d("radio","radio n:");
                                match_jsonobject.put("dietType",radio_);
                                // isDiet is stored as the number 0 or 1 here, while
                                // arrayListToJSON stores it as a string.
                                match_jsonobject.put("isDiet", 0);
                                Log.d("radio","radio:0");

                                //比对要上传的数据是否有相同的餐别
                                if(obj != null){
                                    if(obj.optString("dietType").equals(radio_)){
                                        new JSONArrayUtils().deleteMathJSONObject(jsonArray,radio_,true);
                                    }
                                }

                                if((match_jsonobject != null )&& (get_jsonArray != null) && (match_jsonobject.optString("dietType").equals(radio_))){
                                    Log.d("dietType_arr_2",match_jsonobject.optString("dietType"));
                                    new JSONArrayUtils().deleteMathJSONObject(get_jsonArray,radio_,false);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        Log.d("json_str:",match_jsonobject.toString());


                        get_jsonArray.put(match_jsonobject);

                    }
                });
            }
        }
    }

    /**
     * 判断当前第几餐不能为空
     * */
    public boolean isFillChoice(char str []){
        // arr must hold at least eight chars. Either section alone being complete returns true, so
        // a finished lunch/dinner section passes even with breakfast empty.
        String str1 = str[0]+"" + str[1]+"" + str[2]+""+ str[3];

        Log.d("填写完早餐参数",str1);

        String str2 = str[4]+"" + str[5]+"" + str[6]+""+ str[7];

        Log.d("填写完早餐参数",str2);

        if(str1.equals("ABCD") || str2.equals("EFGH")){
            return true;
        }else{
            return false;
        }


    }

    /**
     * 获取单个TextView的值
     * */
    public String perOneTextViewValue(TextView textView, boolean flag){
        // A label that matches none of the checked names comes back unchanged and marks no slot,
        // so its section can never complete. flag true matches only breakfast labels, and false
        // only lunch/dinner labels.
        String str = textView.getText().toString();
        try {
            if(str != null && !"".equals(str)){
                if (flag) {//设置的类型
                    if (ConstantParam.DRINK_CN.equals(str)) {//饮品
                        str = ConstantParam.DRINK;

                        // 65 is 'A'. Slots 0-3 receive 'A' to 'D' and slots 4-7 receive 'E' to
                        // 'H', matching the strings isFillChoice compares.
                        arr[0] = (char)65;
                    } else if (ConstantParam.STARCH_CN.equals(str)) {//淀粉
                        str = ConstantParam.STARCH;

                        arr[1] = (char)66;
                    } else if (ConstantParam.EGG_CN.equals(str)) {//鸡蛋
                        str = ConstantParam.EGG;
                        Log.d("填写", ConstantParam.EGG_CN);

                        arr[2] = (char)67;
                    } else if (ConstantParam.FRUITS_CN.equals(str)) {//水果
                        str = ConstantParam.FRUITS;
                        Log.d("填写", ConstantParam.FRUITS_CN);

                        arr[3] = (char)68;
                    }
                } else {
                    if (ConstantParam.FISH_CN.equals(str)) {//鱼类
                        str = ConstantParam.FISH;
                        Log.d("填写完早餐参数", ConstantParam.FISH_CN);

                        arr[4] = (char)69;
                    } else if (ConstantParam.MEAT_CN.equals(str)) {//肉类
                        str = ConstantParam.MEAT;

                        arr[5] = (char)70;
                    } else if (ConstantParam.VEGETABLES_CN.equals(str)) {//蔬菜
                        str = ConstantParam.VEGETABLES;
                        Log.d("填写完早餐参数", ConstantParam.VEGETABLES_CN);

                        arr[6] = (char)71;
                    } else if (ConstantParam.NUT_CN.equals(str)) {//坚果
                        str = ConstantParam.NUT;
                        Log.d("填写完早餐参数", ConstantParam.NUT_CN);

                        arr[7] = (char)72;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return str;
    }

    public void fillDataToUI(){
        // The click first calls onDestroy on homeBaseWidget, then stops if nothing was selected.
        // Otherwise it rebuilds the reference array and logs missing types, and uploads only when
        // isFillChoice passes. arr is not cleared afterwards.
        home_button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(homeBaseWidget != null){
                    homeBaseWidget.onDestroy();

                    String json_str = get_jsonArray.toString();
                    Log.d("获取的参数",json_str);

                    if((json_str != null) && !("".equals(json_str)) && !"[]".equals(json_str)){
                        addOriginJSONArray();
                        Log.d("目标参数",originJSONArray.toString());
                        matchIsFillComplete(originJSONArray,json_str);

                        if(isFillChoice(arr)){
                            match_num = 0;
                            Log.d("获取参数",json_str);
                            // addDiet returns at once, so the value stored here is whatever
                            // diet_json_object held before the worker thread finishes.
                            diet_json_object = addDiet(json_str);
                        }
                    }
                }
            }
        });
    }

    /**
     * 比对早餐
     * */
    public boolean isMatchJSONStr(JSONArray jsonArray){
        // Counts non-null objects and returns true at the fourth. A null array or fewer than four
        // objects gives false. For example, [o,null,o,o,o] returns true at index 4.
        if(jsonArray != null){
            Log.d("radio_type","length:"+jsonArray.length());
            int len = jsonArray.length();
            int j = 0;
            for(int i = 0;i < len; i++){
                Log.d("radio_type","true"+i);
                JSONObject obj = jsonArray.optJSONObject(i);
                if(obj != null){
                    Log.d("radio_type","true"+obj.optString("dietType"));
                    Log.d("radio_type_dietType",obj.optString("dietType"));
                    Log.d("radio_type_isDiet",obj.optString("isDiet"));
                        j++;
                        if(j >= 4){
                            return true;
                        }
                }
            }
            Log.d("radio_type","true");
        }

        return false;
    }

    /**
     *  添加饮食，自动填充,参数为早午晚餐的集合

     */
    public JSONObject addDiet(final String param_json){
        // Copies the inherited context into the interface, then uploads on a worker thread. That
        // thread reads categoryId when it runs, stores the result, and posts 1 on the
        // "homeRefresh" event channel so subscribers can reload.
        HomeDietPreferenceInterfaceImpl dietPreferenceInterface = new HomeDietPreferenceInterfaceImpl();
        dietPreferenceInterface.activity = activity;
        dietPreferenceInterface.TAG = TAG;
        dietPreferenceInterface.stringBuilder = stringBuilder;

        new Thread()
        {
            @Override
            public void run()
            {
                super.run();
                diet_json_object = dietPreferenceInterface.addDiet(categoryId,param_json);

                LiveEventBus.get("homeRefresh").post(1);
            }

        }.start();

        return  diet_json_object;
    }


}
