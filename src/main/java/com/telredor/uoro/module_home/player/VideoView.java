/*
 * A FrameLayout subclass that adds nothing beyond its one-argument Context constructor.
 */
package com.telredor.uoro.module_home.player;

import android.content.Context;
import android.widget.FrameLayout;

/*
    控件类
 */
public class VideoView extends FrameLayout {

    public VideoView(Context context) {
        super(context);

    }
}
