/*
 * Binds LoginConfig.pageType to the phone login layout. Page type 1 shows a password form, and any
 * other value shows a verification-code form, with types 0 and 2 changing some further text and
 * visibility. setConfig stores the config, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags and clears them under
 * the lock. It then derives every hint, maximum length, text and visibility from pageType and
 * applies them together. Views without ids, two TextViews and a plain View, are reached through
 * the mboundView fields.
 */
package com.telredor.uoro.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telredor.uoro.module_login.BR;
import com.telredor.uoro.module_login.R;

public class FragmentLoginWithPassWordBindingImpl extends FragmentLoginWithPassWordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views that have ids but carry no expressions are listed here, at slots 7 to 10.
        // Slots 1 to 6 go to the views that the expressions update.
        sViewsWithIds.put(R.id.login_phone_ll, 7);
        sViewsWithIds.put(R.id.et_login_phone, 8);
        sViewsWithIds.put(R.id.login_verification_code_ll, 9);
        sViewsWithIds.put(R.id.tv_login_confirm, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView4;

    public FragmentLoginWithPassWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 covers the root at 0, the expression views at 1 to 6 and the plain id
        // views at 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginWithPassWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tag on each view that receives expression values, and on the root,
        // before setRootTag records this binding.
        this.etLoginVerificationCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLoginGetCode.setTag(null);
        this.tvLoginPasswordType.setTag(null);
        setRootTag(root);
        // Forces a full first pass so the views show the page-type-0 defaults even before a config
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings recomputes everything when either
                // bit of 0x3 is present.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // config is the only variable. Any other id returns false to signal that it was not
        // applied.
        if (BR.config == variableId) {
            setConfig((com.telredor.uoro.module_login.config.LoginConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfig(@Nullable com.telredor.uoro.module_login.config.LoginConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // Bit 0x1 marks the config as changed, so hasPendingBindings reports true until
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's config property, then schedules a rebind.
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so mutating a LoginConfig already set does not
        // rebind the views; the config has to be passed to setConfig again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock. A setConfig that arrives while binding runs
        // therefore sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int configPageType = 0;
        com.telredor.uoro.module_login.config.LoginConfig config = mConfig;
        boolean configPageTypeZero = false;
        boolean configPageTypeOne = false;
        boolean configPageTypeTwo = false;
        java.lang.String configPageTypeZeroStringLoginPasswordLoginStringLoginVerificationCodeLogin = null;
        int configPageTypeTwoViewGONEViewVISIBLE = 0;
        java.lang.String configPageTypeOneStringLoginPleaseInputPasswordStringLoginPleaseInputMsgCode = null;
        java.lang.String configPageTypeOneStringPasswordStringVerificationCode = null;
        int configPageTypeOneInt32Int4 = 0;
        int configPageTypeOneViewGONEViewVISIBLE = 0;
        java.lang.String configPageTypeZeroStringLoginIfNotRegisterAfterIsRegisterStringLoginBindPhone = null;
        java.lang.String configPageTypeOneStringLoginAccountPasswordLogin = null;

        // Any change to the config or a full invalidation recomputes all derived values together.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null config leaves configPageType at 0, so the views render as page type 0.
                if (config != null) {
                    // read config.pageType
                    configPageType = config.getPageType();
                }

                // read config.pageType == 0
                configPageTypeZero = configPageType == 0;
                // read config.pageType == 2
                configPageTypeTwo = configPageType == 2;
                // read config.pageType == 1
                configPageTypeOne = configPageType == 1;
            if((dirtyFlags & 0x10L) != 0) {
                if(configPageTypeZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(configPageTypeZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(configPageTypeTwo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // For any page type other than 1, this sets bit 0x10, which the later step needs to
            // compute the mboundView1 text.
            if((dirtyFlags & 0x3L) != 0) {
                if(configPageTypeOne) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }

                // read (config.pageType) == (0) ? @string/login_password_login : @string/login_verification_code_login
                configPageTypeZeroStringLoginPasswordLoginStringLoginVerificationCodeLogin = ((configPageTypeZero) ? (tvLoginPasswordType.getResources().getString(R.string.login_password_login)) : (tvLoginPasswordType.getResources().getString(R.string.login_verification_code_login)));
                // read (config.pageType) == (2) ? View.GONE : View.VISIBLE
                configPageTypeTwoViewGONEViewVISIBLE = ((configPageTypeTwo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (config.pageType) == (1) ? @string/login_please_input_password : @string/login_please_input_msg_code
                configPageTypeOneStringLoginPleaseInputPasswordStringLoginPleaseInputMsgCode = ((configPageTypeOne) ? (etLoginVerificationCode.getResources().getString(R.string.login_please_input_password)) : (etLoginVerificationCode.getResources().getString(R.string.login_please_input_msg_code)));
                // read (config.pageType) == (1) ? @string/password : @string/verification_code
                configPageTypeOneStringPasswordStringVerificationCode = ((configPageTypeOne) ? (mboundView2.getResources().getString(R.string.password)) : (mboundView2.getResources().getString(R.string.verification_code)));
                // read (config.pageType) == (1) ? 32 : 4
                configPageTypeOneInt32Int4 = ((configPageTypeOne) ? (32) : (4));
                // read (config.pageType) == (1) ? View.GONE : View.VISIBLE
                configPageTypeOneViewGONEViewVISIBLE = ((configPageTypeOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only when pageType is not 1. It picks the register hint for type 0 and the
        // bind-phone text for any other type; for type 1 this string stays null.
        if ((dirtyFlags & 0x10L) != 0) {

                // read (config.pageType) == (0) ? @string/login_if_not_register_after_is_register : @string/login_bind_phone
                configPageTypeZeroStringLoginIfNotRegisterAfterIsRegisterStringLoginBindPhone = ((configPageTypeZero) ? (mboundView1.getResources().getString(R.string.login_if_not_register_after_is_register)) : (mboundView1.getResources().getString(R.string.login_bind_phone)));
        }
        // For example, type 1 gives the account-password-login text, type 0 the register hint and
        // type 2 the bind-phone text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (config.pageType) == (1) ? @string/login_account_password_login : the text above
                configPageTypeOneStringLoginAccountPasswordLogin = ((configPageTypeOne) ? (mboundView1.getResources().getString(R.string.login_account_password_login)) : (configPageTypeZeroStringLoginIfNotRegisterAfterIsRegisterStringLoginBindPhone));
        }
        // For pageType 1 the field asks for a password, allows 32 characters and is labelled
        // password; mboundView4 and tvLoginGetCode are hidden; and tvLoginPasswordType offers
        // verification-code login. For type 0 the field asks for a message code and allows 4
        // characters; both views are shown; and tvLoginPasswordType offers password login. Type 2
        // matches type 0 except that tvLoginPasswordType is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            this.etLoginVerificationCode.setHint(configPageTypeOneStringLoginPleaseInputPasswordStringLoginPleaseInputMsgCode);
            // TextViewBindingAdapter.setMaxLength applies the limit as an input length filter, so
            // switching page type changes it between 32 and 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etLoginVerificationCode, configPageTypeOneInt32Int4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, configPageTypeOneStringLoginAccountPasswordLogin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, configPageTypeOneStringPasswordStringVerificationCode);
            this.mboundView4.setVisibility(configPageTypeOneViewGONEViewVISIBLE);
            this.tvLoginGetCode.setVisibility(configPageTypeOneViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginPasswordType, configPageTypeZeroStringLoginPasswordLoginStringLoginVerificationCodeLogin);
            this.tvLoginPasswordType.setVisibility(configPageTypeTwoViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set, so bindings report as pending until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
