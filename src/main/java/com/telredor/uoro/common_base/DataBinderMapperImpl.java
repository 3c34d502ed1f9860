/*
 * Lets DataBindingUtil bind common_base's one data-binding layout and map its tag back to the
 * layout id; every other layout or tag gets null or 0, and BR id 0 is the only variable name it
 * knows.
 */
package com.telredor.uoro.common_base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.common_base.databinding.IncludeTitleLayoutBindingImpl;

/** Maps common_base's one data-binding layout, include_title_layout (no variables); knows only BR._all. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Both must match, so a root whose tag names another layout gets null even with this layout
    // id.
    if (layoutId == R.layout.include_title_layout && "layout/include_title_layout_0".equals(view.getTag())) {
      return new IncludeTitleLayoutBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/include_title_layout_0".equals(tag) ? R.layout.include_title_layout : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
