/*
 * Declares the views of the user-settings layout and the static ways to create it. Each inflate
 * overload either inflates R.layout.fragment_user_setting itself or delegates to one that does,
 * using the default binding component. bind wraps a view that is already inflated. A subclass
 * passes the views in through the protected constructor and does the binding work.
 */
package com.telredor.uoro.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.common_base.databinding.IncludeTitleLayoutBinding;
import com.telredor.uoro.module_user.R;
import com.noober.background.view.BLTextView;

/**
 * Holds final references that the subclass fixes once at construction.
 */
public abstract class FragmentUserSettingBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title layout rather than a plain view; its root is part of
   * this layout's tree.
   */
  @NonNull
  public final IncludeTitleLayoutBinding iTitle;

  @NonNull
  public final LinearLayout llUserAccountCancellation;

  @NonNull
  public final LinearLayout llUserAdsSetting;

  @NonNull
  public final LinearLayout llUserCheckUpdate;

  @NonNull
  public final LinearLayout llUserContact;

  @NonNull
  public final LinearLayout llUserDeviceDataSync;

  @NonNull
  public final LinearLayout llUserPasswordDealwith;

  @NonNull
  public final LinearLayout llUserPrivacy;

  @NonNull
  public final LinearLayout llUserService;

  @NonNull
  public final LinearLayout llUserUs;

  /**
   * The logout text view, a BLTextView.
   */
  @NonNull
  public final BLTextView tvLoginOut;

  /**
   * _localFieldCount tells the base class how many observable locals the subclass tracks.
   */
  protected FragmentUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleLayoutBinding iTitle, LinearLayout llUserAccountCancellation,
      LinearLayout llUserAdsSetting, LinearLayout llUserCheckUpdate, LinearLayout llUserContact,
      LinearLayout llUserDeviceDataSync, LinearLayout llUserPasswordDealwith,
      LinearLayout llUserPrivacy, LinearLayout llUserService, LinearLayout llUserUs,
      BLTextView tvLoginOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iTitle = iTitle;
    this.llUserAccountCancellation = llUserAccountCancellation;
    this.llUserAdsSetting = llUserAdsSetting;
    this.llUserCheckUpdate = llUserCheckUpdate;
    this.llUserContact = llUserContact;
    this.llUserDeviceDataSync = llUserDeviceDataSync;
    this.llUserPasswordDealwith = llUserPasswordDealwith;
    this.llUserPrivacy = llUserPrivacy;
    this.llUserService = llUserService;
    this.llUserUs = llUserUs;
    this.tvLoginOut = tvLoginOut;
  }

  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout to inflate and which binding to build; the result is cast
    // to this type.
    return ViewDataBinding.<FragmentUserSettingBinding>inflateInternal(inflater, R.layout.fragment_user_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // tree.
    return ViewDataBinding.<FragmentUserSettingBinding>inflateInternal(inflater, R.layout.fragment_user_setting, null, false, component);
  }

  public static FragmentUserSettingBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for this view.
    return (FragmentUserSettingBinding)bind(component, view, R.layout.fragment_user_setting);
  }
}
