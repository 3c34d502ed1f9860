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
 * Data binding base for fragment_user_check_app_update; shares field names with
 * FragmentUserAboutMeBinding but binds a different layout.
 */
public abstract class FragmentUserCheckAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llUserPasswordDealwith;

  @NonNull
  public final LinearLayout llUserTopStatusbar;

  @NonNull
  public final TextView tvUserSettingPasswordBack;

  protected FragmentUserCheckAppUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llUserPasswordDealwith, LinearLayout llUserTopStatusbar,
      TextView tvUserSettingPasswordBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llUserPasswordDealwith = llUserPasswordDealwith;
    this.llUserTopStatusbar = llUserTopStatusbar;
    this.tvUserSettingPasswordBack = tvUserSettingPasswordBack;
  }

  /**
   * Delegates with the default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentUserCheckAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is provided for use by generated Data Binding Components. It
   * is not meant to be called directly.
   */
  @Deprecated
  @NonNull
  public static FragmentUserCheckAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserCheckAppUpdateBinding>inflateInternal(inflater, R.layout.fragment_user_check_app_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCheckAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is provided for use by generated Data Binding Components. It
   * is not meant to be called directly.
   */
  @Deprecated
  @NonNull
  public static FragmentUserCheckAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserCheckAppUpdateBinding>inflateInternal(inflater, R.layout.fragment_user_check_app_update, null, false, component);
  }

  @NonNull
  public static FragmentUserCheckAppUpdateBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload exists for generated binding components.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is provided for use by generated Data Binding Components. It
   * is not meant to be called directly.
   */
  @Deprecated
  @NonNull
  public static FragmentUserCheckAppUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding is keyed by layout id, so view should come from fragment_user_check_app_update; the
    // result is cast to this type.
    return (FragmentUserCheckAppUpdateBinding)bind(component, view, R.layout.fragment_user_check_app_update);
  }
}
