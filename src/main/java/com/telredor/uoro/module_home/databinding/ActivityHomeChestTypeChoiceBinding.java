/*
 * Holds typed references to one inflated activity_home_chest_type_choice layout: its root
 * LinearLayout and twenty-five views found beneath it. A caller gets an instance either from
 * inflate, which builds the view tree and passes it to bind, or from bind directly with a tree
 * inflated elsewhere. bind looks up every id in one fixed order. It either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find, so no
 * instance ever holds a null view field.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLTextView;

/**
 * Every view field is public and final, so callers read views directly, as in
 * binding.tvChestTypeNext, and the set of views never changes after construction.
 */
public final class ActivityHomeChestTypeChoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is fixed by the LinearLayout cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The BL-prefixed types come from the com.noober.background.view package and are looked up
   * exactly like the platform ImageView and TextView fields; only their declared types differ.
   */
  @NonNull
  public final BLImageView blivHomePleuralImageDisplay;

  @NonNull
  public final ImageView homeImageview2;

  @NonNull
  public final ImageView homeImageview6;

  @NonNull
  public final TextView homeTextview17;

  @NonNull
  public final TextView homeTextview19;

  /**
   * Both containers are required, so bind fails if either is absent from the layout, even if a
   * screen shows only one of them.
   */
  @NonNull
  public final LinearLayout llChestTypeChoice;

  @NonNull
  public final LinearLayout llChestTypeResult;

  @NonNull
  public final ImageView lvHomeChestTypeContainerPicture;

  /**
   * Nothing here links a radio group to its buttons; the group and button fields are independent
   * references to whatever views carry those ids.
   */
  @NonNull
  public final RadioGroup rgHomeChestTypeChassis;

  @NonNull
  public final BLRadioButton rgHomeChestTypeChassisBig;

  @NonNull
  public final BLRadioButton rgHomeChestTypeChassisMiddle;

  @NonNull
  public final BLRadioButton rgHomeChestTypeChassisSmall;

  @NonNull
  public final RadioGroup rgHomeChestTypeStiffness;

  @NonNull
  public final BLRadioButton rgHomeChestTypeStiffnessHeight;

  @NonNull
  public final BLRadioButton rgHomeChestTypeStiffnessLow;

  @NonNull
  public final BLRadioButton rgHomeChestTypeStiffnessMiddle;

  @NonNull
  public final RadioGroup rgHomeChestTypeUplift;

  @NonNull
  public final BLRadioButton rgHomeChestTypeUpliftHeight;

  @NonNull
  public final BLRadioButton rgHomeChestTypeUpliftLow;

  @NonNull
  public final BLRadioButton rgHomeChestTypeUpliftMiddle;

  @NonNull
  public final BLTextView tvChestTypeNext;

  @NonNull
  public final BLTextView tvChestTypeResult;

  @NonNull
  public final TextView tvHomePleuralTextviewBreastFeature;

  @NonNull
  public final TextView tvHomePleuralTextviewBreastShape;

  @NonNull
  public final TextView tvHomePleuralTextviewBreastTrouble;

  /**
   * Private, so bind is the only way to create an instance; it stores each argument unchecked,
   * relying on bind having already rejected nulls.
   */
  private ActivityHomeChestTypeChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull BLImageView blivHomePleuralImageDisplay, @NonNull ImageView homeImageview2,
      @NonNull ImageView homeImageview6, @NonNull TextView homeTextview17,
      @NonNull TextView homeTextview19, @NonNull LinearLayout llChestTypeChoice,
      @NonNull LinearLayout llChestTypeResult, @NonNull ImageView lvHomeChestTypeContainerPicture,
      @NonNull RadioGroup rgHomeChestTypeChassis,
      @NonNull BLRadioButton rgHomeChestTypeChassisBig,
      @NonNull BLRadioButton rgHomeChestTypeChassisMiddle,
      @NonNull BLRadioButton rgHomeChestTypeChassisSmall,
      @NonNull RadioGroup rgHomeChestTypeStiffness,
      @NonNull BLRadioButton rgHomeChestTypeStiffnessHeight,
      @NonNull BLRadioButton rgHomeChestTypeStiffnessLow,
      @NonNull BLRadioButton rgHomeChestTypeStiffnessMiddle,
      @NonNull RadioGroup rgHomeChestTypeUplift,
      @NonNull BLRadioButton rgHomeChestTypeUpliftHeight,
      @NonNull BLRadioButton rgHomeChestTypeUpliftLow,
      @NonNull BLRadioButton rgHomeChestTypeUpliftMiddle, @NonNull BLTextView tvChestTypeNext,
      @NonNull BLTextView tvChestTypeResult,
      @NonNull TextView tvHomePleuralTextviewBreastFeature,
      @NonNull TextView tvHomePleuralTextviewBreastShape,
      @NonNull TextView tvHomePleuralTextviewBreastTrouble) {
    this.rootView = rootView;
    this.blivHomePleuralImageDisplay = blivHomePleuralImageDisplay;
    this.homeImageview2 = homeImageview2;
    this.homeImageview6 = homeImageview6;
    this.homeTextview17 = homeTextview17;
    this.homeTextview19 = homeTextview19;
    this.llChestTypeChoice = llChestTypeChoice;
    this.llChestTypeResult = llChestTypeResult;
    this.lvHomeChestTypeContainerPicture = lvHomeChestTypeContainerPicture;
    this.rgHomeChestTypeChassis = rgHomeChestTypeChassis;
    this.rgHomeChestTypeChassisBig = rgHomeChestTypeChassisBig;
    this.rgHomeChestTypeChassisMiddle = rgHomeChestTypeChassisMiddle;
    this.rgHomeChestTypeChassisSmall = rgHomeChestTypeChassisSmall;
    this.rgHomeChestTypeStiffness = rgHomeChestTypeStiffness;
    this.rgHomeChestTypeStiffnessHeight = rgHomeChestTypeStiffnessHeight;
    this.rgHomeChestTypeStiffnessLow = rgHomeChestTypeStiffnessLow;
    this.rgHomeChestTypeStiffnessMiddle = rgHomeChestTypeStiffnessMiddle;
    this.rgHomeChestTypeUplift = rgHomeChestTypeUplift;
    this.rgHomeChestTypeUpliftHeight = rgHomeChestTypeUpliftHeight;
    this.rgHomeChestTypeUpliftLow = rgHomeChestTypeUpliftLow;
    this.rgHomeChestTypeUpliftMiddle = rgHomeChestTypeUpliftMiddle;
    this.tvChestTypeNext = tvChestTypeNext;
    this.tvChestTypeResult = tvChestTypeResult;
    this.tvHomePleuralTextviewBreastFeature = tvHomePleuralTextviewBreastFeature;
    this.tvHomePleuralTextviewBreastShape = tvHomePleuralTextviewBreastShape;
    this.tvHomePleuralTextviewBreastTrouble = tvHomePleuralTextviewBreastTrouble;
  }

  /**
   * Returns the same LinearLayout that bind received, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and the
   * caller must add the root view to the screen itself.
   */
  @NonNull
  public static ActivityHomeChestTypeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityHomeChestTypeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while still returning the inflated layout itself rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.activity_home_chest_type_choice, parent, false);
    // For example, inflate(inflater, container, true) adds the new layout as the last child of
    // container and then binds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout with all twenty-five ids below it. A missing id
   * ends in a NullPointerException; a non-LinearLayout root ends in a ClassCastException.
   */
  @NonNull
  public static ActivityHomeChestTypeChoiceBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in "id".
    int id;
    // Reaching the return means every lookup succeeded; any null lookup skips it and falls through
    // to the throw. Example: if the first six views are found but ll_chest_type_result is not, the
    // seventh lookup breaks with id holding R.id.ll_chest_type_result, and no later view is
    // searched.
    missingId: {
      // id is reassigned before each lookup, so an early exit leaves it holding the id that failed
      // rather than the last one that succeeded.
      id = R.id.bliv_home_pleural_image_display;
      // findChildViewById returns null rather than throwing when no descendant has the id, which
      // makes these null checks the only failure path for lookups.
      BLImageView blivHomePleuralImageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (blivHomePleuralImageDisplay == null) {
        break missingId;
      }

      id = R.id.home_imageview2;
      ImageView homeImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (homeImageview2 == null) {
        break missingId;
      }

      id = R.id.home_imageview6;
      ImageView homeImageview6 = ViewBindings.findChildViewById(rootView, id);
      if (homeImageview6 == null) {
        break missingId;
      }

      id = R.id.home_textview17;
      TextView homeTextview17 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview17 == null) {
        break missingId;
      }

      id = R.id.home_textview19;
      TextView homeTextview19 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview19 == null) {
        break missingId;
      }

      id = R.id.ll_chest_type_choice;
      LinearLayout llChestTypeChoice = ViewBindings.findChildViewById(rootView, id);
      if (llChestTypeChoice == null) {
        break missingId;
      }

      id = R.id.ll_chest_type_result;
      LinearLayout llChestTypeResult = ViewBindings.findChildViewById(rootView, id);
      if (llChestTypeResult == null) {
        break missingId;
      }

      id = R.id.lv_home_chest_type_container_picture;
      ImageView lvHomeChestTypeContainerPicture = ViewBindings.findChildViewById(rootView, id);
      if (lvHomeChestTypeContainerPicture == null) {
        break missingId;
      }

      id = R.id.rg_home_chest_type_chassis;
      RadioGroup rgHomeChestTypeChassis = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeChestTypeChassis == null) {
        break missingId;
      }

      id = R.id.rg_home_chest_type_chassis_big;
      BLRadioButton rgHomeChestTypeChassisBig = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeChestTypeChassisBig == null) {
        break missingId;
      }

      id = R.id.rg_home_chest_type_chassis_middle;
      BLRadioButton rgHomeChestTypeChassisMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeChestTypeChassisMiddle == null) {
        break missingId;
      }

      id = R.id.rg_home_chest_type_chassis_small;
      BLRadioButton rgHomeChestTypeChassisSmall = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeChestTypeChassisSmall == null) {
        break missingId;
      }

      id = R.id.rg_home_chest_type_stiffness;
      RadioGroup rgHomeChestTypeStiffness = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeChestTypeStiffness == null) {
        break missingId;
      }

      id = R.id.rg_home_chest_type_stiffness_height;
      BLRadioButton rgHomeChestTypeStiffnessHeight = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeChestTypeStiffnessHeight == null) {
        break missingId;
      }

      id = R.id.rg_home_chest_type_stiffness_low;
      BLRadioButton rgHomeChestTypeStiffnessLow = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeChestTypeStiffnessLow == null) {
        break missingId;
      }

      id = R.id.rg_home_chest_type_stiffness_middle;
      BLRadioButton rgHomeChestTypeStiffnessMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeChestTypeStiffnessMiddle == null) {
        break missingId;
      }

      id = R.id.rg_home_chest_type_uplift;
      RadioGroup rgHomeChestTypeUplift = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeChestTypeUplift == null) {
        break missingId;
      }

      id = R.id.rg_home_chest_type_uplift_height;
      BLRadioButton rgHomeChestTypeUpliftHeight = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeChestTypeUpliftHeight == null) {
        break missingId;
      }

      id = R.id.rg_home_chest_type_uplift_low;
      BLRadioButton rgHomeChestTypeUpliftLow = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeChestTypeUpliftLow == null) {
        break missingId;
      }

      id = R.id.rg_home_chest_type_uplift_middle;
      BLRadioButton rgHomeChestTypeUpliftMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeChestTypeUpliftMiddle == null) {
        break missingId;
      }

      id = R.id.tv_chest_type_next;
      BLTextView tvChestTypeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvChestTypeNext == null) {
        break missingId;
      }

      id = R.id.tv_chest_type_result;
      BLTextView tvChestTypeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvChestTypeResult == null) {
        break missingId;
      }

      // These three resource ids keep camelCase segments, so renaming them in the layout requires
      // matching changes here.
      id = R.id.tv_home_pleural_textview_breastFeature;
      TextView tvHomePleuralTextviewBreastFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePleuralTextviewBreastFeature == null) {
        break missingId;
      }

      id = R.id.tv_home_pleural_textview_breastShape;
      TextView tvHomePleuralTextviewBreastShape = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePleuralTextviewBreastShape == null) {
        break missingId;
      }

      id = R.id.tv_home_pleural_textview_breastTrouble;
      TextView tvHomePleuralTextviewBreastTrouble = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePleuralTextviewBreastTrouble == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a layout missing an id reports that id even
      // when its root is not a LinearLayout.
      return new ActivityHomeChestTypeChoiceBinding((LinearLayout) rootView,
          blivHomePleuralImageDisplay, homeImageview2, homeImageview6, homeTextview17,
          homeTextview19, llChestTypeChoice, llChestTypeResult, lvHomeChestTypeContainerPicture,
          rgHomeChestTypeChassis, rgHomeChestTypeChassisBig, rgHomeChestTypeChassisMiddle,
          rgHomeChestTypeChassisSmall, rgHomeChestTypeStiffness, rgHomeChestTypeStiffnessHeight,
          rgHomeChestTypeStiffnessLow, rgHomeChestTypeStiffnessMiddle, rgHomeChestTypeUplift,
          rgHomeChestTypeUpliftHeight, rgHomeChestTypeUpliftLow, rgHomeChestTypeUpliftMiddle,
          tvChestTypeNext, tvChestTypeResult, tvHomePleuralTextviewBreastFeature,
          tvHomePleuralTextviewBreastShape, tvHomePleuralTextviewBreastTrouble);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, giving a message such as "Missing required view with ID:
    // …:id/ll_chest_type_result".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block, and a layout mismatch surfaces as a crash at bind
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
