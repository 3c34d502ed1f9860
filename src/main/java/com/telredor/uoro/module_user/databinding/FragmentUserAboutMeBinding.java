package com.telredor.uoro.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_user.R;

/**
 * Data binding base for fragment_user_about_me; a generated subclass supplies the concrete
 * instance returned by inflate and bind.
 */
public abstract class FragmentUserAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llUserPasswordDealwith;

  @NonNull
  public final LinearLayout llUserTopStatusbar;

  @NonNull
  public final TextView tvUserSetVersion;

  @NonNull
  public final TextView tvUserSettingPasswordBack;

  protected FragmentUserAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llUserPasswordDealwith, LinearLayout llUserTopStatusbar,
      TextView tvUserSetVersion, TextView tvUserSettingPasswordBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llUserPasswordDealwith = llUserPasswordDealwith;
    this.llUserTopStatusbar = llUserTopStatusbar;
    this.tvUserSetVersion = tvUserSetVersion;
    this.tvUserSettingPasswordBack = tvUserSettingPasswordBack;
  }

  /**
   * Uses DataBindingUtil's default component; the deprecated overload taking a component is for
   * generated binding components.
   */
  @NonNull
  public static FragmentUserAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is provided for use by generated Data Binding Components. It
   * is not meant to be called directly.
   */
  @Deprecated
  @NonNull
  public static FragmentUserAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserAboutMeBinding>inflateInternal(inflater, R.layout.fragment_user_about_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is provided for use by generated Data Binding Components. It
   * is not meant to be called directly.
   */
  @Deprecated
  @NonNull
  public static FragmentUserAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserAboutMeBinding>inflateInternal(inflater, R.layout.fragment_user_about_me, null, false, component);
  }

  @NonNull
  public static FragmentUserAboutMeBinding bind(@NonNull View view) {
    // Binding is keyed by the fragment_user_about_me layout id, so view should be the root
    // inflated from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is provided for use by generated Data Binding Components. It
   * is not meant to be called directly.
   */
  @Deprecated
  @NonNull
  public static FragmentUserAboutMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type.
    return (FragmentUserAboutMeBinding)bind(component, view, R.layout.fragment_user_about_me);
  }
}
