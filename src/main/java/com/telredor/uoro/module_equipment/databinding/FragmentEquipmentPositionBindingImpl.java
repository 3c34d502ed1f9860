/*
 * Binds the equipment position layout, rooted in a LinearLayout, to five child views and two
 * nullable variables, home and data. mapBindings fills a six-slot array, with slot 0 for the root
 * and slots 1 to 5 from the id table, and the private constructor casts those slots into typed
 * views. mDirtyFlags, read and written under a lock on this, marks whether a rebind is pending.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_equipment.BR;
import com.telredor.uoro.module_equipment.R;

public class FragmentEquipmentPositionBindingImpl extends FragmentEquipmentPositionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array; fl_content, for example, lands in slot 4
        // and becomes the FragmentContainerView argument of the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_setting, 1);
        sViewsWithIds.put(R.id.tv_device_status, 2);
        sViewsWithIds.put(R.id.v_position, 3);
        sViewsWithIds.put(R.id.fl_content, 4);
        sViewsWithIds.put(R.id.home_info, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentEquipmentPositionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root slot plus the five ids above, the same indices the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEquipmentPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes 0x4
        // and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Matched values are cast without a check, so a wrong type for home or data throws
        // ClassCastException; any other id stores nothing and returns false.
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

    @Override
    public void setHome(@Nullable com.telredor.uoro.module_equipment.bean.DeviceHomeData Home) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mHome = Home;
    }
    @Override
    public void setData(@Nullable com.telredor.uoro.common_base.bean.DeviceDataBean Data) {
        this.mData = Data;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending flag without writing to any view, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
