/*
 * Bottom popup that shows one diet-plan entry. It inflates dialog_home_diet_preferences, fills two
 * text views from the brief and recipeContent keys of the JSON given to the constructor, and
 * closes itself when home_textview34 is clicked.
 */
package com.telredor.uoro.module_home.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telredor.uoro.module_home.R;
import com.teltarel.popup.code.BottomPopupView;

import org.json.JSONObject;

/**
 * 首页膳食 计划类
 */
public class HomeDietAdviceWidget extends BottomPopupView {

    /**
     * Null when the popup is built with the context-only constructor; the two text views then keep
     * whatever text the layout gives them.
     */
    private JSONObject jsonObject = null;

    public HomeDietAdviceWidget(Context context) {
        super(context);
    }

    public HomeDietAdviceWidget(Context context , JSONObject jsonObject ) {
        super(context);
        this.jsonObject = jsonObject ;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.dialog_home_diet_preferences ;
    }

    private TextView home_textview32 = null;
    private TextView home_textview33 = null ;


    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        home_textview32 = (TextView)findViewById(R.id.home_textview32);
        home_textview33 = (TextView)findViewById(R.id.home_textview33);

        if( this.jsonObject != null ){
            // optString does not throw on a missing key, unlike getString, so a partial object
            // still fills whatever it has.
            home_textview32.setText(this.jsonObject.optString("brief"));
            home_textview33.setText(this.jsonObject.optString("recipeContent"));
        }

        findViewById(R.id.home_textview34).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through the popup's onDestroy hook, called here directly from the
                // click.
                onDestroy();
            }
        });

    }
}
