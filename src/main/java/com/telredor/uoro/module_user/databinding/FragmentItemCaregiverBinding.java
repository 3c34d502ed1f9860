/*
 * Binds the fragment_item_caregiver layout, a BLConstraintLayout root holding two TextViews for
 * kind and name. inflate creates the view tree and delegates to bind. bind looks up both children
 * and either builds the binding or throws with the name of the missing one.
 */
package com.telredor.uoro.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_user.R;
import com.noober.background.view.BLConstraintLayout;

public final class FragmentItemCaregiverBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final TextView tvName;

  private FragmentItemCaregiverBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvKind, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvKind = tvKind;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemCaregiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemCaregiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given. The parent then only supplies layout params,
    // and it receives the view through the manual addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_caregiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemCaregiverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tv_kind is checked before tv_name, so when both are absent the error names tv_kind.
    missingId: {
      id = R.id.tv_kind;
      TextView tvKind = ViewBindings.findChildViewById(rootView, id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a BLConstraintLayout; any other root type fails this cast.
      return new FragmentItemCaregiverBinding((BLConstraintLayout) rootView, tvKind, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
