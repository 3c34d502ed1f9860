/*
 * Binds the restore-gear dialog layout, exposing the root ConstraintLayout, a BLImageView close
 * button, and four text views: tvGear, tvGearSufixx, subtitle and title. The inflate methods
 * inflate the layout and pass the tree to bind, which checks the five children in field order and
 * constructs the binding only if all are present. If one is absent, bind throws
 * NullPointerException carrying that view's resource name. The view ids are searched only under
 * the supplied root, so other layouts using ids like tv_title do not interfere.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLImageView;

public final class EquipmentDialogRestoreGearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivClose;

  @NonNull
  public final TextView tvGear;

  @NonNull
  public final TextView tvGearSufixx;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind builds instances, after all five null checks pass.
   */
  private EquipmentDialogRestoreGearBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView ivClose, @NonNull TextView tvGear, @NonNull TextView tvGearSufixx,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGear = tvGear;
    this.tvGearSufixx = tvGearSufixx;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogRestoreGearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogRestoreGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent only provides layout
    // params, and addView below attaches on request, throwing NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.equipment_dialog_restore_gear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogRestoreGearBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The close button must be a BLImageView, because the lookup result goes straight into a
      // BLImageView variable.
      id = R.id.iv_close;
      BLImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_gear;
      TextView tvGear = ViewBindings.findChildViewById(rootView, id);
      if (tvGear == null) {
        break missingId;
      }

      id = R.id.tv_gear_sufixx;
      TextView tvGearSufixx = ViewBindings.findChildViewById(rootView, id);
      if (tvGearSufixx == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new EquipmentDialogRestoreGearBinding((ConstraintLayout) rootView, ivClose, tvGear,
          tvGearSufixx, tvSubTitle, tvTitle);
    }
    // Names only the earliest missing view; with tv_gear and tv_title both absent, the message
    // names tv_gear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
