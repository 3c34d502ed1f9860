/*
 * Binds the garden_fragment_detail_header layout, exposing only its LinearLayout root because the
 * layout defines no required children. bind does no lookups, only a null check and a cast.
 */
package com.telredor.uoro.module_garden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredor.uoro.module_garden.R;

public final class GardenFragmentDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GardenFragmentDetailHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenFragmentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GardenFragmentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.garden_fragment_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardenFragmentDetailHeaderBinding bind(@NonNull View rootView) {
    // Explicit check, so a null view fails with the message rootView rather than at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout throws ClassCastException here.
    return new GardenFragmentDetailHeaderBinding((LinearLayout) rootView);
  }
}
