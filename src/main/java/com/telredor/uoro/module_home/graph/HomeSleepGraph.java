/*
 * Draws a curve chart from a map passed to the constructor: "xy" supplies pixel points, "x_value"
 * the bottom labels, and "y_value" the value shown for a selected point. onDraw paints axes and
 * labels at fixed positions. It then runs drawBendLine, which builds a smoothed cubic path and,
 * through drawArea, closes that same path into a gradient fill; the point dots and the selected
 * point's label are drawn after. When a touch is released near a point, its index goes into
 * selectPoint, the view redraws, and the index is reported to the onSelectClick listener. The
 * lists are matched by index.
 */
package com.telredor.uoro.module_home.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class HomeSleepGraph extends BaseGraph {
    private ArrayList<String> y_arrayList;
    private int[] arr;
    private Paint baseLinePaint;
    private Path baseLinePath;
    private int baseLineColor;
    private float baseLineWith;
    private int dateLineColor;
    private float dateLineWith;
    private Paint datePaint;
    private Paint text_paint;
    private onSelectClick onSelectClick;
    private HashMap<String, Object> hashMap;
    private int textColor;
    private Paint textPaint;
    private float textSize;
    private String unitText;
    private String[] valuesText;
    private boolean IsShadow;
    private Paint baseShadow;
    private Paint circlePaint;
    private int height;
    private Paint paint;
    /**
     * These are pixel positions, not data values, and are drawn without scaling. The caller must
     * place them within the axes at x 60 to 900 and y 0 to 500.
     */
    private List<PointF> points;
    private Paint rect_paint;
    /**
     * Index into points of the selected point, or -1 until a touch hits one. drawWeightPoint and
     * drawText both read it.
     */
    private int selectPoint;
    /**
     * Scales half the span between a point's neighbours into the Bezier control offsets. At 0 the
     * control points coincide with the ends and the segments are straight.
     */
    private float smoothness;
    private int width;
    private ArrayList<String> x_arraylist;
    /**
     * Raises the bottom edge of the fill above the x axis at y 500. While it is 0, the fill
     * reaches down to the axis.
     */
    private int xo;
    private ArrayList<String> xnums;
    private int yo;
    private String[] ynums;
    private ArrayList<String> y_arraylist;

    public interface onSelectClick {
        void onSelect(int defPostions);
    }

    public void setOnSelectClick(onSelectClick onSelectClick) {
        this.onSelectClick = onSelectClick;
    }

    public void displayRectViewSize(float size, float rectviewwidth) {
    }

    /**
     * The map values are cast without checks, so "xy" must hold PointF objects and "x_value" and
     * "y_value" must hold strings. A missing key leaves the field null, and onDraw then throws
     * when it uses that field.
     */
    public HomeSleepGraph(Context context, HashMap<String, Object> map) {
        super(context);
        this.arr = null;
        this.paint = null;
        this.text_paint = null;
        this.ynums = new String[]{"80", "60", "40", "20", ""};
        this.y_arrayList = null;
        this.xnums = null;
        this.baseLinePath = null;
        this.baseLinePaint = null;
        this.smoothness = 0.35f;
        this.baseLineColor = 0;
        this.IsShadow = false;
        this.points = null;
        this.baseShadow = null;
        this.selectPoint = -1;
        this.circlePaint = null;
        this.baseLineWith = dipToPx(0.8f);
        this.textSize = dipToPx(12.0f);
        this.textColor = -1;
        this.valuesText = new String[]{"aa", "bb", "cc", "dd"};
        this.dateLineWith = dipToPx(0.6f);
        this.dateLineColor = Color.parseColor("#f2f2f2");
        this.unitText = "";
        this.rect_paint = null;
        this.hashMap = new LinkedHashMap<>();
        this.x_arraylist = new ArrayList<>();
        this.y_arraylist = new ArrayList<>();
        this.hashMap = map;
        this.points = (ArrayList) map.get("xy");
        this.xnums = (ArrayList) this.hashMap.get("x_value");
        this.y_arrayList = (ArrayList) this.hashMap.get("y_value");
        this.paint = new Paint();
        this.paint.setColor(Color.parseColor("#077F6A"));
        this.text_paint = new Paint();
        this.text_paint.setDither(true);
        this.text_paint.setAntiAlias(true);
        this.text_paint.setColor(Color.parseColor("#5FB9A2"));
        this.text_paint.setTextSize(50.0f);
        this.baseLinePath = new Path();
        this.baseLinePaint = new Paint();
        this.baseLinePaint.setAntiAlias(true);
        this.baseLinePaint.setStyle(Paint.Style.STROKE);
        this.baseLinePaint.setStrokeWidth(this.baseLineWith);
        this.baseLinePaint.setColor(this.baseLineColor);
        this.baseLinePaint.setStrokeCap(Paint.Cap.ROUND);
        this.baseShadow = new Paint();
        this.baseShadow.setAntiAlias(true);
        this.baseShadow.setColor(Color.parseColor("#C3E5DC"));
        this.baseShadow.setStyle(Paint.Style.FILL);
        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setStyle(Paint.Style.FILL);
        this.circlePaint.setStrokeWidth(this.baseLineWith);
        this.circlePaint.setColor(Color.parseColor("#FFFFFF"));
        this.circlePaint.setStrokeCap(Paint.Cap.ROUND);
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setColor(Color.parseColor("#FFFFFF"));
        this.textPaint.setStyle(Paint.Style.FILL);
        this.datePaint = new Paint();
        this.datePaint.setAntiAlias(true);
        this.datePaint.setStyle(Paint.Style.FILL);
        this.datePaint.setColor(Color.parseColor("#FFFFFF"));
        this.datePaint.setStrokeWidth(this.dateLineWith);
        this.datePaint.setStrokeCap(Paint.Cap.ROUND);
        this.rect_paint = new Paint();
        this.rect_paint.setAntiAlias(true);
        this.rect_paint.setStyle(Paint.Style.FILL);
        this.rect_paint.setColor(Color.parseColor("#077F6A"));
    }

    @Override // android.view.View
    protected void onLayout(boolean change, int left, int top, int rignt, int bottom) {
        super.onLayout(change, left, top, rignt, bottom);
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The x axis runs along y 500 from x 60 to 900, and the y axis runs along x 60 from y 500
        // up to 0.
        canvas.drawLine(60.0f, 500.0f, 900.0f, 500.0f, this.paint);
        canvas.drawLine(60.0f, 500.0f, 60.0f, 0.0f, this.paint);
        for (int i = 0; i < this.ynums.length; i++) {
            canvas.drawText(this.ynums[i], 0.0f, (i + 1) * 100, this.text_paint);
        }
        for (int i2 = 0; i2 < this.xnums.size(); i2++) {
            Log.d("比例", "" + this.xnums.size());
            // The first label is pinned to x 0 rather than points[0].x. Each later label sits at
            // its own point's x, 40 px below the axis, so xnums must not be longer than points.
            if (i2 == 0) {
                canvas.drawText(this.xnums.get(i2), 0.0f, 540.0f, this.text_paint);
            } else {
                canvas.drawText(this.xnums.get(i2), this.points.get(i2).x, 540.0f, this.text_paint);
            }
        }
        // Set before every draw, so drawBendLine always goes on to drawArea. The dots and text
        // come afterwards and are drawn on top.
        this.IsShadow = true;
        drawBendLine(canvas, this.points);
        drawWeightPoint(canvas, this.points);
        drawText(canvas, this.points);
    }

    @Override // android.view.View
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
    }

    /**
     * Builds one cubic segment per neighbouring pair. The first control point is the previous
     * point shifted by the previous pass's offset; the second is the current point pulled back by
     * (next − previous)/2 × smoothness. With (0,0), (100,100), (200,0) and smoothness 0.35, this
     * gives cubicTo(0,0, 65,100, 100,100) then cubicTo(135,100, 182.5,17.5, 200,0), where the last
     * point stands in as its own next.
     */
    private void drawBendLine(Canvas canvas, List<PointF> points) {
        // drawArea appends to this shared path, so it must be cleared before each rebuild.
        this.baseLinePath.reset();
        if (points.size() == 0) {
            return;
        }
        List<PointF> list = new ArrayList<>();
        list.addAll(points);
        Log.d("坐标", "" + list.get(0).x);
        this.baseLinePath.moveTo(list.get(0).x, list.get(0).y);
        float preX = 0.0f;
        float preY = 0.0f;
        int i = 1;
        while (i < list.size()) {
            PointF PointF = list.get(i);
            PointF prePoint = list.get(i - 1);
            float X = prePoint.x + preX;
            float Y = prePoint.y + preY;
            int j = i + 1;
            PointF nextPoint = j < list.size() ? list.get(j) : list.get(i);
            preX = ((nextPoint.x - prePoint.x) / 2.0f) * this.smoothness;
            preY = ((nextPoint.y - prePoint.y) / 2.0f) * this.smoothness;
            float cX = PointF.x - preX;
            float cY = PointF.y - preY;
            // When the first control point's y equals the end point's y, the second control point
            // takes that same y.
            if (Y == PointF.y) {
                cY = Y;
            }
            Log.d("坐标", X + ":" + Y + ":" + cX + cY + ":" + PointF.x + PointF.y);
            this.baseLinePath.cubicTo(X, Y, cX, cY, PointF.x, PointF.y);
            i = j;
        }
        this.baseLinePaint.setStyle(Paint.Style.STROKE);
        this.baseLinePaint.setColor(Color.parseColor("#077F6A"));
        canvas.drawPath(this.baseLinePath, this.baseLinePaint);
        if (this.IsShadow) {
            drawArea(canvas, this.points);
        }
    }

    private void drawArea(Canvas canvas, List<PointF> points) {
        // The gradient runs from (0,0) toward (900, measured height − 100), with color stops at
        // 50% and 85% of that span. REPEAT tiles it beyond the end.
        Shader shader = new LinearGradient(0.0f, 0.0f, 900.0f, getMeasuredHeight() - 100, new int[]{Color.parseColor("#C5E6DD"), Color.parseColor("#F1F9F7")}, new float[]{0.5f, 0.85f}, Shader.TileMode.REPEAT);
        this.baseShadow.setShader(shader);
        if (points.size() > 0) {
            // Extends the curve still held in baseLinePath down to the bottom edge below the last
            // point, back below the first point, and then closes it. It therefore has to run after
            // drawBendLine has built the path.
            this.baseLinePath.lineTo(this.points.get(points.size() - 1).x, 500 - this.yo);
            this.baseLinePath.lineTo(this.points.get(0).x, 500 - this.yo);
            this.baseLinePath.close();
            Log.d("阴影", "" + this.points.get(0).x);
            canvas.drawPath(this.baseLinePath, this.baseShadow);
        }
    }

    /**
     * The selected point gets a plain 3.5 dp white dot. Every other point gets a 3 dp white disc
     * with a 2 dp red center.
     */
    protected void drawWeightPoint(Canvas canvas, List<PointF> points) {
        if (points.size() == 0) {
            return;
        }
        int len = points.size();
        for (int i = 0; i < len; i++) {
            if (i == this.selectPoint) {
                this.circlePaint.setColor(-1);
                canvas.drawCircle(points.get(i).x, points.get(i).y, dipToPx(3.5f), this.circlePaint);
            } else {
                this.circlePaint.setColor(-1);
                canvas.drawCircle(points.get(i).x, points.get(i).y, dipToPx(3.0f), this.circlePaint);
                this.circlePaint.setColor(Color.parseColor("#F75044"));
                canvas.drawCircle(points.get(i).x, points.get(i).y, dipToPx(2.0f), this.circlePaint);
            }
        }
    }

    /**
     * Converts dp to whole pixels, rounding half away from zero. At density 2.75, 12 dp gives 33.0
     * + 0.5, which becomes 33, and 0.8 dp gives 2.2 + 0.5, which becomes 2.
     */
    private int dipToPx(float dip) {
        return (int) ((getContext().getResources().getDisplayMetrics().density * dip) + (dip >= 0.0f ? 1 : -1) * 0.5f);
    }

    /**
     * Draws only at selectPoint: an 85 × 36 dp green box centered on the point, plus the text
     * "气血:" followed by the y_arrayList entry at that index.
     */
    private void drawText(Canvas canvas, List<PointF> points) {
        if (points.size() == 0) {
            return;
        }
        for (int i = 0; i < points.size(); i++) {
            if (i == this.selectPoint) {
                canvas.drawRect(points.get(i).x - (dipToPx(85.0f) / 2), points.get(i).y - (dipToPx(36.0f) / 2), points.get(i).x + (dipToPx(85.0f) / 2), points.get(i).y + (dipToPx(36.0f) / 2), this.rect_paint);
                this.textPaint.setTextSize(dipToPx(11.0f));
                this.textPaint.setTextAlign(Paint.Align.CENTER);
                String str = this.y_arrayList.get(i);
                Rect rect = new Rect();
                rect.left = 0;
                rect.top = 10;
                rect.right = 100;
                rect.bottom = 100;
                // Measures the text up to but not including its last character. The measured
                // height goes into w and the width into h. w then lifts centerY above the point.
                this.textPaint.getTextBounds(str, 0, str.length() - 1, rect);
                float w = rect.height();
                float h = rect.width();
                float centerX = points.get(i).x;
                float centerY = points.get(i).y - w;
                this.datePaint.setColor(-1);
                RectF dateRect = new RectF();
                dateRect.left = centerX - (h * 0.8f);
                dateRect.top = (centerY - (0.8f * w)) - (w / 2.0f);
                dateRect.right = centerX + (h * 0.8f);
                dateRect.bottom = ((0.8f * w) + centerY) - (w / 2.0f);
                this.textPaint.setColor(this.textColor);
                // The baseline sits at the point's y minus the text height plus 25, centered on
                // the point's x.
                canvas.drawText("气血:" + str, centerX, centerY + 25.0f, this.textPaint);
                this.textPaint.setTextSize(dipToPx(12.0f));
                this.textPaint.setTextAlign(Paint.Align.CENTER);
                this.textPaint.setColor(this.textColor);
            }
        }
    }

    /**
     * Action codes follow the MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel. Returning
     * true for every event, down included, keeps the gesture routed to this view, so the up event
     * arrives.
     */
    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        switch (action) {
            case 0:
                break;
            case 1:
                onActionUpEvent(event);
                // Lets the parent intercept touches again once the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case 2:
            default:
                return true;
            case 3:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return true;
    }

    /**
     * Redraws and notifies only on a hit. A miss leaves the previous selection drawn and does not
     * call the listener.
     */
    private void onActionUpEvent(MotionEvent event) {
        float r = event.getX();
        float c = event.getY();
        boolean isValidTouch = validateTouch(r, c);
        Log.e("GXL_Event", "isValidTouch=" + isValidTouch);
        if (isValidTouch) {
            invalidate();
            Log.e("GXL_Event", "selectPoint=" + this.selectPoint);
            onSelectClick listener = this.onSelectClick;
            if (listener != null) {
                listener.onSelect(this.selectPoint);
            }
        }
    }

    /**
     * Hit-tests a square of half-width 2 × dipToPx(8) around each point in list order, and the
     * first hit wins. At density 3 the half-width is 48 px, so a release 40 px to the right of a
     * point selects it. On a miss, selectPoint keeps its old value.
     */
    private boolean validateTouch(float touchx, float touchy) {
        int length = this.points.size();
        for (int i = 0; i < length; i++) {
            if (touchx > this.points.get(i).x - (dipToPx(8.0f) * 2) && touchx < this.points.get(i).x + (dipToPx(8.0f) * 2) && touchy > this.points.get(i).y - (dipToPx(8.0f) * 2) && touchy < this.points.get(i).y + (dipToPx(8.0f) * 2)) {
                this.selectPoint = i;
                return true;
            }
        }
        return false;
    }
}
