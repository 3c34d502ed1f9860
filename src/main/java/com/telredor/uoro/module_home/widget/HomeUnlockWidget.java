/*
 * A two-button bottom popup. home_textview26 closes it and starts HomePleuralActivity using the
 * popup's context. home_textview25 only closes it.
 */
package com.telredor.uoro.module_home.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.ui.pleural.HomePleuralActivity;
import com.teltarel.popup.code.BottomPopupView;

public class HomeUnlockWidget extends BottomPopupView {

    public HomeUnlockWidget(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.dialog_home_unlock;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.home_textview26).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeUnlockWidget.this.onDestroy();
                // The popup is closed before the activity is launched, and the popup's own context
                // is used for both the Intent and startActivity.
                getContext().startActivity(new Intent(getContext(),HomePleuralActivity.class));
            }
        });
        findViewById(R.id.home_textview25).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeUnlockWidget.this.onDestroy();
            }
        });
    }
}
