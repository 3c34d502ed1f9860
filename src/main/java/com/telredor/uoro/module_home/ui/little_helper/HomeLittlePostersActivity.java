/*
 * Shows a poster web page in a WebView, taking its address from the "detailUrl" extra and loading
 * a fixed documentation page when that extra is missing or empty. Views are looked up in onCreate,
 * while the click handler, WebView settings and page load happen in onResume. The WebView is
 * destroyed with the activity. The hardware back key is consumed, so the back image is how the
 * user leaves.
 */
package com.telredor.uoro.module_home.ui.little_helper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.telredor.uoro.module_home.R;

public class HomeLittlePostersActivity extends AppCompatActivity  {
    private ImageView iv_home_little_posters_back = null;
    private WebView wv_home_little_posters = null;
    /**
     * Read once in onCreate; onResume replaces a null or empty value with the fallback address
     * before loading.
     */
    private String posterUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_little_posters);
        //设置状态栏为白底黑字
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw system bar backgrounds, and must not be translucent, for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        // The light status bar flag switches the bar's icons to dark so they stay visible on the
        // white bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        //这是海报地址

        posterUrl = bundle != null ? bundle.getString("detailUrl") : null;
        Log.d("海报","地址:"+posterUrl);
        iv_home_little_posters_back = findViewById(R.id.iv_home_little_posters_back);
        wv_home_little_posters = findViewById(R.id.wv_home_little_posters);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (iv_home_little_posters_back != null) {
            iv_home_little_posters_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if(wv_home_little_posters != null){
            //设置支持js
            wv_home_little_posters.getSettings().setJavaScriptEnabled(true);
            //设置webview自适应屏幕
            wv_home_little_posters.getSettings().setUseWideViewPort(true);
            if (posterUrl == null || "".equals(posterUrl)) {
                posterUrl = "https://developer.android.google.cn/reference/android/view/ViewGroup?hl=en";
            }
            // Runs on every onResume, so coming back to this screen reloads the poster and drops
            // any navigation made inside the page.
            wv_home_little_posters.loadUrl(posterUrl);

        }
    }
    //处理webview的内存泄露
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(  wv_home_little_posters!= null){
            wv_home_little_posters.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //拦截返回键，不做处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Returning true consumes the back key, so it pops neither the WebView history nor this
        // activity.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
