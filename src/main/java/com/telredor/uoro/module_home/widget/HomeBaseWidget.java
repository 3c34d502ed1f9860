/*
 * Bottom popup for logging one meal (breakfast, lunch or dinner) on the home screen. The popup
 * itself only does wiring: initPopupContent looks up every view in dialog_home_three_meals, then
 * builds a HomeDietWidgetBroadcastReceiver that is handed all those views, the two button
 * drawables, a new HomeDietPreferencePresenter and this popup. It registers the receiver for the
 * local diet-widget action and sends that action once with flag 0. From then on the receiver
 * drives the content, and onDestroy unregisters it.
 */
package com.telredor.uoro.module_home.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.broadcast.HomeDietWidgetBroadcastReceiver;
import com.telredor.uoro.module_home.presenter.HomeDietPreferencePresenter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.noober.background.view.BLTextView;
import com.teltarel.popup.code.BottomPopupView;

/**
 * 首页早餐 、午餐 、晚餐 显示类
 */
public class HomeBaseWidget extends BottomPopupView  {

    /**
     * Matches only the diet-widget local action. The sending side is linked to it solely by using
     * the identical action string.
     */
    private IntentFilter intentFilter = null;

    /**
     * 广播消息接收器
     */
    private HomeDietWidgetBroadcastReceiver homeDietWidgetBroadcastReceiver = null;


    /**
     * 当前类别 1：早餐 ； 2：午餐 ； 3：晚餐
     */
    private TextView home_textview27 = null;


    /**
     * 第一个按钮 确定、开始吧 按钮 / 左边按钮 最新知识点 、 更多知识点
     */
    private TextView home_textview30 = null;

    /**
     * 判断早餐和晚餐的模块
     */
    private RadioGroup rg_breast_is = null;

    /**
     * Like every view field here, it stays null until initUI runs. The receiver keeps the
     * reference it was given at construction, so later reassignment of the field would not reach
     * it.
     */
    private RadioButton home_button = null;

    private RadioButton btn_breakfast_no = null;


    /**
     * 喝 知识
     */
    private TextView tv_diet_widget_drink = null;

    private RadioGroup rg_home_drink = null;

    private RadioButton rb_home_y = null;

    private RadioButton rb_home_n = null;

    /**
     * 淀粉  知识点
     */
    private TextView tv_widget_diet_startch = null;

    private RadioGroup rg_starch_is = null;

    private RadioButton rb_starch_y = null;

    private RadioButton rb_starch_n = null;


    /**
     * 鸡蛋  都作 优质蛋白
     */
    private TextView tv_widget_diet_eggs = null;

    private RadioGroup rg_eggs_is = null;

    private RadioButton rb_eggs_y = null;

    private RadioButton rb_eggs_n = null;


    /**
     * 水果 / 果蔬 摄入
     */
    private TextView tv_widget_diet_fruit = null;

    private RadioGroup rg_fruit_is = null;

    private RadioButton rb_fruit_y = null;

    private RadioButton rb_fruit_n = null;

    /**
     * 鱼 摄入
     */
    private TextView tv_widget_diet_fish = null;

    private RadioGroup rg_lunch_dinner_fish_is = null;

    private RadioButton rb_lunch_dinner_fish_y = null;

    private RadioButton rb_lunch_dinner_fish_n = null;


    /**
     * 肉 摄入
     */
    private TextView tv_widget_diet_meat = null;

    private RadioGroup rg_lunch_dinner_meat_is = null;

    private RadioButton rb_lunch_dinner_meat_y = null;

    private RadioButton rb_lunch_dinner_meat_n = null;


    /**
     * 蔬菜 摄入   彩色蔬菜 > 深色蔬菜
     */
    private TextView tv_widget_diet_vegetable = null;

    private RadioGroup rg_lunch_dinner_vegetables_is = null;

    private RadioButton rb_lunch_dinner_vegetables_y = null;

    private RadioButton rb_lunch_dinner_vegetables_n = null;


    /**
     * 坚果 摄入
     */
    private TextView tv_widget_diet_nuts = null;

    private RadioGroup rg_lunch_dinner_nuts_is = null;

    private RadioButton rb_lunch_dinner_nuts_y = null;

    private RadioButton rb_lunch_dinner_nuts_n = null;

    /**
     *  昨日饮食情况
     */
    private TextView tv_widget_diet_yesterday = null;

    /**
     * 第二个按钮 确定、开始吧 按钮 / 右边按钮 最新知识点 、更多知识点
     */
    private BLTextView home_button3 = null;


    private LinearLayout ll_home_breakfeast = null;
    private LinearLayout ll_home_lunch = null;


    /**
     * Meal category from the constructor, handed unchanged to the receiver.
     */
    private String categoryId = null;

    /**
     * Day string from the constructor, passed to the receiver along with categoryId and title.
     */
    private String yesterday = null;

    /**
     * Created in registerBroadcastReceiver with its own empty StringBuilder and a fixed TAG, then
     * given to the receiver; the popup itself makes no calls on it.
     */
    private HomeDietPreferencePresenter homeDietPreferencePresenter = null;

