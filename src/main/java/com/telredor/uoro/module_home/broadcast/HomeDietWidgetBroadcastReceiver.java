/*
 * Refreshes a breakfast, lunch and dinner diet widget when a broadcast arrives. The constructor
 * captures text views, yes/no radio groups and buttons for several items, two layouts, and several
 * values: the category id, yesterday string, title and two button drawables. On each broadcast,
 * onReceive copies every one of these references onto the shared HomeDietPreferencePresenter. It
 * then asks that presenter to run actionDoingUI, but only when the intent's "flag" extra is 0. The
 * receiver itself reads and changes none of the views, and leaves all work on them to the
 * presenter.
 */
package com.telredor.uoro.module_home.broadcast;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telredor.uoro.module_home.presenter.HomeDietPreferencePresenter;
import com.telredor.uoro.module_home.widget.HomeBaseWidget;
import com.noober.background.view.BLTextView;

/**
 * There is no no-argument constructor, so every instance gets its views and data when it is built,
 * and nothing here reassigns them afterwards. A receiver therefore stays tied to the views it was
 * constructed with.
 */
public class HomeDietWidgetBroadcastReceiver extends BaseBroadcastReceiver{


    /********************************************************************************************
     * 此方法为早中晚餐小部件更新的广播
     *******************************************************************************************/

    /**
     * 早饭控件
     **/
    private TextView home_textview27 = null;//"在您饱腹前，我会一直说话！"文字
    private TextView home_textview30 = null;//早餐显示紧致文字
    /**
     * Yes/no group for breakfast. The presenter receives this same instance, not a copy, so
     * whatever the presenter changes on it is what the widget shows.
     */
    private RadioGroup rg_breast_is = null;//早餐是否正常选项

    private RadioButton home_button = null;//早餐以上两项是文字按钮
    private RadioButton btn_breakfast_no = null;//早餐自动判断文字按钮

    private TextView tv_diet_widget_drink = null;//自动有没有这项饮料文字
    private RadioGroup rg_home_drink = null;//自动有没有这项饮料选项

    private RadioButton rb_home_y = null;//是（早饭饮料）
    private RadioButton rb_home_n = null;//否

    // 淀粉
    private TextView tv_widget_diet_startch = null;//淀粉文字
    private RadioGroup rg_starch_is = null;//淀粉选项是否
    private RadioButton rb_starch_y = null;//是
    private RadioButton rb_starch_n = null;//否

    // 蛋类
    private TextView tv_widget_diet_eggs = null;//蛋类文字
    private RadioGroup rg_eggs_is = null;//蛋类选项是否
    private RadioButton rb_eggs_y = null;//是
    private RadioButton rb_eggs_n = null;//否

    // 水果
    private TextView tv_widget_diet_fruit = null;//水果文字
    private RadioGroup rg_fruit_is = null;//水果选项是否
    private RadioButton rb_fruit_y = null;//是
    private RadioButton rb_fruit_n = null;//否




    /**
     * 午晚餐控件
     **/
    //鱼
    private TextView tv_widget_diet_fish = null;//鱼文字
    private RadioGroup rg_lunch_dinner_fish_is = null;//鱼选项是否
    private RadioButton rb_lunch_dinner_fish_y = null;//是
    private RadioButton rb_lunch_dinner_fish_n = null;//否

    // 肉类
    private TextView tv_widget_diet_meat = null;//肉类文字
    private RadioGroup rg_lunch_dinner_meat_is = null;//肉选项是否
    private RadioButton rb_lunch_dinner_meat_y = null;//是
    private RadioButton rb_lunch_dinner_meat_n = null;//否

    // 蔬菜
    private TextView tv_widget_diet_vegetable = null;//蔬菜文字
    private RadioGroup rg_lunch_dinner_vegetables_is = null;//蔬菜选项是否
    private RadioButton rb_lunch_dinner_vegetables_y = null;//是
    private RadioButton rb_lunch_dinner_vegetables_n = null;//否


