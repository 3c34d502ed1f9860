/*
 * Creates popups and copies the builder's three flags onto each through apply. Flags are copied
 * when a popup is made, so a setter called afterwards does not change a popup already returned.
 * asLoading keeps its first popup, whose flags are those in force at that first call, while
 * asCustom and asConfirm apply the current flags on every call.
 */
package com.teltarel.popup;

import android.content.Context;

import com.teltarel.popup.code.BasePopupView;
import com.teltarel.popup.impl.ConfirmPopupView;
import com.teltarel.popup.impl.LoadingPopupView;

public class PopupManager {

    /** Makes popups for one context; options set on the builder apply to the popups it makes next. */
    public static class Builder {
        private final Context context;
        /**
         * All three default to true, matching BasePopupView's own defaults.
         */
        private boolean touchOutside = true, backPressed = true, shadowBg = true;
        private LoadingPopupView loading;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean b) {
            touchOutside = b;
            return this;
        }

        public Builder dismissOnBackPressed(boolean b) {
            backPressed = b;
            return this;
        }

        public Builder hasShadowBg(boolean b) {
            shadowBg = b;
            return this;
        }

        /**
         * Overwrites the popup's own three flags with the builder's values.
         */
        public BasePopupView asCustom(BasePopupView popup) {
            return apply(popup);
        }

        /** The builder's one loading popup, so a later asLoading().dismiss() closes the one shown. */
        public LoadingPopupView asLoading() {
            if (loading == null) loading = apply(new LoadingPopupView(context));
            return loading;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, Runnable onConfirm, Runnable onCancel) {
            return apply(new ConfirmPopupView(context, title, content, onConfirm, onCancel));
        }

        /**
         * Returns the same object typed as T, so asLoading keeps its LoadingPopupView type.
         */
        private <T extends BasePopupView> T apply(T popup) {
            popup.dismissOnTouchOutside = touchOutside;
            popup.dismissOnBackPressed = backPressed;
            popup.hasShadowBg = shadowBg;
            return popup;
        }
    }
}
