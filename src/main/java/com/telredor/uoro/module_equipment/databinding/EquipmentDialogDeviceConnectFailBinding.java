/*
 * Holds the ten child views of the connect-failure dialog layout, including a RecyclerView, a
 * rescan row, close and confirm controls, and several title and body labels. inflate loads the
 * layout and defers to bind, which fetches each view by id in a fixed order and either builds the
 * holder or throws naming the missing id. The fields are final and set once in the private
 * constructor, so a holder only exists when every view was found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class EquipmentDialogDeviceConnectFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView bivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLoading2;

  @NonNull
  public final LinearLayout llReScan;

  /**
   * The holder sets no adapter or layout manager on this RecyclerView, so the caller must supply
   * both before any items show.
   */
  @NonNull
  public final RecyclerView robotList;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvFailTitle;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final TextView tvSubTitle;

  private EquipmentDialogDeviceConnectFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView bivClose, @NonNull ImageView ivHead, @NonNull ImageView ivLoading2,
      @NonNull LinearLayout llReScan, @NonNull RecyclerView robotList, @NonNull TextView tvBody,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvFailTitle, @NonNull TextView tvSearchTitle,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.bivClose = bivClose;
    this.ivHead = ivHead;
    this.ivLoading2 = ivLoading2;
    this.llReScan = llReScan;
    this.robotList = robotList;
    this.tvBody = tvBody;
    this.tvConfirm = tvConfirm;
    this.tvFailTitle = tvFailTitle;
    this.tvSearchTitle = tvSearchTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogDeviceConnectFailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogDeviceConnectFailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the optional addView below does that step, and
    // parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.equipment_dialog_device_connect_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogDeviceConnectFailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the missing view. For
    // example, if biv_close and iv_head resolve but iv_loading_2 does not, the exception names
    // iv_loading_2 and the later ids are never searched.
    missingId: {
      id = R.id.biv_close;
      BLImageView bivClose = ViewBindings.findChildViewById(rootView, id);
      if (bivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_loading_2;
      ImageView ivLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading2 == null) {
        break missingId;
      }

      id = R.id.ll_re_scan;
      LinearLayout llReScan = ViewBindings.findChildViewById(rootView, id);
      if (llReScan == null) {
        break missingId;
      }

      id = R.id.robot_list;
      RecyclerView robotList = ViewBindings.findChildViewById(rootView, id);
      if (robotList == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fail_title;
      TextView tvFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new EquipmentDialogDeviceConnectFailBinding((ConstraintLayout) rootView, bivClose,
          ivHead, ivLoading2, llReScan, robotList, tvBody, tvConfirm, tvFailTitle, tvSearchTitle,
          tvSubTitle);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
