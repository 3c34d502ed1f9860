/*
 * Data binding for include_title_layout, exposing its TitleBar as mTitle. Each inflate and bind
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that takes an Object component. That overload calls
 * ViewDataBinding's inflateInternal or bind with this layout id and casts the result.
 */
package com.telredor.uoro.common_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.common_base.R;
import com.teltarel.view.titlebar.TitleBar;

/**
 * Abstract, so instances come only from the static factories, which return the binding
 * ViewDataBinding creates for this layout.
 */
public abstract class IncludeTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar mTitle;

  protected IncludeTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitle = mTitle;
  }

  @NonNull
  public static IncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static IncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root should then be
    // non-null.
    return (IncludeTitleLayoutBinding)inflateInternal(inflater, R.layout.include_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static IncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return (IncludeTitleLayoutBinding)inflateInternal(inflater, R.layout.include_title_layout, null, false, component);
  }

  public static IncludeTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static IncludeTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being an
    // IncludeTitleLayoutBinding.
    return (IncludeTitleLayoutBinding)bind(component, view, R.layout.include_title_layout);
  }
}