    // 坚果
    private TextView tv_widget_diet_nuts = null;//坚果文字
    private RadioGroup rg_lunch_dinner_nuts_is = null;//坚果选项是否
    private RadioButton rb_lunch_dinner_nuts_y = null;//是
    private RadioButton rb_lunch_dinner_nuts_n = null;//否


    /**
     * Text view with no label of its own. It is handed to the presenter under the same name,
     * alongside the yesterday string.
     */
    private TextView tv_widget_diet_yesterday = null;
    private BLTextView home_button3 = null;//按钮

    /**
     * The breakfast and lunch container layouts are passed on unchanged. This class never shows or
     * hides them itself.
     */
    private LinearLayout ll_home_breakfeast = null;
    private LinearLayout ll_home_lunch = null;

    /**
     * Supplied from outside and kept for the receiver's lifetime. Every broadcast rewrites the
     * presenter's public fields, so anything else that set those fields on the same presenter is
     * overwritten on the next broadcast.
     */
    private HomeDietPreferencePresenter homeDietPreferencePresenter = null;
    /**
     * Category id and yesterday are fixed at construction and sent to the presenter on every
     * broadcast. The flag-0 debug log prints them joined with no separator; for example, "12" and
     * "1" appear as "121".
     */
    private String categoryId = null;
    private String yesterday = null;

    /**
     * Passed through to the presenter unchanged. This class calls nothing on it.
     */
    private HomeBaseWidget homeBaseWidget = null;

    /**
     * Forwarded to the presenter's title field on each broadcast and not otherwise read here.
     */
    private String title = null;

    private Drawable home_button3_drawable = null;//手动
    private Drawable home_button3_drawable_auto = null;//自动




