/*
 * Holds typed references to the views of the get-health-file dialog: a cancel button, a countdown
 * text and a subtitle. inflate always inflates without attaching and adds the root to the parent
 * itself when asked. bind checks each child by id in a fixed order and throws a
 * NullPointerException naming the first missing one.
 */
package com.telredor.uoro.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_user.R;
import com.noober.background.view.BLButton;

public final class UserDialogGetHealthFileBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnCancel;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private: instances exist only after bind has found all three children.
   */
  private UserDialogGetHealthFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLButton btnCancel, @NonNull TextView tvCountDown, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvCountDown = tvCountDown;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogGetHealthFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogGetHealthFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so layout params resolve; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.user_dialog_get_health_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogGetHealthFileBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the exception can name it.
    int id;
    // Any break skips the return and falls through to the throw.
    missingId: {
      id = R.id.btn_cancel;
      BLButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails after all lookups succeed.
      return new UserDialogGetHealthFileBinding((ConstraintLayout) rootView, btnCancel, tvCountDown,
          tvSubTitle);
    }
    // The resource name reads like package:id/tv_sub_title when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
