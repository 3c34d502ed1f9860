/*
 * Stacks an icon above a small centred label, both sized from one padding unit p of 6 dp, with the
 * icon 4p square. setSelected swaps the icon resource and the label colour together, and the
 * constructor calls it with false so a new tab starts with its normal look.
 */
package com.teltarel.view.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One item of a TabBarView: an icon over a label, each with a normal and a selected look. */
public class Tab extends LinearLayout {

    private final ImageView icon;
    private final TextView label;
    private final int normalRes, selectedRes;

    public Tab(Context context, String text, int normalRes, int selectedRes) {
        super(context);
        this.normalRes = normalRes;
        this.selectedRes = selectedRes;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Truncated to whole pixels: at density 3, p is 18 px and the icon 72 px; at density 1.5,
        // p is 9 px and the icon 36 px.
        int p = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(0, p, 0, p);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(4 * p, 4 * p));
        label = new TextView(context);
        label.setText(text);
        label.setTextSize(11);
        addView(label);
        // Must stay after icon and label are created, because the overridden setSelected uses
        // both.
        setSelected(false);
    }

    public String getText() {
        return label.getText().toString();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        icon.setImageResource(selected ? selectedRes : normalRes);
        // Selected and normal label colours are parsed from hex strings on every call.
        label.setTextColor(selected ? Color.parseColor("#077F6A") : Color.parseColor("#9E9FA3"));
    }
}
