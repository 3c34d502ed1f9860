/*
 * Binds the report-generate dialog layout, exposing its root ConstraintLayout, a Lottie
 * LottieAnimationView and an ImageView. The inflate methods inflate the layout and pass it to
 * bind, which looks up both children and builds the binding only if each is present, throwing
 * NullPointerException naming the first one missing.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telredor.uoro.module_equipment.R;

public final class EquipmentDialogReportGenerateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniView;

  @NonNull
  public final ImageView ivBottom;

  /**
   * Private, so every instance comes from bind with both views checked.
   */
  private EquipmentDialogReportGenerateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniView, @NonNull ImageView ivBottom) {
    this.rootView = rootView;
    this.aniView = aniView;
    this.ivBottom = ivBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogReportGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogReportGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does when attachToParent is true, and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.equipment_dialog_report_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogReportGenerateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ani_view;
      LottieAnimationView aniView = ViewBindings.findChildViewById(rootView, id);
      if (aniView == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new EquipmentDialogReportGenerateBinding((ConstraintLayout) rootView, aniView,
          ivBottom);
    }
    // ani_view is checked before iv_bottom, so if both are absent the message names ani_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
