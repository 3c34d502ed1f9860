/*
 * Opens the full-screen video: it hides the system bars in sticky immersive mode and adds a
 * HomeVideoFragment in mode 1 to the activity_home_video_full container. The fragment is given the
 * entity, position and currentProgress extras from the launching Intent.
 */
package com.telredor.uoro.module_home.ui.video;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.entity.BeautifulchestVOEntity;

/**
 * 全屏
 */

public class HomeVideoFullActivity extends AppCompatActivity {
    private FragmentManager fragmentManager = null;
    private FragmentTransaction fragmentTransaction = null;

    /**
     * Only delegates to AppCompatActivity, so view inflation behaves as it would without the
     * override.
     */
    @Nullable
    @Override
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags that follow hide the status and navigation bars and let content draw beneath
        // them; with IMMERSIVE_STICKY a swipe shows the bars only briefly.
        setContentView(R.layout.activity_home_video_full_screen);
        //设置activity全屏显示
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //fragment fragementmanager
        fragmentManager = getSupportFragmentManager();
        // The Intent must carry extras with a beautifulchestVO entry, since both are dereferenced
        // without checks; a missing currentTime or currentProgress reads as 0.
        Bundle bundle = getIntent().getExtras();
        BeautifulchestVOEntity beautifulchestVO = (BeautifulchestVOEntity) bundle.getSerializable("beautifulchestVO");
        long currentTime = bundle.getLong("currentTime");
        int currentProgress = bundle.getInt("currentProgress");
        Log.d("全屏获取时间", currentTime + ":" + beautifulchestVO.getVideoUrl() + ":" + currentProgress);
        fragmentTransaction = fragmentManager.beginTransaction();
        // currentProgress becomes the fragment's auto_param, and this activity is passed in so
        // that the fragment's close buttons can finish it.
        fragmentTransaction.add(R.id.activity_home_video_full, new HomeVideoFragment(1, this, beautifulchestVO, currentTime, currentProgress));
        fragmentTransaction.commit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("video 全屏生命周期", "onDestrory");
    }
}
