/*
 * Typed view references plus a bindable LoginConfig for the phone login layout, which offers
 * either a password field or a verification-code field. Callers supply the config through
 * setConfig, which the subclass implements. The layout's expressions read the config's page type
 * to choose texts, hints and visibilities. The static inflate and bind overloads all use
 * R.layout.fragment_login_with_pass_word, with the default binding component or an explicit one.
 */
package com.telredor.uoro.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_login.R;
import com.telredor.uoro.module_login.config.LoginConfig;
import com.noober.background.view.BLTextView;

public abstract class FragmentLoginWithPassWordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginVerificationCode;

  @NonNull
  public final LinearLayout loginPhoneLl;

  @NonNull
  public final LinearLayout loginVerificationCodeLl;

  @NonNull
  public final BLTextView tvLoginConfirm;

  @NonNull
  public final BLTextView tvLoginGetCode;

  @NonNull
  public final TextView tvLoginPasswordType;

  /**
   * Holds the config last passed to setConfig. While it is null, the expressions behave as if the
   * page type were 0.
   */
  @Bindable
  protected LoginConfig mConfig;

  /**
   * The subclass passes the views from its mapped array, in the order the parameters list them.
   */
  protected FragmentLoginWithPassWordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etLoginPhone, EditText etLoginVerificationCode,
      LinearLayout loginPhoneLl, LinearLayout loginVerificationCodeLl, BLTextView tvLoginConfirm,
      BLTextView tvLoginGetCode, TextView tvLoginPasswordType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLoginPhone = etLoginPhone;
    this.etLoginVerificationCode = etLoginVerificationCode;
    this.loginPhoneLl = loginPhoneLl;
    this.loginVerificationCodeLl = loginVerificationCodeLl;
    this.tvLoginConfirm = tvLoginConfirm;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvLoginPasswordType = tvLoginPasswordType;
  }

  @Nullable
  public LoginConfig getConfig() {
    // Returns the field as stored, which is null before any setConfig call.
    return mConfig;
  }

  /**
   * The implementation stores the config, marks it dirty and requests a rebind, so the views
   * follow the new page type.
   */
  public abstract void setConfig(@Nullable LoginConfig config);

  @NonNull
  public static FragmentLoginWithPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginWithPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentLoginWithPassWordBinding>inflateInternal(inflater, R.layout.fragment_login_with_pass_word, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginWithPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginWithPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is neither parented nor attached, so the caller must place it in a container.
    return ViewDataBinding.<FragmentLoginWithPassWordBinding>inflateInternal(inflater, R.layout.fragment_login_with_pass_word, null, false, component);
  }

  public static FragmentLoginWithPassWordBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginWithPassWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class resolves the binding for the given view from this layout's id, and the result
    // is cast to this type.
    return (FragmentLoginWithPassWordBinding)bind(component, view, R.layout.fragment_login_with_pass_word);
  }
}
