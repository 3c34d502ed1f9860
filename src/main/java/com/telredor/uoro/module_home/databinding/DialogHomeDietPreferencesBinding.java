/*
 * Binds the diet preferences dialog layout: a LinearLayout root holding three TextViews and one
 * BLTextView. inflate creates the root without attaching it, adds it to parent if asked, and then
 * calls bind. bind looks up the four children in order and either builds the binding or throws
 * with the name of the first missing id.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;
import com.noober.background.view.BLTextView;

public final class DialogHomeDietPreferencesBinding implements ViewBinding {
  /**
   * Returned by getRoot(); this is the view a dialog would show as its content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeTextview31;

  @NonNull
  public final TextView homeTextview32;

  @NonNull
  public final TextView homeTextview33;

  @NonNull
  public final BLTextView homeTextview34;

  /**
   * Private, so every instance passes through bind's presence checks first.
   */
  private DialogHomeDietPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeTextview31, @NonNull TextView homeTextview32,
      @NonNull TextView homeTextview33, @NonNull BLTextView homeTextview34) {
    this.rootView = rootView;
    this.homeTextview31 = homeTextview31;
    this.homeTextview32 = homeTextview32;
    this.homeTextview33 = homeTextview33;
    this.homeTextview34 = homeTextview34;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeDietPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeDietPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is decided below. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_home_diet_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeDietPreferencesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // Checked in order from 31 to 34, so the error names the lowest-numbered view that is
      // missing.
      id = R.id.home_textview31;
      TextView homeTextview31 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview31 == null) {
        break missingId;
      }

      id = R.id.home_textview32;
      TextView homeTextview32 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview32 == null) {
        break missingId;
      }

      id = R.id.home_textview33;
      TextView homeTextview33 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview33 == null) {
        break missingId;
      }

      id = R.id.home_textview34;
      BLTextView homeTextview34 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview34 == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a LinearLayout throws
      // ClassCastException only after all four children were found.
      return new DialogHomeDietPreferencesBinding((LinearLayout) rootView, homeTextview31,
          homeTextview32, homeTextview33, homeTextview34);
    }
    // id holds the failed lookup's id, and getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
