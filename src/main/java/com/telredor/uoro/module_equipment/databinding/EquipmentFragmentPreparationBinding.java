/*
 * Binds the equipment_fragment_preparation layout, whose top view is a FrameLayout, to eight typed
 * fields made up of image views, BLTextView fields and TextView fields. The inflate overloads
 * inflate the layout and hand the result to bind. bind resolves each child by ID in order, throws
 * on the first absent one, and only then builds the instance, so every field is non-null once a
 * binding exists.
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

public final class EquipmentFragmentPreparationBinding implements ViewBinding {
  /**
   * Top-level FrameLayout, unlike the LinearLayout roots of the other bindings in this package.
   */
  @NonNull
  private final FrameLayout rootView;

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

  private EquipmentFragmentPreparationBinding(@NonNull FrameLayout rootView,
      @NonNull BLImageView ivCover, @NonNull ImageView ivLoading,
      @NonNull BLTextView tvDisconnect, @NonNull TextView tvNext, @NonNull TextView tvRestart,
      @NonNull BLTextView tvStartCheck, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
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

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentFragmentPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentFragmentPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's own top view; with true, the inflater
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.equipment_fragment_preparation, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentFragmentPreparationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed check breaks out with id naming that view; if iv_cover and iv_loading are found
    // but tv_disconnect is absent, the exception reports tv_disconnect and the later lookups never
    // run.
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

      // The FrameLayout cast assumes the matching root; a root of a different type throws
      // ClassCastException, but only after all eight lookups succeed.
      return new EquipmentFragmentPreparationBinding((FrameLayout) rootView, ivCover, ivLoading,
          tvDisconnect, tvNext, tvRestart, tvStartCheck, tvTips, tvTitle);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
