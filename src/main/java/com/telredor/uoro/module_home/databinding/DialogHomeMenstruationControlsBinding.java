/*
 * Binds the menstruation controls dialog layout, giving typed access to a BLTextView, a DatePicker
 * and a TextView under a BLLinearLayout root. inflate produces the root and optionally adds it to
 * parent, then calls bind. bind finds the three children in order and throws with the first
 * missing id's resource name if any lookup fails.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogHomeMenstruationControlsBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView btvHomeMenstrualSure;

  /**
   * The DatePicker is exposed directly; the binding neither reads nor sets its date.
   */
  @NonNull
  public final DatePicker dpHomeMenstrualDatapicker;

  @NonNull
  public final TextView homeTextview63;

  /**
   * Private, so instances are built only by bind after every lookup succeeded.
   */
  private DialogHomeMenstruationControlsBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView btvHomeMenstrualSure, @NonNull DatePicker dpHomeMenstrualDatapicker,
      @NonNull TextView homeTextview63) {
    this.rootView = rootView;
    this.btvHomeMenstrualSure = btvHomeMenstrualSure;
    this.dpHomeMenstrualDatapicker = dpHomeMenstrualDatapicker;
    this.homeTextview63 = homeTextview63;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeMenstruationControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeMenstruationControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attachment happens in the next step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_menstruation_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeMenstruationControlsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // The order of the checks decides which id is reported when several views are missing.
      id = R.id.btv_home_menstrual_sure;
      BLTextView btvHomeMenstrualSure = ViewBindings.findChildViewById(rootView, id);
      if (btvHomeMenstrualSure == null) {
        break missingId;
      }

      // R field names are case sensitive, so this mixed-case id must match the layout's id exactly
      // as written.
      id = R.id.dp_home_Menstrual_datapicker;
      DatePicker dpHomeMenstrualDatapicker = ViewBindings.findChildViewById(rootView, id);
      if (dpHomeMenstrualDatapicker == null) {
        break missingId;
      }

      id = R.id.home_textview63;
      TextView homeTextview63 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview63 == null) {
        break missingId;
      }

      // A root that is not a BLLinearLayout fails with ClassCastException here, after all lookups
      // have passed.
      return new DialogHomeMenstruationControlsBinding((BLLinearLayout) rootView, btvHomeMenstrualSure,
          dpHomeMenstrualDatapicker, homeTextview63);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
