/*
 * Holds direct references to the views of the device notify layout, a LinearLayout with two images
 * and five text views, without any data binding. inflate creates the layout and delegates to bind.
 * bind looks up every required child by id and either builds the binding or throws an exception
 * naming the first id it could not find.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;

public final class ViewDeviceNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvGear;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionTitle;

  private ViewDeviceNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBattery,
      @NonNull ImageView ivDeviceType, @NonNull TextView tvCountdown, @NonNull TextView tvGear,
      @NonNull TextView tvMode, @NonNull TextView tvPosition, @NonNull TextView tvPositionTitle) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivDeviceType = ivDeviceType;
    this.tvCountdown = tvCountdown;
    this.tvGear = tvGear;
    this.tvMode = tvMode;
    this.tvPosition = tvPosition;
    this.tvPositionTitle = tvPositionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below, so bind always receives the layout's
    // own root. parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_device_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceNotifyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the labeled block it still holds the id
    // of the missing view; lookups run in a fixed order and stop at the first null.
    int id;
    missingId: {
      id = R.id.iv_battery;
      // Searches the views under rootView for this id.
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_device_type;
      ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_gear;
      TextView tvGear = ViewBindings.findChildViewById(rootView, id);
      if (tvGear == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_title;
      TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all seven
      // children were found.
      return new ViewDeviceNotifyBinding((LinearLayout) rootView, ivBattery, ivDeviceType,
          tvCountdown, tvGear, tvMode, tvPosition, tvPositionTitle);
    }
    // Turns the numeric id into its resource name, so an absent tv_gear yields a message ending in
    // the package:id/tv_gear form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
