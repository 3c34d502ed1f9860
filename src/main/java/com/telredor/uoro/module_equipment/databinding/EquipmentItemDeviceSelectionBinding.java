/*
 * Binds the equipment_item_device_selection layout and exposes its root LinearLayout and twelve
 * child views as final fields, including a CardView, two BLTextViews and a BLView. The inflate
 * overloads create the view tree, optionally attach it to a parent, and hand the root to bind.
 * bind resolves each child by ID in declaration order. The first child missing stops the search
 * and is reported by resource name, so a partly filled instance is never returned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class EquipmentItemDeviceSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named as a button but declared an ImageView, so only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final CardView cardDevice;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDes;

  @NonNull
  public final BLTextView tvConnect;

  @NonNull
  public final TextView tvConnectDate;

  @NonNull
  public final BLTextView tvEnter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView vDot;

  /**
   * Private, so instances come only from bind after all twelve lookups succeed.
   */
  private EquipmentItemDeviceSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnStart, @NonNull CardView cardDevice, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llDes, @NonNull BLTextView tvConnect, @NonNull TextView tvConnectDate,
      @NonNull BLTextView tvEnter, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull BLView vDot) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cardDevice = cardDevice;
    this.ivIcon = ivIcon;
    this.llDes = llDes;
    this.tvConnect = tvConnect;
    this.tvConnectDate = tvConnectDate;
    this.tvEnter = tvEnter;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentItemDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a container's layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentItemDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's own root; the parent, if any,
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.equipment_item_device_selection, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentItemDeviceSelectionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    // If tv_status and v_dot are both absent, the search stops at tv_status, ninth of twelve, and
    // only its name reaches the exception.
    missingId: {
      id = R.id.btn_start;
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.card_device;
      CardView cardDevice = ViewBindings.findChildViewById(rootView, id);
      if (cardDevice == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_des;
      LinearLayout llDes = ViewBindings.findChildViewById(rootView, id);
      if (llDes == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      BLTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_connect_date;
      TextView tvConnectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDate == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      BLTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_dot;
      // The generic lookup result is cast on assignment, so a view of another type under v_dot
      // fails with ClassCastException instead of reading as missing.
      BLView vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is the only check on its type.
      return new EquipmentItemDeviceSelectionBinding((LinearLayout) rootView, btnStart, cardDevice,
          ivIcon, llDes, tvConnect, tvConnectDate, tvEnter, tvName, tvStatus, tvSubTitle, tvTitle,
          vDot);
    }
    // getResourceName gives the package, type and entry name, so the message identifies the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
