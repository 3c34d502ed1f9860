/*
 * Concrete binding for its layout with no variables: the constructor maps five slots, gives the
 * four id'd views to the base class in slot order, clears the root's tag and stores itself on the
 * root. No dirty state is kept, so nothing is ever pending and a rebind changes no view.
 */
package com.telredor.uoro.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telredor.uoro.module_user.R;

/**
 * No variables: the root (slot 0), the two rows (slots 1, 2) and the two texts (slots 3, 4), found by id.
 */
public class FragmentUserAboutMeBindingImpl extends FragmentUserAboutMeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_user_password_dealwith, 1);
        sViewsWithIds.put(R.id.ll_user_top_statusbar, 2);
        sViewsWithIds.put(R.id.tv_user_set_version, 3);
        sViewsWithIds.put(R.id.tv_user_setting_password_back, 4);
    }

    public FragmentUserAboutMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots; the indexes in sViewsWithIds must match the casts in the private
        // constructor, or a view of the wrong type fails its cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentUserAboutMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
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
        // Always false, since executeBindings has no work to do.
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
