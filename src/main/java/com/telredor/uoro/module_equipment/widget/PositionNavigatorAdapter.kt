/*
 * Builds text-only tabs for a CommonNavigator from a list of titles, with a fixed 20dp by 2dp line
 * under the selected tab. The adapter keeps no selection state: a tap only passes its index to
 * onItemClickListener, so the caller must move the pager or navigator.
 */
package com.telredor.uoro.module_equipment.widget

import android.content.Context
import android.graphics.Color

import com.telredor.uoro.common_base.extend.setWrapOnClickListener
import com.telredor.uoro.common_base.widget.ScaleTransitionPagerTitleView
import com.teltarel.common.utils.DpUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class PositionNavigatorAdapter(
    val titles: List<String>,
    val onItemClickListener: (position: Int) -> Unit
) :
    CommonNavigatorAdapter() {

    override fun getCount() = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val view = ScaleTransitionPagerTitleView(context)
        view.normalColor = Color.parseColor("#FF616569");
        view.selectedColor = Color.parseColor("#FF077F6A");
        view.text = titles[index]
        view.textSize = 16f
        // Each listener captures its own index, so tab 1 always reports 1.
        view.setWrapOnClickListener {
            onItemClickListener(index)
        }
        return view
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // With MODE_EXACTLY the line uses lineWidth as its width instead of following the title's
        // width; these dp values are converted to pixels here, while roundRadius is given in raw
        // pixels.
        indicator.lineWidth = DpUtils.dp2px(context, 20f).toFloat()
        indicator.lineHeight = DpUtils.dp2px(context, 2f).toFloat()
        indicator.setColors(Color.parseColor("#FF077F6A"));
        indicator.roundRadius = 5f
        indicator.mode = LinePagerIndicator.MODE_EXACTLY

        return indicator
    }

}
