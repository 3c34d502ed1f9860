/*
 * Holds typed references to the views of the changeface_fail_dialog layout: a BLLinearLayout root
 * with two BLButtons and one TextView. Each inflate overload builds the view tree and passes its
 * root to bind. bind looks up every child by ID, casts the root and constructs the instance, so
 * code that already has the inflated view can call bind directly. Once built, all references are
 * final and tied to that single view tree.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLLinearLayout;

public final class ChangefaceFailDialogBinding implements ViewBinding {
  /**
   * The same object that was passed to bind; getRoot hands it out for attaching the whole tree.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLButton btnCancel;

  @NonNull
  public final BLButton btnTry;

  @NonNull
  public final TextView tvContent;

  private ChangefaceFailDialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLButton btnCancel, @NonNull BLButton btnTry, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnTry = btnTry;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangefaceFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangefaceFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs. A
    // non-null parent still supplies matching layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.changeface_fail_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangefaceFailDialogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The search covers only views beneath rootView. A null result means the layout has no view
      // with this ID.
      BLButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_try;
      BLButton btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLLinearLayout; any other root type throws
      // ClassCastException here.
      return new ChangefaceFailDialogBinding((BLLinearLayout) rootView, btnCancel, btnTry,
          tvContent);
    }
    // If both btn_try and tv_content were absent, the block breaks at btn_try, so only that name
    // reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
