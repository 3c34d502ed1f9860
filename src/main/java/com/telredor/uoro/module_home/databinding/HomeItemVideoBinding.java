/*
 * Gives typed access to the home_item_video layout: a ConstraintLayout root holding two
 * BLRadioButton views, a RadioGroup, an ImageView ivCheck, a RoundedImageView rivCover and a
 * TextView. The inflate overloads create the views and call bind, which can also wrap a tree
 * inflated elsewhere. bind looks up the six children in a fixed order and builds the binding only
 * when all six exist; otherwise it throws, naming the first absent id.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLRadioButton;

public final class HomeItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All six public fields are final and set once by the private constructor, so a binding keeps
   * pointing at the same views.
   */
  @NonNull
  public final BLRadioButton homeFragmentVideoRadioEffective;

  @NonNull
  public final BLRadioButton homeFragmentVideoRadioGeneral;

  @NonNull
  public final RadioGroup homeFragmentVideoRadiogroupItem;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvVideoContentValidate;

  private HomeItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLRadioButton homeFragmentVideoRadioEffective,
      @NonNull BLRadioButton homeFragmentVideoRadioGeneral,
      @NonNull RadioGroup homeFragmentVideoRadiogroupItem, @NonNull ImageView ivCheck,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvVideoContentValidate) {
    this.rootView = rootView;
    this.homeFragmentVideoRadioEffective = homeFragmentVideoRadioEffective;
    this.homeFragmentVideoRadioGeneral = homeFragmentVideoRadioGeneral;
    this.homeFragmentVideoRadiogroupItem = homeFragmentVideoRadiogroupItem;
    this.ivCheck = ivCheck;
    this.rivCover = rivCover;
    this.tvVideoContentValidate = tvVideoContentValidate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; attaching happens below
    // through addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.home_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, and id is
    // reassigned before each lookup. Example: if riv_cover is absent, the first four lookups
    // succeed, id holds R.id.riv_cover at the break, and the message names that resource.
    missingId: {
      id = R.id.home_fragment_video_radio_effective;
      BLRadioButton homeFragmentVideoRadioEffective = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentVideoRadioEffective == null) {
        break missingId;
      }

      id = R.id.home_fragment_video_radio_general;
      BLRadioButton homeFragmentVideoRadioGeneral = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentVideoRadioGeneral == null) {
        break missingId;
      }

      id = R.id.home_fragment_video_radiogroup_item;
      RadioGroup homeFragmentVideoRadiogroupItem = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentVideoRadiogroupItem == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_video_content_validate;
      TextView tvVideoContentValidate = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentValidate == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast throws
      // ClassCastException if the view passed in is not a ConstraintLayout.
      return new HomeItemVideoBinding((ConstraintLayout) rootView, homeFragmentVideoRadioEffective,
          homeFragmentVideoRadioGeneral, homeFragmentVideoRadiogroupItem, ivCheck, rivCover,
          tvVideoContentValidate);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends
    // with something like id/riv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
