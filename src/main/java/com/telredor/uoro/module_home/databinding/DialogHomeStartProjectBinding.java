/*
 * Binds the views of the dialog_home_start_project layout to typed fields so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id and constructs the binding only when all three are present;
 * otherwise it throws with the resource name of an absent id. The instance never changes once
 * built, and getRoot returns the inflated BLLinearLayout.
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogHomeStartProjectBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the supplied view to BLLinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView homeTextview60;

  @NonNull
  public final BLTextView homeTextview61;

  @NonNull
  public final BLTextView homeTextview62;

  private DialogHomeStartProjectBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView homeTextview60, @NonNull BLTextView homeTextview61,
      @NonNull BLTextView homeTextview62) {
    this.rootView = rootView;
    this.homeTextview60 = homeTextview60;
    this.homeTextview61 = homeTextview61;
    this.homeTextview62 = homeTextview62;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeStartProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeStartProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters. Attaching
    // is done separately below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_home_start_project, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeStartProjectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in declaration order. For example, with both home_textview61 and home_textview62
    // absent, id holds home_textview61 when the block is left, and that name appears in the
    // exception.
    missingId: {
      id = R.id.home_textview60;
      TextView homeTextview60 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview60 == null) {
        break missingId;
      }

      id = R.id.home_textview61;
      BLTextView homeTextview61 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview61 == null) {
        break missingId;
      }

      id = R.id.home_textview62;
      BLTextView homeTextview62 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview62 == null) {
        break missingId;
      }

      return new DialogHomeStartProjectBinding((BLLinearLayout) rootView, homeTextview60,
          homeTextview61, homeTextview62);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
