/*
 * A FrameLayout subclass with no behaviour of its own; each constructor passes its arguments
 * straight to the matching FrameLayout constructor.
 */
package com.telredor.uoro.module_home.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeVideFrameLayout extends FrameLayout {
    public HomeVideFrameLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * The two-argument form is the one layout inflation calls when this view is declared in XML.
     */
    public HomeVideFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeVideFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeVideFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
