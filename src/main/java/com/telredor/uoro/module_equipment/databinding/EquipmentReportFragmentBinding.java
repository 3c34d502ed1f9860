/*
 * Gives typed access to eight views of a layout with a FrameLayout root, among them a
 * SkinChartView, a ConstraintLayout and several text and image views. Instances are created only
 * through bind, which both inflate overloads call after inflating detached and optionally
 * attaching to the parent. bind looks the views up in a fixed order. At the first one it cannot
 * find, it throws a NullPointerException carrying that id's resource name instead of returning a
 * partly filled binding.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.telredor.uoro.module_equipment.widget.SkinChartView;
import com.noober.background.view.BLTextView;

public final class EquipmentReportFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SkinChartView chart;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final BLTextView tvRestart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvUpTitle;

  @NonNull
  public final ConstraintLayout vTips;

  private EquipmentReportFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SkinChartView chart, @NonNull ImageView ivUp, @NonNull TextView tvReport,
      @NonNull BLTextView tvRestart, @NonNull TextView tvTitle, @NonNull TextView tvUp,
      @NonNull TextView tvUpTitle, @NonNull ConstraintLayout vTips) {
    this.rootView = rootView;
    this.chart = chart;
    this.ivUp = ivUp;
    this.tvReport = tvReport;
    this.tvRestart = tvRestart;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
    this.tvUpTitle = tvUpTitle;
    this.vTips = vTips;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root comes back unattached and is bound whether or not it is
    // added afterwards; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.equipment_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentReportFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id on the failing view. If only
    // v_tips is missing, all seven earlier lookups succeed and the message names v_tips.
    missingId: {
      id = R.id.chart;
      // The chart is resolved by id like the other views and typed as SkinChartView, so the view
      // under this id must be a SkinChartView or the assignment throws ClassCastException.
      SkinChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      BLTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_up_title;
      TextView tvUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTitle == null) {
        break missingId;
      }

      id = R.id.v_tips;
      ConstraintLayout vTips = ViewBindings.findChildViewById(rootView, id);
      if (vTips == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new EquipmentReportFragmentBinding((FrameLayout) rootView, chart, ivUp, tvReport,
          tvRestart, tvTitle, tvUp, tvUpTitle, vTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