    /**
     * Title text from the constructor, forwarded to the receiver.
     */
    private String title = null;


    /**
     * Two drawables for home_button3. They are loaded in initUI before the receiver is built, so
     * the receiver gets non-null references.
     */
    private Drawable home_button3_drawable = null;
    private Drawable home_button3_drawable_auto = null;



    /**
     * Only stores the three arguments. No views exist yet, so everything that needs them waits for
     * initPopupContent.
     */
    public HomeBaseWidget(Context context, String categoryId, String yesterday, String title) {
        super(context);
        this.categoryId = categoryId;
        this.yesterday = yesterday;
        this.title = title;
    }

    @Override
    protected int initLayoutResId() {
        // Every id that initUI looks up must exist in this layout; otherwise findViewById returns
        // null for it.
        return R.layout.dialog_home_three_meals ;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // Order matters. initUI fills the view fields, and registerBroadcastReceiver then passes
        // those fields to the receiver; run the other way round, it would pass nulls. The
        // broadcast is sent only after registration, so the receiver is in place to get it.
        initUI();
        registerBroadcastReceiver(getContext());
        sendBroadcastReceiver(getContext());


    }


    /**
     * 注册广播消息接收器  默认进入控件就需要为他进行赋值  不然会有空指针
     */
    public void registerBroadcastReceiver(Context context) {
        homeDietPreferencePresenter  = new HomeDietPreferencePresenter();
        // The activity comes from ReflectionUtils.getActivity(), not from the context argument;
        // the context is used only to reach LocalBroadcastManager.
        homeDietPreferencePresenter.activity = ReflectionUtils.getActivity();
        homeDietPreferencePresenter.stringBuilder = new StringBuilder();
        homeDietPreferencePresenter.TAG = "homeDietWidgetBroadcast";

        intentFilter = new IntentFilter();
        // This must be the same action string as in sendBroadcastReceiver. If either one changes
        // alone, the popup never receives its own opening signal.
        intentFilter.addAction("com.telredor.broadcasttest.LOCAL_BROADCAST_DIET_WIDGET");
        // The receiver takes forty-eight positional arguments, and Java copies the current field
        // values. Any view that is still null here stays null inside the receiver. Swapping two
        // arguments of the same type, such as two TextViews or two RadioButtons, would still
        // compile.
        homeDietWidgetBroadcastReceiver = new HomeDietWidgetBroadcastReceiver(home_textview27, home_textview30, rg_breast_is, home_button, btn_breakfast_no,
                tv_diet_widget_drink, rg_home_drink, rb_home_y, rb_home_n, tv_widget_diet_startch, rg_starch_is, rb_starch_y, rb_starch_n,
                tv_widget_diet_eggs, rg_eggs_is, rb_eggs_y, rb_eggs_n, tv_widget_diet_fruit, rg_fruit_is, rb_fruit_y, rb_fruit_n, tv_widget_diet_fish
                , rg_lunch_dinner_fish_is, rb_lunch_dinner_fish_y, rb_lunch_dinner_fish_n, tv_widget_diet_meat, rg_lunch_dinner_meat_is,
                rb_lunch_dinner_meat_y, rb_lunch_dinner_meat_n, tv_widget_diet_vegetable, rg_lunch_dinner_vegetables_is, rb_lunch_dinner_vegetables_y,
                rb_lunch_dinner_vegetables_n, tv_widget_diet_nuts, rg_lunch_dinner_nuts_is, rb_lunch_dinner_nuts_y, rb_lunch_dinner_nuts_n,
                tv_widget_diet_yesterday,home_button3, ll_home_breakfeast, ll_home_lunch, categoryId, yesterday, HomeBaseWidget.this,
                    homeDietPreferencePresenter, title, home_button3_drawable, home_button3_drawable_auto
                    );

        // Registered on the app-local LocalBroadcastManager, so only intents sent through that
        // manager arrive here.
        LocalBroadcastManager.getInstance(context).registerReceiver(homeDietWidgetBroadcastReceiver,intentFilter);
    }

    /**
     * 发送广播
     */
    public void sendBroadcastReceiver(Context context) {
        // Sending this action after registration lets the receiver fill in the popup. Flag 0 is
        // the only value this class sends.
        Intent a_intent = new Intent();
        a_intent.setAction("com.telredor.broadcasttest.LOCAL_BROADCAST_DIET_WIDGET");


        Bundle extras = new Bundle();
        extras.putInt("flag", 0);
        a_intent.putExtras(extras);

        // LocalBroadcastManager.sendBroadcast queues the intent for the main thread instead of
        // calling onReceive inline, so initPopupContent finishes before the receiver runs.
        LocalBroadcastManager.getInstance(context).sendBroadcast(a_intent);
    }


