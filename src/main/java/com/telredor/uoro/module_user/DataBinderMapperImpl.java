/*
 * Maps this module's layout resource ids to their data-binding classes, and reverses tags to
 * layout ids and binding ids to names. getDataBinder turns a layout id into a small case number
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag matches that layout's tag
 * string, and builds the matching binding. getLayoutId and convertBrIdToString use the two nested
 * lookup tables, and collectDependencies hands the framework the mappers of other libraries, which
 * it can ask about layouts that this mapper does not know.
 */
package com.telredor.uoro.module_user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_user.databinding.FragmentUserAboutMeBindingImpl;
import com.telredor.uoro.module_user.databinding.FragmentUserCheckAppUpdateBindingImpl;
import com.telredor.uoro.module_user.databinding.FragmentUserInfoBindingImpl;
import com.telredor.uoro.module_user.databinding.FragmentUserSettingBindingImpl;
import com.telredor.uoro.module_user.databinding.UserFragmentUserDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTUSERABOUTME = 1;

  private static final int LAYOUT_FRAGMENTUSERCHECKAPPUPDATE = 2;

  private static final int LAYOUT_FRAGMENTUSERINFO = 3;

  private static final int LAYOUT_FRAGMENTUSERSETTING = 4;

  private static final int LAYOUT_USERFRAGMENTUSERDETAIL = 5;

  /**
   * Its five entries match the five case constants above; a new layout needs both a constant and a
   * put here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_about_me, LAYOUT_FRAGMENTUSERABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_check_app_update, LAYOUT_FRAGMENTUSERCHECKAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_setting, LAYOUT_FRAGMENTUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_user_detail, LAYOUT_USERFRAGMENTUSERDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not a key, so it gives 0, skips the switch and reaches
    // the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose root has no tag fails with
      // RuntimeException, not with the tag-mismatch error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTUSERABOUTME: {
          // The layout id alone is not enough: the root tag must be exactly this string, and any
          // other tag throws instead of returning null.
          if ("layout/fragment_user_about_me_0".equals(tag)) {
            return new FragmentUserAboutMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCHECKAPPUPDATE: {
          if ("layout/fragment_user_check_app_update_0".equals(tag)) {
            return new FragmentUserCheckAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_check_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_user_info_0".equals(tag)) {
            return new FragmentUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSETTING: {
          if ("layout/fragment_user_setting_0".equals(tag)) {
            return new FragmentUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTUSERDETAIL: {
          if ("layout/user_fragment_user_detail_0".equals(tag)) {
            return new UserFragmentUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_user_detail is invalid. Received: " + tag);
        }
      }
    }
    // Null here tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; every path through this overload returns null, or
      // throws when that tag is missing.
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
      // A null tag maps to 0, the same value as an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before unboxing; an unknown tag such as "layout/other_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only registered ids return a name; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity equals the fifteen mappers added below.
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

  private static class InnerBrLookup {
    /**
     * Keys 0 to 4 and their names match the constants in BR, so the two have to change together.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "config");
      sKeys.put(2, "data");
      sKeys.put(3, "home");
      sKeys.put(4, "user");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * This is the inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that
     * getDataBinder checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_user_about_me_0", com.telredor.uoro.module_user.R.layout.fragment_user_about_me);
      sKeys.put("layout/fragment_user_check_app_update_0", com.telredor.uoro.module_user.R.layout.fragment_user_check_app_update);
      sKeys.put("layout/fragment_user_info_0", com.telredor.uoro.module_user.R.layout.fragment_user_info);
      sKeys.put("layout/fragment_user_setting_0", com.telredor.uoro.module_user.R.layout.fragment_user_setting);
      sKeys.put("layout/user_fragment_user_detail_0", com.telredor.uoro.module_user.R.layout.user_fragment_user_detail);
    }
  }
}
