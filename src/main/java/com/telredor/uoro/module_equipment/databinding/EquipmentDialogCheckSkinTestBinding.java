/*
 * Binds the equipment_dialog_check_skin_test layout: a LinearLayout root with a Button and a
 * TextView. Each inflate overload produces the tree and delegates to bind. bind finds both
 * children by ID, casts the root and builds the binding. If either child is absent, bind throws
 * NullPointerException carrying that child's resource name.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;

public final class EquipmentDialogCheckSkinTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEquipmentTest;

  @NonNull
  public final TextView tvEquipmentTest;

  private EquipmentDialogCheckSkinTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEquipmentTest, @NonNull TextView tvEquipmentTest) {
    this.rootView = rootView;
    this.btnEquipmentTest = btnEquipmentTest;
    this.tvEquipmentTest = tvEquipmentTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogCheckSkinTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogCheckSkinTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the LinearLayout root itself; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.equipment_dialog_check_skin_test, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogCheckSkinTestBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.btn_equipment_test;
      // btn_equipment_test is checked first, so it is the one reported if both children are
      // absent.
      Button btnEquipmentTest = ViewBindings.findChildViewById(rootView, id);
      if (btnEquipmentTest == null) {
        break missingId;
      }

      id = R.id.tv_equipment_test;
      TextView tvEquipmentTest = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentTest == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new EquipmentDialogCheckSkinTestBinding((LinearLayout) rootView, btnEquipmentTest,
          tvEquipmentTest);
    }
    // id holds whichever of the two IDs failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
