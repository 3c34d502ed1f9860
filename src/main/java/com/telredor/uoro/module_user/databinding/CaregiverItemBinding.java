/*
 * Holds direct references to the views of the caregiver_item layout, whose root is a FrameLayout.
 * Callers either inflate the layout through inflate or wrap an already inflated view through bind,
 * and both paths end in bind. bind finds a name TextView, a selectbg LinearLayout and three
 * BLTextView role labels by ID, and fails fast if any is absent. getRoot hands back the root for
 * insertion into a container.
 */
package com.telredor.uoro.module_user.databinding;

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

import com.telredor.uoro.module_user.R;
import com.noober.background.view.BLTextView;

public final class CaregiverItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout selectbg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvRole;

  @NonNull
  public final BLTextView tvRole2;

  @NonNull
  public final BLTextView tvRole3;

  private CaregiverItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout selectbg,
      @NonNull TextView tvName, @NonNull BLTextView tvRole, @NonNull BLTextView tvRole2,
      @NonNull BLTextView tvRole3) {
    this.rootView = rootView;
    this.selectbg = selectbg;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvRole2 = tvRole2;
    this.tvRole3 = tvRole3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaregiverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaregiverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by hand below, so passing attachToParent
    // as true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.caregiver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaregiverItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its lookup, so on a break id still names the first missing view
    // in lookup order, and the error message reports that view.
    missingId: {
      id = R.id.selectbg;
      LinearLayout selectbg = ViewBindings.findChildViewById(rootView, id);
      if (selectbg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      BLTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role2;
      BLTextView tvRole2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRole2 == null) {
        break missingId;
      }

      id = R.id.tv_role3;
      BLTextView tvRole3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRole3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new CaregiverItemBinding((FrameLayout) rootView, selectbg, tvName, tvRole, tvRole2,
          tvRole3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a root lacking tv_role2 passes three lookups, breaks at the fourth and throws
    // with that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