    /**
     * 构造函数
     **/
    public HomeDietWidgetBroadcastReceiver(TextView home_textview27, TextView home_textview30, RadioGroup rg_breast_is, RadioButton home_button, RadioButton btn_breakfast_no, TextView tv_diet_widget_drink, RadioGroup rg_home_drink, RadioButton rb_home_y, RadioButton rb_home_n, TextView tv_widget_diet_startch, RadioGroup rg_starch_is, RadioButton rb_starch_y, RadioButton rb_starch_n, TextView tv_widget_diet_eggs, RadioGroup rg_eggs_is, RadioButton rb_eggs_y, RadioButton rb_eggs_n, TextView tv_widget_diet_fruit, RadioGroup rg_fruit_is, RadioButton rb_fruit_y, RadioButton rb_fruit_n, TextView tv_widget_diet_fish, RadioGroup rg_lunch_dinner_fish_is, RadioButton rb_lunch_dinner_fish_y, RadioButton rb_lunch_dinner_fish_n, TextView tv_widget_diet_meat, RadioGroup rg_lunch_dinner_meat_is, RadioButton rb_lunch_dinner_meat_y, RadioButton rb_lunch_dinner_meat_n, TextView tv_widget_diet_vegetable, RadioGroup rg_lunch_dinner_vegetables_is, RadioButton rb_lunch_dinner_vegetables_y, RadioButton rb_lunch_dinner_vegetables_n, TextView tv_widget_diet_nuts, RadioGroup rg_lunch_dinner_nuts_is, RadioButton rb_lunch_dinner_nuts_y, RadioButton rb_lunch_dinner_nuts_n, TextView tv_widget_diet_yesterday, BLTextView home_button3, LinearLayout ll_home_breakfeast, LinearLayout ll_home_lunch, String categoryId, String yesterday, HomeBaseWidget homeBaseWidget, HomeDietPreferencePresenter homeDietPreferencePresenter, String title, Drawable home_button3_drawable, Drawable home_button3_drawable_auto) {

        // Stores each argument as given, with no null checks. A null view is forwarded to the
        // presenter the same way as a real one.
        this.home_textview27 = home_textview27;
        this.home_textview30 = home_textview30;
        this.rg_breast_is = rg_breast_is;

        this.home_button = home_button;
        this.btn_breakfast_no = btn_breakfast_no;
        this.tv_diet_widget_drink = tv_diet_widget_drink;
        this.rg_home_drink = rg_home_drink;
        this.rb_home_y = rb_home_y;
        this.rb_home_n = rb_home_n;

        this.tv_widget_diet_startch = tv_widget_diet_startch;
        this.rg_starch_is = rg_starch_is;
        this.rb_starch_y = rb_starch_y;
        this.rb_starch_n = rb_starch_n;

        this.tv_widget_diet_eggs = tv_widget_diet_eggs;
        this.rg_eggs_is = rg_eggs_is;
        this.rb_eggs_y = rb_eggs_y;
        this.rb_eggs_n = rb_eggs_n;

        this.tv_widget_diet_fruit = tv_widget_diet_fruit;
        this.rg_fruit_is = rg_fruit_is;
        this.rb_fruit_y = rb_fruit_y;
        this.rb_fruit_n = rb_fruit_n;

        this.tv_widget_diet_fish = tv_widget_diet_fish;
        this.rg_lunch_dinner_fish_is = rg_lunch_dinner_fish_is;
        this.rb_lunch_dinner_fish_y = rb_lunch_dinner_fish_y;
        this.rb_lunch_dinner_fish_n = rb_lunch_dinner_fish_n;

        this.tv_widget_diet_meat = tv_widget_diet_meat;
        this.rg_lunch_dinner_meat_is = rg_lunch_dinner_meat_is;
        this.rb_lunch_dinner_meat_y = rb_lunch_dinner_meat_y;
        this.rb_lunch_dinner_meat_n = rb_lunch_dinner_meat_n;

        this.tv_widget_diet_vegetable = tv_widget_diet_vegetable;
        this.rg_lunch_dinner_vegetables_is = rg_lunch_dinner_vegetables_is;
        this.rb_lunch_dinner_vegetables_y = rb_lunch_dinner_vegetables_y;
        this.rb_lunch_dinner_vegetables_n = rb_lunch_dinner_vegetables_n;

        this.tv_widget_diet_nuts = tv_widget_diet_nuts;
        this.rg_lunch_dinner_nuts_is = rg_lunch_dinner_nuts_is;
        this.rb_lunch_dinner_nuts_y = rb_lunch_dinner_nuts_y;
        this.rb_lunch_dinner_nuts_n = rb_lunch_dinner_nuts_n;

        this.tv_widget_diet_yesterday = tv_widget_diet_yesterday;
        this.home_button3 = home_button3;

        this.ll_home_breakfeast = ll_home_breakfeast;
        this.ll_home_lunch = ll_home_lunch;

        this.categoryId = categoryId;
        this.yesterday = yesterday;

        this.homeBaseWidget = homeBaseWidget;

        this.homeDietPreferencePresenter = homeDietPreferencePresenter;

        this.title = title;

        this.home_button3_drawable = home_button3_drawable;
        this.home_button3_drawable_auto = home_button3_drawable_auto;
    }


