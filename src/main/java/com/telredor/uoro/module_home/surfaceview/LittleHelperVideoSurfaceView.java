/*
 * A SurfaceView that clips its drawing to a rounded rectangle with 30-pixel corners before the
 * normal draw runs.
 */
package com.telredor.uoro.module_home.surfaceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class LittleHelperVideoSurfaceView extends SurfaceView {


    public LittleHelperVideoSurfaceView(Context context) {
        super(context);
    }

    public LittleHelperVideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LittleHelperVideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LittleHelperVideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();
        path.addRoundRect(new RectF(0f, getHeight(), getWidth(), 0f), 30, 30, Path.Direction.CCW);

        // From API 28 on, clipPath rejects Region.Op values other than intersect and difference.
        // Newer devices therefore use the default clip, and older ones replace the clip.
        if (Build.VERSION.SDK_INT >= 28) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.REPLACE);
        }

        super.draw(canvas);
    }

    /**
     * Each corner gets either the radius or a square edge. The array holds x and y radii for
     * top-left, top-right, bottom-right and bottom-left. For example, radius 10 with only topLeft
     * and bottomRight gives {10,10,0,0,10,10,0,0}.
     */
    private Path getPath(float radius, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft, int width, int height) {
        Path path = new Path();

        float[] value = { 0, 0, 0, 0, 0, 0, 0, 0 };

        if (topLeft) {
            value[0] = radius;
            value[1] = radius;
        }

        if (topRight) {
            value[2] = radius;
            value[3] = radius;
        }

        if (bottomRight) {
            value[4] = radius;
            value[5] = radius;
        }

        if (bottomLeft) {
            value[6] = radius;
            value[7] = radius;
        }

        path.addRoundRect(new RectF(0, 0, width, height), value, Path.Direction.CCW);
        return path;
    }
}
