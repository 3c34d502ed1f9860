/*
 * Implements the fragment_equipment binding, filling two text views from its variables. The
 * constructor maps 25 views, passes them to the parent and calls invalidateAll. setHome and
 * setData store their value, set a dirty bit, notify listeners and request a rebind. When the
 * rebind runs, executeBindings reads and clears the dirty bits under a lock, then refreshes only
 * what those bits cover. tvUseNum shows the home's current device number, and tvDeviceStatus shows
 * a connected or not-connected string built from the data's name. All access to mDirtyFlags goes
 * through synchronized(this), so setters on other threads and the rebind see one consistent set of
 * bits.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_equipment.BR;
import com.telredor.uoro.module_equipment.R;

public class FragmentEquipmentBindingImpl extends FragmentEquipmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 do not appear in this map; the constructor casts them to tvDeviceStatus and
    // tvUseNum and clears their tags, as it does for the root in slot 0.
    sViewsWithIds.put(R.id.iv_settings, 3);
    sViewsWithIds.put(R.id.iv_nectar, 4);
    sViewsWithIds.put(R.id.mIndicator, 5);
    sViewsWithIds.put(R.id.fl_content, 6);
    sViewsWithIds.put(R.id.tv_rank_title, 7);
    sViewsWithIds.put(R.id.tv_look, 8);
    sViewsWithIds.put(R.id.iv_rank_avatar, 9);
    sViewsWithIds.put(R.id.tv_ranking, 10);
    sViewsWithIds.put(R.id.bl_scroll_banner, 11);
    sViewsWithIds.put(R.id.auto_scroll, 12);
    sViewsWithIds.put(R.id.iv_skin_icon, 13);
    sViewsWithIds.put(R.id.tv_skin_title, 14);
    sViewsWithIds.put(R.id.tv_skin_date, 15);
    sViewsWithIds.put(R.id.tv_skin_data, 16);
    sViewsWithIds.put(R.id.iv_sleep_icon, 17);
    sViewsWithIds.put(R.id.tv_sleep_title, 18);
    sViewsWithIds.put(R.id.tv_sleep_date, 19);
    sViewsWithIds.put(R.id.tv_sleep, 20);
    sViewsWithIds.put(R.id.tv_record_more, 21);
    sViewsWithIds.put(R.id.tv_usage_record_text, 22);
    sViewsWithIds.put(R.id.iv_record_empty, 23);
    sViewsWithIds.put(R.id.tv_record_empty, 24);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentEquipmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 25 slots means the root plus 24 views, matching the highest index, 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentEquipmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not index order: bindings[12]
    // comes first as autoScroll and bindings[2] comes last as tvUseNum.
    super(bindingComponent, root, 0
        , (com.telredor.uoro.module_equipment.widget.AutoPollRecyclerView) bindings[12]
        , (com.noober.background.view.BLFrameLayout) bindings[11]
        , (androidx.fragment.app.FragmentContainerView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[17]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (com.noober.background.view.BLTextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[24]
        , (com.noober.background.view.BLTextView) bindings[21]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDeviceStatus.setTag(null);
    this.tvUseNum.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 overlaps both masks used in executeBindings (0x4 & 0x5 and 0x4 & 0x6 are both
        // nonzero), so a full invalidation refreshes both text views even when neither variable
        // was set.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false only for ids other than home and data, which tells the caller the variable is
    // not used by this layout.
    boolean variableSet = true;
    if (BR.home == variableId) {
      setHome((com.telredor.uoro.module_equipment.bean.DeviceHomeData) variable);
    }
    else if (BR.data == variableId) {
      setData((com.telredor.uoro.common_base.bean.DeviceDataBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHome(@Nullable com.telredor.uoro.module_equipment.bean.DeviceHomeData Home) {
    this.mHome = Home;
    synchronized(this) {
      // The bit is ORed in, so a pending data change (0x2) survives until the next
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.home);
    super.requestRebind();
  }
  public void setData(@Nullable com.telredor.uoro.common_base.bean.DeviceDataBean Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing inside the lock means a setter that runs during this pass sets bits
      // for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int homeCurrentDeviceNum = 0;
    java.lang.String stringFormatTvUseNumAndroidStringHomeCurrentDeviceNum = null;
    com.telredor.uoro.module_equipment.bean.DeviceHomeData home = mHome;
    java.lang.String tvDeviceStatusAndroidStringEquipmentNotConnectTvDeviceStatusResourcesGetStringR_stringEquipmentConnectedDataName = null;
    com.telredor.uoro.common_base.bean.DeviceDataBean data = mData;
    java.lang.String dataName = null;
    java.lang.String stringFormatTvDeviceStatusAndroidStringEquipmentNotConnectTvDeviceStatusResourcesGetStringR_stringEquipmentConnectedDataName = null;
    boolean dataNameIsEmpty = false;

    // Mask 0x5 is the home bit (0x1) plus the full-invalidation bit (0x4).
    if ((dirtyFlags & 0x5L) != 0) {

        // With no home, the count stays 0, so tvUseNum shows "0"; with currentDeviceNum 3, it
        // shows "3".
        if (home != null) {
            // read home.currentDeviceNum
            homeCurrentDeviceNum = home.getCurrentDeviceNum();
        }

        // read ("" + home.currentDeviceNum)
        stringFormatTvUseNumAndroidStringHomeCurrentDeviceNum = "" + homeCurrentDeviceNum;
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // With no data, dataName stays null, and TextUtils.isEmpty treats null the same as "".
        if (data != null) {
            // read data.name
            dataName = data.getName();
        }

        // read TextUtils.isEmpty(data.name)
        dataNameIsEmpty = android.text.TextUtils.isEmpty(dataName);
        if((dirtyFlags & 0x6L) != 0) {
            // Bits 0x10 and 0x8 exist only in the local copy; they record which branch of the
            // status text applies in this pass.
            if(dataNameIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    // read R.string.equipment_connected + data.name
    stringFormatTvDeviceStatusAndroidStringEquipmentNotConnectTvDeviceStatusResourcesGetStringR_stringEquipmentConnectedDataName = ((dirtyFlags & 0x8L) != 0) ? (tvDeviceStatus.getResources().getString(R.string.equipment_connected) + dataName) : null;
    // With name "Lab", bit 0x8 is set, so the text is the equipment_connected string followed by
    // "Lab"; with a null or empty name, it is the equipment_not_connect string.
    if ((dirtyFlags & 0x6L) != 0) {
        // read TextUtils.isEmpty(data.name) ? R.string.equipment_not_connect : R.string.equipment_connected + data.name
        tvDeviceStatusAndroidStringEquipmentNotConnectTvDeviceStatusResourcesGetStringR_stringEquipmentConnectedDataName = (dataNameIsEmpty) ? tvDeviceStatus.getResources().getString(R.string.equipment_not_connect) : stringFormatTvDeviceStatusAndroidStringEquipmentNotConnectTvDeviceStatusResourcesGetStringR_stringEquipmentConnectedDataName;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Runs only after data changes or a full invalidation, so a home-only change leaves the
        // status text as it was.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceStatus, tvDeviceStatusAndroidStringEquipmentNotConnectTvDeviceStatusResourcesGetStringR_stringEquipmentConnectedDataName);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Runs only after home changes or a full invalidation.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseNum, stringFormatTvUseNumAndroidStringHomeCurrentDeviceNum);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): home
      flag 1 (0x2L): data
      flag 2 (0x4L): null
      flag 3 (0x8L): data.name is not empty
      flag 4 (0x10L): data.name is empty
    flag mapping end*/
}
