/*
 * Binds the equipment_item_select_device layout, whose RelativeLayout root holds a BLTextView, a
 * TextView and a plain View, all kept as final fields. inflate builds the tree, optionally
 * attaches it, and passes the root to bind. bind looks up the three children in order and throws
 * on the first one missing.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;

public final class EquipmentItemSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView tvConnect;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as a bare View, so any view type under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private EquipmentItemSelectDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView tvConnect, @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvConnect = tvConnect;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentItemSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentItemSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.equipment_item_select_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentItemSelectDeviceBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    // If tv_name and v_line are both absent, tv_name is reported because it is checked second,
    // after tv_connect.
    missingId: {
      id = R.id.tv_connect;
      BLTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new EquipmentItemSelectDeviceBinding((RelativeLayout) rootView, tvConnect, tvName,
          vLine);
    }
    // Resolves the numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
