/*
 * Wraps one inflated gymnastics adapter item layout and gives callers typed references to its
 * views, so nothing is looked up by id after binding. Both inflate overloads create the root view
 * and pass it to bind. bind resolves each child once, stores them in final fields, and stops with
 * the resource name of the first child it cannot find. The root also serves as clView, so
 * getRoot() and clView return the same ConstraintLayout.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class AdapterHomeGymnasticsBreastEnhancementBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); bind stores the same object here and in clView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the layout root itself, not a child: bind casts the root instead of searching for a
   * view with this id.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final BLImageView homeBlimageview5;

  @NonNull
  public final RoundedImageView ivBreastBg;

  @NonNull
  public final ImageView ivChoiceBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvEffective;

  @NonNull
  public final BLTextView tvGeneral;

  @NonNull
  public final TextView tvNumEffective;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private AdapterHomeGymnasticsBreastEnhancementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull BLImageView homeBlimageview5,
      @NonNull RoundedImageView ivBreastBg, @NonNull ImageView ivChoiceBg,
      @NonNull TextView tvContent, @NonNull BLTextView tvEffective, @NonNull BLTextView tvGeneral,
      @NonNull TextView tvNumEffective) {
    this.rootView = rootView;
    this.clView = clView;
    this.homeBlimageview5 = homeBlimageview5;
    this.ivBreastBg = ivBreastBg;
    this.ivChoiceBg = ivChoiceBg;
    this.tvContent = tvContent;
    this.tvEffective = tvEffective;
    this.tvGeneral = tvGeneral;
    this.tvNumEffective = tvNumEffective;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeGymnasticsBreastEnhancementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from, and the root
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeGymnasticsBreastEnhancementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for parent while
    // leaving the attaching to the step below. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_home_gymnastics_breast_enhancement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeGymnasticsBreastEnhancementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // If the layout root is not a ConstraintLayout, this throws ClassCastException before any
      // child is looked up.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      // Lookups run in field order and the first null breaks out. If both iv_breast_bg and
      // tv_content are absent, only iv_breast_bg is reported.
      id = R.id.home_blimageview5;
      BLImageView homeBlimageview5 = ViewBindings.findChildViewById(rootView, id);
      if (homeBlimageview5 == null) {
        break missingId;
      }

      id = R.id.iv_breast_bg;
      RoundedImageView ivBreastBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBreastBg == null) {
        break missingId;
      }

      id = R.id.iv_choice_bg;
      ImageView ivChoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_effective;
      BLTextView tvEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvEffective == null) {
        break missingId;
      }

      id = R.id.tv_general;
      BLTextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tv_num_effective;
      TextView tvNumEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvNumEffective == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned a view.
      return new AdapterHomeGymnasticsBreastEnhancementBinding((ConstraintLayout) rootView, clView,
          homeBlimageview5, ivBreastBg, ivChoiceBg, tvContent, tvEffective, tvGeneral,
          tvNumEffective);
    }
    // id still holds the id whose lookup returned null. A missing tv_general, for example,
    // produces a message with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
