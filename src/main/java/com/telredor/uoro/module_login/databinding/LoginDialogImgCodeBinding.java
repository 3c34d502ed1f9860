/*
 * Binds the login_dialog_img_code layout, rooted in a ConstraintLayout, to typed fields for an
 * EditText, two image views and a TextView. inflate creates the view tree and hands it to bind,
 * which checks the four ids in declaration order and fails on the first that is absent, so a
 * returned binding always holds four non-null views.
 */
package com.telredor.uoro.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_login.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLImageView;

public final class LoginDialogImgCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final BLImageView ivClose;

  @NonNull
  public final RoundedImageView ivCode;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private LoginDialogImgCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull BLImageView ivClose, @NonNull RoundedImageView ivCode,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogImgCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogImgCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater only uses it to build layout params here; attaching
    // happens below, so bind sees the same view either way.
    View root = inflater.inflate(R.layout.login_dialog_img_code, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogImgCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // with both et_input and tv_confirm absent, the message names et_input.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      BLImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_code;
      RoundedImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the NullPointerException below.
      return new LoginDialogImgCodeBinding((ConstraintLayout) rootView, etInput, ivClose, ivCode,
          tvConfirm);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
