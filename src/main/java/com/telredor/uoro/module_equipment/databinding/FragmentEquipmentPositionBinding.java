/*
 * Binds the fragment_equipment_position layout, exposing five views and two bindable values: a
 * DeviceDataBean and a DeviceHomeData. The getters return the protected fields mData and mHome,
 * which stay null until set. setData and setHome are abstract, so a concrete subclass decides how
 * a new value reaches the layout. The inflate and bind overloads follow the same pattern as the
 * other bindings and use the default component when none is given.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.telredor.uoro.common_base.bean.DeviceDataBean;
import com.telredor.uoro.module_equipment.R;
import com.telredor.uoro.module_equipment.bean.DeviceHomeData;

public abstract class FragmentEquipmentPositionBinding extends ViewDataBinding {
  /**
   * The FragmentContainerView hosts a child fragment inside this screen.
   */
  @NonNull
  public final FragmentContainerView flContent;

  /**
   * The two ComposeView fields, homeInfo and vPosition, host Compose content set from outside this
   * class.
   */
  @NonNull
  public final ComposeView homeInfo;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final ComposeView vPosition;

  @Bindable
  protected DeviceDataBean mData;

  @Bindable
  protected DeviceHomeData mHome;

  /**
   * The view arguments must come in this exact order; the two ComposeView parameters share a type,
   * so swapping them would compile but cross the views.
   */
  protected FragmentEquipmentPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView flContent, ComposeView homeInfo,
      ImageView ivSetting, TextView tvDeviceStatus, ComposeView vPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.homeInfo = homeInfo;
    this.ivSetting = ivSetting;
    this.tvDeviceStatus = tvDeviceStatus;
    this.vPosition = vPosition;
  }

  public abstract void setData(@Nullable DeviceDataBean data);

  @Nullable
  public DeviceDataBean getData() {
    // Returns null until setData has stored a value in mData.
    return mData;
  }

  public abstract void setHome(@Nullable DeviceHomeData home);

  @Nullable
  public DeviceHomeData getHome() {
    // Returns null until setHome has stored a value in mHome.
    return mHome;
  }

  @NonNull
  public static FragmentEquipmentPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null, and the inflated layout is added to it.
    return ViewDataBinding.<FragmentEquipmentPositionBinding>inflateInternal(inflater, R.layout.fragment_equipment_position, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false give a detached root with no parent layout params.
    return ViewDataBinding.<FragmentEquipmentPositionBinding>inflateInternal(inflater, R.layout.fragment_equipment_position, null, false, component);
  }

  public static FragmentEquipmentPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentPositionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_equipment_position for the library's lookup to yield
    // this binding type.
    return (FragmentEquipmentPositionBinding)bind(component, view, R.layout.fragment_equipment_position);
  }
}
