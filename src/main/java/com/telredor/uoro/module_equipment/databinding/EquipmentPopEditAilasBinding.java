/*
 * Holds typed references to the text field and save button of a layout whose root must be a
 * LinearLayout. Both inflate overloads inflate without attaching, add the root to the parent only
 * on request, and pass it to bind. bind finds each child by id and, if one is absent, fails with
 * that id's resource name.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;

public final class EquipmentPopEditAilasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final BLTextView tvSave;

  private EquipmentPopEditAilasBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvSave = tvSave;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentPopEditAilasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentPopEditAilasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies the root's
    // layout params; the next step does any attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.equipment_pop_edit_ailas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentPopEditAilasBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that on break it holds the first view not found; views after
    // it are never searched.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new EquipmentPopEditAilasBinding((LinearLayout) rootView, etName, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
