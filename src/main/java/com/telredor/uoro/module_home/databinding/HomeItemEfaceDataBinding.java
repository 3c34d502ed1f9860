/*
 * Keeps typed references to the root LinearLayout of the home_item_eface_data layout and to its
 * FlowRadioGroup and title TextView. Both inflate overloads build the view tree and hand it to
 * bind, which can also wrap a view inflated elsewhere. bind resolves each child by id and returns
 * an instance only when every one is found.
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

public final class HomeItemEfaceDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowRadioGroup rgAnwser;

  @NonNull
  public final TextView tvTitle;

  private HomeItemEfaceDataBinding(@NonNull LinearLayout rootView,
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
  public static HomeItemEfaceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemEfaceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root while parent still supplies
    // its layout params; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_item_eface_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemEfaceDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so leaving the block at the first missing child keeps that
    // child's id for the error below, which names it through getResourceName.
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

      return new HomeItemEfaceDataBinding((LinearLayout) rootView, rgAnwser, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
