/*
 * Binds home_item_deep_data, a LinearLayout root holding a FlowRadioGroup under rg_anwser and a
 * title TextView. inflate builds the tree and calls bind, which looks up rg_anwser first and then
 * tv_title. bind returns a binding only when both exist and otherwise throws with the first absent
 * id's name.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.widget.FlowRadioGroup;

public final class HomeItemDeepDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FlowRadioGroup comes from this module's widget package. The binding only stores the reference
   * and adds no behavior to it.
   */
  @NonNull
  public final FlowRadioGroup rgAnwser;

  @NonNull
  public final TextView tvTitle;

  private HomeItemDeepDataBinding(@NonNull LinearLayout rootView,
      @NonNull FlowRadioGroup rgAnwser, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rgAnwser = rgAnwser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDeepDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDeepDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below, so bind receives the
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.home_item_deep_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDeepDataBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rg_anwser;
      FlowRadioGroup rgAnwser = ViewBindings.findChildViewById(rootView, id);
      if (rgAnwser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a non-LinearLayout root throws ClassCastException
      // only once both children were found.
      return new HomeItemDeepDataBinding((LinearLayout) rootView, rgAnwser, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
