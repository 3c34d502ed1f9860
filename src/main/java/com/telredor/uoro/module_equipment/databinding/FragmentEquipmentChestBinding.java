/*
 * Supplies typed access to the views of the fragment_equipment_chest layout: a
 * FragmentContainerView and a WorkProgressView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads wrap a view that is
 * already inflated. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.telredor.uoro.module_equipment.R;
import com.telredor.uoro.module_equipment.widget.WorkProgressView;

public abstract class FragmentEquipmentChestBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final WorkProgressView workProgress;

  /**
   * The two views come in already resolved from the inflated hierarchy, and _localFieldCount goes
   * to ViewDataBinding, which uses it to size its observable-field tracking.
   */
  protected FragmentEquipmentChestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer, WorkProgressView workProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.workProgress = workProgress;
  }

  @NonNull
  public static FragmentEquipmentChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns null unless an app-wide component was set; the overload below
    // accepts that null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added under root and the binding is still
    // returned.
    return ViewDataBinding.<FragmentEquipmentChestBinding>inflateInternal(inflater, R.layout.fragment_equipment_chest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentChestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false gives the root no parent layout params, so the caller must
    // add the view to a container.
    return ViewDataBinding.<FragmentEquipmentChestBinding>inflateInternal(inflater, R.layout.fragment_equipment_chest, null, false, component);
  }

  public static FragmentEquipmentChestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentChestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the view should be
    // the root of this layout.
    return (FragmentEquipmentChestBinding)bind(component, view, R.layout.fragment_equipment_chest);
  }
}
