/*
 * Binds phone_code_item, a LinearLayout root with TextViews catalog, name and tvPhoneCode and a
 * RelativeLayout rlCode. Both inflate overloads feed bind, which finds the four ids in order and
 * either returns a binding holding all of them or throws, naming the first one that is absent. The
 * three-argument inflate lets a caller supply a parent, so the view gets that parent's layout
 * params without being attached.
 */
package com.telredor.uoro.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_login.R;

public final class PhoneCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalog;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final TextView tvPhoneCode;

  /**
   * Only bind calls this, once all four lookups are non-null.
   */
  private PhoneCodeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catalog,
      @NonNull TextView name, @NonNull RelativeLayout rlCode, @NonNull TextView tvPhoneCode) {
    this.rootView = rootView;
    this.catalog = catalog;
    this.name = name;
    this.rlCode = rlCode;
    this.tvPhoneCode = tvPhoneCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches only if asked; with attachToParent true, the
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.phone_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.catalog;
      TextView catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      // id is updated before each lookup, so a break here leaves R.id.name for the message.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is another view type.
      return new PhoneCodeItemBinding((LinearLayout) rootView, catalog, name, rlCode, tvPhoneCode);
    }
    // For a tree missing both rl_code and tv_phone_code, the exception names rl_code, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
