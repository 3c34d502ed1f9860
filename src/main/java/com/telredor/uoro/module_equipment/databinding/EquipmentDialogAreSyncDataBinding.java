/*
 * Binds the equipment_dialog_are_sync_data layout: a ConstraintLayout root holding a ProgressBar,
 * a BLTextView and a TextView. inflate creates the views, and bind maps each child ID to a final
 * field. If any of the three children is absent, bind throws NullPointerException with that
 * child's resource name. getRoot returns the same ConstraintLayout that bind received.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;

public final class EquipmentDialogAreSyncDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final BLTextView tvClose;

  @NonNull
  public final TextView tvUpdate;

  private EquipmentDialogAreSyncDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressHorizontal, @NonNull BLTextView tvClose,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.progressHorizontal = progressHorizontal;
    this.tvClose = tvClose;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogAreSyncDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so this path never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogAreSyncDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than parent. bind relies
    // on getting the root.
    View root = inflater.inflate(R.layout.equipment_dialog_are_sync_data, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogAreSyncDataBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.progress_horizontal;
      // A layout lacking progress_horizontal breaks out here at once, and tv_close and tv_update
      // are never searched.
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_close;
      BLTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new EquipmentDialogAreSyncDataBinding((ConstraintLayout) rootView, progressHorizontal,
          tvClose, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
