/*
 * Gives typed access to seven views of a layout with a FrameLayout root: a BLImageView, an
 * ImageView, three TextViews and two BLTextViews. Each inflate overload inflates detached,
 * attaches only on request and delegates to bind. bind resolves each view by id in a fixed order
 * and throws, naming the first one it cannot find, so a returned binding always has every field
 * set.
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

public final class EquipmentPreSkinCheckFragmentBinding implements ViewBinding {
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
  public final BLTextView tvStartCheck;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private EquipmentPreSkinCheckFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BLImageView ivCover, @NonNull ImageView ivLoading, @NonNull BLTextView tvDisconnect,
      @NonNull TextView tvNext, @NonNull BLTextView tvStartCheck, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLoading = ivLoading;
    this.tvDisconnect = tvDisconnect;
    this.tvNext = tvNext;
    this.tvStartCheck = tvStartCheck;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentPreSkinCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentPreSkinCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, when given, only shapes the root's layout params;
    // with attachToParent true and parent null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.equipment_pre_skin_check_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentPreSkinCheckFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path with id
    // still holding the missing view's id. If tv_next is absent, for example, iv_cover, iv_loading
    // and tv_disconnect are found, then the break reports tv_next and tv_start_check onward are
    // never searched.
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById infers its return type from the variable, so a view that has this id but
      // another class fails with ClassCastException rather than the missing-view error.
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

      return new EquipmentPreSkinCheckFragmentBinding((FrameLayout) rootView, ivCover, ivLoading,
          tvDisconnect, tvNext, tvStartCheck, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
