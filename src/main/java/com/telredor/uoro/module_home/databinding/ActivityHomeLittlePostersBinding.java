/*
 * Holds typed references to an inflated activity_home_little_posters layout: a LinearLayout root
 * with a text view, a back image and a WebView. inflate builds the tree and passes it to bind.
 * bind returns a binding only when all three ids are found, and otherwise throws with the missing
 * id's resource name.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;

public final class ActivityHomeLittlePostersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeTextview49;

  @NonNull
  public final ImageView ivHomeLittlePostersBack;

  /**
   * Only the WebView reference is held here; loading content and settings are left to the caller.
   */
  @NonNull
  public final WebView wvHomeLittlePosters;

  private ActivityHomeLittlePostersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeTextview49, @NonNull ImageView ivHomeLittlePostersBack,
      @NonNull WebView wvHomeLittlePosters) {
    this.rootView = rootView;
    this.homeTextview49 = homeTextview49;
    this.ivHomeLittlePostersBack = ivHomeLittlePostersBack;
    this.wvHomeLittlePosters = wvHomeLittlePosters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeLittlePostersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeLittlePostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent while
    // keeping the returned view the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_home_little_posters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeLittlePostersBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in "id".
    int id;
    // Lookups run in order text, back image, WebView. If the back image is missing, the WebView is
    // never searched, and id holds R.id.iv_home_little_posters_back.
    missingId: {
      id = R.id.home_textview49;
      TextView homeTextview49 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview49 == null) {
        break missingId;
      }

      id = R.id.iv_home_little_posters_back;
      ImageView ivHomeLittlePostersBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLittlePostersBack == null) {
        break missingId;
      }

      id = R.id.wv_home_little_posters;
      WebView wvHomeLittlePosters = ViewBindings.findChildViewById(rootView, id);
      if (wvHomeLittlePosters == null) {
        break missingId;
      }

      return new ActivityHomeLittlePostersBinding((LinearLayout) rootView, homeTextview49,
          ivHomeLittlePostersBack, wvHomeLittlePosters);
    }
    // getResourceName converts the numeric id into its readable resource name, which is then used
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
