// Stand-in for Android-PickerView's TimePickerView (not served): a top bar (id "rv_topbar" from the app's
// resources; cancel / confirm) over one wheel per field switched on in the type (year..second), kept
// within the range; shown as a dialog, or in the decor view (added hidden when built, so the decor view
// finds its views too).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder o;
    private final Calendar cal, start, end;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] low = new int[6];
    private final FrameLayout root;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        o = options;
        Context c = o.context;
        start = o.startDate != null ? o.startDate : new GregorianCalendar(1900, 0, 1);
        end = o.endDate != null ? o.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        cal = (Calendar) (o.date != null ? o.date : Calendar.getInstance()).clone();
        FrameLayout bar = new FrameLayout(c);
        bar.setId(c.getResources().getIdentifier("rv_topbar", "id", c.getPackageName()));
        bar.addView(button(c, "取消", v -> dismiss()), new FrameLayout.LayoutParams(-2, -2, Gravity.START));
        bar.addView(button(c, "确定", v -> {
            if (o.selectListener != null) o.selectListener.onTimeSelect(cal.getTime(), v);
            dismiss();
        }), new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        LinearLayout row = new LinearLayout(c);
        for (int i = 0; i < 6; i++) {
            if (!o.type[i]) continue;
            final int f = i;
            WheelView w = wheels[i] = new WheelView(c);
            w.setCyclic(o.cyclic);
            w.setItemsVisibleCount(o.visibleCount);
            w.setTextSize(o.textSize);
            w.setTextColorCenter(o.colorCenter);
            w.setTextColorOut(o.colorOut);
            w.setDividerColor(o.dividerColor);
            w.setLineSpacingMultiplier(o.lineSpacing);
            w.setLabel(o.labels[i]);
            w.isCenterLabel(o.centerLabel);
            w.setOnItemSelectedListener(index -> select(f, low[f] + index));
            row.addView(w, new LinearLayout.LayoutParams(0, -2, 1));
        }
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(o.bgColor);
        box.setClickable(true);
        box.addView(bar, -1, -2);
        box.addView(row, -1, -2);
        root = new FrameLayout(c);
        root.setBackgroundColor(o.outSideColor);
        root.setOnClickListener(v -> { if (o.outSideCancelable) dismiss(); });
        root.addView(box, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        refresh();
        if (!o.dialog) {
            root.setVisibility(View.GONE);
            decor().addView(root, -1, -1);
        }
    }

    private ViewGroup decor() {
        // Without a decor view set, this stub uses the activity's content view. The real picker
        // falls back to the window's decor view.
        return o.decorView != null ? o.decorView : ((Activity) o.context).findViewById(android.R.id.content);
    }

    private static TextView button(Context c, String text, View.OnClickListener l) {
        TextView b = new TextView(c);
        int p = (int) (16 * c.getResources().getDisplayMetrics().density);
        b.setPadding(p, p / 2, p, p / 2);
        b.setText(text);
        b.setOnClickListener(l);
        return b;
    }

    private void select(int field, int value) {
        int day = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(FIELDS[field], value);
        if (field != 2) cal.set(Calendar.DAY_OF_MONTH, Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (cal.before(start)) cal.setTimeInMillis(start.getTimeInMillis());
        if (cal.after(end)) cal.setTimeInMillis(end.getTimeInMillis());
        refresh();
        if (o.changeListener != null) o.changeListener.onTimeSelectChanged(cal.getTime());
    }

    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i], v = cal.get(f);
            int lo = atStart ? start.get(f) : cal.getActualMinimum(f), hi = atEnd ? end.get(f) : cal.getActualMaximum(f);
            atStart &= v == start.get(f);
            atEnd &= v == end.get(f);
            low[i] = lo;
            if (wheels[i] == null) continue;
            List<String> items = new ArrayList<>();
            for (int x = lo; x <= hi; x++) items.add(String.valueOf(f == Calendar.MONTH ? x + 1 : x));
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(v - lo);
        }
    }

    public View findViewById(int id) { return root.findViewById(id); }

    public void show() {
        if (o.dialog) {
            dialog = new Dialog(o.context);
            dialog.setContentView(root);
            dialog.setCancelable(o.outSideCancelable);
            dialog.show();
        } else {
            if (root.getParent() == null) decor().addView(root, -1, -1);
            root.setVisibility(View.VISIBLE);
        }
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        else if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
    }
}
