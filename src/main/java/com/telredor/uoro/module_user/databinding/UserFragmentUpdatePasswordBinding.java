/*
 * Binds the user_fragment_update_password layout to typed fields: three EditTexts, a back
 * ImageView, several TextViews and a BLTextView under a LinearLayout root. inflate turns the
 * layout into a view tree and passes it to bind, and bind may also be called on an existing tree.
 * Nine ids are resolved in a fixed order. A returned object therefore always has every field set,
 * while any absent child stops construction with an exception naming it.
 */
package com.telredor.uoro.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_user.R;
import com.noober.background.view.BLTextView;

@SuppressWarnings("all")
public final class UserFragmentUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvGetSmsCode;

  /**
   * Typed as BLTextView, unlike the plain TextView fields. findChildViewById's generic result is
   * assigned to this type, so a tv_login view of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final BLTextView tvLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views that were
   * found.
   */
  private UserFragmentUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAgainPassword, @NonNull EditText etPassword, @NonNull EditText etSmsCode,
      @NonNull ImageView ivBack, @NonNull TextView tvDeviceStatus, @NonNull TextView tvGetSmsCode,
      @NonNull BLTextView tvLogin, @NonNull TextView tvPhone, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAgainPassword = etAgainPassword;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.ivBack = ivBack;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the value handed to bind, and the
    // manual addView then attaches it. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.user_fragment_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentUpdatePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.et_again_password;
      EditText etAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAgainPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      TextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      BLTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new UserFragmentUpdatePasswordBinding((LinearLayout) rootView, etAgainPassword,
          etPassword, etSmsCode, ivBack, tvDeviceStatus, tvGetSmsCode, tvLogin, tvPhone, tvSave);
    }
    // Worked case: if et_again_password and et_password are found but et_sms_code is not, id still
    // holds R.id.et_sms_code. The message then ends with that resource's name, and tv_save and the
    // others before it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
