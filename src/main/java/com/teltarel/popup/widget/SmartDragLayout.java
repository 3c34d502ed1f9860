package com.teltarel.popup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the content of a bottom popup. */
public class SmartDragLayout extends FrameLayout {

    public SmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
