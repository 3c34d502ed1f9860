/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is first
 * translated to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag string
 * then selects the concrete implementation. getLayoutId does the reverse, turning a tag into a
 * resource id. convertBrIdToString names bindable ids. collectDependencies lists the mappers of
 * other modules, which the data-binding framework can consult for layouts this class does not
 * handle.
 */
package com.telredor.uoro.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_home.databinding.FragmentHomeDietPreferenceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTHOMEDIETPREFERENCE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_diet_preference, LAYOUT_FRAGMENTHOMEDIETPREFERENCE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an unregistered layoutId yields 0, so the block is skipped and null is
    // returned, leaving the layout to other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOMEDIETPREFERENCE: {
          // The tag must match this string exactly. Any other non-null tag on a view of this
          // layout throws instead of returning null.
          if ("layout/fragment_home_diet_preference_0".equals(tag)) {
            return new FragmentHomeDietPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_diet_preference is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a registered layout, the first view must carry a tag. Past that check, this method
    // returns null for every input.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag, like a null tag, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 14 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telredor.uoro.common_base.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.teltarel.adapter.DataBinderMapperImpl());
    result.add(new com.teltarel.arch.DataBinderMapperImpl());
    result.add(new com.teltarel.common.DataBinderMapperImpl());
    result.add(new com.teltarel.floatwindow.DataBinderMapperImpl());
    result.add(new com.teltarel.image_loader.DataBinderMapperImpl());
    result.add(new com.teltarel.network.DataBinderMapperImpl());
    result.add(new com.teltarel.popup.DataBinderMapperImpl());
    result.add(new com.teltarel.room.DataBinderMapperImpl());
    result.add(new com.teltarel.system.DataBinderMapperImpl());
    result.add(new com.teltarel.view.DataBinderMapperImpl());
    result.add(new com.teltarel.widget.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_home_diet_preference_0", com.telredor.uoro.module_home.R.layout.fragment_home_diet_preference);
    }
  }
}
