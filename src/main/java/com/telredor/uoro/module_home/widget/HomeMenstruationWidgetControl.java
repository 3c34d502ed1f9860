/*
 * Bottom popup that lets the user pick a day and sends it as a zero-padded year-month-day string,
 * with categoryId and name, to HomePresenter.updateMenstrualDate. On opening, it clears the
 * pickers' divider lines by reflection. If MMKV holds no "lastPeriod", the picker is capped at
 * today's midnight; otherwise it opens on the stored day. datePickerEventAction and isTodayAfter
 * are a separate pair: when called, they open the picker on today and snap some choices back to
 * today.
 */
package com.telredor.uoro.module_home.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.presenter.HomePresenter;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.tencent.mmkv.MMKV;
import com.teltarel.popup.code.BottomPopupView;

import java.util.Calendar;
import java.util.Date;

public class HomeMenstruationWidgetControl extends BottomPopupView {

    /**
     * Assigned in initPopupContent before the confirm listener can fire, so the click handler
     * always sees a picker.
     */
    private DatePicker dp_home_Menstrual_datapicker=null;

    private String categoryId=null;
    private String name=null;

    public HomeMenstruationWidgetControl(@NonNull Context context,String categoryId,String name) {
        super(context);
        this.categoryId =categoryId;
        this.name=name;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.dialog_home_menstruation_controls;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        dp_home_Menstrual_datapicker=findViewById(R.id.dp_home_Menstrual_datapicker);

        findViewById(R.id.btv_home_menstrual_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, but the picker object is still read afterwards for
                // its selected values.
                HomeMenstruationWidgetControl.this.onDestroy();
                int year=dp_home_Menstrual_datapicker.getYear();
                // DatePicker months are zero-based, so +1 gives the calendar month, for example 0
                // becomes 1.
                int month=dp_home_Menstrual_datapicker.getMonth()+1;
                int day=dp_home_Menstrual_datapicker.getDayOfMonth();
                // Month and day are padded to two digits by hand. For example, month 3 and day 7
                // give "-03-07", while month 11 and day 25 give "-11-25".
                String date=year+"-";
                if(month<10){
                    date+="0"+month;
                }else{
                    date+=month;
                }
                if(day<10){
                    date+="-0"+day;
                }else{
                    date+="-"+day;
                }
                Log.d("updateMenstrual",date);
                // A new presenter is made on every tap. Its public fields activity, stringBuilder
                // and TAG are filled in before updateMenstrualDate is called.
                HomePresenter homePresenter=new HomePresenter();
                homePresenter.activity = ReflectionUtils.getActivity();
                homePresenter.stringBuilder = new StringBuilder();
                homePresenter.TAG = "updateMenstrual";
                homePresenter.updateMenstrualDate(date,
                        categoryId,name);
            }
        });

        // Looks up the same view as earlier in this method; the field ends up holding the same
        // picker.
        dp_home_Menstrual_datapicker=findViewById(R.id.dp_home_Menstrual_datapicker);
        setDatePickerColor(dp_home_Menstrual_datapicker,getContext());
        // Truncated to today's midnight so the max date covers all of today but no later day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Absent key yields the default "", which is the only value treated as "no stored date".
        String lastPeriod=MMKV.defaultMMKV().decodeString("lastPeriod","");
        if("".equals(lastPeriod)){
            dp_home_Menstrual_datapicker.setMaxDate(calendar.getTimeInMillis());
            Log.d("lastPeriod","lastPeriod:"+"null");
        }else{
            // Dashes become slashes before the string reaches the Date(String) constructor. This
            // branch sets no maximum date; the picker just opens on the stored day.
            lastPeriod=lastPeriod.replace("-","/");
            Log.d("lastPeriod","lastPeriod:"+lastPeriod);
            Date date = new Date(lastPeriod);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // A null listener means no change callback is attached here.
            dp_home_Menstrual_datapicker.init(c.get(Calendar.YEAR),c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        }
    }

    /**
     * The listener re-inits the picker with itself (this), so it stays attached after a reset.
     * Traced through isTodayAfter: today and any past day give true and snap back to today. A
     * future day gives false and is kept.
     */
    public void datePickerEventAction(DatePicker datePicker){
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH);
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        datePicker.init(curYear, curMonth, curDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if(isTodayAfter(view)){
                    Log.d("日期","之前");
                    Calendar calendar = Calendar.getInstance();
                    view.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),this);
                }
            }
        });
    }

    public void setDatePickerColor(DatePicker mDatePicker,Context context) {
        // Relies on the spinner-style view tree. The picker's first child must be a LinearLayout
        // whose first child is a LinearLayout holding only NumberPicker columns, or the casts
        // fail.
        LinearLayout lin_mDatePicker = (LinearLayout)((LinearLayout)mDatePicker.getChildAt(0)).getChildAt(0);
        int sub = lin_mDatePicker.getChildCount();
        for(int i=0;i<sub;i++) {
            NumberPicker NP = (NumberPicker)lin_mDatePicker.getChildAt(i);
            // Scans NumberPicker's declared fields for the private mSelectionDivider and swaps in
            // a transparent drawable. This hides the divider lines in each column. A failed set is
            // printed and the loop carries on.
            java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (java.lang.reflect.Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(NP, new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * 比较选择的日期（当天零点）是否早于当前时间
     */
    public boolean isTodayAfter(DatePicker datePicker){
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        // set() does not touch milliseconds, so the candidate keeps the current millisecond value.
        // A chosen "today" at 00:00:00 is therefore still before now except within the first
        // second of the day.
        date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),0,0,0);
        if(date.before(now)){
            Log.d("日期","之前日期");
            return true;
        }else{
            Log.d("日期","之后日期");
            return false;
        }
    }
}
