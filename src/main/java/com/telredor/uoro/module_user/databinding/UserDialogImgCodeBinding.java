/*
 * Holds typed references to the children of the user_dialog_img_code layout: a ConstraintLayout
 * root with an EditText, a BLImageView, a RoundedImageView and a TextView. inflate builds the view
 * tree from the layout and hands it to bind, and bind can also be called directly on an existing
 * tree. bind resolves each child by id and either returns an object whose public fields are all
 * set or throws, so the fields are never null after construction.
 */
package com.telredor.uoro.module_user.databinding;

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

import com.telredor.uoro.module_user.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLImageView;

@SuppressWarnings("all")
public final class UserDialogImgCodeBinding implements ViewBinding {
  /**
   * The same object getRoot returns; it is private, so callers reach it only through that method.
   */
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

  private UserDialogImgCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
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
  public static UserDialogImgCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogImgCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, so the layout root, not the parent, is
    // what gets bound; a non-null parent still supplies layout params. Passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_dialog_img_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogImgCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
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

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException, but only after all four children were found.
      return new UserDialogImgCodeBinding((ConstraintLayout) rootView, etInput, ivClose, ivCode,
          tvConfirm);
    }
    // Reached only through a break, with id holding the first failed lookup; for example, if
    // et_input is found but iv_close is not, the message names iv_close and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
