/*
 * Binds the garden_fragment_home layout: a LinearLayout root with a title bar, avatar, wallet and
 * nectar texts, a row of image shortcuts and five included nectar layouts. Both inflate overloads
 * pass the new view to bind, which resolves twenty-three IDs in a fixed order and stops at the
 * first absent one, throwing with its resource name. The five includes are resolved as plain views
 * and then wrapped by GardenVNectarBinding.bind, so their inner views are reached through nested
 * bindings rather than fields here. An instance exists only when every lookup succeeded, so no
 * field is null.
 */
package com.telredor.uoro.module_garden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_garden.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class GardenFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The class comes from the background library; the layout must use BLLinearLayout for this ID or
   * the lookup's implicit cast fails.
   */
  @NonNull
  public final BLLinearLayout blAvatar;

  /**
   * RoundedImageView is a third-party class, so a plain ImageView under iv_avatar would not
   * satisfy this field's type.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RoundedImageView ivCashExchange;

  @NonNull
  public final RoundedImageView ivCashSharing;

  @NonNull
  public final RoundedImageView ivLuck;

  @NonNull
  public final ImageView ivRaiders;

  @NonNull
  public final RoundedImageView ivShopping;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llNectar;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final BLTextView tvNectar;

  @NonNull
  public final BLTextView tvNickname;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvWallet;

  /**
   * Declared as plain View, so any view type under v_bg_avatar is accepted.
   */
  @NonNull
  public final View vBgAvatar;

  /**
   * A nested binding, not a view; getRoot on it returns the view found under v_garden_1.
   */
  @NonNull
  public final GardenVNectarBinding vGarden1;

  @NonNull
  public final GardenVNectarBinding vGarden2;

  @NonNull
  public final GardenVNectarBinding vGarden3;

  @NonNull
  public final GardenVNectarBinding vGarden4;

  @NonNull
  public final GardenVNectarBinding vGarden5;

  /**
   * Receives only views already resolved by bind, so its arguments follow the order of that
   * method's lookups.
   */
  private GardenFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout blAvatar, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull RoundedImageView ivCashExchange, @NonNull RoundedImageView ivCashSharing,
      @NonNull RoundedImageView ivLuck, @NonNull ImageView ivRaiders,
      @NonNull RoundedImageView ivShopping, @NonNull ImageView ivTask, @NonNull ImageView ivWallet,
      @NonNull LinearLayout llNectar, @NonNull ConstraintLayout titleBar,
      @NonNull BLTextView tvNectar, @NonNull BLTextView tvNickname, @NonNull TextView tvTaskTitle,
      @NonNull TextView tvTitle, @NonNull BLTextView tvWallet, @NonNull View vBgAvatar,
      @NonNull GardenVNectarBinding vGarden1, @NonNull GardenVNectarBinding vGarden2,
      @NonNull GardenVNectarBinding vGarden3, @NonNull GardenVNectarBinding vGarden4,
      @NonNull GardenVNectarBinding vGarden5) {
    this.rootView = rootView;
    this.blAvatar = blAvatar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCashExchange = ivCashExchange;
    this.ivCashSharing = ivCashSharing;
    this.ivLuck = ivLuck;
    this.ivRaiders = ivRaiders;
    this.ivShopping = ivShopping;
    this.ivTask = ivTask;
    this.ivWallet = ivWallet;
    this.llNectar = llNectar;
    this.titleBar = titleBar;
    this.tvNectar = tvNectar;
    this.tvNickname = tvNickname;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTitle = tvTitle;
    this.tvWallet = tvWallet;
    this.vBgAvatar = vBgAvatar;
    this.vGarden1 = vGarden1;
    this.vGarden2 = vGarden2;
    this.vGarden3 = vGarden3;
    this.vGarden4 = vGarden4;
    this.vGarden5 = vGarden5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GardenFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; when attachToParent is true the root is added below, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.garden_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardenFragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    // With twenty-three checks in sequence, a layout missing both iv_back and tv_wallet reports
    // only iv_back because it is tried first.
    missingId: {
      id = R.id.bl_avatar;
      // findChildViewById is generic, so a view of the wrong class under this ID throws
      // ClassCastException on assignment rather than returning null.
      BLLinearLayout blAvatar = ViewBindings.findChildViewById(rootView, id);
      if (blAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cash_exchange;
      RoundedImageView ivCashExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivCashExchange == null) {
        break missingId;
      }

      id = R.id.iv_cash_sharing;
      RoundedImageView ivCashSharing = ViewBindings.findChildViewById(rootView, id);
      if (ivCashSharing == null) {
        break missingId;
      }

      id = R.id.iv_luck;
      RoundedImageView ivLuck = ViewBindings.findChildViewById(rootView, id);
      if (ivLuck == null) {
        break missingId;
      }

      id = R.id.iv_raiders;
      ImageView ivRaiders = ViewBindings.findChildViewById(rootView, id);
      if (ivRaiders == null) {
        break missingId;
      }

      id = R.id.iv_shopping;
      RoundedImageView ivShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivShopping == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.ll_nectar;
      LinearLayout llNectar = ViewBindings.findChildViewById(rootView, id);
      if (llNectar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_nectar;
      BLTextView tvNectar = ViewBindings.findChildViewById(rootView, id);
      if (tvNectar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      BLTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      BLTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.v_bg_avatar;
      View vBgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vBgAvatar == null) {
        break missingId;
      }

      // Each include is first found as a plain View under its include ID; a missing one breaks out
      // like any other child.
      id = R.id.v_garden_1;
      View vGarden1 = ViewBindings.findChildViewById(rootView, id);
      if (vGarden1 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives an existing view;
      // whatever it checks inside happens before the next include is looked up.
      GardenVNectarBinding binding_vGarden1 = GardenVNectarBinding.bind(vGarden1);

      id = R.id.v_garden_2;
      View vGarden2 = ViewBindings.findChildViewById(rootView, id);
      if (vGarden2 == null) {
        break missingId;
      }
      GardenVNectarBinding binding_vGarden2 = GardenVNectarBinding.bind(vGarden2);

      id = R.id.v_garden_3;
      View vGarden3 = ViewBindings.findChildViewById(rootView, id);
      if (vGarden3 == null) {
        break missingId;
      }
      GardenVNectarBinding binding_vGarden3 = GardenVNectarBinding.bind(vGarden3);

      id = R.id.v_garden_4;
      View vGarden4 = ViewBindings.findChildViewById(rootView, id);
      if (vGarden4 == null) {
        break missingId;
      }
      GardenVNectarBinding binding_vGarden4 = GardenVNectarBinding.bind(vGarden4);

      id = R.id.v_garden_5;
      View vGarden5 = ViewBindings.findChildViewById(rootView, id);
      if (vGarden5 == null) {
        break missingId;
      }
      GardenVNectarBinding binding_vGarden5 = GardenVNectarBinding.bind(vGarden5);

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new GardenFragmentHomeBinding((LinearLayout) rootView, blAvatar, ivAvatar, ivBack, ivBg,
          ivCashExchange, ivCashSharing, ivLuck, ivRaiders, ivShopping, ivTask, ivWallet, llNectar,
          titleBar, tvNectar, tvNickname, tvTaskTitle, tvTitle, tvWallet, vBgAvatar, binding_vGarden1,
          binding_vGarden2, binding_vGarden3, binding_vGarden4, binding_vGarden5);
    }
    // id is left at the last ID tried, which after a break is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
