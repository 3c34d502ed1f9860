/*
 * Binds the equipment_dialog_check_skin_succes_tips layout: a BLFrameLayout root containing a
 * single TextView. inflate creates the tree and bind wraps it. The root is reachable both through
 * getRoot and through the public root field, which hold the same object. The one lookup, tv_tips,
 * throws with its resource name if it is absent.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLFrameLayout;

public final class EquipmentDialogCheckSkinSuccesTipsBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  /**
   * Set from the cast root in bind rather than found by ID, so it is always identical to rootView.
   */
  @NonNull
  public final BLFrameLayout root;

  @NonNull
  public final TextView tvTips;

  private EquipmentDialogCheckSkinSuccesTipsBinding(@NonNull BLFrameLayout rootView,
      @NonNull BLFrameLayout root, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.root = root;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentDialogCheckSkinSuccesTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentDialogCheckSkinSuccesTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the BLFrameLayout root, not parent.
    View root = inflater.inflate(R.layout.equipment_dialog_check_skin_succes_tips, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogCheckSkinSuccesTipsBinding bind(@NonNull View rootView) {
    // The root layout itself is the "root" view.
    BLFrameLayout root = (BLFrameLayout) rootView;

    // With only one lookup, the error path can only ever report tv_tips.
    int id;
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root was already cast above, so this second cast of the same view cannot fail.
      return new EquipmentDialogCheckSkinSuccesTipsBinding((BLFrameLayout) rootView, root, tvTips);
    }
    // The resource name, not the raw int, goes into the message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
