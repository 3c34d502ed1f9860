/*
 * Concrete binding for the overseas login layout; it finds its views once and has no variables or
 * expressions to update. The constructor asks mapBindings to fill a 31-slot array, with slot 0 for
 * the root and slots 1 to 30 taken from sViewsWithIds. It then hands each slot to the parent
 * constructor. Rebinding only clears mDirtyFlags, under a lock on this, because executeBindings
 * has nothing else to apply.
 */
package com.telredor.uoro.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telredor.uoro.module_login.R;

public class FragmentLoginOverseasLoginBindingImpl extends FragmentLoginOverseasLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root
        // LinearLayout, so the numbers run from 1 to 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_bar_back, 1);
        sViewsWithIds.put(R.id.iv_logo_en, 2);
        sViewsWithIds.put(R.id.passwrodLoginTitle, 3);
        sViewsWithIds.put(R.id.passwordLoginLayout, 4);
        sViewsWithIds.put(R.id.phonetLayout, 5);
        sViewsWithIds.put(R.id.phoneicon, 6);
        sViewsWithIds.put(R.id.phonetitle, 7);
        sViewsWithIds.put(R.id.phoneLine, 8);
        sViewsWithIds.put(R.id.emailtLayout, 9);
        sViewsWithIds.put(R.id.emailicon, 10);
        sViewsWithIds.put(R.id.emailtitle, 11);
        sViewsWithIds.put(R.id.emailLine, 12);
        sViewsWithIds.put(R.id.login_country_code_ll, 13);
        sViewsWithIds.put(R.id.rl_get_phone_code, 14);
        sViewsWithIds.put(R.id.tv_login_country_code, 15);
        sViewsWithIds.put(R.id.ll_login_phone, 16);
        sViewsWithIds.put(R.id.loginTitle, 17);
        sViewsWithIds.put(R.id.et_login_phone, 18);
        sViewsWithIds.put(R.id.login_verification_code_ll, 19);
        sViewsWithIds.put(R.id.tv_code_title, 20);
        sViewsWithIds.put(R.id.et_login_verification_code, 21);
        sViewsWithIds.put(R.id.tv_login_get_code, 22);
        sViewsWithIds.put(R.id.tv_login_confirm, 23);
        sViewsWithIds.put(R.id.tv_switch_login_type, 24);
        sViewsWithIds.put(R.id.ll_more_login, 25);
        sViewsWithIds.put(R.id.more_login_icon, 26);
        sViewsWithIds.put(R.id.emailLogin, 27);
        sViewsWithIds.put(R.id.iv_email_channel, 28);
        sViewsWithIds.put(R.id.iphoneLogin, 29);
        sViewsWithIds.put(R.id.iv_phone_channel, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginOverseasLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one root slot plus the thirty ids above; a new id slot needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentLoginOverseasLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange always returning
        // false; the casts follow the parent's parameter order, so emailLine comes from slot 12
        // because sViewsWithIds maps R.id.emailLine to 12.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (com.noober.background.view.BLTextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (com.noober.background.view.BLTextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the mapper matched against, then setRootTag records this binding on
        // the root so the view can be traced back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one rebind is scheduled, even though there are no values to
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, standing for everything; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, since both the
            // initial value and invalidateAll leave them non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored; the method reports true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; with no expressions to run, hasPendingBindings turns false
            // after this.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
