/*
 * Binds the equipment_dialog_chest_complete_worker layout: a ConstraintLayout root with three
 * BLTextViews and two TextViews. inflate builds the tree and passes its root to bind. bind looks
 * up the five children in a fixed order, and the first one not found makes it throw
 * NullPointerException naming that resource. An instance exists only when all five views were
 * found, so every field is non-null.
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
import com.noober.background.view.BLTextView;

public final class EquipmentDialogChestCompleteWorkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three BLTextView fields must be BLTextViews in the layout; a plain TextView under one of
   * these IDs would make bind throw ClassCastException.
   */
  @NonNull
  public final BLTextView tvCancelComplete;

  @NonNull
  public final BLTextView tvClose;

  @NonNull
  public final BLTextView tvConfirmComplete;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private EquipmentDialogChestCompleteWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvCancelComplete, @NonNull BLTextView tvClose,
      @NonNull BLTextView tvConfirmComplete, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancelComplete = tvCancelComplete;
    this.tvClose = tvClose;
    this.tvConfirmComplete = tvConfirmComplete;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogChestCompleteWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent stays false on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogChestCompleteWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout root instead of parent, which bind needs.
    View root = inflater.inflate(R.layout.equipment_dialog_chest_complete_worker, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the view is added before bind runs, so a bind failure leaves
      // it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogChestCompleteWorkerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.tv_cancel_complete;
      // The lookup order is tv_cancel_complete, tv_close, tv_confirm_complete, tv_sub_title,
      // tv_title. If tv_close and tv_title are both absent, tv_close is reported.
      BLTextView tvCancelComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelComplete == null) {
        break missingId;
      }

      id = R.id.tv_close;
      BLTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm_complete;
      BLTextView tvConfirmComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmComplete == null) {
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

      // All five lookups succeeded by here. The cast fails with ClassCastException if the root is
      // not a ConstraintLayout.
      return new EquipmentDialogChestCompleteWorkerBinding((ConstraintLayout) rootView,
          tvCancelComplete, tvClose, tvConfirmComplete, tvSubTitle, tvTitle);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
