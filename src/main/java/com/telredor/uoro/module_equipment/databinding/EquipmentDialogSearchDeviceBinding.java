/*
 * Wraps the views of the equipment_dialog_search_device layout as typed fields so callers skip
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds the animation view, the cancel text and the title by ID, then builds the instance. Because
 * the fields are final, an instance stays tied to the tree it was bound to.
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

import com.airbnb.lottie.LottieAnimationView;
import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;

public final class EquipmentDialogSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniView;

  @NonNull
  public final BLTextView tvCancelSearch;

  @NonNull
  public final TextView tvTitle;

  private EquipmentDialogSearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniView, @NonNull BLTextView tvCancelSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aniView = aniView;
    this.tvCancelSearch = tvCancelSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params.
    // Attaching happens in the explicit addView below, which means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.equipment_dialog_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogSearchDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path, skipping the
    // constructor, and id still holds the ID that came back null.
    missingId: {
      id = R.id.ani_view;
      LottieAnimationView aniView = ViewBindings.findChildViewById(rootView, id);
      if (aniView == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      BLTextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new EquipmentDialogSearchDeviceBinding((ConstraintLayout) rootView, aniView,
          tvCancelSearch, tvTitle);
    }
    // Example: if ani_view is found but tv_cancel_search is not, id is R.id.tv_cancel_search and
    // the message names it in the form package:id/tv_cancel_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
