/*
 * A two-button bottom popup. home_textview62 closes it and opens a HomeMenstruationWidgetControl
 * popup with the same categoryId and name. home_textview61 only closes it.
 */
package com.telredor.uoro.module_home.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.telredor.uoro.module_home.R;
import com.teltarel.popup.PopupManager;
import com.teltarel.popup.code.BottomPopupView;

public class HomeMenstruationWidget extends BottomPopupView {

    /**
     * categoryId and name are never read here; they are only passed on to the follow-up popup.
     */
    private String categoryId=null;
    private String name=null;

    public HomeMenstruationWidget(@NonNull Context context,String categoryId,String name) {
        super(context);
        this.categoryId =categoryId;
        this.name=name;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.dialog_home_menstruation_time;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.home_textview62).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This popup is closed before the next one is built. The builder takes the clicked
                // view's context rather than a stored one.
                HomeMenstruationWidget.this.onDestroy();
                (new PopupManager.Builder(v.getContext())
                        .asCustom(new HomeMenstruationWidgetControl(v.getContext(), categoryId,name))).show();
            }
        });
        findViewById(R.id.home_textview61).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeMenstruationWidget.this.onDestroy();
            }
        });
    }
}
