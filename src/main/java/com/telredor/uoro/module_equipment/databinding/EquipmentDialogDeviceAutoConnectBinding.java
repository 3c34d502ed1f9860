/*
 * Wraps the auto-connect dialog layout. The inflate overloads build the view tree from the layout
 * resource and pass it to bind, which looks up the name label and the disconnect BLTextView by id
 * and stores them in final fields. Callers read those fields directly and use getRoot() wherever
 * the dialog content is hosted.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;

public final class EquipmentDialogDeviceAutoConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeviceAutoConnectName;

  @NonNull
  public final BLTextView tvDisconnectBle;

  private EquipmentDialogDeviceAutoConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeviceAutoConnectName, @NonNull BLTextView tvDisconnectBle) {
    this.rootView = rootView;
    this.tvDeviceAutoConnectName = tvDeviceAutoConnectName;
    this.tvDisconnectBle = tvDisconnectBle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogDeviceAutoConnectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogDeviceAutoConnectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params, while
    // attaching is done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.equipment_dialog_device_auto_connect, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogDeviceAutoConnectBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so on any break the error names the first view that was
    // not found; lookups run in field order.
    missingId: {
      id = R.id.tv_device_auto_connect_name;
      TextView tvDeviceAutoConnectName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAutoConnectName == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_ble;
      BLTextView tvDisconnectBle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectBle == null) {
        break missingId;
      }

      return new EquipmentDialogDeviceAutoConnectBinding((ConstraintLayout) rootView,
          tvDeviceAutoConnectName, tvDisconnectBle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