    /**
     * 广播
     **/
    @Override
    public void onReceive(Context context, Intent intent) {

        // The intent must carry an extras bundle, because getExtras returns null when there is
        // none. Bundle.getInt returns 0 for a missing key, so extras without "flag" are treated
        // the same as flag 0 and trigger the refresh.
        int flag = intent.getExtras().getInt("flag");

        // All references are copied before flag is checked. Even a broadcast with a non-zero flag
        // leaves the presenter pointing at this receiver's views and data.
        homeDietPreferencePresenter.home_textview27 = home_textview27;
        homeDietPreferencePresenter.home_textview30 = home_textview30;
        homeDietPreferencePresenter.rg_breast_is = rg_breast_is;

        homeDietPreferencePresenter.home_button = home_button;
        homeDietPreferencePresenter.btn_breakfast_no = btn_breakfast_no;
        homeDietPreferencePresenter.tv_diet_widget_drink = tv_diet_widget_drink;
        homeDietPreferencePresenter.rg_home_drink = rg_home_drink;
        homeDietPreferencePresenter.rb_home_y = rb_home_y;
        homeDietPreferencePresenter.rb_home_n = rb_home_n;

        homeDietPreferencePresenter.tv_widget_diet_startch = tv_widget_diet_startch;
        homeDietPreferencePresenter.rg_starch_is = rg_starch_is;
        homeDietPreferencePresenter.rb_starch_y = rb_starch_y;
        homeDietPreferencePresenter.rb_starch_n = rb_starch_n;

        homeDietPreferencePresenter.tv_widget_diet_eggs = tv_widget_diet_eggs;
        homeDietPreferencePresenter.rg_eggs_is = rg_eggs_is;
        homeDietPreferencePresenter.rb_eggs_y = rb_eggs_y;
        homeDietPreferencePresenter.rb_eggs_n = rb_eggs_n;

        homeDietPreferencePresenter.tv_widget_diet_fruit = tv_widget_diet_fruit;
        homeDietPreferencePresenter.rg_fruit_is = rg_fruit_is;
        homeDietPreferencePresenter.rb_fruit_y = rb_fruit_y;
        homeDietPreferencePresenter.rb_fruit_n = rb_fruit_n;

        homeDietPreferencePresenter.tv_widget_diet_fish = tv_widget_diet_fish;
        homeDietPreferencePresenter.rg_lunch_dinner_fish_is = rg_lunch_dinner_fish_is;
        homeDietPreferencePresenter.rb_lunch_dinner_fish_y = rb_lunch_dinner_fish_y;
        homeDietPreferencePresenter.rb_lunch_dinner_fish_n = rb_lunch_dinner_fish_n;

        homeDietPreferencePresenter.tv_widget_diet_meat = tv_widget_diet_meat;
        homeDietPreferencePresenter.rg_lunch_dinner_meat_is = rg_lunch_dinner_meat_is;
        homeDietPreferencePresenter.rb_lunch_dinner_meat_y = rb_lunch_dinner_meat_y;
        homeDietPreferencePresenter.rb_lunch_dinner_meat_n = rb_lunch_dinner_meat_n;

        homeDietPreferencePresenter.tv_widget_diet_vegetable = tv_widget_diet_vegetable;
        homeDietPreferencePresenter.rg_lunch_dinner_vegetables_is = rg_lunch_dinner_vegetables_is;
        homeDietPreferencePresenter.rb_lunch_dinner_vegetables_y = rb_lunch_dinner_vegetables_y;
        homeDietPreferencePresenter.rb_lunch_dinner_vegetables_n = rb_lunch_dinner_vegetables_n;

        homeDietPreferencePresenter.tv_widget_diet_nuts = tv_widget_diet_nuts;
        homeDietPreferencePresenter.rg_lunch_dinner_nuts_is = rg_lunch_dinner_nuts_is;
        homeDietPreferencePresenter.rb_lunch_dinner_nuts_y = rb_lunch_dinner_nuts_y;
        homeDietPreferencePresenter.rb_lunch_dinner_nuts_n = rb_lunch_dinner_nuts_n;

        homeDietPreferencePresenter.tv_widget_diet_yesterday = tv_widget_diet_yesterday;
        homeDietPreferencePresenter.home_button3 = home_button3;

        homeDietPreferencePresenter.ll_home_breakfeast = ll_home_breakfeast;
        homeDietPreferencePresenter.ll_home_lunch = ll_home_lunch;

        homeDietPreferencePresenter.categoryId = categoryId;
        homeDietPreferencePresenter.yesterday = yesterday;

        homeDietPreferencePresenter.homeBaseWidget = homeBaseWidget;

        homeDietPreferencePresenter.title = title;

        homeDietPreferencePresenter.home_button3_drawable = home_button3_drawable;
        homeDietPreferencePresenter.home_button3_drawable_auto = home_button3_drawable_auto;

        // Only flag 0 runs the refresh. For example, flag 1 updates the presenter's fields above
        // but calls nothing further.
        if (flag == 0) {
            Log.d("早中晚t", "获取早中晚餐信息" + categoryId + yesterday);
            // Called after every field above is assigned, so the presenter holds this receiver's
            // current category id, yesterday value and views when it runs.
            homeDietPreferencePresenter.actionDoingUI();
        }
    }
}
