/*
 * Binds the position-switch dialog layout, exposing the root ConstraintLayout, a close ImageView,
 * cancel and confirm BLTextView buttons, and subtitle and title text views. The inflate methods
 * inflate the layout and pass the tree to bind, which checks five children in field order and
 * constructs the binding only when every one is found. If a lookup fails, control leaves the
 * labelled block and bind throws NullPointerException with that view's resource name. A returned
 * instance therefore always holds five non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;

public final class EquipmentDialogPositionSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final BLTextView tvCancelSwitch;

  @NonNull
  public final BLTextView tvConfirmSwitch;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSwitchTitle;

  /**
   * Private so no instance can skip bind's five null checks.
   */
  private EquipmentDialogPositionSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull BLTextView tvCancelSwitch,
      @NonNull BLTextView tvConfirmSwitch, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSwitchTitle) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.tvCancelSwitch = tvCancelSwitch;
    this.tvConfirmSwitch = tvConfirmSwitch;
    this.tvSubTitle = tvSubTitle;
    this.tvSwitchTitle = tvSwitchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogPositionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root's placement is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogPositionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater regardless of attachToParent, so a given parent only provides
    // layout params; the addView below attaches, and throws NullPointerException if asked to with
    // a null parent.
    View root = inflater.inflate(R.layout.equipment_dialog_position_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogPositionSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The close icon is checked first, so if it is missing the error names iv_close_dialog even
      // when later views are also absent.
      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel_switch;
      BLTextView tvCancelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSwitch == null) {
        break missingId;
      }

      id = R.id.tv_confirm_switch;
      BLTextView tvConfirmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSwitch == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_switch_title;
      TextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new EquipmentDialogPositionSwitchBinding((ConstraintLayout) rootView, ivCloseDialog,
          tvCancelSwitch, tvConfirmSwitch, tvSubTitle, tvSwitchTitle);
    }
    // The id still set from the failing lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
