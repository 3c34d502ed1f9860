/*
 * Declares a typed holder for the views of the fragment_home_currency layout, with one public
 * final reference for each view that has an id. A subclass fills every reference once, through the
 * protected constructor, after it has looked up the views. The static inflate methods build a new
 * view tree from R.layout.fragment_home_currency through ViewDataBinding.inflateInternal. The bind
 * methods instead wrap a tree that was already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), and the component-taking forms are marked
 * deprecated.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredor.uoro.common_base.widget.video.VideoView;
import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.widget.WaterWaveProgress;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds 32 view references, all final and assigned only in the constructor, so they never change
 * after the binding exists and hold exactly what the subclass passed in.
 */
public abstract class FragmentHomeCurrencyBinding extends ViewDataBinding {

    public final BLTextView bltvRechoice;

    public final Banner bnHomeSmartPicture;

    public final CardView cardVideo;

    public final BLConstraintLayout cl1;

    public final BLConstraintLayout cl2;

    public final BLConstraintLayout cl3;

    public final ConstraintLayout clGymnastics;

    public final ConstraintLayout clWearUnderwear;

    public final ImageView homeBlimageview;

    public final LinearLayout homeBreastEnhancement;

    public final ImageView homeImageview3;

    public final ImageView homeImageview4;

    public final ProgressBar homeProgressbar;

    public final ProgressBar homeProgressbar6;

    public final ProgressBar homeProgressbar7;

    public final TextView homeTextview3;

    public final TextView homeTextview5;

    public final TextView homeTextview6;

    public final TextView homeTextview7;

    public final TextView homeTextview8;

    public final TextView ivPlanTitleContent;

    public final LinearLayout llHomeHead;

    public final MagicIndicator mIndicator;

    public final ViewPager mViewPager;

    public final CollapsingToolbarLayout motion;

    public final SmartRefreshLayout refresh;

    public final NestedScrollView scrollView;

    public final TextView tvExponent;

    public final TextView tvGymnastics;

    public final TextView tvTitle;

    public final VideoView video;

    public final WaterWaveProgress wwpHomeProgress;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields to
     * track; the subclass shown passes 0. The view parameters are in alphabetical order of field
     * name, not in layout order. Adding a view therefore means putting its parameter at the
     * matching alphabetical position in this signature, in the assignments and in the subclass
     * call.
     */
    protected FragmentHomeCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BLTextView bltvRechoice, Banner bnHomeSmartPicture, CardView cardVideo, BLConstraintLayout cl1,
        BLConstraintLayout cl2, BLConstraintLayout cl3, ConstraintLayout clGymnastics,
        ConstraintLayout clWearUnderwear, ImageView homeBlimageview, LinearLayout homeBreastEnhancement,
        ImageView homeImageview3, ImageView homeImageview4, ProgressBar homeProgressbar, ProgressBar homeProgressbar6,
        ProgressBar homeProgressbar7, TextView homeTextview3, TextView homeTextview5, TextView homeTextview6,
        TextView homeTextview7, TextView homeTextview8, TextView ivPlanTitleContent, LinearLayout llHomeHead,
        MagicIndicator mIndicator, ViewPager mViewPager, CollapsingToolbarLayout motion, SmartRefreshLayout refresh,
        NestedScrollView scrollView, TextView tvExponent, TextView tvGymnastics, TextView tvTitle, VideoView video,
        WaterWaveProgress wwpHomeProgress) {
        // The parent constructor must run before the view fields are assigned, as Java requires
        // super first; it records the binding component and root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.bltvRechoice = bltvRechoice;
        this.bnHomeSmartPicture = bnHomeSmartPicture;
        this.cardVideo = cardVideo;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.clGymnastics = clGymnastics;
        this.clWearUnderwear = clWearUnderwear;
        this.homeBlimageview = homeBlimageview;
        this.homeBreastEnhancement = homeBreastEnhancement;
        this.homeImageview3 = homeImageview3;
        this.homeImageview4 = homeImageview4;
        this.homeProgressbar = homeProgressbar;
        this.homeProgressbar6 = homeProgressbar6;
        this.homeProgressbar7 = homeProgressbar7;
        this.homeTextview3 = homeTextview3;
        this.homeTextview5 = homeTextview5;
        this.homeTextview6 = homeTextview6;
        this.homeTextview7 = homeTextview7;
        this.homeTextview8 = homeTextview8;
        this.ivPlanTitleContent = ivPlanTitleContent;
        this.llHomeHead = llHomeHead;
        this.mIndicator = mIndicator;
        this.mViewPager = mViewPager;
        this.motion = motion;
        this.refresh = refresh;
        this.scrollView = scrollView;
        this.tvExponent = tvExponent;
        this.tvGymnastics = tvGymnastics;
        this.tvTitle = tvTitle;
        this.video = video;
        this.wwpHomeProgress = wwpHomeProgress;
    }

    /**
     * When attachToRoot is true the new tree is added under root. When root is non-null it also
     * supplies the layout params for the tree's top view.
     */
    @NonNull
    public static FragmentHomeCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This form and the two-argument component form are the only places that pass
     * R.layout.fragment_home_currency for inflation, so the other inflate overloads reach the
     * layout id only through them.
     */
    @Deprecated
    @NonNull
    public static FragmentHomeCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeCurrencyBinding>inflateInternal(inflater, R.layout.fragment_home_currency, root, attachToRoot, component);
    }

    /**
     * With no parent the tree stays unattached, and the root's layout_ attributes have no
     * container to resolve against; the caller adds getRoot() wherever it is needed.
     */
    @NonNull
    public static FragmentHomeCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentHomeCurrencyBinding>inflateInternal(inflater, R.layout.fragment_home_currency, null, false, component);
    }

    /**
     * Wraps a view tree that already exists instead of inflating a new one, using the default
     * binding component.
     */
    public static FragmentHomeCurrencyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so any binding of another class
        // returned there raises ClassCastException at this line.
        return (FragmentHomeCurrencyBinding)bind(component, view, R.layout.fragment_home_currency);
    }
}
