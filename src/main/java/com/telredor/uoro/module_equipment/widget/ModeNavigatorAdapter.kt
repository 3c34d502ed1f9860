/*
 * Supplies the tab views for a CommonNavigator, one per ModeItem, each showing the item's string
 * resource name with a 34dp icon above it, plus a rounded fill indicator behind the selected tab.
 * The navigator's selection callbacks swap each tab between the item's selectIcon and normalIcon.
 * Taps go through itemOnClickListener, whose Boolean result decides whether currentIndex moves.
 */
package com.telredor.uoro.module_equipment.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect

import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.common_base.widget.ScaleTransitionPagerTitleView
import com.telredor.uoro.module_equipment.bean.ModeItem

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator

class ModeNavigatorAdapter(var modeList: List<ModeItem>, val itemOnClickListener: (position: Int) -> Boolean) :
    CommonNavigatorAdapter() {
    /**
     * Selected index, used for the first icon of each new tab and to ignore repeat taps; within
     * this class only an accepted tap changes it.
     */
    var currentIndex = 0
    override fun getCount() = modeList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        val titleView = object : ScaleTransitionPagerTitleView(context) {
            override fun onSelected(index: Int, totalCount: Int) {
                setIcon(context, index, this, true)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                setIcon(context, index, this, false)
            }
        }
        titleView.normalColor = Color.parseColor("#90D5C8")
        titleView.selectedColor = Color.parseColor("#339684")
        titleView.text = context.getString(modeList[index].name)
        // Sets the first icon directly because the selection callbacks run only when the navigator
        // reports a change; with currentIndex 0, tab 0 starts with selectIcon and the others with
        // normalIcon.
        setIcon(context, index, titleView, index == currentIndex)
        titleView.compoundDrawablePadding = 5.dp
        titleView.setTextSize(11F)
        val dp = 12.dp
        titleView.setPadding(dp, 8.dp, dp, 8.dp)
        titleView.setOnClickListener {
            // With currentIndex 2, a tap on tab 2 does nothing, and a tap on tab 3 calls
            // itemOnClickListener(3); currentIndex becomes 3 only if that returns true, otherwise
            // it stays 2.
            if (currentIndex != index) {
                if (itemOnClickListener(index)) {
                    currentIndex = index
                }
            }
        }
        return titleView
    }

    private fun setIcon(
        context: Context,
        index: Int,
        colorTransitionPagerTitleView: ScaleTransitionPagerTitleView,
        isSelect: Boolean
    ) {
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to 34dp
        // square first; if no drawable comes back, passing null clears the top slot.
        val drawable = context.getDrawable(
            if (isSelect) modeList[index].selectIcon else modeList[index].normalIcon
        )
        drawable?.let {
            it.setBounds(Rect(0, 0, 34.dp, 34.dp))
        }
        colorTransitionPagerTitleView.setCompoundDrawables(null, drawable, null, null);
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val wrapPagerIndicator = WrapPagerIndicator(context)
        wrapPagerIndicator.fillColor = Color.parseColor("#E8FBF7")
        wrapPagerIndicator.roundRadius = 8F.dp
        wrapPagerIndicator.verticalPadding = 30.dp
        return wrapPagerIndicator
    }
}
