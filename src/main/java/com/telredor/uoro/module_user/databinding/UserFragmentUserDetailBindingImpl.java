/*
 * Concrete binding for a UserCaregiverVO: the constructor maps 26 slots, passes the 25 id'd views
 * to the base class in slot order, stores itself on the root and marks everything dirty. setUser
 * or setVariable stores the VO, sets bit 0x1 and schedules a rebind. executeBindings takes and
 * clears the bits under the lock and, when either bit is set, writes the VO's name into userName.
 */
package com.telredor.uoro.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telredor.uoro.module_user.BR;
import com.telredor.uoro.module_user.R;
import com.telredor.uoro.module_user.entity.UserCaregiverVO;

/**
 * One variable, user (flag 0x1): its name goes to user_name. The root is slot 0, the views with ids slots 1 to 25.
 */
public class UserFragmentUserDetailBindingImpl extends UserFragmentUserDetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.add_careviger, 1);
        sViewsWithIds.put(R.id.caregiver_list, 2);
        sViewsWithIds.put(R.id.delete_caregiver, 3);
        sViewsWithIds.put(R.id.delpth_data_layout, 4);
        sViewsWithIds.put(R.id.face_info_content_layout, 5);
        sViewsWithIds.put(R.id.face_info_content_layout0, 6);
        sViewsWithIds.put(R.id.faceInfoLayout, 7);
        sViewsWithIds.put(R.id.faceInfoLayout0, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.iv_edit_basis, 10);
        sViewsWithIds.put(R.id.iv_edit_chest_mode, 11);
        sViewsWithIds.put(R.id.iv_edit_deep, 12);
        sViewsWithIds.put(R.id.iv_edit_face, 13);
        sViewsWithIds.put(R.id.iv_edit_face0, 14);
        sViewsWithIds.put(R.id.ll_check_chest, 15);
        sViewsWithIds.put(R.id.ll_detail_content, 16);
        sViewsWithIds.put(R.id.radio_family, 17);
        sViewsWithIds.put(R.id.radio_friend, 18);
        sViewsWithIds.put(R.id.radio_group, 19);
        sViewsWithIds.put(R.id.show_all_info, 20);
        sViewsWithIds.put(R.id.show_all_info_layout, 21);
        sViewsWithIds.put(R.id.tv_device_status, 22);
        sViewsWithIds.put(R.id.tv_edit_chest_mode, 23);
        sViewsWithIds.put(R.id.user_editname, 24);
        sViewsWithIds.put(R.id.user_name, 25);
    }
    /**
     * Bit 0x1 means the user changed and 0x2 means invalidateAll; the all-ones start is replaced
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserFragmentUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root at index 0 and the ids above at 1 to 25; each index must match its
        // cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private UserFragmentUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (Button) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[18]
            , (RadioGroup) bindings[19]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (ImageButton) bindings[24]
            , (TextView) bindings[25]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, which executeBindings treats like a user change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids are declined with false, so the caller can tell the variable is not in this
        // layout.
        if (BR.user != variableId) return false;
        // A value of another type fails this cast with ClassCastException.
        setUser((UserCaregiverVO) variable);
        return true;
    }

    @Override
    public void setUser(@Nullable UserCaregiverVO User) {
        this.mUser = User;
        synchronized (this) {
            // OR keeps an invalidateAll bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        // requestRebind schedules the pass rather than running it, so several sets before the next
        // frame bind once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changing the VO's name after setUser does not
        // update the view until setUser or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setUser that arrives during this pass
            // sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null user sets null text. Example: setUser(vo) makes the flags 0x1, and 0x1 & 0x3
            // is nonzero, so vo.getName() is shown.
            TextViewBindingAdapter.setText(this.userName, mUser != null ? mUser.getName() : null);
        }
    }
}
