/*
 * Binds the user-settings screen. The constructor maps 13 view slots, adopts the included title
 * layout in slot 3 as a child binding and starts with a full refresh. No variables are used; on a
 * full refresh (bit 0x2) executeBindings reads LoginImpl's login state and the MMKV value
 * find_new_version. It uses them to show or hide the logout view and the view in slot 1.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass their work on
 * to iTitle so the title stays in step.
 */
package com.telredor.uoro.module_user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_user.BR;
import com.telredor.uoro.module_user.R;

public class FragmentUserSettingBindingImpl extends FragmentUserSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots; setIncludes says the view at slot 0 contains one include, whose binding goes
        // into slot 3 and whose layout is include_title_layout from common_base.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"include_title_layout"},
            new int[] {3},
            new int[] {com.telredor.uoro.common_base.R.layout.include_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 12 are found by id; slots 1 and 2 are found through binding tags instead.
        sViewsWithIds.put(R.id.ll_user_device_data_sync, 4);
        sViewsWithIds.put(R.id.ll_user_password_dealwith, 5);
        sViewsWithIds.put(R.id.ll_user_account_cancellation, 6);
        sViewsWithIds.put(R.id.ll_user_check_update, 7);
        sViewsWithIds.put(R.id.ll_user_service, 8);
        sViewsWithIds.put(R.id.ll_user_privacy, 9);
        sViewsWithIds.put(R.id.ll_user_ads_setting, 10);
        sViewsWithIds.put(R.id.ll_user_us, 11);
        sViewsWithIds.put(R.id.ll_user_contact, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView1;

    public FragmentUserSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot used (12) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUserSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is iTitle, which is tracked as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.telredor.uoro.common_base.databinding.IncludeTitleLayoutBinding) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[2]
            );
        // Makes iTitle a child binding so its changes reach onFieldChange and its lifecycle
        // follows this one.
        setContainedBinding(this.iTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.noober.background.view.BLTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLoginOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit that gates all reads in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the include so the title is fully redrawn too.
        iTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when only the child has work, even if this binding is clean.
        if (iTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        iTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is iTitle, as set up by the local field count in the constructor.
                return onChangeITitle((com.telredor.uoro.common_base.databinding.IncludeTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeITitle(com.telredor.uoro.common_base.databinding.IncludeTitleLayoutBinding iTitle, int fieldId) {
        // Only a whole-binding change notice sets bit 0x1; notices for single fields return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean teltarelCommon_base_arouter_service_impl_LoginImplIsLogin = false;
        int teltarelCommon_base_arouter_service_impl_LoginImplIsLoginVISIBLEGONE = 0;
        int MMKVDecodeIntFind_new_versionI0integerIhelpIhelperTextVISIBLEGONE1 = 0;

        // Both login state and the MMKV value are read only on a full refresh, so later changes
        // show up only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

                // read com.teltarel.common_base.arouter.service.impl.LoginImpl.INSTANCE.isLogin()
                teltarelCommon_base_arouter_service_impl_LoginImplIsLogin = com.teltarel.common_base.arouter.service.impl.LoginImpl.INSTANCE.isLogin();
            if((dirtyFlags & 0x2L) != 0) {
                if(teltarelCommon_base_arouter_service_impl_LoginImplIsLogin) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                // decodeInt falls back to 0 when the key is missing, which sets bit 0x10 and leads
                // to GONE.
                if(com.tencent.mmkv.MMKV.defaultMMKV().decodeInt("find_new_version", 0)==1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read com.teltarel.common_base.arouter.service.impl.LoginImpl.INSTANCE.isLogin() ? View.VISIBLE : View.GONE
                teltarelCommon_base_arouter_service_impl_LoginImplIsLoginVISIBLEGONE = ((teltarelCommon_base_arouter_service_impl_LoginImplIsLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The MMKV value is read again here to choose the visibility itself; for example, a stored
        // 1 makes mboundView1 VISIBLE.
        if ((dirtyFlags & 0x2L) != 0) {

                // read MMKV.defaultMMKV().decodeInt("find_new_version", 0)==1 ? View.VISIBLE : View.GONE
                MMKVDecodeIntFind_new_versionI0integerIhelpIhelperTextVISIBLEGONE1 = ((com.tencent.mmkv.MMKV.defaultMMKV().decodeInt("find_new_version", 0)==1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            this.mboundView1.setVisibility(MMKVDecodeIntFind_new_versionI0integerIhelpIhelperTextVISIBLEGONE1);
            // The logout view is VISIBLE when logged in and GONE otherwise.
            this.tvLoginOut.setVisibility(teltarelCommon_base_arouter_service_impl_LoginImplIsLoginVISIBLEGONE);
        }
        // Runs the include's pending bindings on every pass, whatever the flags, so a dirty title
        // gets refreshed.
        executeBindingsOn(iTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iTitle
        flag 1 (0x2L): null
        flag 2 (0x4L): LoginImpl.INSTANCE.isLogin() ? View.VISIBLE : View.GONE == false
        flag 3 (0x8L): LoginImpl.INSTANCE.isLogin() ? View.VISIBLE : View.GONE == true
        flag 4 (0x10L): MMKV.defaultMMKV().decodeInt("find_new_version", 0)==1 ? View.VISIBLE : View.GONE == false
        flag 5 (0x20L): MMKV.defaultMMKV().decodeInt("find_new_version", 0)==1 ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
