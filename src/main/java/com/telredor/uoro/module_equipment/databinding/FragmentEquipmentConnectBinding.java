/*
 * Binds the fragment_equipment_connect layout but exposes no child views, only the root that
 * ViewDataBinding keeps. The inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The calls
 * without a component argument use the app-wide default component, which may be null.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_equipment.R;

public abstract class FragmentEquipmentConnectBinding extends ViewDataBinding {
  /**
   * No view fields are passed on, so only the component, the root and the observable-field count
   * reach the superclass.
   */
  protected FragmentEquipmentConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEquipmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root under root, and root must then be non-null.
    return ViewDataBinding.<FragmentEquipmentConnectBinding>inflateInternal(inflater, R.layout.fragment_equipment_connect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the root detached and without parent layout params.
    return ViewDataBinding.<FragmentEquipmentConnectBinding>inflateInternal(inflater, R.layout.fragment_equipment_connect, null, false, component);
  }

  public static FragmentEquipmentConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentConnectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that the library's bind returns to this layout's
    // type.
    return (FragmentEquipmentConnectBinding)bind(component, view, R.layout.fragment_equipment_connect);
  }
}
