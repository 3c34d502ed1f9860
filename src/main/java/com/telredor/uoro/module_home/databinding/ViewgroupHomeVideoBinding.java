/*
 * Gives typed access to the viewgroup_home_video layout, whose root is a VideoFrameLayout that
 * bind casts to, and holds its single required TextView. inflate always inflates without
 * attaching, then adds the root to parent itself when attachToParent is true. bind throws a
 * NullPointerException carrying the resource name when the TextView id is not found under the
 * root.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.player.defineview.VideoFrameLayout;

public final class ViewgroupHomeVideoBinding implements ViewBinding {
  @NonNull
  private final VideoFrameLayout rootView;

  @NonNull
  public final TextView homeTextview20;

  private ViewgroupHomeVideoBinding(@NonNull VideoFrameLayout rootView,
      @NonNull TextView homeTextview20) {
    this.rootView = rootView;
    this.homeTextview20 = homeTextview20;
  }

  @Override
  @NonNull
  public VideoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewgroup_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupHomeVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for a missing view. Breaking out leaves id set to the
    // id that was looked up, which the error message then names.
    missingId: {
      id = R.id.home_textview20;
      TextView homeTextview20 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview20 == null) {
        break missingId;
      }

      return new ViewgroupHomeVideoBinding((VideoFrameLayout) rootView, homeTextview20);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
