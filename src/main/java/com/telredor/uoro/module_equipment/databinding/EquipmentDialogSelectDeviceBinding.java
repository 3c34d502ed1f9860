/*
 * Binds the equipment_dialog_select_device layout, exposing the close icon, loading image, list
 * and title as non-null typed fields. inflate builds the tree from the layout resource and always
 * finishes by calling bind. bind can also be called alone on a view that was already inflated.
 * Either path yields a ready binding or throws; a partly filled binding is never returned.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLImageView;

public final class EquipmentDialogSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivCloseSelectRobot;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RecyclerView robotList1;

  @NonNull
  public final TextView tvTitle;

  private EquipmentDialogSelectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView ivCloseSelectRobot, @NonNull ImageView ivLoading,
      @NonNull RecyclerView robotList1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseSelectRobot = ivCloseSelectRobot;
    this.ivLoading = ivLoading;
    this.robotList1 = robotList1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not generated from any container, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches. The parent, if any, only
    // shapes layout params, and addView below does the attaching, which is why attachToParent true
    // with a null parent is not allowed.
    View root = inflater.inflate(R.layout.equipment_dialog_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogSelectDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_close_select_robot;
      // Each lookup's result is assigned to a declared view type, so a view that exists under this
      // ID but has another type causes a ClassCastException rather than a null.
      BLImageView ivCloseSelectRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSelectRobot == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // The RecyclerView is only located here; its adapter and layout manager are left for the
      // caller to set.
      id = R.id.robot_list_1;
      RecyclerView robotList1 = ViewBindings.findChildViewById(rootView, id);
      if (robotList1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must itself be a
      // ConstraintLayout or the cast throws.
      return new EquipmentDialogSelectDeviceBinding((ConstraintLayout) rootView,
          ivCloseSelectRobot, ivLoading, robotList1, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable name for the message. Example: a
    // missing iv_loading yields a message ending in package:id/iv_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
