/*
 * Binds the device-not-found dialog layout, rooted at a ConstraintLayout, with a close image, a
 * confirm view, five labels and a plain View. Inflation and lookup are split: inflate builds the
 * tree and hands it to bind, which checks eight ids in sequence and throws on the first one
 * absent. No state is shared beyond the final fields set once in the private constructor.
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
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class EquipmentDialogDeviceNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivClose;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final BLTextView tvConfirmNotFound;

  @NonNull
  public final TextView tvDeviceNotUse;

  @NonNull
  public final TextView tvSearchDeviceTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup only needs the id to exist, not any particular widget
   * class.
   */
  @NonNull
  public final View viewEquipmentNofFoundLine;

  private EquipmentDialogDeviceNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView ivClose, @NonNull TextView tvBody,
      @NonNull BLTextView tvConfirmNotFound, @NonNull TextView tvDeviceNotUse,
      @NonNull TextView tvSearchDeviceTitle, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull View viewEquipmentNofFoundLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBody = tvBody;
    this.tvConfirmNotFound = tvConfirmNotFound;
    this.tvDeviceNotUse = tvDeviceNotUse;
    this.tvSearchDeviceTitle = tvSearchDeviceTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewEquipmentNofFoundLine = viewEquipmentNofFoundLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogDeviceNotFoundBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogDeviceNotFoundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used only for layout params; attaching waits for the check below.
    View root = inflater.inflate(R.layout.equipment_dialog_device_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogDeviceNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting only: views are fetched close, body, confirm, not-use,
    // search title, subtitle, title, line, and the first miss decides the message.
    missingId: {
      id = R.id.iv_close;
      BLImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // tv_body and tv_sub_title are also used by the connect-failure dialog; each lookup is
      // scoped to this rootView, so equal ids in other layouts do not clash.
      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_confirm_not_found;
      BLTextView tvConfirmNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNotFound == null) {
        break missingId;
      }

      id = R.id.tv_device_not_use;
      TextView tvDeviceNotUse = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNotUse == null) {
        break missingId;
      }

      id = R.id.tv_search_device_title;
      TextView tvSearchDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDeviceTitle == null) {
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

      id = R.id.view_equipment_nof_found_line;
      View viewEquipmentNofFoundLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEquipmentNofFoundLine == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new EquipmentDialogDeviceNotFoundBinding((ConstraintLayout) rootView, ivClose, tvBody,
          tvConfirmNotFound, tvDeviceNotUse, tvSearchDeviceTitle, tvSubTitle, tvTitle,
          viewEquipmentNofFoundLine);
    }
    // For instance, a layout lacking tv_title breaks out with id set to R.id.tv_title, and the
    // thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
