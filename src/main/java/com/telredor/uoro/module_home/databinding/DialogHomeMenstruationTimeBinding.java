/*
 * Binds the menstruation time dialog layout: a BLLinearLayout root with one TextView followed by
 * two BLTextViews. inflate creates the root, attaches it only when asked, and passes it to bind.
 * bind resolves the three children in numeric order and either returns a binding whose fields all
 * hold views or throws with the first missing id's name.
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

public final class DialogHomeMenstruationTimeBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView homeTextview60;

  @NonNull
  public final BLTextView homeTextview61;

  @NonNull
  public final BLTextView homeTextview62;

  /**
   * Private, so the only way in is through bind and its presence checks.
   */
  private DialogHomeMenstruationTimeBinding(@NonNull BLLinearLayout rootView,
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
  public static DialogHomeMenstruationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams, and attachToParent is
    // false so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeMenstruationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so attachment can be decided below. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_home_menstruation_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeMenstruationTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // Checked in order from 60 to 62; a missing 61 stops the checks before 62 is looked up.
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

      // The root is cast only after all three children are found.
      return new DialogHomeMenstruationTimeBinding((BLLinearLayout) rootView, homeTextview60,
          homeTextview61, homeTextview62);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
