/*
 * Binds the delete-confirmation dialog layout: a LinearLayout root with a content label and cancel
 * and determine BLTextViews. The inflate overloads produce the view tree and route it through
 * bind, which resolves the three children by id and packs them into an immutable holder. The
 * holder exposes them as public final fields and sets no text or listeners itself.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;

public final class EquipmentDialogDeviceDeleteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvEquipmentDialogDeviceDeleteCancel;

  @NonNull
  public final TextView tvEquipmentDialogDeviceDeleteContent;

  @NonNull
  public final BLTextView tvEquipmentDialogDeviceDeleteDetermine;

  private EquipmentDialogDeviceDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvEquipmentDialogDeviceDeleteCancel,
      @NonNull TextView tvEquipmentDialogDeviceDeleteContent,
      @NonNull BLTextView tvEquipmentDialogDeviceDeleteDetermine) {
    this.rootView = rootView;
    this.tvEquipmentDialogDeviceDeleteCancel = tvEquipmentDialogDeviceDeleteCancel;
    this.tvEquipmentDialogDeviceDeleteContent = tvEquipmentDialogDeviceDeleteContent;
    this.tvEquipmentDialogDeviceDeleteDetermine = tvEquipmentDialogDeviceDeleteDetermine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogDeviceDeleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the root then carries no parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogDeviceDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.equipment_dialog_device_delete, parent, false);
    // With attachToParent true, a null parent throws on addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogDeviceDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cancel, content, determine; the first null jumps out of the labelled block with
    // id still set to that view's id.
    missingId: {
      id = R.id.tv_equipment_dialog_device_delete_cancel;
      BLTextView tvEquipmentDialogDeviceDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentDialogDeviceDeleteCancel == null) {
        break missingId;
      }

      id = R.id.tv_equipment_dialog_device_delete_content;
      TextView tvEquipmentDialogDeviceDeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentDialogDeviceDeleteContent == null) {
        break missingId;
      }

      id = R.id.tv_equipment_dialog_device_delete_determine;
      BLTextView tvEquipmentDialogDeviceDeleteDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentDialogDeviceDeleteDetermine == null) {
        break missingId;
      }

      // The constructor is private, so this line is the only place an instance is created, and
      // only with every reference non-null.
      return new EquipmentDialogDeviceDeleteBinding((LinearLayout) rootView,
          tvEquipmentDialogDeviceDeleteCancel, tvEquipmentDialogDeviceDeleteContent,
          tvEquipmentDialogDeviceDeleteDetermine);
    }
    // Example: if the determine view is absent, id equals
    // R.id.tv_equipment_dialog_device_delete_determine and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
