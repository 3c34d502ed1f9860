/*
 * Builds its content in code instead of from a layout: a card four fifths of the screen wide
 * holding the title, the message and a row of two equal buttons. Each button closes the popup
 * before running its action. The texts and actions are stored at construction and read when show
 * first calls createContent.
 */
package com.teltarel.popup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltarel.popup.code.CenterPopupView;

/** A centred panel with an optional title, a message and cancel / confirm buttons. */
public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence title, content;
    private final Runnable onConfirm, onCancel;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content, Runnable onConfirm,
                            Runnable onCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    protected View createContent() {
        LinearLayout box = card();
        // On a screen 1080 px wide the card is 864 px wide; these are FrameLayout params, so show
        // keeps them and only sets their gravity.
        box.setLayoutParams(new LayoutParams(getResources().getDisplayMetrics().widthPixels * 4 / 5, LayoutParams.WRAP_CONTENT));
        // A null title is left out; the message is always added.
        if (title != null) box.addView(text(title, 18, null));
        box.addView(text(content, 15, null));
        LinearLayout buttons = new LinearLayout(getContext());
        // A null action becomes an empty Runnable so the button still closes the popup; width 0
        // with weight 1 gives each button half the row, 48 dp high.
        buttons.addView(text("取消", 16, onCancel != null ? onCancel : () -> { }), new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(text("确定", 16, onConfirm != null ? onConfirm : () -> { }), new LinearLayout.LayoutParams(0, dp(48), 1));
        box.addView(buttons, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return box;
    }

    private TextView text(CharSequence s, int sp, Runnable click) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(8), 0, dp(8));
        // dismiss runs first, so an action that shows another popup does so after this one has
        // been removed.
        if (click != null) tv.setOnClickListener(v -> {
            dismiss();
            click.run();
        });
        return tv;
    }
}
