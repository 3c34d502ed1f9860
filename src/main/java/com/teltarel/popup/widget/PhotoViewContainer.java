package com.teltarel.popup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the pager of the image viewer popup. */
public class PhotoViewContainer extends FrameLayout {

    public PhotoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
