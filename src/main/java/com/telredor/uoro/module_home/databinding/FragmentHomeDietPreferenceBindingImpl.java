/*
 * Data-binding class for the diet preference layout. The constructor maps the views into slots and
 * passes six of them to the parent binding. There is nothing to bind, so no dirty flags are kept:
 * hasPendingBindings is always false and executeBindings is empty.
 */
package com.telredor.uoro.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telredor.uoro.module_home.R;

/**
 * No variables: the root (slot 0) and six views found by id (slots 1-6).
 */
public class FragmentHomeDietPreferenceBindingImpl extends FragmentHomeDietPreferenceBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.home_imageview5, 1);
        sViewsWithIds.put(R.id.home_textview22, 2);
        sViewsWithIds.put(R.id.home_textview23, 3);
        sViewsWithIds.put(R.id.home_textview29, 4);
        sViewsWithIds.put(R.id.iv_home_add_three_meals, 5);
        sViewsWithIds.put(R.id.ll_home_fragment_diet_notice_click, 6);
    }

    public FragmentHomeDietPreferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root plus the six ids in sViewsWithIds. The null means the layout
        // includes no other binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentHomeDietPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, so onFieldChange never has a field to report and
        // returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Only schedules a rebind, which runs the empty executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
