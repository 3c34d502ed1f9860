/*
 * Binds a layout made of a single RoundedImageView, which is exposed both as the root and as
 * ivBanner. inflate inflates detached, optionally attaches to the parent, then calls bind.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredor.uoro.module_equipment.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class EquipmentRechargeItemBannerBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView ivBanner;

  private EquipmentRechargeItemBannerBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @NonNull
  @Override
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentRechargeItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentRechargeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.equipment_recharge_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentRechargeItemBannerBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is what rejects a null root, with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivBanner and the root are the same object, so this cast throws ClassCastException if the
    // inflated root is any other view type.
    RoundedImageView ivBanner = (RoundedImageView) rootView;

    return new EquipmentRechargeItemBannerBinding((RoundedImageView) rootView, ivBanner);
  }
}
