/*
 * Exposes typed references to thirty views of the overseas login layout, among them two EditText
 * inputs, two BLTextView views and many LinearLayout containers. Instances are never built here
 * directly. The inflate and bind factories pass R.layout.fragment_login_overseas_login to
 * ViewDataBinding, which asks the registered mappers for the concrete subclass. Callers then read
 * the public final fields, which are set once in the constructor.
 */
package com.telredor.uoro.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_login.R;
import com.noober.background.view.BLTextView;

public abstract class FragmentLoginOverseasLoginBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, as phoneLine is, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View emailLine;

  @NonNull
  public final LinearLayout emailLogin;

  @NonNull
  public final ImageView emailicon;

  @NonNull
  public final LinearLayout emailtLayout;

  @NonNull
  public final TextView emailtitle;

  /**
   * The two EditText fields are the only editable inputs this binding exposes.
   */
  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginVerificationCode;

  @NonNull
  public final LinearLayout iphoneLogin;

  @NonNull
  public final ImageView ivEmailChannel;

  @NonNull
  public final ImageView ivLogoEn;

  @NonNull
  public final ImageView ivPhoneChannel;

  @NonNull
  public final ImageView ivTitleBarBack;

  @NonNull
  public final LinearLayout llLoginPhone;

  @NonNull
  public final LinearLayout llMoreLogin;

  @NonNull
  public final LinearLayout loginCountryCodeLl;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final LinearLayout loginVerificationCodeLl;

  @NonNull
  public final LinearLayout moreLoginIcon;

  @NonNull
  public final LinearLayout passwordLoginLayout;

  @NonNull
  public final TextView passwrodLoginTitle;

  @NonNull
  public final View phoneLine;

  @NonNull
  public final ImageView phoneicon;

  @NonNull
  public final LinearLayout phonetLayout;

  @NonNull
  public final TextView phonetitle;

  @NonNull
  public final RelativeLayout rlGetPhoneCode;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final BLTextView tvLoginConfirm;

  @NonNull
  public final TextView tvLoginCountryCode;

  @NonNull
  public final BLTextView tvLoginGetCode;

  @NonNull
  public final TextView tvSwitchLoginType;

  /**
   * Parameters are sorted by field name, not by layout position, and the concrete subclass passes
   * each one from its own slot; adding or renaming a view means changing this signature and that
   * call together.
   */
  protected FragmentLoginOverseasLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emailLine, LinearLayout emailLogin, ImageView emailicon,
      LinearLayout emailtLayout, TextView emailtitle, EditText etLoginPhone,
      EditText etLoginVerificationCode, LinearLayout iphoneLogin, ImageView ivEmailChannel,
      ImageView ivLogoEn, ImageView ivPhoneChannel, ImageView ivTitleBarBack,
      LinearLayout llLoginPhone, LinearLayout llMoreLogin, LinearLayout loginCountryCodeLl,
      TextView loginTitle, LinearLayout loginVerificationCodeLl, LinearLayout moreLoginIcon,
      LinearLayout passwordLoginLayout, TextView passwrodLoginTitle, View phoneLine,
      ImageView phoneicon, LinearLayout phonetLayout, TextView phonetitle,
      RelativeLayout rlGetPhoneCode, TextView tvCodeTitle, BLTextView tvLoginConfirm,
      TextView tvLoginCountryCode, BLTextView tvLoginGetCode, TextView tvSwitchLoginType) {
    // _localFieldCount goes to ViewDataBinding; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLine = emailLine;
    this.emailLogin = emailLogin;
    this.emailicon = emailicon;
    this.emailtLayout = emailtLayout;
    this.emailtitle = emailtitle;
    this.etLoginPhone = etLoginPhone;
    this.etLoginVerificationCode = etLoginVerificationCode;
    this.iphoneLogin = iphoneLogin;
    this.ivEmailChannel = ivEmailChannel;
    this.ivLogoEn = ivLogoEn;
    this.ivPhoneChannel = ivPhoneChannel;
    this.ivTitleBarBack = ivTitleBarBack;
    this.llLoginPhone = llLoginPhone;
    this.llMoreLogin = llMoreLogin;
    this.loginCountryCodeLl = loginCountryCodeLl;
    this.loginTitle = loginTitle;
    this.loginVerificationCodeLl = loginVerificationCodeLl;
    this.moreLoginIcon = moreLoginIcon;
    this.passwordLoginLayout = passwordLoginLayout;
    this.passwrodLoginTitle = passwrodLoginTitle;
    this.phoneLine = phoneLine;
    this.phoneicon = phoneicon;
    this.phonetLayout = phonetLayout;
    this.phonetitle = phonetitle;
    this.rlGetPhoneCode = rlGetPhoneCode;
    this.tvCodeTitle = tvCodeTitle;
    this.tvLoginConfirm = tvLoginConfirm;
    this.tvLoginCountryCode = tvLoginCountryCode;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvSwitchLoginType = tvSwitchLoginType;
  }

  @NonNull
  public static FragmentLoginOverseasLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overloads delegate to the deprecated overloads that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginOverseasLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root, if given,
    // only supplies layout params.
    return ViewDataBinding.<FragmentLoginOverseasLoginBinding>inflateInternal(inflater, R.layout.fragment_login_overseas_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginOverseasLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginOverseasLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<FragmentLoginOverseasLoginBinding>inflateInternal(inflater, R.layout.fragment_login_overseas_login, null, false, component);
  }

  public static FragmentLoginOverseasLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginOverseasLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind goes through the mappers, so the view must be the tagged root of this
    // layout; any other tag on it makes DataBinderMapperImpl throw IllegalArgumentException.
    return (FragmentLoginOverseasLoginBinding)bind(component, view, R.layout.fragment_login_overseas_login);
  }
}
