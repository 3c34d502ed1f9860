/*
 * Holds typed references to the views of the equipment_fragment_find_history_record layout, whose
 * top-level view is a LinearLayout. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated view to bind. Both routes end in bind, which looks
 * up each of the seventeen child views by ID in a fixed order and only then calls the private
 * constructor. Once built, every field is final and non-null, so callers read the views directly
 * without further lookups.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.telredor.uoro.module_equipment.widget.AutoPollRecyclerView;
import com.haibin.calendarview.CalendarView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class EquipmentFragmentFindHistoryRecordBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, so callers see it
   * as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llDate;

  @NonNull
  public final MagicIndicator mMagicIndicators;

  @NonNull
  public final BLConstraintLayout tip;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final AutoPollRecyclerView vBanner;

  @NonNull
  public final BLView vClockIn;

  @NonNull
  public final BLView vRed;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever assigned null; the argument order must match the order in which bind passes them.
   */
  private EquipmentFragmentFindHistoryRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendar, @NonNull CardView cardBanner, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivBack, @NonNull FrameLayout llDate,
      @NonNull MagicIndicator mMagicIndicators, @NonNull BLConstraintLayout tip,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvClockIn, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvDeviceStatus, @NonNull TextView tvReport,
      @NonNull AutoPollRecyclerView vBanner, @NonNull BLView vClockIn, @NonNull BLView vRed) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.cardBanner = cardBanner;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivBack = ivBack;
    this.llDate = llDate;
    this.mMagicIndicators = mMagicIndicators;
    this.tip = tip;
    this.toolbar = toolbar;
    this.tvClockIn = tvClockIn;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvReport = tvReport;
    this.vBanner = vBanner;
    this.vClockIn = vClockIn;
    this.vRed = vRed;
  }

  /**
   * Returns the same LinearLayout that was passed to bind on every call, narrowing the ViewBinding
   * return type from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static EquipmentFragmentFindHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentFragmentFindHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own top view rather than parent, which
    // bind needs; a non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.equipment_fragment_find_history_record, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentFragmentFindHistoryRecordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still holding the ID that was not found; for example, if calendar and
    // card_banner resolve but iv_arrow_left does not, the message names iv_arrow_left.
    missingId: {
      id = R.id.calendar;
      // findChildViewById searches the children of rootView, so a view with this ID that is
      // rootView itself would not count as found.
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.card_banner;
      CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_date;
      FrameLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.mMagicIndicators;
      MagicIndicator mMagicIndicators = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicators == null) {
        break missingId;
      }

      id = R.id.tip;
      BLConstraintLayout tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.v_banner;
      AutoPollRecyclerView vBanner = ViewBindings.findChildViewById(rootView, id);
      if (vBanner == null) {
        break missingId;
      }

      id = R.id.v_clock_in;
      BLView vClockIn = ViewBindings.findChildViewById(rootView, id);
      if (vClockIn == null) {
        break missingId;
      }

      id = R.id.v_red;
      BLView vRed = ViewBindings.findChildViewById(rootView, id);
      if (vRed == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type passed to
      // bind fails here with a ClassCastException, but only after all seventeen lookups have
      // succeeded.
      return new EquipmentFragmentFindHistoryRecordBinding((LinearLayout) rootView, calendar,
          cardBanner, ivArrowLeft, ivArrowRight, ivBack, llDate, mMagicIndicators, tip, toolbar,
          tvClockIn, tvContent, tvDate, tvDeviceStatus, tvReport, vBanner, vClockIn, vRed);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
