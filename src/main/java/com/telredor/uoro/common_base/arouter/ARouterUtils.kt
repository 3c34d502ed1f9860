/*
 * Wraps ARouter navigation. navFragment turns a route path into an IFragment instance,
 * navFragmentActivity shows that fragment in ContainerActivity, and navActivity opens a route with
 * an optional bundle.
 */
package com.telredor.uoro.common_base.arouter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.base.ContainerActivity
import com.teltarel.arch.base.IFragment

object ARouterUtils {

    /**
     * 路由链接获取Fragment对象
     * @param path 路由链接
     */
    fun navFragment(path: String): IFragment {
        var fragment: IFragment? = null
        ARouter.getInstance()?.let {
            if (it.build(path) != null) {
                // Each navigation() call runs a new lookup, and only the last result is kept.
                if (it.build(path).navigation() != null) {
                    // A non-null target that is not an IFragment throws ClassCastException here.
                    fragment = it.build(path).navigation() as IFragment
                } else {
                    fragment = it.build(path).navigation() as? IFragment
                }
            }
        }
        // A null result is reported as an exception instead of being returned.
        return fragment ?: throw IllegalArgumentException("No fragment registered for route: $path")
    }


    /**
     * @param path 路由链接
     */
    fun navFragmentActivity(context: Context, path: String, bundle: Bundle? = null) {
        val iFragment: IFragment = navFragment(path)
        iFragment.let {
            val intent = Intent(context, ContainerActivity::class.java)
            // NEW_TASK lets a non-activity context start the activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Only the class name goes into the intent, and the instance from navFragment is
            // dropped.
            intent.putExtra("FRAGMENT", it.javaClass.canonicalName)
            intent.putExtra("BUNDLE", bundle)
            context.startActivity(intent)
        }
    }

    fun navActivity(path: String, bundle: Bundle? = null) {
        ARouter.getInstance().build(path).with(bundle).navigation()
    }
}
