/*
 * Wraps the inflated drawer popup layout, exposing its root drawer and its content frame as typed
 * fields. Both inflate overloads inflate the layout without attaching it, add it to the given
 * parent only on request, then hand the root to bind. bind looks the frame up by id and casts the
 * root itself to the drawer type. A missing frame ends in a NullPointerException that names the
 * resource id, so a binding is never built with a null field.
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
import com.teltarel.popup.widget.PopupDrawerLayout;

public final class PopupDrawerPopupViewBinding implements ViewBinding {
  @NonNull
  private final PopupDrawerLayout rootView;

  @NonNull
  public final FrameLayout drawerContentContainer;

  /**
   * This is the same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final PopupDrawerLayout drawerLayout;

  private PopupDrawerPopupViewBinding(@NonNull PopupDrawerLayout rootView,
      @NonNull FrameLayout drawerContentContainer, @NonNull PopupDrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.drawerContentContainer = drawerContentContainer;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public PopupDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDrawerPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDrawerPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, so bind
    // receives the drawer view it expects.
    View root = inflater.inflate(R.layout._popup_drawer_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDrawerPopupViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.drawerContentContainer;
      FrameLayout drawerContentContainer = rootView.findViewById(id);
      if (drawerContentContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a PopupDrawerLayout throws
      // ClassCastException here.
      PopupDrawerLayout drawerLayout = (PopupDrawerLayout) rootView;

      return new PopupDrawerPopupViewBinding((PopupDrawerLayout) rootView, drawerContentContainer,
          drawerLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
