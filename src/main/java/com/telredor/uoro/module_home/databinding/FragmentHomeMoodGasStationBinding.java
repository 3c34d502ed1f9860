/*
 * Holds typed references to the sixteen views of fragment_home_mood_gas_station, rooted at a
 * LinearLayout, with no variables or observers. inflate builds the view tree and hands it to bind.
 * bind checks the ids one by one in a fixed order and either returns a complete instance through
 * the private constructor or throws NullPointerException naming the first id it could not find.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;

/**
 * Instances are built only in bind, after every lookup has returned a view, so no field of a
 * returned instance is null.
 */
public final class FragmentHomeMoodGasStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeImageview;

  @NonNull
  public final ImageView homeImageview14;

  @NonNull
  public final ImageView homeImageview17;

  @NonNull
  public final ImageView homeImageview18;

  @NonNull
  public final ImageView homeImageview19;

  @NonNull
  public final ProgressBar homeProgressbar2;

  @NonNull
  public final TextView homeTextview35;

  @NonNull
  public final TextView homeTextview36;

  @NonNull
  public final TextView homeTextview37;

  @NonNull
  public final TextView homeTextview38;

  @NonNull
  public final TextView homeTextview40;

  @NonNull
  public final TextView homeTextview41;

  @NonNull
  public final ImageView ivMoodLow;

  @NonNull
  public final LinearLayout llHomePartOne;

  @NonNull
  public final LinearLayout llHomePartTwo;

  /**
   * Holds an ImageView looked up under R.id.ll_mood_, although its name starts like the
   * LinearLayout fields above.
   */
  @NonNull
  public final ImageView llMood;

  /**
   * Parameters follow the same order as the lookups in bind. Adding a view means changing the
   * field list, this signature, the assignments and the constructor call in bind together.
   */
  private FragmentHomeMoodGasStationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeImageview, @NonNull ImageView homeImageview14,
      @NonNull ImageView homeImageview17, @NonNull ImageView homeImageview18,
      @NonNull ImageView homeImageview19, @NonNull ProgressBar homeProgressbar2,
      @NonNull TextView homeTextview35, @NonNull TextView homeTextview36,
      @NonNull TextView homeTextview37, @NonNull TextView homeTextview38,
      @NonNull TextView homeTextview40, @NonNull TextView homeTextview41,
      @NonNull ImageView ivMoodLow, @NonNull LinearLayout llHomePartOne,
      @NonNull LinearLayout llHomePartTwo, @NonNull ImageView llMood) {
    this.rootView = rootView;
    this.homeImageview = homeImageview;
    this.homeImageview14 = homeImageview14;
    this.homeImageview17 = homeImageview17;
    this.homeImageview18 = homeImageview18;
    this.homeImageview19 = homeImageview19;
    this.homeProgressbar2 = homeProgressbar2;
    this.homeTextview35 = homeTextview35;
    this.homeTextview36 = homeTextview36;
    this.homeTextview37 = homeTextview37;
    this.homeTextview38 = homeTextview38;
    this.homeTextview40 = homeTextview40;
    this.homeTextview41 = homeTextview41;
    this.ivMoodLow = ivMoodLow;
    this.llHomePartOne = llHomePartOne;
    this.llHomePartTwo = llHomePartTwo;
    this.llMood = llMood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMoodGasStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMoodGasStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true the view is added afterwards with
    // addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_home_mood_gas_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an id is missing the exception comes after the tree has
    // already been placed in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMoodGasStationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Any break jumps past the return to the throw. For example, with home_imageview17 missing,
    // the first two lookups succeed, the third breaks, and the thirteen later ids are never tried.
    missingId: {
      id = R.id.home_imageview;
      // findChildViewById infers ImageView from this variable, so a view of another class under
      // this id raises ClassCastException instead of the missing-id error.
      ImageView homeImageview = ViewBindings.findChildViewById(rootView, id);
      if (homeImageview == null) {
        break missingId;
      }

      id = R.id.home_imageview14;
      ImageView homeImageview14 = ViewBindings.findChildViewById(rootView, id);
      if (homeImageview14 == null) {
        break missingId;
      }

      id = R.id.home_imageview17;
      ImageView homeImageview17 = ViewBindings.findChildViewById(rootView, id);
      if (homeImageview17 == null) {
        break missingId;
      }

      id = R.id.home_imageview18;
      ImageView homeImageview18 = ViewBindings.findChildViewById(rootView, id);
      if (homeImageview18 == null) {
        break missingId;
      }

      id = R.id.home_imageview19;
      ImageView homeImageview19 = ViewBindings.findChildViewById(rootView, id);
      if (homeImageview19 == null) {
        break missingId;
      }

      id = R.id.home_progressbar2;
      // Same pattern for the single ProgressBar: a non-ProgressBar view under this id fails the
      // implicit cast rather than being reported as missing.
      ProgressBar homeProgressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (homeProgressbar2 == null) {
        break missingId;
      }

      id = R.id.home_textview35;
      TextView homeTextview35 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview35 == null) {
        break missingId;
      }

      id = R.id.home_textview36;
      TextView homeTextview36 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview36 == null) {
        break missingId;
      }

      id = R.id.home_textview37;
      TextView homeTextview37 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview37 == null) {
        break missingId;
      }

      id = R.id.home_textview38;
      TextView homeTextview38 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview38 == null) {
        break missingId;
      }

      id = R.id.home_textview40;
      TextView homeTextview40 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview40 == null) {
        break missingId;
      }

      id = R.id.home_textview41;
      TextView homeTextview41 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview41 == null) {
        break missingId;
      }

      id = R.id.iv_mood_low;
      ImageView ivMoodLow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodLow == null) {
        break missingId;
      }

      id = R.id.ll_home_part_one;
      LinearLayout llHomePartOne = ViewBindings.findChildViewById(rootView, id);
      if (llHomePartOne == null) {
        break missingId;
      }

      id = R.id.ll_home_part_two;
      LinearLayout llHomePartTwo = ViewBindings.findChildViewById(rootView, id);
      if (llHomePartTwo == null) {
        break missingId;
      }

      // The id name ends with an underscore, unlike the field it fills; the lookup uses the id
      // exactly as declared in R.
      id = R.id.ll_mood_;
      ImageView llMood = ViewBindings.findChildViewById(rootView, id);
      if (llMood == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root cast throws ClassCastException if
      // the view passed in is not a LinearLayout.
      return new FragmentHomeMoodGasStationBinding((LinearLayout) rootView, homeImageview,
          homeImageview14, homeImageview17, homeImageview18, homeImageview19, homeProgressbar2,
          homeTextview35, homeTextview36, homeTextview37, homeTextview38, homeTextview40,
          homeTextview41, ivMoodLow, llHomePartOne, llHomePartTwo, llMood);
    }
    // The failed id is turned into its full resource name so the exception message identifies the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
