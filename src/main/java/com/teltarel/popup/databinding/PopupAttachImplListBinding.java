/*
 * Wraps a layout whose root element is itself a VerticalRecyclerView. bind does no child lookup;
 * it casts the root and exposes it twice, as rootView through getRoot and as the public
 * recyclerView field, and both refer to the same object.
 */
package com.teltarel.popup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltarel.popup.R;
import com.teltarel.popup.widget.VerticalRecyclerView;

public final class PopupAttachImplListBinding implements ViewBinding {
  @NonNull
  private final VerticalRecyclerView rootView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  private PopupAttachImplListBinding(@NonNull VerticalRecyclerView rootView,
      @NonNull VerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public VerticalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAttachImplListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so no layout params from a container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAttachImplListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._popup_attach_impl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAttachImplListBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException named rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a VerticalRecyclerView.
    VerticalRecyclerView recyclerView = (VerticalRecyclerView) rootView;

    return new PopupAttachImplListBinding((VerticalRecyclerView) rootView, recyclerView);
  }
}
