/*
 * Wraps the equipment_fragment_recharge layout in a holder that exposes its root LinearLayout and
 * fourteen child views as final fields. Both inflate overloads build the view tree, use the parent
 * only for layout parameters, optionally add the tree to the parent, and pass the root to bind.
 * bind looks up each child by ID in a fixed order. It either returns a fully populated instance or
 * throws when any one child is absent, so callers never receive a partly filled binding.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.telredor.uoro.module_equipment.widget.AutoPollRecyclerView;

public final class EquipmentFragmentRechargeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardRechargeBanner;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a CheckBox despite its prefix, so it carries a checked state that callers can read
   * or change.
   */
  @NonNull
  public final CheckBox ivRechargeProtocol;

  @NonNull
  public final LinearLayout llRechargeProtocol;

  @NonNull
  public final RecyclerView rechargeList;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEnergyTitle;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvRechargeProtocol;

  @NonNull
  public final TextView tvRechargeProtocolPrefix;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as the module's AutoPollRecyclerView rather than a plain RecyclerView, so callers get
   * that subclass type without casting.
   */
  @NonNull
  public final AutoPollRecyclerView vBanner;

  /**
   * Private, so an instance only comes from bind, and only after every argument has been found
   * non-null.
   */
  private EquipmentFragmentRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardRechargeBanner, @NonNull ImageView ivBack,
      @NonNull CheckBox ivRechargeProtocol, @NonNull LinearLayout llRechargeProtocol,
      @NonNull RecyclerView rechargeList, @NonNull TextView tvDetail,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDuration, @NonNull TextView tvEnergyTitle,
      @NonNull TextView tvHelp, @NonNull TextView tvRechargeProtocol,
      @NonNull TextView tvRechargeProtocolPrefix, @NonNull TextView tvTips,
      @NonNull AutoPollRecyclerView vBanner) {
    this.rootView = rootView;
    this.cardRechargeBanner = cardRechargeBanner;
    this.ivBack = ivBack;
    this.ivRechargeProtocol = ivRechargeProtocol;
    this.llRechargeProtocol = llRechargeProtocol;
    this.rechargeList = rechargeList;
    this.tvDetail = tvDetail;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDuration = tvDuration;
    this.tvEnergyTitle = tvEnergyTitle;
    this.tvHelp = tvHelp;
    this.tvRechargeProtocol = tvRechargeProtocol;
    this.tvRechargeProtocolPrefix = tvRechargeProtocolPrefix;
    this.tvTips = tvTips;
    this.vBanner = vBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout parameters from a
    // container and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attachment
    // stays false so the single addView below controls it, and so the returned view is the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.equipment_fragment_recharge, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException; the one-argument overload never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentFragmentRechargeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    // Each successful lookup falls through to the next, and a break skips the return and lands on
    // the throw with id still set. For example, if tv_help and v_banner are both absent, the
    // search stops at tv_help, tenth in order, and only that name is reported.
    missingId: {
      id = R.id.card_recharge_banner;
      CardView cardRechargeBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardRechargeBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_recharge_protocol;
      CheckBox ivRechargeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeProtocol == null) {
        break missingId;
      }

      id = R.id.ll_recharge_protocol;
      LinearLayout llRechargeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeProtocol == null) {
        break missingId;
      }

      id = R.id.recharge_list;
      RecyclerView rechargeList = ViewBindings.findChildViewById(rootView, id);
      if (rechargeList == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_energy_title;
      TextView tvEnergyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyTitle == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_recharge_protocol;
      TextView tvRechargeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeProtocol == null) {
        break missingId;
      }

      id = R.id.tv_recharge_protocol_prefix;
      TextView tvRechargeProtocolPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeProtocolPrefix == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_banner;
      AutoPollRecyclerView vBanner = ViewBindings.findChildViewById(rootView, id);
      if (vBanner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, even after all children were found.
      return new EquipmentFragmentRechargeBinding((LinearLayout) rootView, cardRechargeBanner,
          ivBack, ivRechargeProtocol, llRechargeProtocol, rechargeList, tvDetail, tvDeviceStatus,
          tvDuration, tvEnergyTitle, tvHelp, tvRechargeProtocol, tvRechargeProtocolPrefix, tvTips,
          vBanner);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the exception names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
