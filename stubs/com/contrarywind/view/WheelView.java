// Stand-in for Android-PickerView's WheelView (not served): a vertical wheel of text rows. Drag, fling or tap a
// row to turn it; it settles on the nearest row and reports that index.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true, centerLabel = true;
    private int visible = 7, colorCenter = 0xff2a2a2a, colorOut = 0xffa8a8a8, dividerColor = 0xffd5d5d5;
    private float spacing = 1.6f, offset;
    private String label = "";
    private ValueAnimator anim;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    /**
     * Only a Context constructor is offered. The library's wheel also has a (Context,
     * AttributeSet) constructor, so this one can't be inflated from layout XML.
     */
    public WheelView(Context context) {
        super(context);
        setTextSize(18);
        paint.setTextAlign(Paint.Align.CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (anim != null) anim.cancel();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                offset = clamp(offset + dy);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                settle(Math.round((offset - vy * 0.3f) / rowHeight()));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                settle(Math.round(offset / rowHeight()) + Math.round((e.getY() - getHeight() / 2f) / rowHeight()));
                return true;
            }
        });
    }

    private int count() { return adapter == null ? 0 : adapter.getItemsCount(); }

    private float rowHeight() { return paint.getTextSize() * spacing; }

    private float clamp(float o) { return cyclic ? o : Math.max(0, Math.min(o, (count() - 1) * rowHeight())); }

    private int wrap(int i) { return count() == 0 ? 0 : ((i % count()) + count()) % count(); }

    private void settle(int row) {
        if (count() == 0) return;
        if (anim != null) anim.cancel();
        anim = ValueAnimator.ofFloat(offset, clamp(row * rowHeight()));
        anim.setDuration(250);
        anim.addUpdateListener(a -> { offset = (float) a.getAnimatedValue(); invalidate(); });
        anim.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                if (a != anim) return;
                anim = null;
                offset = getCurrentItem() * rowHeight();
                invalidate();
                if (listener != null) listener.onItemSelected(getCurrentItem());
            }
        });
        anim.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (!gestures.onTouchEvent(e) && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            settle(Math.round(offset / rowHeight()));
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float w = 0;
        for (int i = 0; i < count(); i++) w = Math.max(w, paint.measureText(adapter.getItem(i) + label));
        setMeasuredDimension(getDefaultSize((int) w + getPaddingLeft() + getPaddingRight(), widthSpec), // the width given, as the library's wheel fills it
                resolveSize((int) (visible * rowHeight()), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = rowHeight(), mid = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, mid - h / 2, getWidth(), mid - h / 2, paint);
        canvas.drawLine(0, mid + h / 2, getWidth(), mid + h / 2, paint);
        int first = Math.round(offset / h);
        for (int k = -visible / 2 - 1; k <= visible / 2 + 1; k++) {
            int row = first + k;
            if (count() == 0 || (!cyclic && (row < 0 || row >= count()))) continue;
            float y = mid + row * h - offset;
            boolean center = Math.abs(y - mid) < h / 2;
            paint.setColor(center ? colorCenter : colorOut);
            String text = adapter.getItem(wrap(row)) + (center || !centerLabel ? label : "");
            canvas.drawText(text, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    public WheelAdapter<?> getAdapter() { return adapter; }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        offset = clamp(offset);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() { return wrap(Math.round(offset / rowHeight())); }

    public void setCurrentItem(int currentItem) {
        if (anim != null) anim.cancel();
        offset = clamp(currentItem * rowHeight());
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }

    /**
     * The count is stored as given. The library rounds an even count up to the next odd one and
     * adds one row above and one below.
     */
    public void setItemsVisibleCount(int count) { visible = count; }

    public void setTextSize(float size) { paint.setTextSize(size * getResources().getDisplayMetrics().density); }

    public void setTextColorCenter(int color) { colorCenter = color; }

    public void setTextColorOut(int color) { colorOut = color; }

    public void setDividerColor(int color) { dividerColor = color; }

    /**
     * Any multiplier is taken as is. The library keeps the spacing between 1.0 and 4.0.
     */
    public void setLineSpacingMultiplier(float multiplier) { spacing = multiplier; }

    public void setLabel(String label) { this.label = label; }

    public void isCenterLabel(boolean centerLabel) { this.centerLabel = centerLabel; }
}
