/*
 * Shows a video fragment full screen: onCreate hides the status and navigation bars, then puts a
 * HomeVideoLittleHelperFragment, built from the launching intent's extras, into the layout's
 * container.
 */
package com.telredor.uoro.module_home.ui.video;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.entity.BeautifulchestVOEntity;

/**
 * 小助手视频全屏
 */
public class HomeVideoLittleFullActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_video_full_screen);
        // Sticky immersive mode: an edge swipe brings the bars back only briefly, and they hide
        // again on their own.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // getExtras is null when the intent carries none, so launchers must send beautifulchestVO,
        // currentTime and currentProgress.
        Bundle bundle = getIntent().getExtras();
        // replace: a fragment restored after recreation has none of these arguments, so it gives way.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_home_video_full,
                new HomeVideoLittleHelperFragment(1, this, (BeautifulchestVOEntity) bundle.getSerializable("beautifulchestVO"),
                        bundle.getLong("currentTime"), bundle.getInt("currentProgress"))).commit();
    }
}
