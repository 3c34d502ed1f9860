/*
 * Binds the dialog_home_unlock layout: inflate builds the tree and passes its root to bind, which
 * finds four child views by id and returns them with the root in one holder of final fields, or
 * throws and names the first id it could not find.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class DialogHomeUnlockBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView homeTextview24;

  @NonNull
  public final BLTextView homeTextview25;

  @NonNull
  public final BLTextView homeTextview26;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View homeView;

  /**
   * Reached only from bind after all four lookups succeed, so every field is set.
   */
  private DialogHomeUnlockBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView homeTextview24, @NonNull BLTextView homeTextview25,
      @NonNull BLTextView homeTextview26, @NonNull View homeView) {
    this.rootView = rootView;
    this.homeTextview24 = homeTextview24;
    this.homeTextview25 = homeTextview25;
    this.homeTextview26 = homeTextview26;
    this.homeView = homeView;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout's root, and attaching is done
    // separately just below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_home_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeUnlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.home_textview24;
      TextView homeTextview24 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview24 == null) {
        break missingId;
      }

      id = R.id.home_textview25;
      BLTextView homeTextview25 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview25 == null) {
        break missingId;
      }

      id = R.id.home_textview26;
      BLTextView homeTextview26 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview26 == null) {
        break missingId;
      }

      id = R.id.home_view;
      View homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a BLConstraintLayout fails with
      // ClassCastException only after all children are found.
      return new DialogHomeUnlockBinding((BLConstraintLayout) rootView, homeTextview24,
          homeTextview25, homeTextview26, homeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
