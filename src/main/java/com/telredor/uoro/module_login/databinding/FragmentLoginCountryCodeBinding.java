/*
 * Declares typed fields for the back area, back icon, list and SideBar of the country-code layout,
 * plus static factories that inflate or bind that layout. The class is abstract: the inflate and
 * bind calls go through ViewDataBinding, which asks the registered mappers for the concrete
 * binding. For these calls to produce an instance, DataBinderMapperImpl must know
 * R.layout.fragment_login_country_code and its root tag.
 */
package com.telredor.uoro.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_login.R;
import com.telredor.uoro.module_login.widget.SideBar;

public abstract class FragmentLoginCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backOff;

  @NonNull
  public final ImageView ivTitleBarBack;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SideBar sideBar;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields the
   * subclass tracks.
   */
  protected FragmentLoginCountryCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backOff, ImageView ivTitleBarBack, ListView listView,
      SideBar sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backOff = backOff;
    this.ivTitleBarBack = ivTitleBarBack;
    this.listView = listView;
    this.sideBar = sideBar;
  }

  @NonNull
  public static FragmentLoginCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component and delegate to the
    // deprecated overloads, which do the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginCountryCodeBinding>inflateInternal(inflater, R.layout.fragment_login_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginCountryCodeBinding>inflateInternal(inflater, R.layout.fragment_login_country_code, null, false, component);
  }

  public static FragmentLoginCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginCountryCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the mapper returned a FragmentLoginCountryCodeBinding subclass for this
    // layout id, so the view must be the tagged root of that layout.
    return (FragmentLoginCountryCodeBinding)bind(component, view, R.layout.fragment_login_country_code);
  }
}
