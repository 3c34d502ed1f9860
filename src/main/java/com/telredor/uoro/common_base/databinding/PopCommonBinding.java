/*
 * View binding for the pop_common layout, whose BLConstraintLayout root holds a close button
 * (ibClose) and a rounded image (ivContent). inflate builds the tree and bind resolves both
 * children, failing on the first one it does not find.
 */
package com.telredor.uoro.common_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.common_base.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageButton;

public final class PopCommonBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLImageButton ibClose;

  @NonNull
  public final RoundedImageView ivContent;

  private PopCommonBinding(@NonNull BLConstraintLayout rootView, @NonNull BLImageButton ibClose,
      @NonNull RoundedImageView ivContent) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent's layout params still apply, then attached
    // manually; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pop_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order: if ib_close is missing, iv_content is never searched and
      // the error names ib_close.
      id = R.id.ib_close;
      BLImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundedImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a BLConstraintLayout or the cast
      // throws.
      return new PopCommonBinding((BLConstraintLayout) rootView, ibClose, ivContent);
    }
    // Resolves the failing id to its resource name so the exception points at the layout entry
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
