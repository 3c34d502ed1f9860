/*
 * Binds login_fragment_edit_birthday, a LinearLayout root holding a FrameLayout datePicker, a
 * BLTextView tvConfirm and a TextView tvTitle. Callers either inflate the layout here or pass an
 * existing view to bind; both routes end in bind, which fills all three fields or throws, so no
 * field is null on a returned instance.
 */
package com.telredor.uoro.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_login.R;
import com.noober.background.view.BLTextView;

public final class LoginFragmentEditBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout datePicker;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private LoginFragmentEditBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout datePicker, @NonNull BLTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentEditBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentEditBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives both paths the same steps before bind;
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.login_fragment_edit_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentEditBirthdayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id for the message after
      // the block.
      id = R.id.date_picker;
      FrameLayout datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when date_picker, tv_confirm and tv_title all resolved; the LinearLayout cast
      // fails with ClassCastException for any other root.
      return new LoginFragmentEditBirthdayBinding((LinearLayout) rootView, datePicker, tvConfirm,
          tvTitle);
    }
    // If rootView comes from a tree lacking date_picker, this reports date_picker's resource name,
    // since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
