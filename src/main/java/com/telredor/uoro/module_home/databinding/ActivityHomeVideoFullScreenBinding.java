/*
 * Binds an inflated activity_home_video_full_screen layout. Its root LinearLayout is also exposed
 * as activityHomeVideoFull, so both getRoot and that field return the same object.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredor.uoro.module_home.R;

public final class ActivityHomeVideoFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityHomeVideoFull;

  private ActivityHomeVideoFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityHomeVideoFull) {
    this.rootView = rootView;
    this.activityHomeVideoFull = activityHomeVideoFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_video_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeVideoFullScreenBinding bind(@NonNull View rootView) {
    // Here null rootView is checked explicitly, since no child lookup would otherwise fail first;
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups: the root view itself is the named view, so a non-LinearLayout
    // root fails with ClassCastException here.
    LinearLayout activityHomeVideoFull = (LinearLayout) rootView;

    return new ActivityHomeVideoFullScreenBinding((LinearLayout) rootView, activityHomeVideoFull);
  }
}
