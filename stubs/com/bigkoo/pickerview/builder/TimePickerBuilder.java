// Stand-in for Android-PickerView's TimePickerBuilder (not served): the options of a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener selectListener;
    public OnTimeSelectChangeListener changeListener;
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * In this stub, labels that are not set stay empty. The real picker shows its own year, month,
     * day, hour, minute and second unit strings when none are set.
     */
    public String[] labels = {"", "", "", "", "", ""};
    public int textSize = 18, colorCenter = 0xff2a2a2a, colorOut = 0xffa8a8a8, bgColor = Color.WHITE, outSideColor = 0x60000000, dividerColor = 0xffd5d5d5, visibleCount = 7;
    public boolean outSideCancelable = true, cyclic, centerLabel = true, dialog;
    public Calendar date, startDate, endDate;
    public ViewGroup decorView;
    public float lineSpacing = 1.6f;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        selectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener l) { changeListener = l; return this; }

    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }

    public TimePickerBuilder setContentTextSize(int size) { textSize = size; return this; }

    public TimePickerBuilder setTextColorCenter(int color) { colorCenter = color; return this; }

    public TimePickerBuilder setTextColorOut(int color) { colorOut = color; return this; }

    public TimePickerBuilder setOutSideCancelable(boolean b) { outSideCancelable = b; return this; }

    public TimePickerBuilder isCyclic(boolean b) { cyclic = b; return this; }

    public TimePickerBuilder setBgColor(int color) { bgColor = color; return this; }

    public TimePickerBuilder setOutSideColor(int color) { outSideColor = color; return this; }

    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { startDate = start; endDate = end; return this; }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean b) { centerLabel = b; return this; }

    public TimePickerBuilder setDecorView(ViewGroup v) { decorView = v; return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float m) { lineSpacing = m; return this; }

    public TimePickerBuilder setItemVisibleCount(int count) { visibleCount = count; return this; }

    public TimePickerBuilder setDividerColor(int color) { dividerColor = color; return this; }

    public TimePickerBuilder isDialog(boolean b) { dialog = b; return this; }

    public TimePickerView build() { return new TimePickerView(this); }
}
