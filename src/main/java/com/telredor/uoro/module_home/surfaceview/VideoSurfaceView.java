package com.telredor.uoro.module_home.surfaceview;

import android.content.Context;
import android.util.AttributeSet;

/** The video fragment's surface: the little helper's rounded one. */
public class VideoSurfaceView extends LittleHelperVideoSurfaceView {
    public VideoSurfaceView(Context context) {
        super(context);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
