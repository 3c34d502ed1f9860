/*
 * Holds typed references to the six views of the login start layout and creates them through the
 * data binding framework. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_login_start. The overloads differ only in the parent, the attach flag and the
 * binding component. bind wraps a view tree already inflated from that layout. The concrete
 * subclass looks up the view instances and hands them to the protected constructor.
 */
package com.telredor.uoro.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.common_base.widget.CheckedImageView;
import com.telredor.uoro.module_login.R;
import com.noober.background.view.BLTextView;

public abstract class FragmentLoginStartBinding extends ViewDataBinding {
  @NonNull
  public final CheckedImageView ivAgreeCheck;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final BLTextView tvLoginStartPhone;

  @NonNull
  public final BLTextView tvLoginVerifyPhone;

  @NonNull
  public final TextView tvOverseasLogin;

  @NonNull
  public final TextView userAgreementPolicyTv;

  /**
   * The subclass passes views taken from its mapped binding array. _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected FragmentLoginStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedImageView ivAgreeCheck, ImageView ivLoginLogo, BLTextView tvLoginStartPhone,
      BLTextView tvLoginVerifyPhone, TextView tvOverseasLogin, TextView userAgreementPolicyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgreeCheck = ivAgreeCheck;
    this.ivLoginLogo = ivLoginLogo;
    this.tvLoginStartPhone = tvLoginStartPhone;
    this.tvLoginVerifyPhone = tvLoginVerifyPhone;
    this.tvOverseasLogin = tvOverseasLogin;
    this.userAgreementPolicyTv = userAgreementPolicyTv;
  }

  @NonNull
  public static FragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is handed to the base class, which uses it for any binding adapters
    // the layout needs.
    return ViewDataBinding.<FragmentLoginStartBinding>inflateInternal(inflater, R.layout.fragment_login_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root gets no layout params from a parent, and the
    // caller must add it to a container itself.
    return ViewDataBinding.<FragmentLoginStartBinding>inflateInternal(inflater, R.layout.fragment_login_start, null, false, component);
  }

  public static FragmentLoginStartBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for the view using this layout's id, and the result is
    // cast to this type.
    return (FragmentLoginStartBinding)bind(component, view, R.layout.fragment_login_start);
  }
}
