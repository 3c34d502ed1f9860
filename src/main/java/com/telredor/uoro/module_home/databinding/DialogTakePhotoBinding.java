/*
 * Binds the dialog_take_photo layout, whose root LinearLayout holds three BLTextView options found
 * under tv_album, tv_camera and tv_cancel. inflate creates the view tree and passes it to bind.
 * bind either returns a fully populated binding or throws naming the first absent id.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;
import com.noober.background.view.BLTextView;

public final class DialogTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind casts the root view once and stores it both here and behind
   * getRoot, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BLTextView tvAlbum;

  @NonNull
  public final BLTextView tvCamera;

  @NonNull
  public final BLTextView tvCancel;

  private DialogTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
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
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment, when requested, happens in the
    // next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakePhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child id is present.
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

      return new DialogTakePhotoBinding((LinearLayout) rootView, root, tvAlbum, tvCamera,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
