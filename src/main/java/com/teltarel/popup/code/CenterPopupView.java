/*
 * Places content in the middle of the screen and gives code-built content two helpers: card makes
 * a padded white vertical panel with rounded corners, and dp turns density-independent units into
 * pixels using the view's resources.
 */
package com.teltarel.popup.code;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** A popup whose content is centred on the screen. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int popupGravity() {
        return Gravity.CENTER;
    }

    /** A white rounded panel for content built in code. */
    protected LinearLayout card() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int p = dp(20);
        box.setPadding(p, p, p, p);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        return box;
    }

    protected int dp(float dp) {
        // Rounded to the nearest pixel, e.g. 20 dp at density 2.75 gives 55 px, and 10 dp at
        // density 1.5 gives 15 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
