/*
 * Binds the views of the garden_v_nectar layout to typed fields. inflate loads the layout without
 * attaching it, adds it to the parent when asked, and passes the root to bind. bind looks up each
 * child by id and builds the binding only when every required view is found. The root view serves
 * both as the binding root and as llNectar.
 */
package com.telredor.uoro.module_garden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_garden.R;

public final class GardenVNectarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNectar;

  @NonNull
  public final ConstraintLayout llNectar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNectarDes;

  @NonNull
  public final TextView tvNectarNum;

  private GardenVNectarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNectar,
      @NonNull ConstraintLayout llNectar, @NonNull TextView tvDuration,
      @NonNull TextView tvNectarDes, @NonNull TextView tvNectarNum) {
    this.rootView = rootView;
    this.ivNectar = ivNectar;
    this.llNectar = llNectar;
    this.tvDuration = tvDuration;
    this.tvNectarDes = tvNectarDes;
    this.tvNectarNum = tvNectarNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenVNectarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GardenVNectarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own top view, not the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.garden_v_nectar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardenVNectarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and reaches the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.iv_nectar;
      ImageView ivNectar = ViewBindings.findChildViewById(rootView, id);
      if (ivNectar == null) {
        break missingId;
      }

      // llNectar is not looked up: it is the root cast directly. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout llNectar = (ConstraintLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_nectar_des;
      TextView tvNectarDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNectarDes == null) {
        break missingId;
      }

      id = R.id.tv_nectar_num;
      TextView tvNectarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNectarNum == null) {
        break missingId;
      }

      return new GardenVNectarBinding((ConstraintLayout) rootView, ivNectar, llNectar, tvDuration,
          tvNectarDes, tvNectarNum);
    }
    // getResourceName turns the last id tried into its resource name. For example, a missing
    // tv_duration produces a message naming that entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
