/*
 * Binds the recharge-type dialog layout, whose root is a BLConstraintLayout, exposing a close
 * ImageView, two LinearLayout rows with ids ll_alipay and ll_wechat, and title and type text
 * views. The inflate methods inflate the layout and pass it to bind, which looks up all five
 * children and constructs the binding only when every one exists. Because the root type here is
 * BLConstraintLayout, getRoot returns that type, and bind's cast requires it.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLConstraintLayout;

public final class EquipmentDialogRechargeTypeBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Called only from bind once all five children have been found.
   */
  private EquipmentDialogRechargeTypeBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechat,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Returns the narrower BLConstraintLayout type rather than View, so callers get the concrete
   * root without casting.
   */
  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogRechargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the returned root is unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogRechargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the addView below does it, needing
    // a non-null parent or throwing NullPointerException.
    View root = inflater.inflate(R.layout.equipment_dialog_recharge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogRechargeTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The layout's root must be a BLConstraintLayout; a plain ConstraintLayout or any other root
      // throws ClassCastException here.
      return new EquipmentDialogRechargeTypeBinding((BLConstraintLayout) rootView, ivClose,
          llAlipay, llWechat, tvTitle, tvType);
    }
    // Reports only the first missing id in lookup order; with ll_alipay and tv_type both absent,
    // the message names ll_alipay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
