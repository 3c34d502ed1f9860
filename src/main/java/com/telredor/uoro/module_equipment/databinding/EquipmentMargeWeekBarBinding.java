/*
 * Inflates its layout straight into a parent supplied by the caller and uses that parent as the
 * binding's root. No child views are looked up, so getRoot is the binding's only accessor.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telredor.uoro.module_equipment.R;

import java.util.Objects;

public final class EquipmentMargeWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private EquipmentMargeWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentMargeWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so no separate root view is
    // kept and parent is bound as the root.
    inflater.inflate(R.layout.equipment_marge_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static EquipmentMargeWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EquipmentMargeWeekBarBinding(rootView);
  }
}
