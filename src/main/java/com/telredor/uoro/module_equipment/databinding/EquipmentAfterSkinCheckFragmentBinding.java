/*
 * Gives typed access to the equipment_after_skin_check_fragment layout: a FrameLayout root holding
 * a BLImageView, an ImageView and four text views, one of them a BLTextView. Each inflate overload
 * builds the tree and delegates to bind. bind resolves the six children in a fixed order, and the
 * first one not found aborts the binding with an exception naming its resource ID. A partly filled
 * instance is never returned.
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

public final class EquipmentAfterSkinCheckFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The declared type must match the view class in the layout, because the lookup's result is cast
   * on assignment; a mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final BLImageView ivCover;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final BLTextView tvStartCheck;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private EquipmentAfterSkinCheckFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BLImageView ivCover, @NonNull ImageView ivLoading, @NonNull TextView tvRestart,
      @NonNull BLTextView tvStartCheck, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLoading = ivLoading;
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
  public static EquipmentAfterSkinCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentAfterSkinCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the FrameLayout root is what comes back. parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.equipment_after_skin_check_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the view stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentAfterSkinCheckFragmentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // Lookups run in the order iv_cover, iv_loading, tv_restart, tv_start_check, tv_tips,
      // tv_title. The earliest absent one decides the reported ID.
      BLImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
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

      // Reached only when all six lookups returned non-null views.
      return new EquipmentAfterSkinCheckFragmentBinding((FrameLayout) rootView, ivCover, ivLoading,
          tvRestart, tvStartCheck, tvTips, tvTitle);
    }
    // getResourceName turns the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
