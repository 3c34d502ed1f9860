/*
 * Binds the login_dialog_bottom layout, whose root is a LinearLayout, to typed fields for a
 * FragmentContainerView and a BLFrameLayout. Both inflate overloads funnel into bind, which looks
 * up each child by id in a fixed order and either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.telredor.uoro.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_login.R;
import com.noober.background.view.BLFrameLayout;

public final class LoginDialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fcContent;

  @NonNull
  public final BLFrameLayout flPoint;

  @NonNull
  public final LinearLayout root;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private LoginDialogBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fcContent, @NonNull BLFrameLayout flPoint,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.fcContent = fcContent;
    this.flPoint = flPoint;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards; a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.login_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fc_content;
      FragmentContainerView fcContent = ViewBindings.findChildViewById(rootView, id);
      if (fcContent == null) {
        break missingId;
      }

      id = R.id.fl_point;
      BLFrameLayout flPoint = ViewBindings.findChildViewById(rootView, id);
      if (flPoint == null) {
        break missingId;
      }

      // root and rootView end up as the same LinearLayout object; the cast throws
      // ClassCastException if the given view is any other type.
      LinearLayout root = (LinearLayout) rootView;

      return new LoginDialogBottomBinding((LinearLayout) rootView, fcContent, flPoint, root);
    }
    // For example, if fc_content is found but fl_point is not, id still holds R.id.fl_point here,
    // so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
