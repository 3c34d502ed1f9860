/*
 * Gives typed access to the views of the equipment_dialog_switch_work_mode layout: two tappable
 * texts for cancel and confirm, plus a subtitle and a title. inflate creates the tree and hands
 * the root to bind. bind resolves each child by ID in a fixed order and either returns the
 * finished binding or throws naming the first absent ID. Callers read the public fields
 * afterwards, for example to attach listeners to tvCancelSwitch and tvConfirmMode.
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

public final class EquipmentDialogSwitchWorkModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvCancelSwitch;

  @NonNull
  public final BLTextView tvConfirmMode;

  @NonNull
  public final TextView tvSubTitleWork;

  @NonNull
  public final TextView tvSwitchModeTitle;

  private EquipmentDialogSwitchWorkModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvCancelSwitch, @NonNull BLTextView tvConfirmMode,
      @NonNull TextView tvSubTitleWork, @NonNull TextView tvSwitchModeTitle) {
    this.rootView = rootView;
    this.tvCancelSwitch = tvCancelSwitch;
    this.tvConfirmMode = tvConfirmMode;
    this.tvSubTitleWork = tvSubTitleWork;
    this.tvSwitchModeTitle = tvSwitchModeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogSwitchWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the dialog root carries default layout params
    // until it is placed into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogSwitchWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, addView below does
    // it, and that call requires parent to be non-null.
    View root = inflater.inflate(R.layout.equipment_dialog_switch_work_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogSwitchWorkModeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // The labeled block serves as a single exit. Each null check breaks to the shared error path
    // below, so the throw is written once instead of after every lookup.
    missingId: {
      id = R.id.tv_cancel_switch;
      // tvCancelSwitch and tvConfirmMode are declared as BLTextView. A plain TextView under these
      // IDs would fail the assignment with ClassCastException rather than reach the null check.
      BLTextView tvCancelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSwitch == null) {
        break missingId;
      }

      id = R.id.tv_confirm_mode;
      BLTextView tvConfirmMode = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmMode == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_work;
      TextView tvSubTitleWork = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleWork == null) {
        break missingId;
      }

      id = R.id.tv_switch_mode_title;
      TextView tvSwitchModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchModeTitle == null) {
        break missingId;
      }

      // Only reached after all four views resolved. The root must be a ConstraintLayout or the
      // cast throws.
      return new EquipmentDialogSwitchWorkModeBinding((ConstraintLayout) rootView,
          tvCancelSwitch, tvConfirmMode, tvSubTitleWork, tvSwitchModeTitle);
    }
    // Example: with tv_cancel_switch and tv_confirm_mode present but tv_sub_title_work absent, id
    // holds R.id.tv_sub_title_work. That is the name reported, even if tv_switch_mode_title is
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
