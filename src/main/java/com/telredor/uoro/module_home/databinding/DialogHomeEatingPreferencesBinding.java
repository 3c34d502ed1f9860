/*
 * Binds the eating preferences dialog layout: a LinearLayout root with a close ImageView and a
 * content TextView. inflate creates the root and hands it to bind. bind checks that both children
 * exist before any field is set, so each public field of a returned binding refers to a real view.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;

public final class DialogHomeEatingPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference is kept here; the binding attaches no click listener to it.
   */
  @NonNull
  public final ImageView ivHomeDialogEatingPreferencesClose;

  @NonNull
  public final TextView tvDialogHomeEatingPreferencesContent;

  private DialogHomeEatingPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeDialogEatingPreferencesClose,
      @NonNull TextView tvDialogHomeEatingPreferencesContent) {
    this.rootView = rootView;
    this.ivHomeDialogEatingPreferencesClose = ivHomeDialogEatingPreferencesClose;
    this.tvDialogHomeEatingPreferencesContent = tvDialogHomeEatingPreferencesContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeEatingPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater gives the root no parent-derived LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeEatingPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the attachToParent flag decides attachment. That flag requires a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_home_eating_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeEatingPreferencesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // The close icon is checked before the content text, so when both are missing the error
      // names the icon's id.
      id = R.id.iv_home_dialog_eating_preferences_close;
      ImageView ivHomeDialogEatingPreferencesClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDialogEatingPreferencesClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_home_eating_preferences_content;
      TextView tvDialogHomeEatingPreferencesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHomeEatingPreferencesContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new DialogHomeEatingPreferencesBinding((LinearLayout) rootView,
          ivHomeDialogEatingPreferencesClose, tvDialogHomeEatingPreferencesContent);
    }
    // Reports the id of the lookup that returned null, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
