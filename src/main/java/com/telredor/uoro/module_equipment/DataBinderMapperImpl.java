/*
 * Resolves data bindings for six equipment fragment layouts. getDataBinder turns a layout resource
 * id into a local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's
 * tag matches the string expected for that layout and builds the matching binding class.
 * getLayoutId runs the other way, from tag to resource id, and convertBrIdToString maps the BR ids
 * back to their names. collectDependencies returns the mappers of other modules and libraries,
 * which cover layouts this class does not know.
 */
package com.telredor.uoro.module_equipment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_equipment.databinding.FragmentEquipmentChestBindingImpl;
import com.telredor.uoro.module_equipment.databinding.FragmentEquipmentConnectBindingImpl;
import com.telredor.uoro.module_equipment.databinding.FragmentEquipmentControlBindingImpl;
import com.telredor.uoro.module_equipment.databinding.FragmentEquipmentNotConnectedBindingImpl;
import com.telredor.uoro.module_equipment.databinding.FragmentEquipmentPositionBindingImpl;
import com.telredor.uoro.module_equipment.databinding.FragmentEquipmentStartedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/* generated */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as not one of this module's layouts.
   */
  private static final int LAYOUT_FRAGMENTEQUIPMENTCHEST = 1;

  private static final int LAYOUT_FRAGMENTEQUIPMENTCONNECT = 2;

  private static final int LAYOUT_FRAGMENTEQUIPMENTCONTROL = 3;

  private static final int LAYOUT_FRAGMENTEQUIPMENTNOTCONNECTED = 4;

  private static final int LAYOUT_FRAGMENTEQUIPMENTPOSITION = 5;

  private static final int LAYOUT_FRAGMENTEQUIPMENTSTARTED = 6;

  /**
   * Keyed by layout resource id; each value is one of the six local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equipment_chest, LAYOUT_FRAGMENTEQUIPMENTCHEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equipment_connect, LAYOUT_FRAGMENTEQUIPMENTCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equipment_control, LAYOUT_FRAGMENTEQUIPMENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equipment_not_connected, LAYOUT_FRAGMENTEQUIPMENTNOTCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equipment_position, LAYOUT_FRAGMENTEQUIPMENTPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equipment_started, LAYOUT_FRAGMENTEQUIPMENTSTARTED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout's root view must carry a tag; without one a RuntimeException is thrown
      // instead of null being returned.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEQUIPMENTCHEST: {
          // The tag must equal this exact string; any other tag raises IllegalArgumentException
          // naming the tag received, instead of falling back to null.
          if("layout/fragment_equipment_chest_0".equals(tag)) {
            return new FragmentEquipmentChestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equipment_chest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPMENTCONNECT: {
          if("layout/fragment_equipment_connect_0".equals(tag)) {
            return new FragmentEquipmentConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equipment_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPMENTCONTROL: {
          if("layout/fragment_equipment_control_0".equals(tag)) {
            return new FragmentEquipmentControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equipment_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPMENTNOTCONNECTED: {
          if("layout/fragment_equipment_not_connected_0".equals(tag)) {
            return new FragmentEquipmentNotConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equipment_not_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPMENTPOSITION: {
          if("layout/fragment_equipment_position_0".equals(tag)) {
            return new FragmentEquipmentPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equipment_position is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPMENTSTARTED: {
          if("layout/fragment_equipment_started_0".equals(tag)) {
            return new FragmentEquipmentStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equipment_started is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, such as one from
    // another module's resources.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view this overload
      // still returns null; only the tag check can throw.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as a tag that is not in InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map gives a null Integer, which is turned into 0 here instead of
    // failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0 to 4, since SparseArray.get returns null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 equals the number of mappers added below.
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
   * Holds the table from BR id to name; as a nested class, its map is built only when
   * convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "config");
      sKeys.put(2, "data");
      sKeys.put(3, "home");
      sKeys.put(4, "user");
    }
  }

  /**
   * Maps each layout tag string to its resource id, the reverse of the check in getDataBinder; it
   * is built on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_equipment_chest_0", R.layout.fragment_equipment_chest);
      sKeys.put("layout/fragment_equipment_connect_0", R.layout.fragment_equipment_connect);
      sKeys.put("layout/fragment_equipment_control_0", R.layout.fragment_equipment_control);
      sKeys.put("layout/fragment_equipment_not_connected_0", R.layout.fragment_equipment_not_connected);
      sKeys.put("layout/fragment_equipment_position_0", R.layout.fragment_equipment_position);
      sKeys.put("layout/fragment_equipment_started_0", R.layout.fragment_equipment_started);
    }
  }
}
