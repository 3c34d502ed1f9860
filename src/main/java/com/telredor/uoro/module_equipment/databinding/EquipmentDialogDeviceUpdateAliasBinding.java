/*
 * Binds the alias-editing dialog layout: a LinearLayout root with an EditText for the name, plus a
 * content label and cancel and determine views whose ids match those of the delete dialog. inflate
 * turns the layout resource into views and calls bind. bind resolves the four children by id in
 * order and returns a holder of final references, or throws naming the first absent id.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;

public final class EquipmentDialogDeviceUpdateAliasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable view in the holder; reading or writing its text is left to the caller.
   */
  @NonNull
  public final EditText etName;

  /**
   * These three fields share names with the delete dialog's holder because they are bound from the
   * same ids, but they refer to this layout's own views.
   */
  @NonNull
  public final BLTextView tvEquipmentDialogDeviceDeleteCancel;

  @NonNull
  public final TextView tvEquipmentDialogDeviceDeleteContent;

  @NonNull
  public final BLTextView tvEquipmentDialogDeviceDeleteDetermine;

  private EquipmentDialogDeviceUpdateAliasBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull BLTextView tvEquipmentDialogDeviceDeleteCancel,
      @NonNull TextView tvEquipmentDialogDeviceDeleteContent,
      @NonNull BLTextView tvEquipmentDialogDeviceDeleteDetermine) {
    this.rootView = rootView;
    this.etName = etName;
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
  public static EquipmentDialogDeviceUpdateAliasBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root is built detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogDeviceUpdateAliasBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.equipment_dialog_device_update_alias, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogDeviceUpdateAliasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_name is checked first, so a layout missing both it and a later view reports et_name.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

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

      // The cast to LinearLayout matches getRoot's return type; a different root class throws
      // ClassCastException.
      return new EquipmentDialogDeviceUpdateAliasBinding((LinearLayout) rootView, etName,
          tvEquipmentDialogDeviceDeleteCancel, tvEquipmentDialogDeviceDeleteContent,
          tvEquipmentDialogDeviceDeleteDetermine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than returning null, so callers never get a
    // half-filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
