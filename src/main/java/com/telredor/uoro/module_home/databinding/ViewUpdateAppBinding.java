/*
 * Binds the view_update_app layout, whose root is a BLLinearLayout, to final fields for a
 * LinearLayout, two BLTextView views, two TextView views and an ImageView. Both inflate methods
 * end in bind, which can also take an existing root directly. bind resolves the six children in
 * field order and throws NullPointerException naming the first one it cannot find, so it never
 * returns a partly built binding.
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ViewUpdateAppBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final LinearLayout llUserSettingNoMandatoryUpdate;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvUpdate;

  @NonNull
  public final ImageView userImageview;

  @NonNull
  public final TextView userTextview;

  private ViewUpdateAppBinding(@NonNull BLLinearLayout rootView,
      @NonNull LinearLayout llUserSettingNoMandatoryUpdate, @NonNull BLTextView tvCancel,
      @NonNull TextView tvContent, @NonNull BLTextView tvUpdate, @NonNull ImageView userImageview,
      @NonNull TextView userTextview) {
    this.rootView = rootView;
    this.llUserSettingNoMandatoryUpdate = llUserSettingNoMandatoryUpdate;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvUpdate = tvUpdate;
    this.userImageview = userImageview;
    this.userTextview = userTextview;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params from any container;
    // the caller must add it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; with
    // attachToRoot false the returned view is that root, not parent.
    View root = inflater.inflate(R.layout.view_update_app, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break carries out the id of the missing child. For
    // example, if tv_update is absent, three lookups succeed and the error names tv_update, even
    // when later ids are also missing.
    missingId: {
      id = R.id.ll_user_setting_no_mandatory_update;
      LinearLayout llUserSettingNoMandatoryUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUserSettingNoMandatoryUpdate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_update;
      BLTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.user_imageview;
      ImageView userImageview = ViewBindings.findChildViewById(rootView, id);
      if (userImageview == null) {
        break missingId;
      }

      id = R.id.user_textview;
      TextView userTextview = ViewBindings.findChildViewById(rootView, id);
      if (userTextview == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a BLLinearLayout; any other type throws
      // ClassCastException.
      return new ViewUpdateAppBinding((BLLinearLayout) rootView, llUserSettingNoMandatoryUpdate,
          tvCancel, tvContent, tvUpdate, userImageview, userTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
