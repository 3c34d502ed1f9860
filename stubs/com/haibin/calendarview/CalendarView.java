// Stand-in for CalendarView (not served): a week bar over a ViewPager of month grids (Jan 1971 .. Dec 2055,
// opening on this month). Scheme days are filled with their colour; a tap selects a day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final int MIN_YEAR = 1971, MAX_YEAR = 2055;

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange. The library calls it when a day outside its
         * year range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final ViewPager pager;
    private final float dp;
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private OnMonthChangeListener monthListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context) { this(context, null); }

    /**
     * The custom attributes in attrs are never read. The library's view styles itself from them.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dp = context.getResources().getDisplayMetrics().density;
        LinearLayout week = new LinearLayout(context);
        for (String d : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView t = new TextView(context);
            t.setText(d);
            t.setGravity(Gravity.CENTER);
            week.addView(t, new LayoutParams(0, (int) (40 * dp), 1));
        }
        addView(week, -1, -2);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return (MAX_YEAR - MIN_YEAR + 1) * 12; }

            @Override
            public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page shows only its own month's days. By default, the library also fills
                // the grid's leading and trailing cells with the days of the months before and
                // after.
                View v = new MonthView(getContext(), MIN_YEAR + position / 12, position % 12 + 1);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        java.util.Calendar now = java.util.Calendar.getInstance();
        pager.setCurrentItem((now.get(java.util.Calendar.YEAR) - MIN_YEAR) * 12 + now.get(java.util.Calendar.MONTH), false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (monthListener != null) monthListener.onMonthChange(MIN_YEAR + position / 12, position % 12 + 1);
            }
        });
        addView(pager, -1, (int) (6 * 56 * dp));
    }

    public ViewPager getMonthViewPager() { return pager; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthListener = listener; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { selectListener = listener; }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).invalidate();
    }

    private class MonthView extends View {
        private final int year, month, firstColumn, days;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MonthView(Context context, int year, int month) {
            super(context);
            this.year = year;
            this.month = month;
            java.util.Calendar c = new java.util.GregorianCalendar(year, month - 1, 1);
            firstColumn = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(15 * dp);
        }

        private Calendar day(int d) {
            Calendar c = new Calendar();
            c.setYear(year);
            c.setMonth(month);
            c.setDay(d);
            Calendar s = schemes.get(c.toString());
            return s != null ? s : c;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth() / 7f, h = getHeight() / 6f, r = Math.min(w, h) * 0.4f;
            for (int d = 1; d <= days; d++) {
                int cell = firstColumn + d - 1;
                float x = (cell % 7 + 0.5f) * w, y = (cell / 7 + 0.5f) * h;
                Calendar c = day(d);
                boolean marked = c.getScheme() != null;
                if (marked) {
                    paint.setColor(c.getSchemeColor());
                    canvas.drawCircle(x, y, r, paint);
                }
                if (selected != null && selected.toString().equals(c.toString())) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2 * dp);
                    paint.setColor(0xff046cea);
                    canvas.drawCircle(x, y, r, paint);
                    paint.setStyle(Paint.Style.FILL);
                }
                paint.setColor(marked ? 0xffffffff : 0xff333333);
                canvas.drawText(String.valueOf(d), x, y - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_UP) {
                int cell = (int) (e.getY() / (getHeight() / 6f)) * 7 + (int) (e.getX() / (getWidth() / 7f));
                int d = cell - firstColumn + 1;
                if (d >= 1 && d <= days) {
                    selected = day(d);
                    for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).invalidate();
                    if (selectListener != null) selectListener.onCalendarSelect(selected, true);
                }
            }
            return true;
        }
    }
}
