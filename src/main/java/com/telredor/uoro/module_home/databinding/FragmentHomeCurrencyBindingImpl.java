/*
 * Concrete binding for fragment_home_currency. A single pass over the view tree files each view
 * that has an id into a 33-slot array, at the index given in sViewsWithIds. The slots are then
 * cast to their widget types and passed to the parent constructor. The layout has no variables or
 * expressions, so rebinding comes down to one dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set. Every read
 * and write of the flag holds the instance lock.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telredor.uoro.module_home.R;

public class FragmentHomeCurrencyBindingImpl extends FragmentHomeCurrencyBinding {

    /**
     * Stays null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, from 1 to 32. Slot 0 is the root
        // view, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.motion, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_plan_title_content, 3);
        sViewsWithIds.put(R.id.bltv_rechoice, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.ll_home_head, 7);
        sViewsWithIds.put(R.id.cl_1, 8);
        sViewsWithIds.put(R.id.home_blimageview, 9);
        sViewsWithIds.put(R.id.home_textview5, 10);
        sViewsWithIds.put(R.id.home_textview3, 11);
        sViewsWithIds.put(R.id.home_progressbar, 12);
        sViewsWithIds.put(R.id.cl_2, 13);
        sViewsWithIds.put(R.id.home_imageview3, 14);
        sViewsWithIds.put(R.id.home_textview6, 15);
        sViewsWithIds.put(R.id.home_progressbar6, 16);
        sViewsWithIds.put(R.id.home_textview7, 17);
        sViewsWithIds.put(R.id.cl_3, 18);
        sViewsWithIds.put(R.id.home_imageview4, 19);
        sViewsWithIds.put(R.id.home_textview8, 20);
        sViewsWithIds.put(R.id.home_progressbar7, 21);
        sViewsWithIds.put(R.id.tv_exponent, 22);
        sViewsWithIds.put(R.id.cl_gymnastics, 23);
        sViewsWithIds.put(R.id.tv_gymnastics, 24);
        sViewsWithIds.put(R.id.card_video, 25);
        sViewsWithIds.put(R.id.video, 26);
        sViewsWithIds.put(R.id.home_breast_enhancement, 27);
        sViewsWithIds.put(R.id.mIndicator, 28);
        sViewsWithIds.put(R.id.mViewPager, 29);
        sViewsWithIds.put(R.id.cl_wear_underwear, 30);
        sViewsWithIds.put(R.id.bn_home_smart_picture, 31);
        sViewsWithIds.put(R.id.wwp_home_progress, 32);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 33 is one slot for the root plus the 32 ids above. A smaller size would leave bindings[32]
     * outside the array when the private constructor reads it.
     */
    public FragmentHomeCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gave that view's id. For example,
     * R.id.bltv_rechoice was put at 4, so bindings[4] becomes bltvRechoice. The arguments follow
     * the parent's alphabetical parameter order, which is why the slot numbers jump around. The 0
     * tells the parent that no observable fields are tracked.
     */
    private FragmentHomeCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.youth.banner.Banner) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (com.noober.background.view.BLConstraintLayout) bindings[8]
            , (com.noober.background.view.BLConstraintLayout) bindings[13]
            , (com.noober.background.view.BLConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[28]
            , (androidx.viewpager.widget.ViewPager) bindings[29]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (com.telredor.uoro.common_base.widget.video.VideoView) bindings[26]
            , (com.telredor.uoro.module_home.widget.WaterWaveProgress) bindings[32]
            );

        // Slot 0 is the root FrameLayout. Its tag is cleared before setRootTag stores this binding
        // on the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so that lookups on that view can find it.
        setRootTag(root);
        // Marks the binding dirty straight away, so hasPendingBindings is true until the first
        // rebind pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the ones in hasPendingBindings and executeBindings, so all three see
        // a consistent flag value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it asks ViewDataBinding to schedule a rebind pass,
        // which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. After construction this holds 0x1 until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because no view property depends on a variable or expression.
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
