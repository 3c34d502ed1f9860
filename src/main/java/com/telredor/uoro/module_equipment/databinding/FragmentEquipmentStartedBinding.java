/*
 * Declares the typed view fields for the started-equipment layout and the static factories that
 * inflate or bind it. Every factory ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_equipment_started and casts the result to this type.
 * FragmentEquipmentStartedBindingImpl extends this class and supplies the views from its bindings
 * array.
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
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

public abstract class FragmentEquipmentStartedBinding extends ViewDataBinding {
  @NonNull
  public final BLImageView caccMusicRiv;

  @NonNull
  public final ImageView caccMusicRivLast;

  @NonNull
  public final ImageView caccMusicRivNext;

  @NonNull
  public final ImageView ivJia;

  @NonNull
  public final ImageView ivJian;

  @NonNull
  public final BLLinearLayout llEnd;

  @NonNull
  public final BLLinearLayout llPause;

  @NonNull
  public final BLLinearLayout llStart;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSatrt;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters arrive in field order, not layout order; the subclass picks each one from its slot,
   * for example caccMusicRiv from slot 10 and tvTime from slot 1, so reordering them here would
   * mismatch those casts.
   */
  protected FragmentEquipmentStartedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLImageView caccMusicRiv, ImageView caccMusicRivLast, ImageView caccMusicRivNext,
      ImageView ivJia, ImageView ivJian, BLLinearLayout llEnd, BLLinearLayout llPause,
      BLLinearLayout llStart, TextView tvNumber, TextView tvSatrt, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caccMusicRiv = caccMusicRiv;
    this.caccMusicRivLast = caccMusicRivLast;
    this.caccMusicRivNext = caccMusicRivNext;
    this.ivJia = ivJia;
    this.ivJian = ivJian;
    this.llEnd = llEnd;
    this.llPause = llPause;
    this.llStart = llStart;
    this.tvNumber = tvNumber;
    this.tvSatrt = tvSatrt;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentEquipmentStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component returned by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; the binding is returned either way,
    // and root, when given, also supplies the layout params.
    return ViewDataBinding.<FragmentEquipmentStartedBinding>inflateInternal(inflater, R.layout.fragment_equipment_started, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach flag, so the view is inflated standalone, gets no layout
    // params from a parent, and the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentEquipmentStartedBinding>inflateInternal(inflater, R.layout.fragment_equipment_started, null, false, component);
  }

  public static FragmentEquipmentStartedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentStartedBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_equipment_started layout; the cast assumes the helper
    // returns a binding of this type for that layout id.
    return (FragmentEquipmentStartedBinding)bind(component, view, R.layout.fragment_equipment_started);
  }
}
