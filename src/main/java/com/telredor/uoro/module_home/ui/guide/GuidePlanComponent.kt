/*
 * Supplies the second guide step's view: inflates home_guide_plan, forwards taps on iv_i_know to
 * the callback, and returns constant placement values for the guide library.
 */
package com.telredor.uoro.module_home.ui.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telredor.uoro.module_home.R
import com.binioter.guideview.Component

class GuidePlanComponent(val context: Context, val onClickListener: () -> Unit) : Component {

    /**
     * With a null root, the layout root's layout_* attributes are not applied, and the view is
     * returned unattached to the library that asked for it.
     */
    override fun getView(inflater: LayoutInflater): View {
        val component =
            inflater.inflate(
                R.layout.home_guide_plan,
                null,
                false
            )
        component.findViewById<View>(R.id.iv_i_know).setOnClickListener {
            onClickListener()
        }
        return component
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getXOffset(): Int {
        return -65
    }

    override fun getYOffset(): Int {
        return -32
    }
}
