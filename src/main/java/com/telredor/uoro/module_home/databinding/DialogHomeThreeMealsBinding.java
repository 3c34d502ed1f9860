/*
 * Binds the dialog_home_three_meals layout: inflate builds the view tree from that layout and
 * hands its root to bind, which looks up 42 child views by id and wraps them, with the root, in
 * one holder of final fields. Callers reach the widgets through the public fields and the root
 * through getRoot. bind either returns a holder in which every field is set, or it throws and
 * names the first id it could not find, so a partly filled binding is never handed out. Radio
 * buttons and radio groups are fetched as separate fields, and the holder records no link between
 * a button and its group.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLTextView;

public final class DialogHomeThreeMealsBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed only through getRoot; bind casts
   * the view it is given to this type, so any other root class fails there.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLRadioButton btnBreakfastNo;

  @NonNull
  public final BLRadioButton homeButton;

  @NonNull
  public final BLTextView homeButton3;

  @NonNull
  public final TextView homeTextview27;

  @NonNull
  public final TextView homeTextview30;

  /**
   * The field name keeps the spelling of its id, ll_home_breakfeast; renaming either one alone
   * breaks the lookup in bind.
   */
  @NonNull
  public final BLLinearLayout llHomeBreakfeast;

  @NonNull
  public final BLLinearLayout llHomeLunch;

  /**
   * The Y/N radio buttons of each food are bound one by one, next to the matching rg...Is group,
   * so code can either check a single button or read the group's checked id.
   */
  @NonNull
  public final BLRadioButton rbEggsN;

  @NonNull
  public final BLRadioButton rbEggsY;

  @NonNull
  public final BLRadioButton rbFruitN;

  @NonNull
  public final BLRadioButton rbFruitY;

  @NonNull
  public final BLRadioButton rbHomeN;

  @NonNull
  public final BLRadioButton rbHomeY;

  @NonNull
  public final BLRadioButton rbLunchDinnerFishN;

  @NonNull
  public final BLRadioButton rbLunchDinnerFishY;

  @NonNull
  public final BLRadioButton rbLunchDinnerMeatN;

  @NonNull
  public final BLRadioButton rbLunchDinnerMeatY;

  @NonNull
  public final BLRadioButton rbLunchDinnerNutsN;

  @NonNull
  public final BLRadioButton rbLunchDinnerNutsY;

  @NonNull
  public final BLRadioButton rbLunchDinnerVegetablesN;

  @NonNull
  public final BLRadioButton rbLunchDinnerVegetablesY;

  @NonNull
  public final BLRadioButton rbStarchN;

  @NonNull
  public final BLRadioButton rbStarchY;

  /**
   * The nine rg fields are plain RadioGroup, not a BL type, so only the stock RadioGroup methods
   * are available on them.
   */
  @NonNull
  public final RadioGroup rgBreastIs;

  @NonNull
  public final RadioGroup rgEggsIs;

  @NonNull
  public final RadioGroup rgFruitIs;

  @NonNull
  public final RadioGroup rgHomeDrink;

  @NonNull
  public final RadioGroup rgLunchDinnerFishIs;

  @NonNull
  public final RadioGroup rgLunchDinnerMeatIs;

  @NonNull
  public final RadioGroup rgLunchDinnerNutsIs;

  @NonNull
  public final RadioGroup rgLunchDinnerVegetablesIs;

  @NonNull
  public final RadioGroup rgStarchIs;

  @NonNull
  public final TextView tvDietWidgetDrink;

  /**
   * Bound from the id tv_widget_, which ends in an underscore; the field name drops it.
   */
  @NonNull
  public final TextView tvWidget;

  /**
   * Typed as LinearLayout despite the tv prefix, so TextView methods such as setText are not
   * available on it; bind casts the found view to LinearLayout.
   */
  @NonNull
  public final LinearLayout tvWidgetDietDinner;

  @NonNull
  public final TextView tvWidgetDietFish;

  @NonNull
  public final TextView tvWidgetDietFruit;

  @NonNull
  public final TextView tvWidgetDietMeat;

  @NonNull
  public final TextView tvWidgetDietNuts;

  /**
   * Keeps the spelling of its id, tv_widget_diet_startch, so a search for "starch" will not find
   * it.
   */
  @NonNull
  public final TextView tvWidgetDietStartch;

  @NonNull
  public final TextView tvWidgetDietVegetable;

  @NonNull
  public final TextView tvWidgetDietYesterday;

  private DialogHomeThreeMealsBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLRadioButton btnBreakfastNo, @NonNull BLRadioButton homeButton,
      @NonNull BLTextView homeButton3, @NonNull TextView homeTextview27,
      @NonNull TextView homeTextview30, @NonNull BLLinearLayout llHomeBreakfeast,
      @NonNull BLLinearLayout llHomeLunch, @NonNull BLRadioButton rbEggsN,
      @NonNull BLRadioButton rbEggsY, @NonNull BLRadioButton rbFruitN, @NonNull BLRadioButton rbFruitY,
      @NonNull BLRadioButton rbHomeN, @NonNull BLRadioButton rbHomeY,
      @NonNull BLRadioButton rbLunchDinnerFishN, @NonNull BLRadioButton rbLunchDinnerFishY,
      @NonNull BLRadioButton rbLunchDinnerMeatN, @NonNull BLRadioButton rbLunchDinnerMeatY,
      @NonNull BLRadioButton rbLunchDinnerNutsN, @NonNull BLRadioButton rbLunchDinnerNutsY,
      @NonNull BLRadioButton rbLunchDinnerVegetablesN,
      @NonNull BLRadioButton rbLunchDinnerVegetablesY, @NonNull BLRadioButton rbStarchN,
      @NonNull BLRadioButton rbStarchY, @NonNull RadioGroup rgBreastIs, @NonNull RadioGroup rgEggsIs,
      @NonNull RadioGroup rgFruitIs, @NonNull RadioGroup rgHomeDrink,
      @NonNull RadioGroup rgLunchDinnerFishIs, @NonNull RadioGroup rgLunchDinnerMeatIs,
      @NonNull RadioGroup rgLunchDinnerNutsIs, @NonNull RadioGroup rgLunchDinnerVegetablesIs,
      @NonNull RadioGroup rgStarchIs, @NonNull TextView tvDietWidgetDrink,
      @NonNull TextView tvWidget, @NonNull LinearLayout tvWidgetDietDinner,
      @NonNull TextView tvWidgetDietFish, @NonNull TextView tvWidgetDietFruit,
      @NonNull TextView tvWidgetDietMeat, @NonNull TextView tvWidgetDietNuts,
      @NonNull TextView tvWidgetDietStartch, @NonNull TextView tvWidgetDietVegetable,
      @NonNull TextView tvWidgetDietYesterday) {
    // Only references are stored here: the views stay attached to the root's tree, and changes
    // made through a field show on screen.
    this.rootView = rootView;
    this.btnBreakfastNo = btnBreakfastNo;
    this.homeButton = homeButton;
    this.homeButton3 = homeButton3;
    this.homeTextview27 = homeTextview27;
    this.homeTextview30 = homeTextview30;
    this.llHomeBreakfeast = llHomeBreakfeast;
    this.llHomeLunch = llHomeLunch;
    this.rbEggsN = rbEggsN;
    this.rbEggsY = rbEggsY;
    this.rbFruitN = rbFruitN;
    this.rbFruitY = rbFruitY;
    this.rbHomeN = rbHomeN;
    this.rbHomeY = rbHomeY;
    this.rbLunchDinnerFishN = rbLunchDinnerFishN;
    this.rbLunchDinnerFishY = rbLunchDinnerFishY;
    this.rbLunchDinnerMeatN = rbLunchDinnerMeatN;
    this.rbLunchDinnerMeatY = rbLunchDinnerMeatY;
    this.rbLunchDinnerNutsN = rbLunchDinnerNutsN;
    this.rbLunchDinnerNutsY = rbLunchDinnerNutsY;
    this.rbLunchDinnerVegetablesN = rbLunchDinnerVegetablesN;
    this.rbLunchDinnerVegetablesY = rbLunchDinnerVegetablesY;
    this.rbStarchN = rbStarchN;
    this.rbStarchY = rbStarchY;
    this.rgBreastIs = rgBreastIs;
    this.rgEggsIs = rgEggsIs;
    this.rgFruitIs = rgFruitIs;
    this.rgHomeDrink = rgHomeDrink;
    this.rgLunchDinnerFishIs = rgLunchDinnerFishIs;
    this.rgLunchDinnerMeatIs = rgLunchDinnerMeatIs;
    this.rgLunchDinnerNutsIs = rgLunchDinnerNutsIs;
    this.rgLunchDinnerVegetablesIs = rgLunchDinnerVegetablesIs;
    this.rgStarchIs = rgStarchIs;
    this.tvDietWidgetDrink = tvDietWidgetDrink;
    this.tvWidget = tvWidget;
    this.tvWidgetDietDinner = tvWidgetDietDinner;
    this.tvWidgetDietFish = tvWidgetDietFish;
    this.tvWidgetDietFruit = tvWidgetDietFruit;
    this.tvWidgetDietMeat = tvWidgetDietMeat;
    this.tvWidgetDietNuts = tvWidgetDietNuts;
    this.tvWidgetDietStartch = tvWidgetDietStartch;
    this.tvWidgetDietVegetable = tvWidgetDietVegetable;
    this.tvWidgetDietYesterday = tvWidgetDietYesterday;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    // Returns the same object that bind received, typed as BLLinearLayout, so no cast is needed
    // when it is added to a window or container.
    return rootView;
  }

  @NonNull
  public static DialogHomeThreeMealsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeThreeMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root
    // rather than the parent; the parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.dialog_home_three_meals, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, since addView is called on it
      // directly here.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception comes after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogHomeThreeMealsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so a break always leaves id holding the failing
    // view's id. For example, if rb_eggs_n and rg_starch_is were both absent, the exception names
    // rb_eggs_n, because it is checked first.
    missingId: {
      id = R.id.btn_breakfast_no;
      // findChildViewById searches below rootView, and the result is cast to the declared local
      // type; a view that has this id but is of another class throws ClassCastException here, not
      // the missing-view error.
      BLRadioButton btnBreakfastNo = ViewBindings.findChildViewById(rootView, id);
      if (btnBreakfastNo == null) {
        break missingId;
      }

      id = R.id.home_button;
      BLRadioButton homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.home_button3;
      BLTextView homeButton3 = ViewBindings.findChildViewById(rootView, id);
      if (homeButton3 == null) {
        break missingId;
      }

      id = R.id.home_textview27;
      TextView homeTextview27 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview27 == null) {
        break missingId;
      }

      id = R.id.home_textview30;
      TextView homeTextview30 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview30 == null) {
        break missingId;
      }

      id = R.id.ll_home_breakfeast;
      BLLinearLayout llHomeBreakfeast = ViewBindings.findChildViewById(rootView, id);
      if (llHomeBreakfeast == null) {
        break missingId;
      }

      id = R.id.ll_home_lunch;
      BLLinearLayout llHomeLunch = ViewBindings.findChildViewById(rootView, id);
      if (llHomeLunch == null) {
        break missingId;
      }

      id = R.id.rb_eggs_n;
      BLRadioButton rbEggsN = ViewBindings.findChildViewById(rootView, id);
      if (rbEggsN == null) {
        break missingId;
      }

      id = R.id.rb_eggs_y;
      BLRadioButton rbEggsY = ViewBindings.findChildViewById(rootView, id);
      if (rbEggsY == null) {
        break missingId;
      }

      id = R.id.rb_fruit_n;
      BLRadioButton rbFruitN = ViewBindings.findChildViewById(rootView, id);
      if (rbFruitN == null) {
        break missingId;
      }

      id = R.id.rb_fruit_y;
      BLRadioButton rbFruitY = ViewBindings.findChildViewById(rootView, id);
      if (rbFruitY == null) {
        break missingId;
      }

      id = R.id.rb_home_n;
      BLRadioButton rbHomeN = ViewBindings.findChildViewById(rootView, id);
      if (rbHomeN == null) {
        break missingId;
      }

      id = R.id.rb_home_y;
      BLRadioButton rbHomeY = ViewBindings.findChildViewById(rootView, id);
      if (rbHomeY == null) {
        break missingId;
      }

      id = R.id.rb_lunch_dinner_fish_n;
      BLRadioButton rbLunchDinnerFishN = ViewBindings.findChildViewById(rootView, id);
      if (rbLunchDinnerFishN == null) {
        break missingId;
      }

      id = R.id.rb_lunch_dinner_fish_y;
      BLRadioButton rbLunchDinnerFishY = ViewBindings.findChildViewById(rootView, id);
      if (rbLunchDinnerFishY == null) {
        break missingId;
      }

      id = R.id.rb_lunch_dinner_meat_n;
      BLRadioButton rbLunchDinnerMeatN = ViewBindings.findChildViewById(rootView, id);
      if (rbLunchDinnerMeatN == null) {
        break missingId;
      }

      id = R.id.rb_lunch_dinner_meat_y;
      BLRadioButton rbLunchDinnerMeatY = ViewBindings.findChildViewById(rootView, id);
      if (rbLunchDinnerMeatY == null) {
        break missingId;
      }

      id = R.id.rb_lunch_dinner_nuts_n;
      BLRadioButton rbLunchDinnerNutsN = ViewBindings.findChildViewById(rootView, id);
      if (rbLunchDinnerNutsN == null) {
        break missingId;
      }

      id = R.id.rb_lunch_dinner_nuts_y;
      BLRadioButton rbLunchDinnerNutsY = ViewBindings.findChildViewById(rootView, id);
      if (rbLunchDinnerNutsY == null) {
        break missingId;
      }

      id = R.id.rb_lunch_dinner_vegetables_n;
      BLRadioButton rbLunchDinnerVegetablesN = ViewBindings.findChildViewById(rootView, id);
      if (rbLunchDinnerVegetablesN == null) {
        break missingId;
      }

      id = R.id.rb_lunch_dinner_vegetables_y;
      BLRadioButton rbLunchDinnerVegetablesY = ViewBindings.findChildViewById(rootView, id);
      if (rbLunchDinnerVegetablesY == null) {
        break missingId;
      }

      id = R.id.rb_starch_n;
      BLRadioButton rbStarchN = ViewBindings.findChildViewById(rootView, id);
      if (rbStarchN == null) {
        break missingId;
      }

      id = R.id.rb_starch_y;
      BLRadioButton rbStarchY = ViewBindings.findChildViewById(rootView, id);
      if (rbStarchY == null) {
        break missingId;
      }

      id = R.id.rg_breast_is;
      RadioGroup rgBreastIs = ViewBindings.findChildViewById(rootView, id);
      if (rgBreastIs == null) {
        break missingId;
      }

      id = R.id.rg_eggs_is;
      RadioGroup rgEggsIs = ViewBindings.findChildViewById(rootView, id);
      if (rgEggsIs == null) {
        break missingId;
      }

      id = R.id.rg_fruit_is;
      RadioGroup rgFruitIs = ViewBindings.findChildViewById(rootView, id);
      if (rgFruitIs == null) {
        break missingId;
      }

      id = R.id.rg_home_drink;
      RadioGroup rgHomeDrink = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeDrink == null) {
        break missingId;
      }

      id = R.id.rg_lunch_dinner_fish_is;
      RadioGroup rgLunchDinnerFishIs = ViewBindings.findChildViewById(rootView, id);
      if (rgLunchDinnerFishIs == null) {
        break missingId;
      }

      id = R.id.rg_lunch_dinner_meat_is;
      RadioGroup rgLunchDinnerMeatIs = ViewBindings.findChildViewById(rootView, id);
      if (rgLunchDinnerMeatIs == null) {
        break missingId;
      }

      id = R.id.rg_lunch_dinner_nuts_is;
      RadioGroup rgLunchDinnerNutsIs = ViewBindings.findChildViewById(rootView, id);
      if (rgLunchDinnerNutsIs == null) {
        break missingId;
      }

      id = R.id.rg_lunch_dinner_vegetables_is;
      RadioGroup rgLunchDinnerVegetablesIs = ViewBindings.findChildViewById(rootView, id);
      if (rgLunchDinnerVegetablesIs == null) {
        break missingId;
      }

      id = R.id.rg_starch_is;
      RadioGroup rgStarchIs = ViewBindings.findChildViewById(rootView, id);
      if (rgStarchIs == null) {
        break missingId;
      }

      id = R.id.tv_diet_widget_drink;
      TextView tvDietWidgetDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvDietWidgetDrink == null) {
        break missingId;
      }

      // The id ends in an underscore, while the local and field are named tvWidget.
      id = R.id.tv_widget_;
      TextView tvWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvWidget == null) {
        break missingId;
      }

      id = R.id.tv_widget_diet_dinner;
      // Assigned to a LinearLayout local, so the view with this id must be a LinearLayout or a
      // subclass.
      LinearLayout tvWidgetDietDinner = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDietDinner == null) {
        break missingId;
      }

      id = R.id.tv_widget_diet_fish;
      TextView tvWidgetDietFish = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDietFish == null) {
        break missingId;
      }

      id = R.id.tv_widget_diet_fruit;
      TextView tvWidgetDietFruit = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDietFruit == null) {
        break missingId;
      }

      id = R.id.tv_widget_diet_meat;
      TextView tvWidgetDietMeat = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDietMeat == null) {
        break missingId;
      }

      id = R.id.tv_widget_diet_nuts;
      TextView tvWidgetDietNuts = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDietNuts == null) {
        break missingId;
      }

      id = R.id.tv_widget_diet_startch;
      TextView tvWidgetDietStartch = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDietStartch == null) {
        break missingId;
      }

      id = R.id.tv_widget_diet_vegetable;
      TextView tvWidgetDietVegetable = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDietVegetable == null) {
        break missingId;
      }

      id = R.id.tv_widget_diet_yesterday;
      TextView tvWidgetDietYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDietYesterday == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type with every id
      // present fails here with ClassCastException.
      return new DialogHomeThreeMealsBinding((BLLinearLayout) rootView, btnBreakfastNo, homeButton,
          homeButton3, homeTextview27, homeTextview30, llHomeBreakfeast, llHomeLunch, rbEggsN,
          rbEggsY, rbFruitN, rbFruitY, rbHomeN, rbHomeY, rbLunchDinnerFishN, rbLunchDinnerFishY,
          rbLunchDinnerMeatN, rbLunchDinnerMeatY, rbLunchDinnerNutsN, rbLunchDinnerNutsY,
          rbLunchDinnerVegetablesN, rbLunchDinnerVegetablesY, rbStarchN, rbStarchY, rgBreastIs,
          rgEggsIs, rgFruitIs, rgHomeDrink, rgLunchDinnerFishIs, rgLunchDinnerMeatIs,
          rgLunchDinnerNutsIs, rgLunchDinnerVegetablesIs, rgStarchIs, tvDietWidgetDrink, tvWidget,
          tvWidgetDietDinner, tvWidgetDietFish, tvWidgetDietFruit, tvWidgetDietMeat, tvWidgetDietNuts,
          tvWidgetDietStartch, tvWidgetDietVegetable, tvWidgetDietYesterday);
    }
    // getResourceName turns the numeric id into its package:id/entry form, for example ending in
    // id/rb_eggs_y, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view surfaces as a NullPointerException that carries the
    // id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
