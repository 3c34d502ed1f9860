/*
 * Binds the user_dialog_take_photo layout, a LinearLayout root with three BLTextView children, to
 * typed fields. inflate creates the tree from the layout and passes it to bind, and bind also
 * accepts a tree the caller already holds. It returns a complete object or throws when a child is
 * absent.
 */
package com.telredor.uoro.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_user.R;
import com.noober.background.view.BLTextView;

@SuppressWarnings("all")
public final class UserDialogTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BLTextView tvAlbum;

  @NonNull
  public final BLTextView tvCamera;

  @NonNull
  public final BLTextView tvCancel;

  private UserDialogTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull BLTextView tvAlbum, @NonNull BLTextView tvCamera, @NonNull BLTextView tvCancel) {
    this.rootView = rootView;
    this.root = root;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflation, so the layout root is what gets bound;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_dialog_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogTakePhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // The root is itself the value of the root field, so it is cast rather than looked up. A
      // root that is not a LinearLayout throws ClassCastException before any child lookup runs.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_album;
      BLTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      BLTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new UserDialogTakePhotoBinding((LinearLayout) rootView, root, tvAlbum, tvCamera,
          tvCancel);
    }
    // id names the first missing child. For example, it is tv_camera when tv_album was found, and
    // tv_cancel is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
