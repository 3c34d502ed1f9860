/*
 * Declares the data-binding holder for fragment_home_diet_preference: six public view references
 * plus the state kept by ViewDataBinding. Every inflate and bind overload funnels into
 * ViewDataBinding and passes the layout id, so the library can produce the binding for that
 * layout. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). Unlike the view-binding classes, no child lookup or
 * missing-view check happens here; the fields hold whatever the constructor is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_home.R;

public abstract class FragmentHomeDietPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeImageview5;

  @NonNull
  public final TextView homeTextview22;

  @NonNull
  public final TextView homeTextview23;

  @NonNull
  public final TextView homeTextview29;

  @NonNull
  public final ImageView ivHomeAddThreeMeals;

  @NonNull
  public final LinearLayout llHomeFragmentDietNoticeClick;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable local fields it
   * tracks. The view arguments are stored exactly as received.
   */
  protected FragmentHomeDietPreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView homeImageview5, TextView homeTextview22,
      TextView homeTextview23, TextView homeTextview29, ImageView ivHomeAddThreeMeals,
      LinearLayout llHomeFragmentDietNoticeClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeImageview5 = homeImageview5;
    this.homeTextview22 = homeTextview22;
    this.homeTextview23 = homeTextview23;
    this.homeTextview29 = homeTextview29;
    this.ivHomeAddThreeMeals = ivHomeAddThreeMeals;
    this.llHomeFragmentDietNoticeClick = llHomeFragmentDietNoticeClick;
  }

  @NonNull
  public static FragmentHomeDietPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDietPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home_diet_preference into root, attaching only
    // when attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentHomeDietPreferenceBinding>inflateInternal(inflater, R.layout.fragment_home_diet_preference, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeDietPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDietPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the returned root
    // carries no parent layout parameters.
    return ViewDataBinding.<FragmentHomeDietPreferenceBinding>inflateInternal(inflater, R.layout.fragment_home_diet_preference, null, false, component);
  }

  public static FragmentHomeDietPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDietPreferenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the library returns for this layout id to this
    // type.
    return (FragmentHomeDietPreferenceBinding)bind(component, view, R.layout.fragment_home_diet_preference);
  }
}
