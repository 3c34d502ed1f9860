/*
 * Wraps a layout whose root is a PartShadowContainer and exposes that same container as
 * attachPopupContainer. inflate creates the view and may add it to a parent, then bind casts the
 * root. bind needs no ID lookups, so its only failures are a null view or a root of another type.
 */
package com.teltarel.popup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltarel.popup.R;
import com.teltarel.popup.widget.PartShadowContainer;

public final class PopupAttachPopupViewBinding implements ViewBinding {
  @NonNull
  private final PartShadowContainer rootView;

  @NonNull
  public final PartShadowContainer attachPopupContainer;

  private PopupAttachPopupViewBinding(@NonNull PartShadowContainer rootView,
      @NonNull PartShadowContainer attachPopupContainer) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
  }

  @Override
  @NonNull
  public PartShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the view depends on attachToParent below.
    View root = inflater.inflate(R.layout._popup_attach_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAttachPopupViewBinding bind(@NonNull View rootView) {
    // A null view is rejected up front with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // attachPopupContainer and rootView are the same instance, so a change made through either
    // field shows in both.
    PartShadowContainer attachPopupContainer = (PartShadowContainer) rootView;

    return new PopupAttachPopupViewBinding((PartShadowContainer) rootView, attachPopupContainer);
  }
}
