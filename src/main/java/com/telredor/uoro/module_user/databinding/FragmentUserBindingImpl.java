/*
 * Concrete binding for fragment_user. The constructor collects the layout's 23 views into an array
 * and passes them to the parent, clears their binding tags, and schedules a first bind. setData
 * and setVariable store the bean, set a dirty bit and request a rebind. executeBindings then takes
 * and clears the bits and writes the avatar, name, nectar, time and wallet views from the bean.
 * Every read or write of mDirtyFlags is guarded by synchronized(this).
 */
package com.telredor.uoro.module_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_user.BR;
import com.telredor.uoro.module_user.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds maps view ids to array slots 6 through 22.
        // Slots 0 through 5 are the root and the five views with binding expressions, which are
        // found by tag instead of id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_blview2, 6);
        sViewsWithIds.put(R.id.iv_setting, 7);
        sViewsWithIds.put(R.id.tv_nectar_title, 8);
        sViewsWithIds.put(R.id.tv_wallet_title, 9);
        sViewsWithIds.put(R.id.cv_data, 10);
        sViewsWithIds.put(R.id.tv_user_info, 11);
        sViewsWithIds.put(R.id.cv_invite_friends, 12);
        sViewsWithIds.put(R.id.tv_user_invite_friends, 13);
        sViewsWithIds.put(R.id.cv_extension, 14);
        sViewsWithIds.put(R.id.tv_invitenum, 15);
        sViewsWithIds.put(R.id.tv_invirenum_suffix, 16);
        sViewsWithIds.put(R.id.tv_user_ic_promote, 17);
        sViewsWithIds.put(R.id.cv_health_file, 18);
        sViewsWithIds.put(R.id.tv_user_health_file, 19);
        sViewsWithIds.put(R.id.cv_effect_curve, 20);
        sViewsWithIds.put(R.id.cv_mood_curve, 21);
        sViewsWithIds.put(R.id.cv_fashion_curve, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentUserBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, covering slots 0 to 22. Each slot index must match the casts in
        // the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: no observable fields are tracked, which is consistent with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.noober.background.view.BLView) bindings[6]
            );
        // The views found through binding tags (root, avatar, name, nectar, time, wallet) get
        // their tags reset to null once mapped.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvNectar.setTag(null);
        this.tvTime.setTag(null);
        this.tvWallet.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the views are filled even before any setData,
        // using null data and its defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces the initial all-ones value with flag 1 alone.
                // Flag 1 falls inside the 0x3 mask that executeBindings checks, so a full pass
                // still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending, whether it came from invalidateAll or setData.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data belongs to this layout. Any other id returns false, telling the caller the
        // variable was not set here.
        if (BR.data == variableId) {
            setData((com.telredor.uoro.common_base.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.telredor.uoro.common_base.bean.UserBean Data) {
        // mData is stored before the dirty bit is set, so the scheduled executeBindings reads the
        // new bean. notifyPropertyChanged lets observers of the @Bindable data property react.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Flags are copied and cleared together under the lock. A setData arriving mid-bind sets a
        // fresh bit and triggers another pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telredor.uoro.common_base.bean.UserBean data = mData;

        double dataBlanceMoney0 = 0;
        java.lang.String dataBlanceMoney = null;
        int dataRemainingTime = 0;
        int dataNectarNum = 0;
        java.lang.String dataNickName = null;
        java.lang.String dataHeadUrl = null;
        boolean dataNickNameIsNull7 = false;
        java.lang.String tvnameAndroidStringUserNotLoggedInTvnameAndroidStringUserNickName = null;
        java.lang.String dataRemainingTime1 = null;
        java.lang.String dataNectarNum1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the defaults stay: 0 for the numbers and null for nickName and
                // headUrl.
                if (data != null) {
                    // read data.blanceMoney
                    dataBlanceMoney0 = data.getBlanceMoney();
                    // read data.remainingTime
                    dataRemainingTime = data.getRemainingTime();
                    // read data.nectarNum
                    dataNectarNum = data.getNectarNum();
                    // read data.nickName
                    dataNickName = data.getNickName();
                    // read data.headUrl
                    dataHeadUrl = data.getHeadUrl();
                }


                // read ("") + (data.blanceMoney)
                dataBlanceMoney = ("") + (dataBlanceMoney0);
                // read ("") + (data.remainingTime)
                dataRemainingTime1 = ("") + (dataRemainingTime);
                // read ("") + (data.nectarNum)
                dataNectarNum1 = ("") + (dataNectarNum);
                // read data.nickName == null
                dataNickNameIsNull7 = (dataNickName) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataNickNameIsNull7) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // A null nickName, including from null data, shows the user_not_logged_in string
                // resource; otherwise the nickname is shown as-is.
                if(dataNickNameIsNull7) {
                    // read tv_name.getResources()
                    tvnameAndroidStringUserNotLoggedInTvnameAndroidStringUserNickName = tvName.getResources().getString(R.string.user_not_logged_in);
                }
                else {
                    // read data.nickName
                    tvnameAndroidStringUserNotLoggedInTvnameAndroidStringUserNickName = dataNickName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes headUrl, which is null when data is null, and two null arguments to the
            // project's load extension for the avatar.
            com.telredor.uoro.common_base.extend.ImageViewExtendKtKt.load(this.ivAvatar, dataHeadUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvnameAndroidStringUserNotLoggedInTvnameAndroidStringUserNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNectar, dataNectarNum1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataRemainingTime1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWallet, dataBlanceMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.nickName == null ? @string/user_not_logged_in : data.nickName
        flag 3 (0x8L): data.nickName == null ? @string/user_not_logged_in : data.nickName
    flag mapping end*/
}
