/*
 * Binds the equipment_dialog_battery layout: a ConstraintLayout root with one TextView and one
 * BLTextView. inflate creates the tree and hands it to bind. bind checks that both children exist,
 * casts the root and returns the binding, or throws with the name of the first absent ID.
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

public final class EquipmentDialogBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final BLTextView tvEnter;

  private EquipmentDialogBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContext, @NonNull BLTextView tvEnter) {
    this.rootView = rootView;
    this.tvContext = tvContext;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the ConstraintLayout root, not parent.
    View root = inflater.inflate(R.layout.equipment_dialog_battery, parent, false);
    if (attachToParent) {
      // Added after inflation; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogBatteryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.tv_context;
      // tv_context is checked before tv_enter, so if both are absent the message names tv_context.
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      BLTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new EquipmentDialogBatteryBinding((ConstraintLayout) rootView, tvContext, tvEnter);
    }
    // The message is the fixed prefix followed by the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
