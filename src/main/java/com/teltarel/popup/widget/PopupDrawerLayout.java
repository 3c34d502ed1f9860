package com.teltarel.popup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the content of a drawer popup. */
public class PopupDrawerLayout extends FrameLayout {

    public PopupDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
