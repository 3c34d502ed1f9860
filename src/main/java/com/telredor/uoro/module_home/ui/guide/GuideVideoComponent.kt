/*
 * Supplies the fourth guide step's view: inflates home_guide_video, forwards taps on iv_i_know to
 * the callback, and derives its horizontal offset from the screen width.
 */
package com.telredor.uoro.module_home.ui.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.module_home.R
import com.binioter.guideview.Component
import com.teltarel.common.utils.DpUtils

class GuideVideoComponent(val context: Context, val onClickListener: () -> Unit) : Component {

    override fun getView(inflater: LayoutInflater): View {
        val component =
            inflater.inflate(
                R.layout.home_guide_video,
                null,
                false
            )
        component.findViewById<View>(R.id.iv_i_know).setOnClickListener {
            onClickListener()
        }
        return component
    }

    override fun getXOffset(): Int {
        // Takes a sixth of the width left after 345.dp, truncated. For example, 1080 wide with
        // 345.dp at 1035 gives 45/6 = 7, and a screen narrower than 345.dp yields a negative
        // offset.
        return (DpUtils.getScreenWidth(context) - 345.dp) / 6
    }

    override fun getAnchor(): Int {
        return 5
    }

    override fun getFitPosition(): Int {
        return 32
    }


    override fun getYOffset(): Int {
        return -10
    }
}
