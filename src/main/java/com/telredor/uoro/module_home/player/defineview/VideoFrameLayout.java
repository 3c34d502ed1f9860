/*
 * Adds nothing to its parent class; the two constructors serve creation from code and inflation
 * from XML.
 */
package com.telredor.uoro.module_home.player.defineview;

import android.content.Context;
import android.util.AttributeSet;

import com.telredor.uoro.module_home.ui.video.HomeVideFrameLayout;

/** The video group's root: HomeVideFrameLayout. */
public class VideoFrameLayout extends HomeVideFrameLayout {
    public VideoFrameLayout(Context context) {
        super(context);
    }

    public VideoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
