/*
 * Binds the equipment_fragment_start_connect layout, whose root LinearLayout holds a FrameLayout,
 * an ImageView, three TextViews, a BLTextView and a Banner. inflate creates the tree, and bind
 * pulls out the seven children in a fixed order. The first child not found stops the search and is
 * reported by resource name in a NullPointerException. Fields are set once in the private
 * constructor, so every view in a returned instance is non-null.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

public final class EquipmentFragmentStartConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvHelps;

  @NonNull
  public final BLTextView tvStartConnect;

  /**
   * Here v_banner is bound as a Banner, while the recharge layout binds the same ID as an
   * AutoPollRecyclerView. Each binding casts to the type it declares, so a mismatched view type
   * fails with ClassCastException.
   */
  @NonNull
  public final Banner vBanner;

  private EquipmentFragmentStartConnectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTitleBar, @NonNull ImageView ivBack, @NonNull TextView tvDes,
      @NonNull TextView tvDeviceName, @NonNull TextView tvHelps,
      @NonNull BLTextView tvStartConnect, @NonNull Banner vBanner) {
    this.rootView = rootView;
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.tvDes = tvDes;
    this.tvDeviceName = tvDeviceName;
    this.tvHelps = tvHelps;
    this.tvStartConnect = tvStartConnect;
    this.vBanner = vBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentFragmentStartConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentFragmentStartConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.equipment_fragment_start_connect, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentFragmentStartConnectBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if fl_title_bar and tv_des are both absent, the
      // exception names fl_title_bar because it is checked first.
      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_helps;
      TextView tvHelps = ViewBindings.findChildViewById(rootView, id);
      if (tvHelps == null) {
        break missingId;
      }

      id = R.id.tv_start_connect;
      BLTextView tvStartConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvStartConnect == null) {
        break missingId;
      }

      id = R.id.v_banner;
      Banner vBanner = ViewBindings.findChildViewById(rootView, id);
      if (vBanner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found.
      return new EquipmentFragmentStartConnectBinding((LinearLayout) rootView, flTitleBar, ivBack,
          tvDes, tvDeviceName, tvHelps, tvStartConnect, vBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
