/*
 * Holds typed references to the eight views of fragment_home_little_helper, which sit under a
 * LinearLayout root; it uses plain view binding, with no variables or rebinding. The inflate
 * overloads create the tree and pass it to bind. bind looks each id up in a fixed order, and the
 * private constructor only stores the results. The first missing view stops the lookup and raises
 * NullPointerException naming that resource, so an instance is either complete or not created at
 * all.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLFrameLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Final, with a private constructor: instances come only from bind, either directly or through
 * inflate.
 */
public final class FragmentHomeLittleHelperBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLFrameLayout blfVideoContainer;

  @NonNull
  public final ConstraintLayout clTextContainer;

  @NonNull
  public final GifImageView clTextContainerImageHelper;

  @NonNull
  public final ConstraintLayout clVideoPostersContainer;

  @NonNull
  public final GifImageView homeImageview15;

  @NonNull
  public final RoundedImageView homeImageview16;

  @NonNull
  public final TextView tvClTextContainerTextContent;

  @NonNull
  public final TextView tvClTextContainerTextTitle;

  private FragmentHomeLittleHelperBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout blfVideoContainer, @NonNull ConstraintLayout clTextContainer,
      @NonNull GifImageView clTextContainerImageHelper,
      @NonNull ConstraintLayout clVideoPostersContainer, @NonNull GifImageView homeImageview15,
      @NonNull RoundedImageView homeImageview16, @NonNull TextView tvClTextContainerTextContent,
      @NonNull TextView tvClTextContainerTextTitle) {
    this.rootView = rootView;
    this.blfVideoContainer = blfVideoContainer;
    this.clTextContainer = clTextContainer;
    this.clTextContainerImageHelper = clTextContainerImageHelper;
    this.clVideoPostersContainer = clVideoPostersContainer;
    this.homeImageview15 = homeImageview15;
    this.homeImageview16 = homeImageview16;
    this.tvClTextContainerTextContent = tvClTextContainerTextContent;
    this.tvClTextContainerTextTitle = tvClTextContainerTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLittleHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the tree unattached, with no parent to resolve its root layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLittleHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent still supplies
    // layout params while the add happens separately. With attachToParent true and a null parent,
    // the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_little_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLittleHelperBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Lookups run in order and leave the block at the first null. For example, if
    // cl_text_container is absent, the six later ids are never tried and the error names
    // cl_text_container.
    missingId: {
      id = R.id.blf_video_container;
      // findChildViewById infers its return type from this variable, so a view of another class
      // with this id fails with ClassCastException here rather than being reported as missing.
      BLFrameLayout blfVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (blfVideoContainer == null) {
        break missingId;
      }

      id = R.id.cl_text_container;
      ConstraintLayout clTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTextContainer == null) {
        break missingId;
      }

      id = R.id.cl_text_container_image_helper;
      GifImageView clTextContainerImageHelper = ViewBindings.findChildViewById(rootView, id);
      if (clTextContainerImageHelper == null) {
        break missingId;
      }

      id = R.id.cl_video_posters_container;
      ConstraintLayout clVideoPostersContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVideoPostersContainer == null) {
        break missingId;
      }

      id = R.id.home_imageview15;
      GifImageView homeImageview15 = ViewBindings.findChildViewById(rootView, id);
      if (homeImageview15 == null) {
        break missingId;
      }

      id = R.id.home_imageview16;
      RoundedImageView homeImageview16 = ViewBindings.findChildViewById(rootView, id);
      if (homeImageview16 == null) {
        break missingId;
      }

      id = R.id.tv_cl_text_container_text_content;
      TextView tvClTextContainerTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClTextContainerTextContent == null) {
        break missingId;
      }

      id = R.id.tv_cl_text_container_text_title;
      TextView tvClTextContainerTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClTextContainerTextTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast also requires the view passed to
      // bind to be a LinearLayout.
      return new FragmentHomeLittleHelperBinding((LinearLayout) rootView, blfVideoContainer,
          clTextContainer, clTextContainerImageHelper, clVideoPostersContainer, homeImageview15,
          homeImageview16, tvClTextContainerTextContent, tvClTextContainerTextTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
