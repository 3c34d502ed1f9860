/*
 * Gives typed access to five views of a layout with a LinearLayout root: three TextViews and two
 * BLTextViews. The inflate overloads inflate detached, attach to parent only on request, and hand
 * the root to bind. bind looks the five ids up in a fixed order and throws, naming the first
 * missing one, so every field of a returned binding is set.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;

public final class EquipmentSettingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvDeviceVersionName;

  @NonNull
  public final BLTextView tvEquipmentSettingsDelete;

  @NonNull
  public final BLTextView tvEquipmentSettingsUpdate;

  @NonNull
  public final TextView tvMac;

  private EquipmentSettingsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlias,
      @NonNull TextView tvDeviceVersionName, @NonNull BLTextView tvEquipmentSettingsDelete,
      @NonNull BLTextView tvEquipmentSettingsUpdate, @NonNull TextView tvMac) {
    this.rootView = rootView;
    this.tvAlias = tvAlias;
    this.tvDeviceVersionName = tvDeviceVersionName;
    this.tvEquipmentSettingsDelete = tvEquipmentSettingsDelete;
    this.tvEquipmentSettingsUpdate = tvEquipmentSettingsUpdate;
    this.tvMac = tvMac;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root unattached while parent still drives its layout params,
    // so the root can be bound before it joins a parent; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.equipment_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break leaves it on the failing view. For instance, a
    // layout lacking tv_equipment_settings_update passes the first three lookups, the error names
    // that id, and tv_mac is never searched.
    missingId: {
      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_device_version_name;
      TextView tvDeviceVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersionName == null) {
        break missingId;
      }

      id = R.id.tv_equipment_settings_delete;
      BLTextView tvEquipmentSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentSettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_equipment_settings_update;
      BLTextView tvEquipmentSettingsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentSettingsUpdate == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; reaching this line means all
      // five lookups returned views.
      return new EquipmentSettingsItemBinding((LinearLayout) rootView, tvAlias, tvDeviceVersionName,
          tvEquipmentSettingsDelete, tvEquipmentSettingsUpdate, tvMac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
