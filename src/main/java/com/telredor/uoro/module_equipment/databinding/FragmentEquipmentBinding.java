/*
 * Declares the binding type for the fragment_equipment layout. It keeps final references to that
 * layout's views and two bindable variables, a DeviceDataBean and a DeviceHomeData. The setters
 * for those variables are abstract, so the concrete subclass decides how a change reaches the
 * views. The static inflate and bind methods resolve R.layout.fragment_equipment through
 * ViewDataBinding, which builds the concrete instance and passes the mapped views into the
 * protected constructor. A caller inflates or binds first, then calls setData and setHome to fill
 * the status and count texts.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.telredor.uoro.common_base.bean.DeviceDataBean;
import com.telredor.uoro.module_equipment.R;
import com.telredor.uoro.module_equipment.bean.DeviceHomeData;
import com.telredor.uoro.module_equipment.widget.AutoPollRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final AutoPollRecyclerView autoScroll;

  @NonNull
  public final BLFrameLayout blScrollBanner;

  @NonNull
  public final FragmentContainerView flContent;

  @NonNull
  public final ImageView ivNectar;

  @NonNull
  public final RoundedImageView ivRankAvatar;

  @NonNull
  public final ImageView ivRecordEmpty;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivSkinIcon;

  @NonNull
  public final ImageView ivSleepIcon;

  @NonNull
  public final MagicIndicator mIndicator;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final BLTextView tvLook;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRecordEmpty;

  @NonNull
  public final BLTextView tvRecordMore;

  @NonNull
  public final TextView tvSkinData;

  @NonNull
  public final TextView tvSkinDate;

  @NonNull
  public final TextView tvSkinTitle;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleepDate;

  @NonNull
  public final TextView tvSleepTitle;

  @NonNull
  public final TextView tvUsageRecordText;

  @NonNull
  public final TextView tvUseNum;

  /**
   * Returned by getData, and assigned only by a subclass's setData, which also schedules the
   * rebind; writing it directly would not refresh any view.
   */
  @Bindable
  protected DeviceDataBean mData;

  /**
   * Same rule as mData: it should change only through setHome, so that the dirty flag and rebind
   * follow.
   */
  @Bindable
  protected DeviceHomeData mHome;

  /**
   * Views arrive positionally. A subclass that passes two views of the same type in swapped order
   * would compile and cast without error, but the wrong views would be bound.
   */
  protected FragmentEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoPollRecyclerView autoScroll, BLFrameLayout blScrollBanner,
      FragmentContainerView flContent, ImageView ivNectar, RoundedImageView ivRankAvatar,
      ImageView ivRecordEmpty, ImageView ivSettings, ImageView ivSkinIcon, ImageView ivSleepIcon,
      MagicIndicator mIndicator, TextView tvDeviceStatus, BLTextView tvLook, TextView tvRankTitle,
      TextView tvRanking, TextView tvRecordEmpty, BLTextView tvRecordMore, TextView tvSkinData,
      TextView tvSkinDate, TextView tvSkinTitle, TextView tvSleep, TextView tvSleepDate,
      TextView tvSleepTitle, TextView tvUsageRecordText, TextView tvUseNum) {
    // The local field count tells the parent how many observable fields the subclass listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoScroll = autoScroll;
    this.blScrollBanner = blScrollBanner;
    this.flContent = flContent;
    this.ivNectar = ivNectar;
    this.ivRankAvatar = ivRankAvatar;
    this.ivRecordEmpty = ivRecordEmpty;
    this.ivSettings = ivSettings;
    this.ivSkinIcon = ivSkinIcon;
    this.ivSleepIcon = ivSleepIcon;
    this.mIndicator = mIndicator;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvLook = tvLook;
    this.tvRankTitle = tvRankTitle;
    this.tvRanking = tvRanking;
    this.tvRecordEmpty = tvRecordEmpty;
    this.tvRecordMore = tvRecordMore;
    this.tvSkinData = tvSkinData;
    this.tvSkinDate = tvSkinDate;
    this.tvSkinTitle = tvSkinTitle;
    this.tvSleep = tvSleep;
    this.tvSleepDate = tvSleepDate;
    this.tvSleepTitle = tvSleepTitle;
    this.tvUsageRecordText = tvUsageRecordText;
    this.tvUseNum = tvUseNum;
  }

  /**
   * Has no default body, so every concrete binding must store the bean and mark the views that
   * depend on it for refresh.
   */
  public abstract void setData(@Nullable DeviceDataBean data);

  @Nullable
  public DeviceDataBean getData() {
    return mData;
  }

  public abstract void setHome(@Nullable DeviceHomeData home);

  @Nullable
  public DeviceHomeData getHome() {
    return mHome;
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root; if it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentEquipmentBinding>inflateInternal(inflater, R.layout.fragment_equipment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters of the root element are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false here makes the result a detached view tree that the caller
    // must add somewhere.
    return ViewDataBinding.<FragmentEquipmentBinding>inflateInternal(inflater, R.layout.fragment_equipment, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_equipment layout, because the binding is
   * located by that layout id.
   */
  public static FragmentEquipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from the generic binding looked up for R.layout.fragment_equipment.
    return (FragmentEquipmentBinding)bind(component, view, R.layout.fragment_equipment);
  }
}
