/*
 * Binds login_fragment_wheel, a LinearLayout root holding a LinearLayout flWheel, a BLTextView
 * tvConfirm and a TextView tvTitle. The two inflate overloads build the tree and delegate to bind,
 * which resolves the three ids in order and throws at the first gap, so construction happens only
 * when every view is present.
 */
package com.telredor.uoro.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_login.R;
import com.noober.background.view.BLTextView;

public final class LoginFragmentWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout; the generic lookup result is cast to this type on assignment, so a
   * different widget under fl_wheel would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout flWheel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private LoginFragmentWheelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flWheel,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flWheel = flWheel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually only when asked; a true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.login_fragment_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentWheelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_wheel;
      LinearLayout flWheel = ViewBindings.findChildViewById(rootView, id);
      if (flWheel == null) {
        break missingId;
      }

      // tv_confirm and tv_title are also used by the birthday binding; each binding searches only
      // under its own rootView, so the shared ids do not clash.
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

      // Reached only after all three lookups succeed; the root cast needs a LinearLayout.
      return new LoginFragmentWheelBinding((LinearLayout) rootView, flWheel, tvConfirm, tvTitle);
    }
    // Example: a tree with fl_wheel and tv_confirm but no tv_title leaves id at R.id.tv_title, and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
