/*
 * Binds the other-complete-worker dialog layout, giving callers its root ConstraintLayout, a
 * subtitle and a title text view, and one BLTextView button, tvWorkerContinue. The inflate methods
 * inflate the layout and hand the tree to bind, which looks up the three children and builds the
 * instance only if all exist. If any is absent, bind throws NullPointerException naming it.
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

public final class EquipmentDialogOtherCompleteWorkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvWorkerContinue;

  /**
   * Private: instances come only from bind, after its null checks.
   */
  private EquipmentDialogOtherCompleteWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull BLTextView tvWorkerContinue) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvWorkerContinue = tvWorkerContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogOtherCompleteWorkerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogOtherCompleteWorkerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the root is added by addView below, which
    // needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.equipment_dialog_other_complete_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogOtherCompleteWorkerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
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

      id = R.id.tv_worker_continue;
      BLTextView tvWorkerContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerContinue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or ClassCastException is thrown.
      return new EquipmentDialogOtherCompleteWorkerBinding((ConstraintLayout) rootView, tvSubTitle,
          tvTitle, tvWorkerContinue);
    }
    // Resolves the id left by the failing check to its resource name; lookups go subtitle, title,
    // then continue button, so the earliest missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
