/*
 * Binds the equipment_fragment_container layout, whose only bound view is its root
 * FragmentContainerView. Unlike bindings that search for children, bind here does no ID lookup at
 * all. It casts the root, so getRoot and fragmentContainer return the same object.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.telredor.uoro.module_equipment.R;

public final class EquipmentFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private EquipmentFragmentContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the container is detached and has no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches when asked and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.equipment_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentFragmentContainerBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at runtime, so this explicit check throws NullPointerException
    // with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FragmentContainerView throws ClassCastException here, since the
    // layout's top-level view is the container itself.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new EquipmentFragmentContainerBinding((FragmentContainerView) rootView,
        fragmentContainer);
  }
}
