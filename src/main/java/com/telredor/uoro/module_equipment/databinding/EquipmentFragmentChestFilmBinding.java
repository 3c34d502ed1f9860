/*
 * Binds the equipment_fragment_chest_film layout, which holds a cover image, a loading image, a
 * title, a tips text and five text controls. inflate loads the layout resource and passes the root
 * to bind. bind looks up all eight children by ID and builds the binding only when every one is
 * present. Otherwise it throws with the first absent ID, so callers either get a full set of
 * non-null references or an exception.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class EquipmentFragmentChestFilmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as BLImageView, so the view inflated under iv_cover must be that subclass, not just
   * any ImageView.
   */
  @NonNull
  public final BLImageView ivCover;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final BLTextView tvDisconnect;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final BLTextView tvStartCheck;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private EquipmentFragmentChestFilmBinding(@NonNull FrameLayout rootView,
      @NonNull BLImageView ivCover, @NonNull ImageView ivLoading, @NonNull BLTextView tvDisconnect,
      @NonNull TextView tvNext, @NonNull TextView tvRestart, @NonNull BLTextView tvStartCheck,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    // Each field is assigned once here and is final, so replacing a view later means binding a new
    // root, not updating this instance.
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLoading = ivLoading;
    this.tvDisconnect = tvDisconnect;
    this.tvNext = tvNext;
    this.tvRestart = tvRestart;
    this.tvStartCheck = tvStartCheck;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentFragmentChestFilmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no layout params come from a container
    // and the root is not placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentFragmentChestFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only contributes layout params, and the addView call
    // below does the attaching, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.equipment_fragment_chest_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentFragmentChestFilmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Lookup order is iv_cover, iv_loading, tv_disconnect, tv_next, tv_restart, tv_start_check,
    // tv_tips, tv_title, and that order decides which ID is named when more than one is missing.
    missingId: {
      id = R.id.iv_cover;
      BLImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      // The value is assigned to BLTextView, so a view with this ID but a plain TextView type
      // throws ClassCastException here instead of reaching the null check.
      BLTextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_start_check;
      BLTextView tvStartCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCheck == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast also requires the layout's top-level
      // view to be a FrameLayout.
      return new EquipmentFragmentChestFilmBinding((FrameLayout) rootView, ivCover, ivLoading,
          tvDisconnect, tvNext, tvRestart, tvStartCheck, tvTips, tvTitle);
    }
    // Example: if the first four views resolve but tv_restart does not, id holds R.id.tv_restart
    // and the message ends with package:id/tv_restart, even when tv_tips is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
