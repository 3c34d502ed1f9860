/*
 * Binds the equipment_dialog_check_fail layout: a ConstraintLayout root holding a close
 * BLImageView, two BLTextView buttons and three TextViews. inflate builds the tree and passes its
 * root to bind. bind looks up all six children in a fixed order and returns a binding only if
 * every one is found. Otherwise it throws NullPointerException naming the first absent ID. The
 * instance keeps final references, so it stays tied to the one tree it was built from.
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

public final class EquipmentDialogCheckFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BLImageView, so the view with ID biv_close in the layout must be that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final BLImageView bivClose;

  @NonNull
  public final TextView tvBodySkinCheckFail;

  /**
   * tvCancel and tvConfirm are BLTextViews, while the three plain text fields are ordinary
   * TextViews; the layout must use matching classes.
   */
  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private EquipmentDialogCheckFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView bivClose, @NonNull TextView tvBodySkinCheckFail,
      @NonNull BLTextView tvCancel, @NonNull BLTextView tvConfirm, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bivClose = bivClose;
    this.tvBodySkinCheckFail = tvBodySkinCheckFail;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogCheckFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogCheckFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs. Passing
    // true would make inflate return parent.
    View root = inflater.inflate(R.layout.equipment_dialog_check_fail, parent, false);
    if (attachToParent) {
      // parent may be null only while attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogCheckFailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.biv_close;
      // Order matters for the error: biv_close, tv_body_skin_check_fail, tv_cancel, tv_confirm,
      // tv_sub_title, tv_title. With tv_cancel and tv_title both absent, the message names
      // tv_cancel.
      BLImageView bivClose = ViewBindings.findChildViewById(rootView, id);
      if (bivClose == null) {
        break missingId;
      }

      id = R.id.tv_body_skin_check_fail;
      TextView tvBodySkinCheckFail = ViewBindings.findChildViewById(rootView, id);
      if (tvBodySkinCheckFail == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // Every one of the six lookups returned non-null by here. The root cast fails with
      // ClassCastException unless it is a ConstraintLayout.
      return new EquipmentDialogCheckFailBinding((ConstraintLayout) rootView, bivClose,
          tvBodySkinCheckFail, tvCancel, tvConfirm, tvSubTitle, tvTitle);
    }
    // id still holds the ID of the failed lookup when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
