/*
 * Binding for include_title_layout: the constructor maps the views into two slots, keeps the title
 * bar, tags the root with this binding and schedules a rebind whose executeBindings does nothing,
 * as the layout has no variables or observed fields.
 */
package com.telredor.uoro.common_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telredor.uoro.common_base.R;
import com.teltarel.view.titlebar.TitleBar;

/**
 * No variables: the root (slot 0) and the title bar (slot 1, found by id).
 */
public class IncludeTitleLayoutBindingImpl extends IncludeTitleLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mTitle, 1);
    }

    public IncludeTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root with room for 2 views: slot 0 is the root, slot 1 is the view
        // with id mTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private IncludeTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; the title bar is kept by the parent class.
        super(bindingComponent, root, 0, (TitleBar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
