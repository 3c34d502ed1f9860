/*
 * Binding for the part-shadow popup layout, which exposes only its root frame and no child views.
 * inflate inflates the layout without attaching it, adds it to the parent when asked, and passes
 * the root to bind. bind wraps the root after a null check.
 */
package com.teltarel.popup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltarel.popup.R;

public final class PopupPartShadowPopupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PopupPartShadowPopupViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPartShadowPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPartShadowPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated frame itself rather than the parent, which is what
    // bind wraps.
    View root = inflater.inflate(R.layout._popup_part_shadow_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPartShadowPopupViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are looked up, so the root must be a FrameLayout or this cast throws
    // ClassCastException.
    return new PopupPartShadowPopupViewBinding((FrameLayout) rootView);
  }
}
