package com.teltarel.popup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Empty space in the image viewer popup. */
public class BlankView extends View {

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