    /**
     * 初始化控件
     */
    public void initUI() {
        // Each cast assumes the id has that widget type in the layout. A mismatch throws
        // ClassCastException here, and a missing id leaves the field null.
        home_textview27 = (TextView) findViewById(R.id.home_textview27);
        home_textview30 = (TextView) findViewById(R.id.home_textview30);
        rg_breast_is = (RadioGroup) findViewById(R.id.rg_breast_is);
        home_button = (RadioButton) findViewById(R.id.home_button);
        btn_breakfast_no = (RadioButton) findViewById(R.id.btn_breakfast_no);
        tv_diet_widget_drink = (TextView) findViewById(R.id.tv_diet_widget_drink);
        rg_home_drink = (RadioGroup) findViewById(R.id.rg_home_drink);
        rb_home_y = (RadioButton) findViewById(R.id.rb_home_y);
        rb_home_n = (RadioButton) findViewById(R.id.rb_home_n);
        tv_widget_diet_startch = (TextView) findViewById(R.id.tv_widget_diet_startch);
        rg_starch_is = (RadioGroup) findViewById(R.id.rg_starch_is);
        rb_starch_y = (RadioButton) findViewById(R.id.rb_starch_y);
        rb_starch_n = (RadioButton) findViewById(R.id.rb_starch_n);
        tv_widget_diet_eggs = (TextView) findViewById(R.id.tv_widget_);
        rg_eggs_is = (RadioGroup) findViewById(R.id.rg_eggs_is);
        rb_eggs_y = (RadioButton) findViewById(R.id.rb_eggs_y);
        rb_eggs_n = (RadioButton) findViewById(R.id.rb_eggs_n);
        tv_widget_diet_fruit = (TextView) findViewById(R.id.tv_widget_diet_fruit);
        rg_fruit_is = (RadioGroup) findViewById(R.id.rg_fruit_is);
        rb_fruit_y = (RadioButton) findViewById(R.id.rb_fruit_y);
        rb_fruit_n = (RadioButton) findViewById(R.id.rb_fruit_n);
        tv_widget_diet_fish = (TextView) findViewById(R.id.tv_widget_diet_fish);
        rg_lunch_dinner_fish_is = (RadioGroup) findViewById(R.id.rg_lunch_dinner_fish_is);
        rb_lunch_dinner_fish_y = (RadioButton) findViewById(R.id.rb_lunch_dinner_fish_y);
        rb_lunch_dinner_fish_n = (RadioButton) findViewById(R.id.rb_lunch_dinner_fish_n);
        tv_widget_diet_meat = (TextView) findViewById(R.id.tv_widget_diet_meat);
        rg_lunch_dinner_meat_is = (RadioGroup) findViewById(R.id.rg_lunch_dinner_meat_is);
        rb_lunch_dinner_meat_y = (RadioButton) findViewById(R.id.rb_lunch_dinner_meat_y);
        rb_lunch_dinner_meat_n = (RadioButton) findViewById(R.id.rb_lunch_dinner_meat_n);
        tv_widget_diet_vegetable = (TextView) findViewById(R.id.tv_widget_diet_vegetable);
        rg_lunch_dinner_vegetables_is = (RadioGroup) findViewById(R.id.rg_lunch_dinner_vegetables_is);
        rb_lunch_dinner_vegetables_y = (RadioButton) findViewById(R.id.rb_lunch_dinner_vegetables_y);
        rb_lunch_dinner_vegetables_n = (RadioButton) findViewById(R.id.rb_lunch_dinner_vegetables_n);
        tv_widget_diet_nuts = (TextView) findViewById(R.id.tv_widget_diet_nuts);
        rg_lunch_dinner_nuts_is = (RadioGroup) findViewById(R.id.rg_lunch_dinner_nuts_is);
        rb_lunch_dinner_nuts_y = (RadioButton) findViewById(R.id.rb_lunch_dinner_nuts_y);
        rb_lunch_dinner_nuts_n = (RadioButton) findViewById(R.id.rb_lunch_dinner_nuts_n);
        tv_widget_diet_yesterday = (TextView) findViewById(R.id.tv_widget_diet_yesterday);
        home_button3 = (BLTextView) findViewById(R.id.home_button3);

        // Both drawables are fetched with a null theme.
        Resources resources  = getResources();
        home_button3_drawable =  ResourcesCompat.getDrawable(resources,R.drawable.home_video_textview_like, null);
        home_button3_drawable_auto =  ResourcesCompat.getDrawable(resources,R.drawable.home_video_textview_like_auto, null);

        // These are looked up last but still before registerBroadcastReceiver, so they reach the
        // receiver non-null.
        ll_home_breakfeast = (LinearLayout) findViewById(R.id.ll_home_breakfeast);
        ll_home_lunch = (LinearLayout) findViewById(R.id.ll_home_lunch);

    }



    /**
     * 注销广播消息接收者
     */
    @Override
    public void onDestroy() {
        // After the base cleanup, the receiver is unregistered through the manager obtained for
        // ReflectionUtils.getActivity(). The null check skips this if registration never happened.
        super.onDestroy();
        if( homeDietWidgetBroadcastReceiver != null ){
            LocalBroadcastManager.getInstance(ReflectionUtils.getActivity()).unregisterReceiver(homeDietWidgetBroadcastReceiver);
        }
    }
}
