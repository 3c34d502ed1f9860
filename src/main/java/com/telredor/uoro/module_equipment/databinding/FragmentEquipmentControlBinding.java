/*
 * Exposes the nineteen child views of the fragment_equipment_control layout as public final fields
 * for the code that drives the control screen. The protected constructor takes them in
 * alphabetical field order, not in layout order, and stores each one unchanged. The inflate
 * overloads pass the layout id to ViewDataBinding.inflateInternal, and bind wraps a hierarchy that
 * is already inflated. Overloads without a component use DataBindingUtil.getDefaultComponent(),
 * which may be null.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telredor.uoro.module_equipment.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public abstract class FragmentEquipmentControlBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCover;

  @NonNull
  public final ImageView ivBattery;

  /**
   * A LottieAnimationView, so the cover can play an animation and not only show a still image.
   */
  @NonNull
  public final LottieAnimationView ivCover;

  @NonNull
  public final BLImageView ivEnd;

  @NonNull
  public final ImageView ivJia;

  @NonNull
  public final ImageView ivJian;

  @NonNull
  public final ImageView ivMusicPlayNext;

  @NonNull
  public final BLImageView ivMusicPlayOrPause;

  @NonNull
  public final ImageView ivMusicPlayPrevious;

  @NonNull
  public final ImageView ivStartStop;

  @NonNull
  public final LinearLayout llStart;

  /**
   * The three ComposeView fields host Jetpack Compose content inside this view-based layout, and
   * their content is set from outside this class.
   */
  @NonNull
  public final ComposeView modeAuto;

  @NonNull
  public final ComposeView modeIndicator;

  @NonNull
  public final ComposeView modeSwitch;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvGear;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final BLTextView tvRecharge;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameter order must match the argument order in the subclass call; swapping two
   * parameters of the same type, such as ivJia and ivJian, would compile but wire the wrong views.
   */
  protected FragmentEquipmentControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardCover, ImageView ivBattery, LottieAnimationView ivCover,
      BLImageView ivEnd, ImageView ivJia, ImageView ivJian, ImageView ivMusicPlayNext,
      BLImageView ivMusicPlayOrPause, ImageView ivMusicPlayPrevious, ImageView ivStartStop,
      LinearLayout llStart, ComposeView modeAuto, ComposeView modeIndicator,
      ComposeView modeSwitch, TextView tvBalance, TextView tvGear, BLTextView tvNext,
      BLTextView tvRecharge, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCover = cardCover;
    this.ivBattery = ivBattery;
    this.ivCover = ivCover;
    this.ivEnd = ivEnd;
    this.ivJia = ivJia;
    this.ivJian = ivJian;
    this.ivMusicPlayNext = ivMusicPlayNext;
    this.ivMusicPlayOrPause = ivMusicPlayOrPause;
    this.ivMusicPlayPrevious = ivMusicPlayPrevious;
    this.ivStartStop = ivStartStop;
    this.llStart = llStart;
    this.modeAuto = modeAuto;
    this.modeIndicator = modeIndicator;
    this.modeSwitch = modeSwitch;
    this.tvBalance = tvBalance;
    this.tvGear = tvGear;
    this.tvNext = tvNext;
    this.tvRecharge = tvRecharge;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentEquipmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root, which must then be non-null.
    return ViewDataBinding.<FragmentEquipmentControlBinding>inflateInternal(inflater, R.layout.fragment_equipment_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the new root detached, so the caller adds it to a container.
    return ViewDataBinding.<FragmentEquipmentControlBinding>inflateInternal(inflater, R.layout.fragment_equipment_control, null, false, component);
  }

  public static FragmentEquipmentControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library check that the view really is this layout's root before the
    // result is cast.
    return (FragmentEquipmentControlBinding)bind(component, view, R.layout.fragment_equipment_control);
  }
}
