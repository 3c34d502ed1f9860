/*
 * Declares the data-binding class for the user_fragment_user_detail layout: typed fields for its
 * buttons, layouts, radio controls, list and text views, plus a bindable UserCaregiverVO variable.
 * The class is abstract and setUser has no body here, so the object returned by inflate or bind is
 * a concrete subclass that supplies it. Every inflate and bind overload ends in ViewDataBinding;
 * the non-deprecated ones first fill in DataBindingUtil's default component. The protected
 * constructor stores each view once in a final field, so the references never change after
 * construction.
 */
package com.telredor.uoro.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telredor.uoro.module_user.R;
import com.telredor.uoro.module_user.entity.UserCaregiverVO;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding. Inflation and binding therefore go
 * through the data-binding runtime, which also tracks the user variable, instead of the per-id
 * lookup loop used by plain bindings.
 */
@SuppressWarnings("all")
public abstract class UserFragmentUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCareviger;

  @NonNull
  public final RecyclerView caregiverList;

  @NonNull
  public final Button deleteCaregiver;

  @NonNull
  public final LinearLayout delpthDataLayout;

  @NonNull
  public final LinearLayout faceInfoContentLayout;

  @NonNull
  public final LinearLayout faceInfoContentLayout0;

  @NonNull
  public final LinearLayout faceInfoLayout;

  @NonNull
  public final LinearLayout faceInfoLayout0;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditBasis;

  @NonNull
  public final ImageView ivEditChestMode;

  @NonNull
  public final ImageView ivEditDeep;

  @NonNull
  public final ImageView ivEditFace;

  @NonNull
  public final ImageView ivEditFace0;

  @NonNull
  public final LinearLayout llCheckChest;

  @NonNull
  public final LinearLayout llDetailContent;

  @NonNull
  public final RadioButton radioFamily;

  @NonNull
  public final RadioButton radioFriend;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView showAllInfo;

  @NonNull
  public final LinearLayout showAllInfoLayout;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvEditChestMode;

  @NonNull
  public final ImageButton userEditname;

  @NonNull
  public final TextView userName;

  @Bindable
  protected UserCaregiverVO mUser;

  /**
   * The first three arguments go straight to ViewDataBinding, and the rest are stored as given.
   * Several neighbouring parameters share a type (LinearLayout, ImageView), so callers must pass
   * the views in exactly this order or the fields point at the wrong views.
   */
  protected UserFragmentUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCareviger, RecyclerView caregiverList, Button deleteCaregiver,
      LinearLayout delpthDataLayout, LinearLayout faceInfoContentLayout,
      LinearLayout faceInfoContentLayout0, LinearLayout faceInfoLayout,
      LinearLayout faceInfoLayout0, ImageView ivBack, ImageView ivEditBasis,
      ImageView ivEditChestMode, ImageView ivEditDeep, ImageView ivEditFace, ImageView ivEditFace0,
      LinearLayout llCheckChest, LinearLayout llDetailContent, RadioButton radioFamily,
      RadioButton radioFriend, RadioGroup radioGroup, TextView showAllInfo,
      LinearLayout showAllInfoLayout, TextView tvDeviceStatus, TextView tvEditChestMode,
      ImageButton userEditname, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCareviger = addCareviger;
    this.caregiverList = caregiverList;
    this.deleteCaregiver = deleteCaregiver;
    this.delpthDataLayout = delpthDataLayout;
    this.faceInfoContentLayout = faceInfoContentLayout;
    this.faceInfoContentLayout0 = faceInfoContentLayout0;
    this.faceInfoLayout = faceInfoLayout;
    this.faceInfoLayout0 = faceInfoLayout0;
    this.ivBack = ivBack;
    this.ivEditBasis = ivEditBasis;
    this.ivEditChestMode = ivEditChestMode;
    this.ivEditDeep = ivEditDeep;
    this.ivEditFace = ivEditFace;
    this.ivEditFace0 = ivEditFace0;
    this.llCheckChest = llCheckChest;
    this.llDetailContent = llDetailContent;
    this.radioFamily = radioFamily;
    this.radioFriend = radioFriend;
    this.radioGroup = radioGroup;
    this.showAllInfo = showAllInfo;
    this.showAllInfoLayout = showAllInfoLayout;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvEditChestMode = tvEditChestMode;
    this.userEditname = userEditname;
    this.userName = userName;
  }

  /**
   * No body here. How the value reaches mUser and the views is decided by the concrete subclass;
   * the parameter accepts null.
   */
  public abstract void setUser(@Nullable UserCaregiverVO user);

  @Nullable
  public UserCaregiverVO getUser() {
    return mUser;
  }

  @NonNull
  public static UserFragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, a null parent with no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding for its root.
    // attachToRoot is passed through to it rather than handled here by a manual addView.
    return ViewDataBinding.<UserFragmentUserDetailBinding>inflateInternal(inflater, R.layout.user_fragment_user_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserFragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attach false.
    return ViewDataBinding.<UserFragmentUserDetailBinding>inflateInternal(inflater, R.layout.user_fragment_user_detail, null, false, component);
  }

  @NonNull
  public static UserFragmentUserDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id so it can produce the binding for this layout.
    // The cast assumes the tree was inflated from user_fragment_user_detail.
    return (UserFragmentUserDetailBinding)bind(component, view, R.layout.user_fragment_user_detail);
  }
}
