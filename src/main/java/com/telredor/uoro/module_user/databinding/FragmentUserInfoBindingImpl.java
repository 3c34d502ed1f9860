/*
 * Binds a UserBean to the views of the user-info screen. The constructor collects 22 view slots
 * from the root and stores each one either in a base-class field or in a private field. setUser
 * and invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the object's lock, reads the bean's fields once and works out
 * display strings and visibilities. It then pushes them into the text fields, the image loaders
 * and the layouts. Bit 0x1 means the user changed and bit 0x2 means a full refresh; the WeChat
 * number's text colour is applied only on a full refresh.
 */
package com.telredor.uoro.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telredor.uoro.module_user.BR;
import com.telredor.uoro.module_user.R;

/**
 * Each bound view appears exactly once in the bindings array, at the index used below, so indices
 * must stay in step with sViewsWithIds and the constructor casts.
 */
public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.tv_device_status, 10);
        sViewsWithIds.put(R.id.tv_save, 11);
        sViewsWithIds.put(R.id.cl_avatar, 12);
        sViewsWithIds.put(R.id.cl_nickname, 13);
        sViewsWithIds.put(R.id.tv_nickname_title, 14);
        sViewsWithIds.put(R.id.iv_clear, 15);
        sViewsWithIds.put(R.id.v_nickname_arrow, 16);
        sViewsWithIds.put(R.id.cl_bind_wechat, 17);
        sViewsWithIds.put(R.id.v_arrow, 18);
        sViewsWithIds.put(R.id.tv_wechat_no, 19);
        sViewsWithIds.put(R.id.iv_wechat_no_clear, 20);
        sViewsWithIds.put(R.id.v_arrow_wechat_no, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one more than the highest slot used (21).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes no observable fields; the casts must
        // match each slot's real view type, for example slot 12 is R.id.cl_avatar as a
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[16]
            );
        // Clearing the tags removes the markers used to locate these views, so later getTag calls
        // on them return null.
        this.etNickname.setTag(null);
        this.etWechatNo.setTag(null);
        this.ivAvatar.setTag(null);
        this.llWechat.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.makeramen.roundedimageview.RoundedImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Ties this binding to the root view so the library can look it up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: this replaces the all-ones start value with just the
                // full-refresh bit, which every 0x3 test below also matches.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now, so several changes in a
        // row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so the dirty bits alone decide whether work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // user is the only variable; any other id returns false to tell the caller the variable
        // was not taken.
        if (BR.user == variableId) {
            // A non-UserBean argument fails this cast with ClassCastException; null is accepted
            // and binds as an empty user.
            setUser((com.telredor.uoro.common_base.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.telredor.uoro.common_base.bean.UserBean User) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read every user field through the 0x3 checks.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that user changed.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields there is nothing to mark dirty, so every change notice is
        // ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setUser that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNewphoneempty = null;
        java.lang.String userNewphone = null;
        boolean userWeiXinHeadUrlEmpty = false;
        java.lang.String userWeixinNo = null;
        java.lang.String userHeadUrl = null;
        java.lang.String userNickName = null;
        int llWechatVISIBLEllWechatGONE = 0;
        java.lang.String userWeiXinHeadUrl = null;
        int userWeiXinHeadUrlEmptyVISIBLEGONE = 0;
        java.lang.String userWeiXinNickName = null;
        java.lang.String userWeixinNoNullEmptyString = null;
        boolean userWeixinNoNull = false;
        // Reading mUser once into a local keeps the whole pass on one bean even if setUser
        // replaces it meanwhile.
        com.telredor.uoro.common_base.bean.UserBean user = mUser;
        java.lang.String emptyBindingUserNewphone = "";
        java.lang.String emptyBindingUserWeixinNo = "";

        // Runs when the user changed (0x1) or on a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user every getter result stays null, so the phone text becomes the
                // four characters null from string concatenation, the WeChat number is blank and
                // the WeChat head URL counts as not empty.
                if (user != null) {
                    // read user.headUrl
                    userHeadUrl = user.getHeadUrl();
                    // read user.weiXinNickName
                    userWeiXinNickName = user.getWeiXinNickName();
                    // read user.weiXinHeadUrl
                    userWeiXinHeadUrl = user.getWeiXinHeadUrl();
                    // read user.nickName
                    userNickName = user.getNickName();
                    // read user.newphone
                    userNewphone = user.getNewphone();
                    // read user.weixinNo
                    userWeixinNo = user.getWeixinNo();
                }
                // read (user.newphone) + ('')
                userNewphoneempty = (userNewphone) + (emptyBindingUserNewphone);

                // read (user.weixinNo) == null
                userWeixinNoNull = (userWeixinNo) == (null);
            // Bits 0x8 and 0x4 record which branch of the WeChat-number ternary applies; 0x4 gates
            // the concatenation further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(userWeixinNoNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read user.weiXinHeadUrl.empty, false when the url is null
                if (userWeiXinHeadUrl != null) {
                    // A null URL leaves the flag false, so it is treated like a present URL:
                    // llWechat is shown and mboundView3 is hidden.
                    userWeiXinHeadUrlEmpty = userWeiXinHeadUrl.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records which branch of the two visibility ternaries applies, following the flag
                // mapping at the end of the class.
                if(userWeiXinHeadUrlEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read user.weiXinHeadUrl.empty ? View.VISIBLE : View.GONE
                userWeiXinHeadUrlEmptyVISIBLEGONE = ((userWeiXinHeadUrlEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read user.weiXinHeadUrl.empty ? View.GONE : View.VISIBLE
                llWechatVISIBLEllWechatGONE = ((userWeiXinHeadUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only the non-null branch builds the string; for example, weixinNo abc gives abc.
        if ((dirtyFlags & 0x4L) != 0) {

                // read ('') + (user.weixinNo)
                userWeixinNoNullEmptyString = (emptyBindingUserWeixinNo) + (userWeixinNo);
        }

        // A null number becomes the empty string, so the field shows nothing instead of the word
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (user.weixinNo) == null ? ('') : (('') + (user.weixinNo))
                if (userWeixinNoNull) {
                    userWeixinNoNullEmptyString = emptyBindingUserWeixinNo;
                }
        }
        else {
                // Without 0x1 or 0x2 nothing below sets the text, so this value is never used.
                userWeixinNoNullEmptyString = null;
        }

        // Views are touched only when the user changed or on a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickname, userNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWechatNo, userWeixinNoNullEmptyString);
            // Passes the head URL to the image-loading helper with null for both its Integer and
            // DiskCacheStrategy arguments.
            com.telredor.uoro.common_base.extend.ImageViewExtendKtKt.load(this.ivAvatar, (java.lang.String)userHeadUrl, (java.lang.Integer)null, (com.bumptech.glide.load.engine.DiskCacheStrategy)null);
            // These two visibilities are always opposite: an empty WeChat head URL shows
            // mboundView3 and hides llWechat, and any other value does the reverse.
            this.llWechat.setVisibility(llWechatVISIBLEllWechatGONE);
            this.mboundView3.setVisibility(userWeiXinHeadUrlEmptyVISIBLEGONE);
            com.telredor.uoro.common_base.extend.ImageViewExtendKtKt.load(this.mboundView5, (java.lang.String)userWeiXinHeadUrl, (java.lang.Integer)null, (com.bumptech.glide.load.engine.DiskCacheStrategy)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userWeiXinNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, userNewphoneempty);
        }
        // The colour does not depend on user, so only a full refresh applies it; setUser alone
        // does not set it again.
        if ((dirtyFlags & 0x2L) != 0) {

            // Looks up R.color.user_info_content against the field's own view, so the colour comes
            // from that view's context.
            this.etWechatNo.setTextColor(getColorFromResource(this.etWechatNo, R.color.user_info_content));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
        flag 2 (0x4L): (user.weixinNo) == null ? ('') : (('') + (user.weixinNo)) == false
        flag 3 (0x8L): (user.weixinNo) == null ? ('') : (('') + (user.weixinNo)) == true
        flag 4 (0x10L): user.weiXinHeadUrl.empty ? View.VISIBLE : View.GONE == false
        flag 5 (0x20L): user.weiXinHeadUrl.empty ? View.VISIBLE : View.GONE == true
        flag 6 (0x40L): user.weiXinHeadUrl.empty ? View.GONE : View.VISIBLE == false
        flag 7 (0x80L): user.weiXinHeadUrl.empty ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
