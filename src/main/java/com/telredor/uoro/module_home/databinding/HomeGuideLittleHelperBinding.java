/*
 * Gives typed access to the three image views of the home_guide_little_helper layout, which has a
 * ConstraintLayout root. Both inflate overloads funnel into bind. Bind looks up iv_i_know, iv_rect
 * and iv_tip in that order and returns a binding only when all three are present; otherwise it
 * throws naming the first missing id.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;

public final class HomeGuideLittleHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIKnow;

  @NonNull
  public final ImageView ivRect;

  @NonNull
  public final ImageView ivTip;

  private HomeGuideLittleHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIKnow, @NonNull ImageView ivRect, @NonNull ImageView ivTip) {
    this.rootView = rootView;
    this.ivIKnow = ivIKnow;
    this.ivRect = ivRect;
    this.ivTip = ivTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root keeps only its own layout params and stays detached.
   */
  @NonNull
  public static HomeGuideLittleHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static HomeGuideLittleHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_guide_little_helper, parent, false);
    // The add happens before bind, so a missing view throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideLittleHelperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so the break leaves id holding the view that was not
    // found. Only the first absent view in this order reaches the message.
    missingId: {
      id = R.id.iv_i_know;
      ImageView ivIKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivIKnow == null) {
        break missingId;
      }

      id = R.id.iv_rect;
      ImageView ivRect = ViewBindings.findChildViewById(rootView, id);
      if (ivRect == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here.
      return new HomeGuideLittleHelperBinding((ConstraintLayout) rootView, ivIKnow, ivRect, ivTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
