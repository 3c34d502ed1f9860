/*
 * Binds the equipment_fragment_history_record layout, rooted at a LinearLayout, to six typed view
 * fields. Both inflate overloads inflate the layout and delegate to bind, which resolves the
 * children by ID in declaration order and fails fast on the first absent one. Only a fully
 * resolved set reaches the private constructor, so every field is non-null afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telredor.uoro.module_equipment.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class EquipmentFragmentHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarRecord;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Called only from bind, with arguments in the same order as the lookups there.
   */
  private EquipmentFragmentHistoryRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarRecord, @NonNull ImageView ivBack,
      @NonNull MagicIndicator mMagicIndicator, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvDeviceStatus, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.calendarRecord = calendarRecord;
    this.ivBack = ivBack;
    this.mMagicIndicator = mMagicIndicator;
    this.toolbar = toolbar;
    this.tvDeviceStatus = tvDeviceStatus;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentFragmentHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentFragmentHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view; attaching is done
    // separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.equipment_fragment_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentFragmentHistoryRecordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break from any check below skips the return, and id then holds the ID of the view that was
    // not found; for example, it is R.id.mMagicIndicator when calendarRecord and iv_back resolved
    // but that view did not.
    missingId: {
      id = R.id.calendarRecord;
      LinearLayout calendarRecord = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecord == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Casting rootView assumes a LinearLayout root; any other root type throws
      // ClassCastException here.
      return new EquipmentFragmentHistoryRecordBinding((LinearLayout) rootView, calendarRecord,
          ivBack, mMagicIndicator, toolbar, tvDeviceStatus, vpContent);
    }
    // The thrown NullPointerException carries the resource name of the first missing view, not its
    // numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
