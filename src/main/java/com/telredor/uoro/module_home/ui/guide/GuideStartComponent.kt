/*
 * Supplies the first guide step's view from home_guide_start, forwards taps on iv_start (the other
 * steps use iv_i_know) to the callback, and derives its horizontal offset from the screen width.
 */
package com.telredor.uoro.module_home.ui.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.module_home.R
import com.binioter.guideview.Component
import com.teltarel.common.utils.DpUtils

class GuideStartComponent(val context: Context, val onClickListener: () -> Unit) : Component {

    override fun getView(inflater: LayoutInflater): View {
        val component =
            inflater.inflate(
                R.layout.home_guide_start,
                null,
                false
            )
        component.findViewById<View>(R.id.iv_start).setOnClickListener {
            onClickListener()
        }
        return component
    }

    override fun getXOffset(): Int {
        // Subtracts 234.dp from the screen width and takes a sixth, truncating. For example, a
        // width of 1080 with 234.dp at 702 gives (1080-702)/6 = 63.
        return (DpUtils.getScreenWidth(context) - 234.dp) / 6
    }

    override fun getYOffset(): Int {
        return 77.dp
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 16
    }


}
