/*
 * Shows a centered popup with a notice string supplied at construction, and closes it when its
 * close icon is tapped. initPopupContent looks up the text and icon views and then hands off to
 * eventDoing, which fills the text and wires the icon.
 */
package com.telredor.uoro.module_home.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telredor.uoro.module_home.R;
import com.teltarel.popup.code.CenterPopupView;

public class HomeEatingPreferencesWidget extends CenterPopupView {

    private TextView tv_dialog_home_eating_preferences_content=null;
    private ImageView iv_home_dialog_eating_preferences_close=null;
    /**
     * Set only by the constructor and shown as-is; a null notice leaves the text view empty, since
     * TextView treats null text as empty.
     */
    private String notice=null;

    public HomeEatingPreferencesWidget(@NonNull Context context,String notice) {
        super(context);
        this.notice = notice;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.dialog_home_eating_preferences;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        tv_dialog_home_eating_preferences_content=findViewById(R.id.tv_dialog_home_eating_preferences_content);
        iv_home_dialog_eating_preferences_close=findViewById(R.id.iv_home_dialog_eating_preferences_close);

        eventDoing();
    }

    /**
     * Must run after initPopupContent has looked the views up, because both fields start as null.
     * If either view is missing from the layout, its step is skipped rather than throwing.
     */
    public void eventDoing(){
        if(tv_dialog_home_eating_preferences_content!=null){
            tv_dialog_home_eating_preferences_content.setText(notice);
        }
        if(iv_home_dialog_eating_preferences_close!=null){
            iv_home_dialog_eating_preferences_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The only way out this class offers is the close icon; the popup is torn down
                    // through its own onDestroy.
                    HomeEatingPreferencesWidget.this.onDestroy();
                }
            });
        }
    }
}
