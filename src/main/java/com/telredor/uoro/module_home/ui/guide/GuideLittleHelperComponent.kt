/*
 * Supplies the third guide step's view: inflates home_guide_little_helper, forwards taps on
 * iv_i_know to the callback, and returns constant placement values for the guide library.
 */
package com.telredor.uoro.module_home.ui.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telredor.uoro.module_home.R
import com.binioter.guideview.Component

class GuideLittleHelperComponent(val context: Context, val onClickListener: () -> Unit) : Component {

    override fun getView(inflater: LayoutInflater): View {
        val component =
            inflater.inflate(
                R.layout.home_guide_little_helper,
                null,
                false
            )
        component.findViewById<View>(R.id.iv_i_know).setOnClickListener {
            onClickListener()
        }
        return component
    }

    override fun getAnchor(): Int {
        return 3
    }

    override fun getFitPosition(): Int {
        return 32
    }

    /**
     * These offsets are raw constants with no density scaling, unlike the .dp-based values in the
     * start and video steps.
     */
    override fun getXOffset(): Int {
        return -103
    }

    override fun getYOffset(): Int {
        return 88
    }
}
