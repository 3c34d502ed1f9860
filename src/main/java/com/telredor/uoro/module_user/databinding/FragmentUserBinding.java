/*
 * Abstract data-binding class for the fragment_user layout. It holds a final reference to each
 * bound card, image and text view, plus the bound UserBean in mData. FragmentUserBindingImpl
 * supplies the views to the constructor and implements setData. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.fragment_user, and the bind overloads cast
 * ViewDataBinding.bind's result. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.telredor.uoro.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.common_base.bean.UserBean;
import com.telredor.uoro.module_user.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLView;

public abstract class FragmentUserBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and never reassigned. The values come
   * from the subclass, which pulls them from the inflated layout.
   */
  @NonNull
  public final CardView cvData;

  @NonNull
  public final CardView cvEffectCurve;

  @NonNull
  public final CardView cvExtension;

  @NonNull
  public final CardView cvFashionCurve;

  @NonNull
  public final CardView cvHealthFile;

  @NonNull
  public final CardView cvInviteFriends;

  @NonNull
  public final CardView cvMoodCurve;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvInvirenumSuffix;

  @NonNull
  public final TextView tvInvitenum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNectar;

  @NonNull
  public final TextView tvNectarTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserHealthFile;

  @NonNull
  public final TextView tvUserIcPromote;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserInviteFriends;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletTitle;

  @NonNull
  public final BLView userBlview2;

  /**
   * Written only by the subclass's setData. It stays null until a UserBean is bound, and getData
   * returns exactly this value.
   */
  @Bindable
  protected UserBean mData;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks;
   * FragmentUserBindingImpl passes 0. The view parameters are positional, so the subclass must
   * pass them in this exact order.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvData, CardView cvEffectCurve, CardView cvExtension, CardView cvFashionCurve,
      CardView cvHealthFile, CardView cvInviteFriends, CardView cvMoodCurve,
      RoundedImageView ivAvatar, ImageView ivSetting, TextView tvInvirenumSuffix,
      TextView tvInvitenum, TextView tvName, TextView tvNectar, TextView tvNectarTitle,
      TextView tvTime, TextView tvUserHealthFile, TextView tvUserIcPromote, TextView tvUserInfo,
      TextView tvUserInviteFriends, TextView tvWallet, TextView tvWalletTitle, BLView userBlview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvData = cvData;
    this.cvEffectCurve = cvEffectCurve;
    this.cvExtension = cvExtension;
    this.cvFashionCurve = cvFashionCurve;
    this.cvHealthFile = cvHealthFile;
    this.cvInviteFriends = cvInviteFriends;
    this.cvMoodCurve = cvMoodCurve;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.tvInvirenumSuffix = tvInvirenumSuffix;
    this.tvInvitenum = tvInvitenum;
    this.tvName = tvName;
    this.tvNectar = tvNectar;
    this.tvNectarTitle = tvNectarTitle;
    this.tvTime = tvTime;
    this.tvUserHealthFile = tvUserHealthFile;
    this.tvUserIcPromote = tvUserIcPromote;
    this.tvUserInfo = tvUserInfo;
    this.tvUserInviteFriends = tvUserInviteFriends;
    this.tvWallet = tvWallet;
    this.tvWalletTitle = tvWalletTitle;
    this.userBlview2 = userBlview2;
  }

  /**
   * Implemented by FragmentUserBindingImpl to store the bean and schedule a rebind. Null is
   * allowed and binds the empty/default values.
   */
  public abstract void setData(@Nullable UserBean data);

  @Nullable
  public UserBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the returned binding's root is
    // not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is always R.layout.fragment_user; inflateInternal returns the binding typed for
    // it.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_user layout for the cast in the two-argument
   * bind to succeed.
   */
  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}
