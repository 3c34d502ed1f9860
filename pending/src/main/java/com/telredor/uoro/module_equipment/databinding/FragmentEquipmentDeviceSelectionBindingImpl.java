/*
 * Binds a layout made of a root LinearLayout, a MagicIndicator and a ViewPager, and exposes the
 * indicator and pager through the parent binding. It has no bound variables, so nothing is ever
 * written to the views. Construction maps the views by index, hands the indicator and pager to the
 * parent, clears the root's tag, stores the binding on the root and calls invalidateAll. After
 * that, the dirty flag is only ever set to 0x1 and cleared again by executeBindings.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_equipment.R;

public class FragmentEquipmentDeviceSelectionBindingImpl extends FragmentEquipmentDeviceSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root takes slot 0, so these two ids fill slots 1 and 2, which is why mapBindings is
    // asked for 3 slots.
    sViewsWithIds.put(R.id.mIndicator, 1);
    sViewsWithIds.put(R.id.mViewPager, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentEquipmentDeviceSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentEquipmentDeviceSelectionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count is 0 because no observable field is tracked, which is also why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x1 stands for no variable; it exists so that hasPendingBindings reports true until
        // the next executeBindings clears it.
        mDirtyFlags = 0x1L;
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
    // Every variable id is reported as set, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
