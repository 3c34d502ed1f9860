package com.teltarel.popup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The check mark of a popup list row. */
public class CheckView extends View {

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
