/*
 * Binds the equipment_fragment_mode_history_record layout, whose top view is a LinearLayout, to
 * seventeen typed fields, including two LineChartView charts, a NestedScrollView and a plain View.
 * Callers obtain an instance either through inflate, which always ends in bind, or by calling bind
 * on a view they have already inflated. bind checks each child ID in a fixed order and throws on
 * the first one it cannot find, so a constructed binding never holds a null view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.common_base.widget.chart.LineChartView;
import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class EquipmentFragmentModeHistoryRecordBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChartView chart;

  @NonNull
  public final ConstraintLayout clSkin;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSkin;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final MagicIndicator mIndicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LineChartView skinChart;

  @NonNull
  public final TextView tvCount7;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final BLTextView tvLookMore;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final View vLine;

  /**
   * Reachable only through bind; the seventeen view arguments follow the same order as the lookups
   * there.
   */
  private EquipmentFragmentModeHistoryRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LineChartView chart, @NonNull ConstraintLayout clSkin,
      @NonNull ConstraintLayout header, @NonNull ImageView ivCalendar,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSkin, @NonNull LinearLayout llTips,
      @NonNull MagicIndicator mIndicator, @NonNull NestedScrollView scrollView,
      @NonNull LineChartView skinChart, @NonNull TextView tvCount7, @NonNull TextView tvData,
      @NonNull TextView tvDataTitle, @NonNull BLTextView tvLookMore, @NonNull TextView tvTips,
      @NonNull TextView tvTipsTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.chart = chart;
    this.clSkin = clSkin;
    this.header = header;
    this.ivCalendar = ivCalendar;
    this.llEmpty = llEmpty;
    this.llSkin = llSkin;
    this.llTips = llTips;
    this.mIndicator = mIndicator;
    this.scrollView = scrollView;
    this.skinChart = skinChart;
    this.tvCount7 = tvCount7;
    this.tvData = tvData;
    this.tvDataTitle = tvDataTitle;
    this.tvLookMore = tvLookMore;
    this.tvTips = tvTips;
    this.tvTipsTitle = tvTipsTitle;
    this.vLine = vLine;
  }

  /**
   * Returns the root held since construction, which never changes.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentFragmentModeHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root's layout attributes that depend on a
    // container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentFragmentModeHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own top view, which bind
    // requires; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.equipment_fragment_mode_history_record, parent, false);
    // Attachment is done here instead, and it needs parent to be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentFragmentModeHistoryRecordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break from any check leaves id set to the view that failed, skips the return and reaches
    // the throw; if chart, cl_skin and header are found but iv_calendar is not, the error names
    // iv_calendar.
    missingId: {
      id = R.id.chart;
      // Lookups search among rootView's children, and the order here decides which missing view is
      // reported when several are absent.
      LineChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.cl_skin;
      ConstraintLayout clSkin = ViewBindings.findChildViewById(rootView, id);
      if (clSkin == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_skin;
      LinearLayout llSkin = ViewBindings.findChildViewById(rootView, id);
      if (llSkin == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.mIndicator;
      MagicIndicator mIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skin_chart;
      LineChartView skinChart = ViewBindings.findChildViewById(rootView, id);
      if (skinChart == null) {
        break missingId;
      }

      id = R.id.tv_count_7;
      TextView tvCount7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount7 == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      TextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      BLTextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as plain View, so a view of any class with this ID passes the lookup; with
      // the typed fields above, a view of a mismatched class would instead fail with a
      // ClassCastException at assignment.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded, so a root of another
      // type fails with a ClassCastException rather than the missing-view error.
      return new EquipmentFragmentModeHistoryRecordBinding((LinearLayout) rootView, chart, clSkin,
          header, ivCalendar, llEmpty, llSkin, llTips, mIndicator, scrollView, skinChart, tvCount7,
          tvData, tvDataTitle, tvLookMore, tvTips, tvTipsTitle, vLine);
    }
    // Converts the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
