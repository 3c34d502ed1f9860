/*
 * Shows a vertical list of plan items under a collapsing AppBarLayout. onCreate colours the status
 * bar, configures a BasePresenter and passes it to the activity-scoped HomeCategoryViewModel,
 * whose LiveData list becomes a new RecyclerAdapter each time it changes. The scroll and touch
 * listeners only log or pass events on. The app bar offset listener moves the list and switches
 * the title and status bar between an expanded look and a fully collapsed one. onCreate ends by
 * sending two video broadcasts, and back presses are swallowed so the back key cannot leave the
 * screen.
 */
package com.telredor.uoro.module_home.ui.custom_plan;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.adapter.RecyclerAdapter;
import com.telredor.uoro.module_home.player.VideoBroadcastReceiverUtils;
import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_home.utils.SpaceItemDecoration;
import com.telredor.uoro.module_home.viewmodel.HomeCategoryViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.teltarel.common.utils.StatusBarUtils;

import java.util.List;

/**
 * 方案
 */
public class CustomPlanActivity extends AppCompatActivity {

    private RecyclerView rv_home_plan = null;
    private LinearLayoutManager layoutManager = null;
    private RecyclerAdapter recyclerAdapter = null;
    private HomeCategoryViewModel categoryViewModel = null;
    /**
     * Given its activity, a fresh StringBuilder and a log tag in onCreate before it is passed to
     * getMutableList.
     */
    private BasePresenter basePresenter = null;
    private TextView tv_home_plan_title = null;
    private AppBarLayout abl_home_plan = null;
    /**
     * Fetched the first time the app bar offset turns negative, then reused by later offset
     * callbacks.
     */
    private Window window = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home_plan);

        //设置状态栏样式和颜色
        StatusBarUtils.INSTANCE.setStatusBarStyle(this.getWindow(), false);
        StatusBarUtils.INSTANCE.setStatusBarColor(this.getWindow(), Color.parseColor("#339684"), false);

        rv_home_plan = this.findViewById(R.id.rv_home_plan);
        rv_home_plan.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        rv_home_plan.setLayoutManager(layoutManager);

        if (basePresenter == null) {
            basePresenter = new BasePresenter();
        }
        basePresenter.activity = this;
        basePresenter.stringBuilder = new StringBuilder();
        basePresenter.TAG = "CustomPlanActivity";

        if (categoryViewModel == null) {
            // ViewModelProvider scoped to this activity returns the same HomeCategoryViewModel
            // across configuration changes, so the list source outlives a rotation.
            categoryViewModel = new ViewModelProvider(this).get(HomeCategoryViewModel.class);
        }

        tv_home_plan_title = this.findViewById(R.id.tv_home_plan_title);
        abl_home_plan = this.findViewById(R.id.abl_home_plan);

        // The observer is bound to this activity's lifecycle, so it receives values only while the
        // activity is started and is dropped on destroy; each value is cast to a List and a new
        // adapter is built from it.
        categoryViewModel.getMutableList(basePresenter).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                recyclerAdapter = new RecyclerAdapter((List) o);
                rv_home_plan.setAdapter(recyclerAdapter);
                rv_home_plan.addItemDecoration(new SpaceItemDecoration(12));
            }
        });

        //监听view的滑动
        rv_home_plan.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d("滑动", scrollX + ":" + scrollY + ":" + oldScrollX + ":" + oldScrollY);
            }
        });

        //添加监听 列表view
        rv_home_plan.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The scroll listeners only log state, position and deltas; none of them change
                // the layout.
                Log.d("滑动", newState + ":" + recyclerView.getY()+":x:"+recyclerView.getX());
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("滑动", dx + ":" + dy);
            }
        });

        //OnTouchListener() 列表view(不拦截触摸事件)
        rv_home_plan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the RecyclerView still handles
                // it with its own touch logic.
                return false;
            }
        });

        /**
         *  OnOffsetChangedListener #addOnOffsetChangedListener(OnOffsetChangedListener)
         *   returns 1. AppBarLayout 完全展开时 值为 0 。
         *   returns 2. 当 AppBarLayout 滚动时，此值为负数，其绝对值为 AppBarLayout 滚动的偏移值。
         *  辅助 #getTotalScrollRange() returns AppBarLayout 可滚动的总区域。
         */
        abl_home_plan.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // The three checks below are not exclusive, so at the fully collapsed offset both the i<0
            // branch and the last one run, in that order.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Log.d("变化值", i+"");
                // Fully expanded: restores the status bar colour set in onCreate and hides the
                // title, with the list at the same -700 translation used while partly collapsed.
                if(i==0){
                    rv_home_plan.setTranslationY(-700);//rv的位置
                    rv_home_plan.setElevation(0);//rv的阴影
                    tv_home_plan_title.setVisibility(View.GONE);
                    StatusBarUtils.INSTANCE.setStatusBarColor(CustomPlanActivity.this.getWindow(), Color.parseColor("#339684"), false);
                }
                if(i<0){
                    Log.d("变化值", i+"");
                    rv_home_plan.setTranslationY(-700);//rv的位置
                    rv_home_plan.setElevation(0);//rv的阴影
                    tv_home_plan_title.setVisibility(View.GONE);
                    // The cached Window then has translucency cleared and bar-background drawing
                    // enabled, which Window.setStatusBarColor needs before the white colour shows.
                    if (window == null) {
                        window = CustomPlanActivity.this.getWindow();
                    }
                    //清除透明半透明
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    //设置背景颜色
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    //设置白色
                    window.setStatusBarColor(Color.WHITE);
                    //浅色状态栏（深色字）并全屏布局
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                }
                Log.d("变化值t", appBarLayout.getTotalScrollRange()+"");
                // Only the fully collapsed offset (minus the total scroll range) shows the title. Other negative offsets leave it
                // hidden. This overrides the translation of -700 that the i<0 branch has just set.
                if(i<0 && -appBarLayout.getTotalScrollRange()==i){
                    Log.d("变化值", i+"");
                    // Only the fully collapsed state moves the list by -200 instead of -700 and
                    // shows the title; with a total scroll range of 480, offset -480 lands here
                    // while -479 stays in the branch above.
                    rv_home_plan.setTranslationY(-200);//rv的位置
                    rv_home_plan.setElevation(0);//rv的阴影
                    tv_home_plan_title.setVisibility(View.VISIBLE);//顶部标题

                    if (window == null) {
                        window = CustomPlanActivity.this.getWindow();
                    }
                    // Gives the title a top margin of 20 plus the status bar height so it sits
                    // below the status bar; the params are rebuilt on every full collapse.
                    setViewHeight(tv_home_plan_title, 20);

                    StatusBarUtils.INSTANCE.setStatusBarColor(CustomPlanActivity.this.getWindow(), Color.WHITE, false);
                }
            }
        });
        // Each run of onCreate, including one after the activity is recreated, sends both
        // broadcasts again through new utility instances.
        new VideoBroadcastReceiverUtils().sendAppVideoBroadcastReceiver();
        new VideoBroadcastReceiverUtils().sendAppLittleVideoBroadcastReceiver();
    }

    // 设置任意view 往下移动高度
    public void setViewHeight(View view, int topheight) {
        // Builds fresh wrap-content CoordinatorLayout params, so any earlier params of the view,
        // such as a behavior or anchor from the layout, are replaced. Margins are in pixels: with
        // topheight 20 and a status bar of 63, the top margin is 83 and the left margin 16.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.WRAP_CONTENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(16, topheight + StatusBarUtils.INSTANCE.getStatusBarHeight(view.getContext()), 0, 0);
        view.setLayoutParams(params);
    }

    //设置任意view 往下移动高度
    public void setRecyclerHeight(View view, int topheight) {
        // Same as setViewHeight but with match-parent width.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(16, topheight + StatusBarUtils.INSTANCE.getStatusBarHeight(view.getContext()), 0, 0);
        view.setLayoutParams(params);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Both down and up events of the back key are consumed here before normal dispatch, so the
        // back key never reaches onBackPressed; other keys dispatch as usual.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Left empty, so a back request reaching here does not finish the activity as the default
        // implementation would.
        return;
    }
}
