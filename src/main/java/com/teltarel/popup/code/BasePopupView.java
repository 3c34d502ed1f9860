package com.teltarel.popup.code;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.teltarel.popup.enums.PopupStatus;

/**
 * A popup is a full-screen overlay added to the activity's content view: a dimmed backdrop with the
 * content placed by {@link #popupGravity()}. A tap on the backdrop or Back closes it.
 */
public abstract class BasePopupView extends FrameLayout {

    protected PopupStatus popupStatus = PopupStatus.Dismiss;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
    }

    protected int initLayoutResId() {
        return 0;
    }

    protected abstract int popupGravity();

    protected View createContent() {
        return LayoutInflater.from(getContext()).inflate(initLayoutResId(), this, false);
    }

    /** Called once, after the content is added; views can be looked up from here on. */
    protected void initPopupContent() {
    }

    public BasePopupView show() {
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity) || getParent() != null) return this;
        if (!created) {
            created = true;
            View content = createContent();
            content.setClickable(true);
            LayoutParams lp = content.getLayoutParams() instanceof LayoutParams ? (LayoutParams) content.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = popupGravity();
            addView(content, lp);
            initPopupContent();
        }
        setBackgroundColor(hasShadowBg ? 0x80000000 : 0);
        ((ViewGroup) ((Activity) c).findViewById(android.R.id.content)).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupStatus = PopupStatus.Show;
        requestFocus();
        return this;
    }

    public void dismiss() {
        onDestroy();
    }

    /** Removes the popup from the screen; subclasses release what they hold here. */
    public void onDestroy() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) dismiss();
        return true;
    }
}
