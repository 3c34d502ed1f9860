/*
 * Binds the start-check dialog layout, a FrameLayout holding a title label and a confirm
 * BLTextView, through the same inflate-then-bind path: inflation yields the root, and bind locates
 * both children by id and builds the holder or throws.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;

public final class EquipmentDialogDeviceStartCheckBinding implements ViewBinding {
  /**
   * A FrameLayout root; getRoot returns this covariant type so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvStartTitle;

  private EquipmentDialogDeviceStartCheckBinding(@NonNull FrameLayout rootView,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvStartTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvStartTitle = tvStartTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogDeviceStartCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for an unparented, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogDeviceStartCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.equipment_dialog_device_start_check, parent, false);
    // The root is added to parent only on request, and bind still receives the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogDeviceStartCheckBinding bind(@NonNull View rootView) {
    int id;
    // tv_confirm is checked before tv_start_title, so when both are absent the error names
    // tv_confirm.
    missingId: {
      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_start_title;
      TextView tvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level view is not a FrameLayout.
      return new EquipmentDialogDeviceStartCheckBinding((FrameLayout) rootView, tvConfirm,
          tvStartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
