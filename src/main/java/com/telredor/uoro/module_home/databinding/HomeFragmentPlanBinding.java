/*
 * Binds home_fragment_plan, whose root is a MotionLayout. It holds a back button, a header image
 * with title and body text, a plan RecyclerView, a title and two top-bar background views. inflate
 * builds the tree and hands it to bind, which resolves seven child ids in order. bind returns a
 * binding only when all are present; any miss throws with that id's resource name. The root itself
 * is exposed twice, through getRoot and through the motion field.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;

public final class HomeFragmentPlanBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageFilterView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  /**
   * Same instance as rootView. bind takes it from the cast root rather than from an id lookup, so
   * it can never be reported as missing.
   */
  @NonNull
  public final MotionLayout motion;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final TextView tvBgContent;

  @NonNull
  public final TextView tvBgTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the layout may use any view class for v_bg_top_bar and v_bg_top_bar_bg
   * without breaking bind.
   */
  @NonNull
  public final View vBgTopBar;

  @NonNull
  public final View vBgTopBarBg;

  private HomeFragmentPlanBinding(@NonNull MotionLayout rootView,
      @NonNull ImageFilterView ivBack, @NonNull ImageView ivBgTop,
      @NonNull MotionLayout motion, @NonNull RecyclerView planList,
      @NonNull TextView tvBgContent, @NonNull TextView tvBgTitle, @NonNull TextView tvTitle,
      @NonNull View vBgTopBar, @NonNull View vBgTopBarBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.motion = motion;
    this.planList = planList;
    this.tvBgContent = tvBgContent;
    this.tvBgTitle = tvBgTitle;
    this.tvTitle = tvTitle;
    this.vBgTopBar = vBgTopBar;
    this.vBgTopBarBg = vBgTopBarBg;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the MotionLayout as the inflated result; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.home_fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageFilterView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      // The cast sits between lookups. If iv_back or iv_bg_top is missing, the missing-view
      // exception comes first. Once both are found, a non-MotionLayout root throws
      // ClassCastException before plan_list is checked.
      MotionLayout motion = (MotionLayout) rootView;

      id = R.id.plan_list;
      RecyclerView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.tv_bg_content;
      TextView tvBgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBgContent == null) {
        break missingId;
      }

      id = R.id.tv_bg_title;
      TextView tvBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBgTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_top_bar;
      View vBgTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vBgTopBar == null) {
        break missingId;
      }

      id = R.id.v_bg_top_bar_bg;
      View vBgTopBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vBgTopBarBg == null) {
        break missingId;
      }

      return new HomeFragmentPlanBinding((MotionLayout) rootView, ivBack, ivBgTop, motion,
          planList, tvBgContent, tvBgTitle, tvTitle, vBgTopBar, vBgTopBarBg);
    }
    // id still holds the last value assigned before the break, which is the first absent view. For
    // example, with tv_title and v_bg_top_bar both missing, tv_title is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
