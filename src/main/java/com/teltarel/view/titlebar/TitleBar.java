/*
 * Builds a title bar entirely in code, with a square back control pinned to the start edge and the
 * title text centred in the frame. Callers write the title through the public centerTextView and
 * attach the back action through setBackListener.
 */
package com.teltarel.view.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A bar with a back button on the left and a title in the centre. */
public class TitleBar extends FrameLayout {

    private final TextView backView;
    public final TextView centerTextView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 48 dp to pixels for the screen's density, so at density 2 this is 96 px. The
        // value is used for both sides of the back control and for the bar's minimum height, so
        // the bar is never shorter than that control.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        backView = new TextView(context);
        backView.setText("‹");
        backView.setTextSize(30);
        backView.setTextColor(Color.BLACK);
        backView.setGravity(Gravity.CENTER);
        addView(backView, new LayoutParams(h, h, Gravity.START | Gravity.CENTER_VERTICAL));
        centerTextView = new TextView(context);
        centerTextView.setTextSize(18);
        centerTextView.setTextColor(Color.BLACK);
        addView(centerTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight(h);
    }

    public void setBackListener(View.OnClickListener listener) {
        // Only the back control is clickable through this method; the title has no listener.
        backView.setOnClickListener(listener);
    }
}
