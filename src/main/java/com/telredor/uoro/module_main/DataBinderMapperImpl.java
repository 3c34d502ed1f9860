/*
 * The data binding library asks this mapper for bindings by layout id; it answers only for
 * fragment_main, and only when the root carries that layout's tag.
 */
package com.telredor.uoro.module_main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_main.databinding.FragmentMainBindingImpl;

/**
 * Maps this module's one data binding layout, fragment_main, to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.fragment_main) return null;
    if ("layout/fragment_main_0".equals(view.getTag())) return new FragmentMainBindingImpl(component, view);
    // A matching layout id with a different tag is an error, not a miss.
    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + view.getTag());
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has several root views, so the array form has nothing to map.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/fragment_main_0".equals(tag) ? R.layout.fragment_main : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0, the catch-all, has a name.
    return localId == 0 ? "_all" : null;
  }
}
