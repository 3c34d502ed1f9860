/*
 * Supplies the closing guide step's view: inflates home_guide_end, forwards taps on iv_i_know to
 * the caller's callback, and gives the guide library fixed placement values beside the highlighted
 * target.
 */
package com.telredor.uoro.module_home.ui.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telredor.uoro.module_home.R
import com.binioter.guideview.Component

class GuideEnd(val context: Context, val onClickListener: () -> Unit) : Component {

    override fun getView(inflater: LayoutInflater): View {
        val component =
            inflater.inflate(
                R.layout.home_guide_end,
                null,
                false
            )
        // The tap only invokes the callback; dismissing the guide is left to the caller.
        component.findViewById<View>(R.id.iv_i_know).setOnClickListener {
            onClickListener()
        }
        return component
    }

    override fun getAnchor(): Int {
        return 5
    }

    override fun getFitPosition(): Int {
        return 16
    }

    override fun getXOffset(): Int {
        return -10
    }

    override fun getYOffset(): Int {
        return 0
    }
}
