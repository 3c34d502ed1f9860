/*
 * Holds typed references to the views of the fragment_home_sleep layout: a LinearLayout root and
 * 34 descendant views, among them 15 radio buttons, 5 radio groups and a BloodChart. Either
 * inflate overload builds the layout and hands its root to bind. bind looks up every required id
 * in a fixed order and calls the private constructor only when all of them were found. If any
 * lookup comes back empty, bind throws a NullPointerException naming the first missing id, so a
 * partly filled binding is never returned. After construction the fields never change.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.common_base.widget.chart.BloodChart;
import com.telredor.uoro.module_home.R;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLTextView;

public final class FragmentHomeSleepBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the layout's own top-level view that bind
   * received, not any parent passed to inflate.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor that bind calls, so it keeps
   * pointing at the view found in that tree; inflating again needs a new binding.
   */
  @NonNull
  public final TextView homeTextview48;

  @NonNull
  public final TextView homeTextview50;

  @NonNull
  public final BLTextView homeTextview54;

  @NonNull
  public final TextView homeTextview57;

  @NonNull
  public final TextView homeTextview58;

  @NonNull
  public final BLTextView homeTextview59;

  @NonNull
  public final ImageView ivHomeFragmentSleepWait;

  @NonNull
  public final LinearLayout llHomePartSleep;

  @NonNull
  public final LinearLayout llHomeSleepMood;

  @NonNull
  public final LinearLayout llHomeSleepTime;

  /**
   * The binding records no link between these radio buttons and the radio groups declared below;
   * any grouping comes from the view tree itself.
   */
  @NonNull
  public final RadioButton rbDreamFrequencyLittle;

  @NonNull
  public final RadioButton rbDreamFrequencyMuch;

  @NonNull
  public final RadioButton rbDreamFrequencyNoFeel;

  @NonNull
  public final RadioButton rbIntermittentMuch;

  @NonNull
  public final RadioButton rbIntermittentNo;

  @NonNull
  public final RadioButton rbIntermittentOne;

  @NonNull
  public final RadioButton rbSleepStatusBad;

  @NonNull
  public final RadioButton rbSleepStatusGeneral;

  /**
   * Unlike its sibling buttons this field is typed BLRadioButton, so bind accepts only a view of
   * that type under rb_sleep_status_stick.
   */
  @NonNull
  public final BLRadioButton rbSleepStatusStick;

  @NonNull
  public final RadioButton rbSleepTimeLength68;

  @NonNull
  public final RadioButton rbSleepTimeLength6Before;

  @NonNull
  public final RadioButton rbSleepTimeLength8After;

  @NonNull
  public final RadioButton rbStartSleep0After;

  @NonNull
  public final RadioButton rbStartSleep230;

  @NonNull
  public final RadioButton rbStartSleep23Before;

  @NonNull
  public final RadioGroup rgDreamFrequency;

  @NonNull
  public final RadioGroup rgIntermittent;

  @NonNull
  public final RadioGroup rgSleepStatus;

  @NonNull
  public final RadioGroup rgSleepTimeLength;

  @NonNull
  public final RadioGroup rgStartSleep;

  @NonNull
  public final TextView tvDreamFrequency;

  @NonNull
  public final TextView tvHomeSleepLength;

  @NonNull
  public final TextView tvIntermittent;

  /**
   * Typed BloodChart, so the view under view_graph_curve must be of that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BloodChart viewGraphCurve;

  /**
   * Private, so bind is the only way in; it stores all 35 arguments unchanged, and every view
   * argument after rootView has already been null-checked by bind.
   */
  private FragmentHomeSleepBinding(@NonNull LinearLayout rootView, @NonNull TextView homeTextview48,
      @NonNull TextView homeTextview50, @NonNull BLTextView homeTextview54,
      @NonNull TextView homeTextview57, @NonNull TextView homeTextview58,
      @NonNull BLTextView homeTextview59, @NonNull ImageView ivHomeFragmentSleepWait,
      @NonNull LinearLayout llHomePartSleep, @NonNull LinearLayout llHomeSleepMood,
      @NonNull LinearLayout llHomeSleepTime, @NonNull RadioButton rbDreamFrequencyLittle,
      @NonNull RadioButton rbDreamFrequencyMuch, @NonNull RadioButton rbDreamFrequencyNoFeel,
      @NonNull RadioButton rbIntermittentMuch, @NonNull RadioButton rbIntermittentNo,
      @NonNull RadioButton rbIntermittentOne, @NonNull RadioButton rbSleepStatusBad,
      @NonNull RadioButton rbSleepStatusGeneral, @NonNull BLRadioButton rbSleepStatusStick,
      @NonNull RadioButton rbSleepTimeLength68, @NonNull RadioButton rbSleepTimeLength6Before,
      @NonNull RadioButton rbSleepTimeLength8After, @NonNull RadioButton rbStartSleep0After,
      @NonNull RadioButton rbStartSleep230, @NonNull RadioButton rbStartSleep23Before,
      @NonNull RadioGroup rgDreamFrequency, @NonNull RadioGroup rgIntermittent,
      @NonNull RadioGroup rgSleepStatus, @NonNull RadioGroup rgSleepTimeLength,
      @NonNull RadioGroup rgStartSleep, @NonNull TextView tvDreamFrequency,
      @NonNull TextView tvHomeSleepLength, @NonNull TextView tvIntermittent,
      @NonNull BloodChart viewGraphCurve) {
    this.rootView = rootView;
    this.homeTextview48 = homeTextview48;
    this.homeTextview50 = homeTextview50;
    this.homeTextview54 = homeTextview54;
    this.homeTextview57 = homeTextview57;
    this.homeTextview58 = homeTextview58;
    this.homeTextview59 = homeTextview59;
    this.ivHomeFragmentSleepWait = ivHomeFragmentSleepWait;
    this.llHomePartSleep = llHomePartSleep;
    this.llHomeSleepMood = llHomeSleepMood;
    this.llHomeSleepTime = llHomeSleepTime;
    this.rbDreamFrequencyLittle = rbDreamFrequencyLittle;
    this.rbDreamFrequencyMuch = rbDreamFrequencyMuch;
    this.rbDreamFrequencyNoFeel = rbDreamFrequencyNoFeel;
    this.rbIntermittentMuch = rbIntermittentMuch;
    this.rbIntermittentNo = rbIntermittentNo;
    this.rbIntermittentOne = rbIntermittentOne;
    this.rbSleepStatusBad = rbSleepStatusBad;
    this.rbSleepStatusGeneral = rbSleepStatusGeneral;
    this.rbSleepStatusStick = rbSleepStatusStick;
    this.rbSleepTimeLength68 = rbSleepTimeLength68;
    this.rbSleepTimeLength6Before = rbSleepTimeLength6Before;
    this.rbSleepTimeLength8After = rbSleepTimeLength8After;
    this.rbStartSleep0After = rbStartSleep0After;
    this.rbStartSleep230 = rbStartSleep230;
    this.rbStartSleep23Before = rbStartSleep23Before;
    this.rgDreamFrequency = rgDreamFrequency;
    this.rgIntermittent = rgIntermittent;
    this.rgSleepStatus = rgSleepStatus;
    this.rgSleepTimeLength = rgSleepTimeLength;
    this.rgStartSleep = rgStartSleep;
    this.tvDreamFrequency = tvDreamFrequency;
    this.tvHomeSleepLength = tvHomeSleepLength;
    this.tvIntermittent = tvIntermittent;
    this.viewGraphCurve = viewGraphCurve;
  }

  /**
   * Returns the same object that was passed to bind, already cast to LinearLayout, so callers get
   * the root without another cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater has no ViewGroup to
   * build layout parameters from, so the root's layout_* attributes are not turned into
   * LayoutParams until it is added somewhere.
   */
  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls
   * parent.addView directly; a null parent there ends in a NullPointerException.
   */
  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the call returns the inflated layout root rather
    // than parent, while a non-null parent still supplies LayoutParams for it; attaching, if
    // asked, happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_home_sleep, parent, false);
    // Attaching before bind means the view is already in parent even if bind then throws for a
    // missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not parent, so lookups search only the views of this layout.
    return bind(root);
  }

  /**
   * Looks up 34 ids in field order with ViewBindings.findChildViewById, which searches the views
   * below rootView; each result is assigned to a variable of the field's type, so a view of
   * another type throws ClassCastException rather than being reported missing.
   */
  @NonNull
  public static FragmentHomeSleepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The block ends in a return, so control can never fall out of its end; reaching the code
    // after it always means a break happened with id already set.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it names exactly the view that
      // failed; lookups after that one are skipped.
      id = R.id.home_textview48;
      TextView homeTextview48 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview48 == null) {
        break missingId;
      }

      id = R.id.home_textview50;
      TextView homeTextview50 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview50 == null) {
        break missingId;
      }

      // Example: if home_textview48 and home_textview50 are found but home_textview54 is not, the
      // break here leaves id equal to R.id.home_textview54, the message names that entry, and the
      // remaining 31 lookups never run.
      id = R.id.home_textview54;
      BLTextView homeTextview54 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview54 == null) {
        break missingId;
      }

      id = R.id.home_textview57;
      TextView homeTextview57 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview57 == null) {
        break missingId;
      }

      id = R.id.home_textview58;
      TextView homeTextview58 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview58 == null) {
        break missingId;
      }

      id = R.id.home_textview59;
      BLTextView homeTextview59 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview59 == null) {
        break missingId;
      }

      id = R.id.iv_home_fragment_sleep_wait;
      ImageView ivHomeFragmentSleepWait = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFragmentSleepWait == null) {
        break missingId;
      }

      id = R.id.ll_home_part_sleep;
      LinearLayout llHomePartSleep = ViewBindings.findChildViewById(rootView, id);
      if (llHomePartSleep == null) {
        break missingId;
      }

      id = R.id.ll_home_sleep_mood;
      LinearLayout llHomeSleepMood = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSleepMood == null) {
        break missingId;
      }

      id = R.id.ll_home_sleep_time;
      LinearLayout llHomeSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSleepTime == null) {
        break missingId;
      }

      id = R.id.rb_dream_frequency_little;
      RadioButton rbDreamFrequencyLittle = ViewBindings.findChildViewById(rootView, id);
      if (rbDreamFrequencyLittle == null) {
        break missingId;
      }

      id = R.id.rb_dream_frequency_much;
      RadioButton rbDreamFrequencyMuch = ViewBindings.findChildViewById(rootView, id);
      if (rbDreamFrequencyMuch == null) {
        break missingId;
      }

      id = R.id.rb_dream_frequency_no_feel;
      RadioButton rbDreamFrequencyNoFeel = ViewBindings.findChildViewById(rootView, id);
      if (rbDreamFrequencyNoFeel == null) {
        break missingId;
      }

      id = R.id.rb_intermittent_much;
      RadioButton rbIntermittentMuch = ViewBindings.findChildViewById(rootView, id);
      if (rbIntermittentMuch == null) {
        break missingId;
      }

      id = R.id.rb_intermittent_no;
      RadioButton rbIntermittentNo = ViewBindings.findChildViewById(rootView, id);
      if (rbIntermittentNo == null) {
        break missingId;
      }

      id = R.id.rb_intermittent_one;
      RadioButton rbIntermittentOne = ViewBindings.findChildViewById(rootView, id);
      if (rbIntermittentOne == null) {
        break missingId;
      }

      id = R.id.rb_sleep_status_bad;
      RadioButton rbSleepStatusBad = ViewBindings.findChildViewById(rootView, id);
      if (rbSleepStatusBad == null) {
        break missingId;
      }

      id = R.id.rb_sleep_status_general;
      RadioButton rbSleepStatusGeneral = ViewBindings.findChildViewById(rootView, id);
      if (rbSleepStatusGeneral == null) {
        break missingId;
      }

      id = R.id.rb_sleep_status_stick;
      BLRadioButton rbSleepStatusStick = ViewBindings.findChildViewById(rootView, id);
      if (rbSleepStatusStick == null) {
        break missingId;
      }

      id = R.id.rb_sleep_time_length_6_8;
      RadioButton rbSleepTimeLength68 = ViewBindings.findChildViewById(rootView, id);
      if (rbSleepTimeLength68 == null) {
        break missingId;
      }

      id = R.id.rb_sleep_time_length_6_before;
      RadioButton rbSleepTimeLength6Before = ViewBindings.findChildViewById(rootView, id);
      if (rbSleepTimeLength6Before == null) {
        break missingId;
      }

      id = R.id.rb_sleep_time_length_8_after;
      RadioButton rbSleepTimeLength8After = ViewBindings.findChildViewById(rootView, id);
      if (rbSleepTimeLength8After == null) {
        break missingId;
      }

      id = R.id.rb_start_sleep_0_after;
      RadioButton rbStartSleep0After = ViewBindings.findChildViewById(rootView, id);
      if (rbStartSleep0After == null) {
        break missingId;
      }

      id = R.id.rb_start_sleep_23_0;
      RadioButton rbStartSleep230 = ViewBindings.findChildViewById(rootView, id);
      if (rbStartSleep230 == null) {
        break missingId;
      }

      id = R.id.rb_start_sleep_23_before;
      RadioButton rbStartSleep23Before = ViewBindings.findChildViewById(rootView, id);
      if (rbStartSleep23Before == null) {
        break missingId;
      }

      // The five radio groups are looked up after all fifteen buttons, so a missing group is
      // reported only when every button was present.
      id = R.id.rg_dream_frequency;
      RadioGroup rgDreamFrequency = ViewBindings.findChildViewById(rootView, id);
      if (rgDreamFrequency == null) {
        break missingId;
      }

      id = R.id.rg_intermittent;
      RadioGroup rgIntermittent = ViewBindings.findChildViewById(rootView, id);
      if (rgIntermittent == null) {
        break missingId;
      }

      id = R.id.rg_sleep_status;
      RadioGroup rgSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgSleepStatus == null) {
        break missingId;
      }

      id = R.id.rg_sleep_time_length;
      RadioGroup rgSleepTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (rgSleepTimeLength == null) {
        break missingId;
      }

      id = R.id.rg_start_sleep;
      RadioGroup rgStartSleep = ViewBindings.findChildViewById(rootView, id);
      if (rgStartSleep == null) {
        break missingId;
      }

      id = R.id.tv_dream_frequency;
      TextView tvDreamFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvDreamFrequency == null) {
        break missingId;
      }

      id = R.id.tv_home_sleep_length;
      TextView tvHomeSleepLength = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSleepLength == null) {
        break missingId;
      }

      id = R.id.tv_intermittent;
      TextView tvIntermittent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntermittent == null) {
        break missingId;
      }

      id = R.id.view_graph_curve;
      // Last lookup; once it succeeds every one of the 34 locals is non-null.
      BloodChart viewGraphCurve = ViewBindings.findChildViewById(rootView, id);
      if (viewGraphCurve == null) {
        break missingId;
      }

      // The cast is checked only at run time: a root that is not a LinearLayout throws
      // ClassCastException here, after all child lookups have passed.
      return new FragmentHomeSleepBinding((LinearLayout) rootView, homeTextview48, homeTextview50,
          homeTextview54, homeTextview57, homeTextview58, homeTextview59, ivHomeFragmentSleepWait,
          llHomePartSleep, llHomeSleepMood, llHomeSleepTime, rbDreamFrequencyLittle,
          rbDreamFrequencyMuch, rbDreamFrequencyNoFeel, rbIntermittentMuch, rbIntermittentNo,
          rbIntermittentOne, rbSleepStatusBad, rbSleepStatusGeneral, rbSleepStatusStick,
          rbSleepTimeLength68, rbSleepTimeLength6Before, rbSleepTimeLength8After,
          rbStartSleep0After, rbStartSleep230, rbStartSleep23Before, rgDreamFrequency,
          rgIntermittent, rgSleepStatus, rgSleepTimeLength, rgStartSleep, tvDreamFrequency,
          tvHomeSleepLength, tvIntermittent, viewGraphCurve);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message; if
    // the id has no resource name it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is "Missing required view with
    // ID: " followed by that name, for example one ending in id/home_textview54.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
