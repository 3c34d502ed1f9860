/*
 * Declares the data-binding contract for the fragment_user_info layout: seventeen view references
 * and a bindable UserBean. The class is abstract, so a concrete subclass supplies setUser, while
 * ViewDataBinding drives updates. Every inflate and bind overload funnels into inflateInternal or
 * the base bind with the same layout ID. When no component is given, they use DataBindingUtil's
 * default component, and they cast the result to this type.
 */
package com.telredor.uoro.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.common_base.bean.UserBean;
import com.telredor.uoro.module_user.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clBindWechat;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etWechatNo;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivWechatNoClear;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvNicknameTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWechatNo;

  @NonNull
  public final View vArrow;

  @NonNull
  public final View vArrowWechatNo;

  @NonNull
  public final View vNicknameArrow;

  /**
   * Holds the last value passed to setUser and is null before that; getUser reads it directly.
   */
  @Bindable
  protected UserBean mUser;

  /**
   * Stores each view exactly as passed; the first three arguments go straight to ViewDataBinding.
   */
  protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAvatar, ConstraintLayout clBindWechat, ConstraintLayout clNickname,
      EditText etNickname, EditText etWechatNo, RoundedImageView ivAvatar, ImageView ivBack,
      ImageView ivClear, ImageView ivWechatNoClear, LinearLayout llWechat, TextView tvDeviceStatus,
      TextView tvNicknameTitle, TextView tvSave, TextView tvWechatNo, View vArrow,
      View vArrowWechatNo, View vNicknameArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAvatar = clAvatar;
    this.clBindWechat = clBindWechat;
    this.clNickname = clNickname;
    this.etNickname = etNickname;
    this.etWechatNo = etWechatNo;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivWechatNoClear = ivWechatNoClear;
    this.llWechat = llWechat;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvNicknameTitle = tvNicknameTitle;
    this.tvSave = tvSave;
    this.tvWechatNo = tvWechatNo;
    this.vArrow = vArrow;
    this.vArrowWechatNo = vArrowWechatNo;
    this.vNicknameArrow = vNicknameArrow;
  }

  /**
   * Abstract here, so the behaviour of assigning a user lives wholly in the concrete subclass; the
   * annotation allows null.
   */
  public abstract void setUser(@Nullable UserBean user);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so any installed component applies
    // without the caller passing it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is provided for use by generated Data Binding Components. It
   * is not meant to be called directly.
   */
  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment is left to inflateInternal through attachToRoot, and the cast to this type relies
    // on the layout ID mapping to a subclass of it.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is provided for use by generated Data Binding Components. It
   * is not meant to be called directly.
   */
  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated view gets no parent layout params.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere; the default component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is provided for use by generated Data Binding Components. It
   * is not meant to be called directly.
   */
  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast, so the view must come from fragment_user_info or the cast
    // fails.
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }
}
