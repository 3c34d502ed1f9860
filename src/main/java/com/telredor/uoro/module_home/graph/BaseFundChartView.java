/*
 * Draws a fixed demo chart on every onDraw pass: a stroked curve and two circles in the accent
 * color, then a gray grid with numeric labels along two edges. All coordinates are raw pixel
 * literals, so the picture does not scale with the view's size or the screen density. The label
 * arrays set in each constructor are read on every draw, while both paints are rebuilt inside
 * onDraw each time.
 */
package com.telredor.uoro.module_home.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telredor.uoro.module_home.R;

public class BaseFundChartView extends View {
    private static final int LINE_NUM = 10;
    private static final int Max_X = 1000;
    private static final int Max_Y = 580;
    private static final int startX = 40;
    private CharSequence charSequence;
    private Paint paintAxes;
    private Paint paintAxes2;
    private String[] xnums;
    private String[] ynums;

    public BaseFundChartView(Context context) {
        super(context);
        this.xnums = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        // onDraw reads ynums from the end. So "1000" sits at the top (y 0), and the empty first
        // entry lands at the bottom (y 580), next to where the x labels begin.
        this.ynums = new String[]{"", "100", "200", "300", "400", "500", "600", "700", "800", "900", "1000"};
    }

    public BaseFundChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.xnums = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        this.ynums = new String[]{"", "100", "200", "300", "400", "500", "600", "700", "800", "900", "1000"};
    }

    public BaseFundChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.xnums = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        this.ynums = new String[]{"", "100", "200", "300", "400", "500", "600", "700", "800", "900", "1000"};
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paintAxes = new Paint();
        this.paintAxes = new Paint();
        this.paintAxes.setStyle(Paint.Style.STROKE);
        this.paintAxes.setAntiAlias(true);
        this.paintAxes.setDither(true);
        this.paintAxes.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        this.paintAxes.setStrokeWidth(4.0f);
        this.paintAxes2 = new Paint();
        this.paintAxes2.setStyle(Paint.Style.STROKE);
        this.paintAxes2.setDither(true);
        this.paintAxes2.setAntiAlias(true);
        this.paintAxes2.setColor(ContextCompat.getColor(getContext(), R.color.gray));
        this.paintAxes2.setTextSize(15.0f);
        Path path = new Path();
        Rect rect = new Rect(300, 100, 600, 400);
        path.moveTo(100.0f, 500.0f);
        // One cubic segment runs from (100,500) to (600,500). Its first control point equals the
        // start and its second is (300,100), so the curve bulges upward toward x 300.
        path.cubicTo(100.0f, 500.0f, 300.0f, 100.0f, 600.0f, 500.0f);
        canvas.drawPath(path, this.paintAxes);
        for (int i = 1; i <= 2; i++) {
            // Two circles share the center (500,350), with radii 50 and 100.
            canvas.drawCircle(500.0f, 350.0f, i * 50, this.paintAxes);
        }
        // Each of the ten passes draws three lines. One is horizontal, every 58 px from y 58 to
        // 580, running between x 40 and 1000. One is the left axis at x 40. One is vertical, every
        // 96 px from x 96 to 960, running between y 40 and 580.
        for (int i2 = 1; i2 <= 10; i2++) {
            canvas.drawLine(40.0f, i2 * 58, 1000.0f, i2 * 58, this.paintAxes2);
            canvas.drawLine(40.0f, 580.0f, 40.0f, 40.0f, this.paintAxes2);
            canvas.drawLine(i2 * 96, 580.0f, i2 * 96, 40.0f, this.paintAxes2);
        }
        // Draws eleven label pairs. The x labels "0" to "10" go at x 0, 96, … 960 on y 600. The y
        // labels go at x 0 on rows 0, 58, … 580.
        for (int i3 = 0; i3 <= 10; i3++) {
            canvas.drawText(this.xnums[i3], i3 * 96, 600.0f, this.paintAxes2);
            canvas.drawText(this.ynums[10 - i3], 0.0f, i3 * 58, this.paintAxes2);
        }
    }
}
