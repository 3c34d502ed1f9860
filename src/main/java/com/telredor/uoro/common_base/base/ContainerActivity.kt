/*
 * Lets any page open a fragment by class name: start packs the class name, arguments and optional
 * data into the intent, and initView builds a fresh instance from them inside a FrameLayout with a
 * generated id.
 */
package com.telredor.uoro.common_base.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import com.teltarel.arch.base.IFragment

/**
 * Hosts one fragment: initBaseFragment(), else the class named by the "FRAGMENT" extra; the "BUNDLE" extra
 * becomes its arguments.
 */
@Route(path = ARouterConstant.CONTAINER_ACTIVITY)
open class ContainerActivity : BaseActivity() {

    open fun initBaseFragment(): Fragment? = null

    override fun initView(savedInstanceState: Bundle?) {
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // On recreation the fragment manager restores the fragment itself; adding one again would
        // show two.
        if (savedInstanceState != null) return
        // A subclass's own fragment wins; otherwise the named class needs a public no-argument
        // constructor, and no name at all leaves an empty page.
        val fragment = initBaseFragment()
            ?: intent.getStringExtra("FRAGMENT")?.let { Class.forName(it).newInstance() as Fragment } ?: return
        intent.getBundleExtra("BUNDLE")?.let { fragment.arguments = it }
        supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
    }

    companion object {
        /** Opens the fragment's class in a new ContainerActivity, with its arguments (and data under "data"). */
        @JvmStatic
        fun start(context: Context, fragment: IFragment, data: Int?) {
            // Only the class name crosses to the new activity, so the passed instance is never
            // shown itself; its arguments travel as the bundle.
            val bundle = (fragment as Fragment).arguments ?: Bundle()
            data?.let { bundle.putInt("data", it) }
            context.startActivity(Intent(context, ContainerActivity::class.java).apply {
                // Starting an activity from a context that is not an activity requires a new task.
                if (context !is android.app.Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("FRAGMENT", fragment.javaClass.canonicalName)
                putExtra("BUNDLE", bundle)
            })
        }
    }
}
