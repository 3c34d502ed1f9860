package com.teltarel.popup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the content of an attached popup. */
public class PartShadowContainer extends FrameLayout {

    public PartShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
