/*
 * Abstract binding for fragment_main that exposes tabLayout; it declares no factories, so
 * DataBinderMapperImpl creates FragmentMainBindingImpl for it.
 */
package com.telredor.uoro.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teltarel.view.tabbar.TabBarView;

/**
 * Data binding for fragment_main: the tab bar under the page container.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final TabBarView tabLayout;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabBarView tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }
}
