/*
 * Wraps the end-work dialog layout so callers get its root ConstraintLayout and four required text
 * views as typed fields instead of looking each one up. Callers either use an inflate method,
 * which inflates the layout and passes the new tree to bind, or call bind on a tree they already
 * have. bind resolves every child before the private constructor runs, so an instance never exists
 * with a field unset. Two of the views are BLTextView and two are plain TextView; the types matter
 * because bind hands each lookup result straight to a field of that type.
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

public final class EquipmentDialogEndWorkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvCancelWork;

  @NonNull
  public final BLTextView tvConfirmWork;

  @NonNull
  public final TextView tvSubTitleEndWork;

  @NonNull
  public final TextView tvTitleEndWork;

  /**
   * Private, so bind is the only way to build an instance, and bind has already rejected any null
   * view.
   */
  private EquipmentDialogEndWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvCancelWork, @NonNull BLTextView tvConfirmWork,
      @NonNull TextView tvSubTitleEndWork, @NonNull TextView tvTitleEndWork) {
    this.rootView = rootView;
    this.tvCancelWork = tvCancelWork;
    this.tvConfirmWork = tvConfirmWork;
    this.tvSubTitleEndWork = tvSubTitleEndWork;
    this.tvTitleEndWork = tvTitleEndWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogEndWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogEndWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so a parent can
    // supply layout params while the attach happens through the addView below; if parent is null
    // and attachToParent is true, that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.equipment_dialog_end_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogEndWorkerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tv_cancel_work;
      BLTextView tvCancelWork = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelWork == null) {
        break missingId;
      }

      id = R.id.tv_confirm_work;
      BLTextView tvConfirmWork = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmWork == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_end_work;
      TextView tvSubTitleEndWork = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleEndWork == null) {
        break missingId;
      }

      id = R.id.tv_title_end_work;
      TextView tvTitleEndWork = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEndWork == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new EquipmentDialogEndWorkerBinding((ConstraintLayout) rootView, tvCancelWork,
          tvConfirmWork, tvSubTitleEndWork, tvTitleEndWork);
    }
    // Checks run in field order, so only the first absent id is reported: with tv_cancel_work and
    // tv_title_end_work both missing, the message names tv_cancel_work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
