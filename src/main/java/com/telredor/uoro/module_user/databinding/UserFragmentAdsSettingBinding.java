/*
 * Binds the user_fragment_ads_setting layout to typed public fields. Its LinearLayout root holds a
 * back ImageView, a Switch and four TextViews. inflate builds the tree from the layout and
 * delegates to bind, which can also take a tree built elsewhere. bind checks six ids in a fixed
 * order. It either returns an object whose fields are all non-null or throws, naming the first id
 * it could not find.
 */
package com.telredor.uoro.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_user.R;

@SuppressWarnings("all")
public final class UserFragmentAdsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textView2;

  /**
   * This is the platform Switch, a CompoundButton, so callers read and change its checked state
   * through the standard CompoundButton methods.
   */
  @NonNull
  public final Switch toggle;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private UserFragmentAdsSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView textView2, @NonNull Switch toggle, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.textView2 = textView2;
    this.toggle = toggle;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentAdsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the result is detached and the root element's layout_
    // attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentAdsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the layout root is always what gets bound.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_fragment_ads_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentAdsSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toggle;
      Switch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting here means a root of another type fails with ClassCastException only after all six
      // children were found.
      return new UserFragmentAdsSettingBinding((LinearLayout) rootView, ivBack, textView2, toggle,
          tvDeviceStatus, tvSave, tvTitle);
    }
    // id keeps the last value set before the break. For example, it is tv_save when iv_back
    // through tv_device_status resolved. getResourceName turns that id into the full
    // package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
