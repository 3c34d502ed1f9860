/*
 * Gives typed access to three views of the fragment_equipment_not_connected layout: an ImageView,
 * a BLTextView and a plain TextView. The protected constructor stores the views it is given, all
 * inflate overloads end in ViewDataBinding.inflateInternal with that layout id, and bind wraps a
 * view that is already inflated. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), which may be null.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;

public abstract class FragmentEquipmentNotConnectedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * A BLTextView from the noober background library, not a plain TextView, so code that casts it
   * must use that type.
   */
  @NonNull
  public final BLTextView tvConnect;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the three views exactly as resolved by the caller; _localFieldCount is passed to
   * ViewDataBinding for observable tracking.
   */
  protected FragmentEquipmentNotConnectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCover, BLTextView tvConnect, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvConnect = tvConnect;
    this.tvContent = tvContent;
  }

  @NonNull
  public static FragmentEquipmentNotConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null until one is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentNotConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root under root, which must then be non-null; the binding is
    // returned either way.
    return ViewDataBinding.<FragmentEquipmentNotConnectedBinding>inflateInternal(inflater, R.layout.fragment_equipment_not_connected, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentNotConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentNotConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root stays detached and gets no parent layout params, so the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentEquipmentNotConnectedBinding>inflateInternal(inflater, R.layout.fragment_equipment_not_connected, null, false, component);
  }

  public static FragmentEquipmentNotConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentNotConnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library binds by layout id and returns the base type, so the result is cast here.
    return (FragmentEquipmentNotConnectedBinding)bind(component, view, R.layout.fragment_equipment_not_connected);
  }
}
