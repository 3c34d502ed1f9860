/*
 * View binding for the music player layout. bind looks up five required child views by id under a
 * LinearLayout root and keeps them as fields, and both inflate methods end in bind. A missing
 * child is reported by its resource name in a NullPointerException. So a layout change that drops
 * or renames one of these ids fails when bind runs, instead of later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;

public final class ActivityHomeMusicPlayerBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeBlimageview4;

  @NonNull
  public final ImageView homeImageview22;

  @NonNull
  public final ImageView homeImageview25;

  @NonNull
  public final TextView homeTextview46;

  @NonNull
  public final ImageView ivRod;

  private ActivityHomeMusicPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeBlimageview4,
      @NonNull ImageView homeImageview22, @NonNull ImageView homeImageview25, @NonNull TextView homeTextview46,
      @NonNull ImageView ivRod) {
    this.rootView = rootView;
    this.homeBlimageview4 = homeBlimageview4;
    this.homeImageview22 = homeImageview22;
    this.homeImageview25 = homeImageview25;
    this.homeTextview46 = homeTextview46;
    this.ivRod = ivRod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent still supplies layout params; the root is
    // added by hand below only when asked.
    View root = inflater.inflate(R.layout.activity_home_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMusicPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out while id still holds the id that was not
    // found. Only a complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.home_blimageview4;
      // Searches the root's descendants, not only its direct children.
      ImageView homeBlimageview4 = ViewBindings.findChildViewById(rootView, id);
      if (homeBlimageview4 == null) {
        break missingId;
      }

      id = R.id.home_imageview22;
      ImageView homeImageview22 = ViewBindings.findChildViewById(rootView, id);
      if (homeImageview22 == null) {
        break missingId;
      }

      id = R.id.home_imageview25;
      ImageView homeImageview25 = ViewBindings.findChildViewById(rootView, id);
      if (homeImageview25 == null) {
        break missingId;
      }

      id = R.id.home_textview46;
      TextView homeTextview46 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview46 == null) {
        break missingId;
      }

      id = R.id.iv_rod;
      ImageView ivRod = ViewBindings.findChildViewById(rootView, id);
      if (ivRod == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a LinearLayout.
      return new ActivityHomeMusicPlayerBinding((LinearLayout) rootView, homeBlimageview4, homeImageview22,
          homeImageview25, homeTextview46, ivRod);
    }
    // When several views are missing, only the first in lookup order is named; for example,
    // home_imageview22 is reported before iv_rod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
