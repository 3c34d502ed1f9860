package com.teltarel.view.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.teltarel.widget.interfaces.OnSelectListener;

import java.util.List;

/** A row of tabs of equal width; a tapped tab becomes the selected one and is reported to the listener. */
public class TabBarView extends LinearLayout {

    private OnSelectListener listener;

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTab(List<Tab> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            int position = i;
            tab.setOnClickListener(v -> {
                setNormalFocusIndex(position);
                if (listener != null) listener.onClick(v, position, tab.getText());
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setNormalFocusIndex(0);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /** Shows the tab at index as the selected one. */
    public void setNormalFocusIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
    }
}
