/*
 * Maps layout resource ids and layout tags to binding objects for five login layouts, and lists
 * the other modules' mappers to consult alongside it. A layout id is first turned into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the
 * expected "layout/<name>_0" string before the matching binding is built. getLayoutId goes the
 * other way, from that tag string back to the resource id, through InnerLayoutIdLookup. All lookup
 * tables are static and filled once in static initializers, so every instance shares them.
 */
package com.telredor.uoro.module_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_login.databinding.FragmentLoginBindingImpl;
import com.telredor.uoro.module_login.databinding.FragmentLoginCountryCodeBindingImpl;
import com.telredor.uoro.module_login.databinding.FragmentLoginOverseasLoginBindingImpl;
import com.telredor.uoro.module_login.databinding.FragmentLoginStartBindingImpl;
import com.telredor.uoro.module_login.databinding.FragmentLoginWithPassWordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 1;

  private static final int LAYOUT_FRAGMENTLOGINCOUNTRYCODE = 2;

  private static final int LAYOUT_FRAGMENTLOGINOVERSEASLOGIN = 3;

  private static final int LAYOUT_FRAGMENTLOGINSTART = 4;

  private static final int LAYOUT_FRAGMENTLOGINWITHPASSWORD = 5;

  /**
   * Keyed by R.layout id, with one of the LAYOUT_ constants as the value; the initial capacity
   * matches the five entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_country_code, LAYOUT_FRAGMENTLOGINCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_overseas_login, LAYOUT_FRAGMENTLOGINOVERSEASLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_start, LAYOUT_FRAGMENTLOGINSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_with_pass_word, LAYOUT_FRAGMENTLOGINWITHPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is absent, get yields 0, and the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a binding, so this is an
      // error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLOGIN: {
          // The tag string must equal the key used in InnerLayoutIdLookup; a view with the right
          // layout id but any other tag throws instead of returning null.
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINCOUNTRYCODE: {
          if("layout/fragment_login_country_code_0".equals(tag)) {
            return new FragmentLoginCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINOVERSEASLOGIN: {
          if("layout/fragment_login_overseas_login_0".equals(tag)) {
            return new FragmentLoginOverseasLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_overseas_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSTART: {
          if("layout/fragment_login_start_0".equals(tag)) {
            return new FragmentLoginStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINWITHPASSWORD: {
          if("layout/fragment_login_with_pass_word_0".equals(tag)) {
            return new FragmentLoginWithPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_with_pass_word is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the null-tag check applies here; after it the method returns null for every layout id,
    // this module's five included.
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
    // A null tag maps to 0, the same value returned for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id absent from InnerBrLookup, which holds only ids 0 and
    // 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Fifteen mappers: the androidx base-adapters mapper and those of fourteen other modules, so
    // their layouts and variables can be looked up as well; the initial capacity matches that
    // count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telredor.uoro.common_base.DataBinderMapperImpl());
    result.add(new com.telredor.uoro.module_home.DataBinderMapperImpl());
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

  /**
   * Nested holder class, so the table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "config");
    }
  }

  /**
   * Keys are the exact tag strings checked in getDataBinder, so
   * getLayoutId("layout/fragment_login_0") returns R.layout.fragment_login.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_login_0", com.telredor.uoro.module_login.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_country_code_0", com.telredor.uoro.module_login.R.layout.fragment_login_country_code);
      sKeys.put("layout/fragment_login_overseas_login_0", com.telredor.uoro.module_login.R.layout.fragment_login_overseas_login);
      sKeys.put("layout/fragment_login_start_0", com.telredor.uoro.module_login.R.layout.fragment_login_start);
      sKeys.put("layout/fragment_login_with_pass_word_0", com.telredor.uoro.module_login.R.layout.fragment_login_with_pass_word);
    }
  }
}
