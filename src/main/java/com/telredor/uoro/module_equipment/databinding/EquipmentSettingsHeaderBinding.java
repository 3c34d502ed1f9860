/*
 * Gives typed access to twenty views of a layout rooted in a ConstraintLayout: three container
 * layouts, a rounded cover image, three switches of two different classes, a divider View and
 * twelve text views. The inflate overloads inflate detached, attach to the parent only when asked,
 * and pass the root to bind. bind resolves all twenty ids in a fixed order, storing each into id
 * first. It either builds the binding with every field set or throws, naming the first id it could
 * not find.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

public final class EquipmentSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flDebugTimeout;

  @NonNull
  public final ConstraintLayout flNewUi;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final LinearLayout llDeviceFlash;

  /**
   * Typed as SwitchCompat, unlike the two Switch fields below, so the view under
   * switch_enable_device_flash must be a SwitchCompat or bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchEnableDeviceFlash;

  @NonNull
  public final Switch switchEnableNewUi;

  @NonNull
  public final Switch switchEnableTimeout;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvHaveRobot;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final BLTextView tvRestart;

  @NonNull
  public final TextView tvRobot;

  @NonNull
  public final TextView tvRobotTime;

  @NonNull
  public final TextView tvRobotTimeTitle;

  @NonNull
  public final TextView tvRobotTitle;

  @NonNull
  public final BLTextView tvSyncTime;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final TextView tvTimeoutInfo;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private EquipmentSettingsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flDebugTimeout, @NonNull ConstraintLayout flNewUi,
      @NonNull RoundedImageView ivCover, @NonNull LinearLayout llDeviceFlash,
      @NonNull SwitchCompat switchEnableDeviceFlash, @NonNull Switch switchEnableNewUi,
      @NonNull Switch switchEnableTimeout, @NonNull TextView tvAlias,
      @NonNull TextView tvHaveRobot, @NonNull TextView tvMac, @NonNull BLTextView tvRestart,
      @NonNull TextView tvRobot, @NonNull TextView tvRobotTime,
      @NonNull TextView tvRobotTimeTitle, @NonNull TextView tvRobotTitle,
      @NonNull BLTextView tvSyncTime, @NonNull TextView tvTimeout,
      @NonNull TextView tvTimeoutInfo, @NonNull TextView tvType, @NonNull View vLine) {
    this.rootView = rootView;
    this.flDebugTimeout = flDebugTimeout;
    this.flNewUi = flNewUi;
    this.ivCover = ivCover;
    this.llDeviceFlash = llDeviceFlash;
    this.switchEnableDeviceFlash = switchEnableDeviceFlash;
    this.switchEnableNewUi = switchEnableNewUi;
    this.switchEnableTimeout = switchEnableTimeout;
    this.tvAlias = tvAlias;
    this.tvHaveRobot = tvHaveRobot;
    this.tvMac = tvMac;
    this.tvRestart = tvRestart;
    this.tvRobot = tvRobot;
    this.tvRobotTime = tvRobotTime;
    this.tvRobotTimeTitle = tvRobotTimeTitle;
    this.tvRobotTitle = tvRobotTitle;
    this.tvSyncTime = tvSyncTime;
    this.tvTimeout = tvTimeout;
    this.tvTimeoutInfo = tvTimeoutInfo;
    this.tvType = tvType;
    this.vLine = vLine;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent set the root's layout params without
    // adding it; the following addView does the attaching and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.equipment_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentSettingsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared exit. A break skips the constructor and
    // falls to the error path with id still on the view that was not found, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.fl_debug_timeout;
      // findChildViewById searches only below rootView and returns null when nothing matches. The
      // target type comes from the variable, so a match of the wrong class throws
      // ClassCastException instead of breaking.
      ConstraintLayout flDebugTimeout = ViewBindings.findChildViewById(rootView, id);
      if (flDebugTimeout == null) {
        break missingId;
      }

      id = R.id.fl_new_ui;
      ConstraintLayout flNewUi = ViewBindings.findChildViewById(rootView, id);
      if (flNewUi == null) {
        break missingId;
      }

      // R.id.iv_cover is bound as a BLImageView in EquipmentPreSkinCheckFragmentBinding. Ids are
      // shared across layouts, so the class required here depends only on which layout this root
      // came from.
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_device_flash;
      LinearLayout llDeviceFlash = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceFlash == null) {
        break missingId;
      }

      id = R.id.switch_enable_device_flash;
      // Worked case: if switch_enable_device_flash is absent, the four lookups above succeed and
      // id is left at this id, so the message names it; switch_enable_new_ui and the rest are
      // never searched.
      SwitchCompat switchEnableDeviceFlash = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableDeviceFlash == null) {
        break missingId;
      }

      id = R.id.switch_enable_new_ui;
      Switch switchEnableNewUi = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableNewUi == null) {
        break missingId;
      }

      id = R.id.switch_enable_timeout;
      Switch switchEnableTimeout = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableTimeout == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_have_robot;
      TextView tvHaveRobot = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveRobot == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      // R.id.tv_restart is also bound in EquipmentReportFragmentBinding; each lookup is scoped to
      // its own root, so the two layouts never resolve each other's view.
      id = R.id.tv_restart;
      BLTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_robot;
      TextView tvRobot = ViewBindings.findChildViewById(rootView, id);
      if (tvRobot == null) {
        break missingId;
      }

      id = R.id.tv_robot_time;
      TextView tvRobotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotTime == null) {
        break missingId;
      }

      id = R.id.tv_robot_time_title;
      TextView tvRobotTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_robot_title;
      TextView tvRobotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotTitle == null) {
        break missingId;
      }

      id = R.id.tv_sync_time;
      BLTextView tvSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTime == null) {
        break missingId;
      }

      id = R.id.tv_timeout;
      TextView tvTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeout == null) {
        break missingId;
      }

      id = R.id.tv_timeout_info;
      TextView tvTimeoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only once all twenty lookups succeed; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new EquipmentSettingsHeaderBinding((ConstraintLayout) rootView, flDebugTimeout, flNewUi,
          ivCover, llDeviceFlash, switchEnableDeviceFlash, switchEnableNewUi, switchEnableTimeout,
          tvAlias, tvHaveRobot, tvMac, tvRestart, tvRobot, tvRobotTime, tvRobotTimeTitle,
          tvRobotTitle, tvSyncTime, tvTimeout, tvTimeoutInfo, tvType, vLine);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
