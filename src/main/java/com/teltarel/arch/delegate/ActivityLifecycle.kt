/*
 * Lifecycle callbacks that set pages up. When an activity is created, they push it onto AppManager
 * and register the fragment callbacks. For an IActivity they then inject the @BindViewModel
 * fields, apply the @BindRes status bar, set the layout and call initView, in that order, so
 * initView can use both view models and views. A fragment gets its view models in
 * onFragmentCreated, and its bar and init calls once its view exists.
 */
package com.teltarel.arch.delegate

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.teltarel.arch.annotations.BarStyle
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.base.IActivity
import com.teltarel.arch.base.IFragment
import com.teltarel.arch.utils.AppManager
import com.teltarel.widget.AppUtils

/**
 * Drives IActivity and IFragment pages: view models, layout, status bar, then initView (and for fragments
 * initObservable and initViewData once the view exists).
 */
object ActivityLifecycle : AppUtils.ActivityLifecycleCallbacks() {

    private val fragmentLifecycle = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            // With isActivity the model comes from the host activity's store and is shared with
            // that activity and its fragments; otherwise it belongs to the fragment alone.
            if (f is IFragment) injectViewModels(f) { if (it) f.requireActivity() else f }
        }

        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            if (f !is IFragment) return
            f.javaClass.getAnnotation(BindRes::class.java)?.let {
                // A sub page with no background of its own is painted white, so the page under it
                // doesn't show through.
                if (it.subPage && v.background == null) v.setBackgroundColor(Color.WHITE)
                applyBar(f.requireActivity(), it)
            }
            f.initView(savedInstanceState)
            f.initObservable()
            f.initViewData()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppManager.activities.add(activity)
        if (activity is FragmentActivity) {
            // true also covers child fragments nested inside these fragments.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycle, true)
        }
        if (activity is IActivity) {
            if (activity is ViewModelStoreOwner) injectViewModels(activity) { activity }
            activity.javaClass.getAnnotation(BindRes::class.java)?.let { applyBar(activity, it) }
            if (activity.initLayoutResId() != 0) activity.setContentView(activity.initLayoutResId())
            activity.initView(savedInstanceState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppManager.activities.remove(activity)
    }

    private fun applyBar(activity: Activity, res: BindRes) {
        val window = activity.window
        if (res.statusBarTranslucent) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
        }
        // Any style other than LIGHT_CONTENT asks for dark icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            res.statusBarStyle != BarStyle.LIGHT_CONTENT
    }

    @Suppress("UNCHECKED_CAST")
    private fun injectViewModels(page: Any, owner: (isActivity: Boolean) -> ViewModelStoreOwner) {
        var type: Class<*>? = page.javaClass
        // Walks the superclasses too, so @BindViewModel fields declared in a base page are also
        // filled; the walk stops at Any.
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                val bind = field.getAnnotation(BindViewModel::class.java) ?: continue
                field.isAccessible = true
                // ViewModelProvider returns the model already in that store for the field's type
                // and creates it on first request, so the same instance survives configuration
                // changes.
                field.set(page, ViewModelProvider(owner(bind.isActivity))[field.type as Class<ViewModel>])
            }
            type = type.superclass
        }
    }
}
