/*
 * Builds its content in code: a white card with the platform's default ProgressBar and a fixed
 * title 10 dp below it. The card has no layout params of its own, so show wraps it in wrap-content
 * params and centres it.
 */
package com.teltarel.popup.impl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltarel.popup.code.CenterPopupView;

/** A centred panel with a spinning progress and a title. */
public class LoadingPopupView extends CenterPopupView {

    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createContent() {
        LinearLayout box = card();
        box.addView(new ProgressBar(getContext()));
        TextView title = new TextView(getContext());
        title.setText("加载中...");
        title.setPadding(0, dp(10), 0, 0);
        box.addView(title);
        return box;
    }
}
