/*
 * Holds typed references to the views of the fragment_home_underwear layout: a LinearLayout root
 * and 10 descendant views, several of them BL view classes plus a RoundedImageView and a
 * ConstraintLayout. Inflating goes through bind, which looks each id up in field order and builds
 * the binding only when all ten are found. Otherwise it throws a NullPointerException naming the
 * first missing id. The fields are final and set once.
 */
package com.telredor.uoro.module_home.databinding;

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

import com.telredor.uoro.module_home.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class FragmentHomeUnderwearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLLinearLayout blHomeLock;

  /**
   * bind requires the view under blcl_home_under_wear_5 to be a BLLinearLayout and the one under
   * blcl_home_under_wear_lock to be a BLConstraintLayout, since each lookup result is assigned to
   * the field's type.
   */
  @NonNull
  public final BLLinearLayout blclHomeUnderWear5;

  @NonNull
  public final BLConstraintLayout blclHomeUnderWearLock;

  @NonNull
  public final RoundedImageView blivHomeUnderWearCoverContainer;

  @NonNull
  public final ConstraintLayout clWearUnderwear;

  @NonNull
  public final BLTextView homeTextview;

  @NonNull
  public final TextView homeTextview18;

  @NonNull
  public final BLTextView homeTextview2;

  @NonNull
  public final ImageView ivHomeUnderwearFragmentImageview;

  @NonNull
  public final TextView tvWearUnderTitle;

  /**
   * Private; only bind calls it, after the ten child views have been found, and it stores them
   * unchanged.
   */
  private FragmentHomeUnderwearBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout blHomeLock, @NonNull BLLinearLayout blclHomeUnderWear5,
      @NonNull BLConstraintLayout blclHomeUnderWearLock,
      @NonNull RoundedImageView blivHomeUnderWearCoverContainer,
      @NonNull ConstraintLayout clWearUnderwear, @NonNull BLTextView homeTextview,
      @NonNull TextView homeTextview18, @NonNull BLTextView homeTextview2,
      @NonNull ImageView ivHomeUnderwearFragmentImageview, @NonNull TextView tvWearUnderTitle) {
    this.rootView = rootView;
    this.blHomeLock = blHomeLock;
    this.blclHomeUnderWear5 = blclHomeUnderWear5;
    this.blclHomeUnderWearLock = blclHomeUnderWearLock;
    this.blivHomeUnderWearCoverContainer = blivHomeUnderWearCoverContainer;
    this.clWearUnderwear = clWearUnderwear;
    this.homeTextview = homeTextview;
    this.homeTextview18 = homeTextview18;
    this.homeTextview2 = homeTextview2;
    this.ivHomeUnderwearFragmentImageview = ivHomeUnderwearFragmentImageview;
    this.tvWearUnderTitle = tvWearUnderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUnderwearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUnderwearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so it returns the layout root itself, using parent only for
    // LayoutParams; attachToParent then adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_underwear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Same lookup scheme as the sleep binding above: ids are tried in field order, each result is
   * assigned to the field's type, and a wrong view type throws ClassCastException rather than
   * counting as missing.
   */
  @NonNull
  public static FragmentHomeUnderwearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.bl_home_lock;
      BLLinearLayout blHomeLock = ViewBindings.findChildViewById(rootView, id);
      if (blHomeLock == null) {
        break missingId;
      }

      id = R.id.blcl_home_under_wear_5;
      BLLinearLayout blclHomeUnderWear5 = ViewBindings.findChildViewById(rootView, id);
      if (blclHomeUnderWear5 == null) {
        break missingId;
      }

      id = R.id.blcl_home_under_wear_lock;
      BLConstraintLayout blclHomeUnderWearLock = ViewBindings.findChildViewById(rootView, id);
      if (blclHomeUnderWearLock == null) {
        break missingId;
      }

      // Example: if the first three ids resolve but bliv_home_under_wear_cover_container is
      // absent, id holds that resource when the break runs, so the message names it and the last
      // six lookups are skipped.
      id = R.id.bliv_home_under_wear_cover_container;
      RoundedImageView blivHomeUnderWearCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (blivHomeUnderWearCoverContainer == null) {
        break missingId;
      }

      id = R.id.cl_wear_underwear;
      ConstraintLayout clWearUnderwear = ViewBindings.findChildViewById(rootView, id);
      if (clWearUnderwear == null) {
        break missingId;
      }

      id = R.id.home_textview;
      BLTextView homeTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview == null) {
        break missingId;
      }

      id = R.id.home_textview18;
      TextView homeTextview18 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview18 == null) {
        break missingId;
      }

      id = R.id.home_textview2;
      BLTextView homeTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview2 == null) {
        break missingId;
      }

      id = R.id.iv_home_underwear_fragment_imageview;
      ImageView ivHomeUnderwearFragmentImageview = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUnderwearFragmentImageview == null) {
        break missingId;
      }

      id = R.id.tv_wear_under_title;
      TextView tvWearUnderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWearUnderTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast fails with ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new FragmentHomeUnderwearBinding((LinearLayout) rootView, blHomeLock,
          blclHomeUnderWear5, blclHomeUnderWearLock, blivHomeUnderWearCoverContainer,
          clWearUnderwear, homeTextview, homeTextview18, homeTextview2,
          ivHomeUnderwearFragmentImageview, tvWearUnderTitle);
    }
    // Uses the id left by the failing step; getResourceName gives the package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
