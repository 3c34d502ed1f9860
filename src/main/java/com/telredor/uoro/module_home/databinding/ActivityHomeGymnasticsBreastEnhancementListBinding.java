/*
 * Holds typed references to an inflated activity_home_gymnastics_breast_enhancement_list layout: a
 * LinearLayout root plus two images, a list and a title. inflate builds the tree and passes it to
 * bind; bind finds each of the four views in turn and throws, naming the id, at the first one that
 * is absent.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;

public final class ActivityHomeGymnasticsBreastEnhancementListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackHome;

  @NonNull
  public final ImageView ivShare;

  /**
   * Only the ListView is bound; its adapter and rows are set up by the caller.
   */
  @NonNull
  public final ListView lvBreast;

  @NonNull
  public final TextView tvBreastTitle;

  private ActivityHomeGymnasticsBreastEnhancementListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackHome, @NonNull ImageView ivShare, @NonNull ListView lvBreast,
      @NonNull TextView tvBreastTitle) {
    this.rootView = rootView;
    this.ivBackHome = ivBackHome;
    this.ivShare = ivShare;
    this.lvBreast = lvBreast;
    this.tvBreastTitle = tvBreastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeGymnasticsBreastEnhancementListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeGymnasticsBreastEnhancementListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated layout, not parent, is what gets bound;
    // attachment happens on the next lines.
    View root = inflater.inflate(R.layout.activity_home_gymnastics_breast_enhancement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; all four ids are required, and any one missing stops the
   * lookups at that point.
   */
  @NonNull
  public static ActivityHomeGymnasticsBreastEnhancementListBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.iv_back_home;
      ImageView ivBackHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBackHome == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lv_breast;
      ListView lvBreast = ViewBindings.findChildViewById(rootView, id);
      if (lvBreast == null) {
        break missingId;
      }

      id = R.id.tv_breast_title;
      TextView tvBreastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreastTitle == null) {
        break missingId;
      }

      // For example, if only tv_breast_title is absent, the first three lookups succeed, this line
      // is never reached, and the message names tv_breast_title.
      return new ActivityHomeGymnasticsBreastEnhancementListBinding((LinearLayout) rootView,
          ivBackHome, ivShare, lvBreast, tvBreastTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
