/*
 * Binds the widget_user_check_app_update layout: a BLLinearLayout root whose seven children are
 * held in final fields, namely a LinearLayout, three BLTextView views, two TextView views and an
 * ImageView. inflate creates the tree and passes it to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up the seven ids in a fixed order and returns a binding only when
 * all are present; otherwise it throws NullPointerException with the name of the first missing id.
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

public final class WidgetUserCheckAppUpdateBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final LinearLayout llUserSettingNoMandatoryUpdate;

  @NonNull
  public final BLTextView tvUserSettingImmediatelyUpdate;

  @NonNull
  public final BLTextView tvUserSettingNoMandatoryUpdateCancel;

  @NonNull
  public final BLTextView tvUserSettingNoMandatoryUpdateDoing;

  @NonNull
  public final TextView tvUserSettingUpdateContent2;

  @NonNull
  public final ImageView userImageview;

  @NonNull
  public final TextView userTextview;

  /**
   * Private, so bind is the only way to create an instance, and every value set here has already
   * been checked non-null there.
   */
  private WidgetUserCheckAppUpdateBinding(@NonNull BLLinearLayout rootView,
      @NonNull LinearLayout llUserSettingNoMandatoryUpdate,
      @NonNull BLTextView tvUserSettingImmediatelyUpdate,
      @NonNull BLTextView tvUserSettingNoMandatoryUpdateCancel,
      @NonNull BLTextView tvUserSettingNoMandatoryUpdateDoing,
      @NonNull TextView tvUserSettingUpdateContent2, @NonNull ImageView userImageview,
      @NonNull TextView userTextview) {
    this.rootView = rootView;
    this.llUserSettingNoMandatoryUpdate = llUserSettingNoMandatoryUpdate;
    this.tvUserSettingImmediatelyUpdate = tvUserSettingImmediatelyUpdate;
    this.tvUserSettingNoMandatoryUpdateCancel = tvUserSettingNoMandatoryUpdateCancel;
    this.tvUserSettingNoMandatoryUpdateDoing = tvUserSettingNoMandatoryUpdateDoing;
    this.tvUserSettingUpdateContent2 = tvUserSettingUpdateContent2;
    this.userImageview = userImageview;
    this.userTextview = userTextview;
  }

  /**
   * Returns the same root object on every call; the BLLinearLayout return type narrows the View of
   * ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserCheckAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetUserCheckAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.widget_user_check_app_update, parent, false);
    // Attaching is done here instead; a null parent with attachToParent true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetUserCheckAppUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id and then looks it up, and a null result jumps past the return to the
    // error code. For example, when tv_user_setting_no_mandatory_update_doing is missing, id holds
    // that value and the later ids are never looked up.
    missingId: {
      id = R.id.ll_user_setting_no_mandatory_update;
      LinearLayout llUserSettingNoMandatoryUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUserSettingNoMandatoryUpdate == null) {
        break missingId;
      }

      id = R.id.tv_user_setting_immediately_update;
      BLTextView tvUserSettingImmediatelyUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSettingImmediatelyUpdate == null) {
        break missingId;
      }

      id = R.id.tv_user_setting_no_mandatory_update_cancel;
      BLTextView tvUserSettingNoMandatoryUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSettingNoMandatoryUpdateCancel == null) {
        break missingId;
      }

      id = R.id.tv_user_setting_no_mandatory_update_doing;
      BLTextView tvUserSettingNoMandatoryUpdateDoing = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSettingNoMandatoryUpdateDoing == null) {
        break missingId;
      }

      id = R.id.tv_user_setting_update_content_2;
      TextView tvUserSettingUpdateContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSettingUpdateContent2 == null) {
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

      // Runs only after all seven lookups succeed; the cast throws ClassCastException if the root
      // is not a BLLinearLayout.
      return new WidgetUserCheckAppUpdateBinding((BLLinearLayout) rootView,
          llUserSettingNoMandatoryUpdate, tvUserSettingImmediatelyUpdate,
          tvUserSettingNoMandatoryUpdateCancel, tvUserSettingNoMandatoryUpdateDoing,
          tvUserSettingUpdateContent2, userImageview, userTextview);
    }
    // getResourceName gives the full package:type/name of the missing id, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
