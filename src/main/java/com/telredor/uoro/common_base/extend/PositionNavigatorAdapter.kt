/*
 * Supplies a MagicIndicator common navigator with one title view for each string in titles and one
 * line indicator under the selected title. The nullable color parameters fall back to fixed
 * colors, and the selected color is shared by the titles and the indicator so the two match. Taps
 * on a title pass that title's index to onItemClickListener.
 */
package com.telredor.uoro.common_base.extend

import android.content.Context
import android.graphics.Color
import com.telredor.uoro.common_base.widget.ScaleTransitionPagerTitleView
import com.teltarel.common.utils.DpUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 *  实现标题 导航器
 *
 *  @param onItemClickListener 回调 下标
 */
class PositionNavigatorAdapter(val titles: List<String>,
                               val normalColor:Int? = null,
                               val selectedColor:Int? = null,
                               val onItemClickListener:((Int)->Unit)? = null) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titles.size
    }

    /**
     * index must lie within titles, because titles[index] throws for any other value.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = ScaleTransitionPagerTitleView(context)
        titleView.setNormalColor(normalColor ?: Color.parseColor("#FF616569"))
        titleView.setSelectedColor(selectedColor ?: Color.parseColor("#FF077F6A"))
        titleView.text = titles[index]
        titleView.textSize = 16f
        // setWrapOnClickListener runs the lambda, vibrates for 30 ms and briefly scales the view;
        // index is captured here, so each view reports the position it was built for.
        titleView.setWrapOnClickListener {
            // 点击
            onItemClickListener?.invoke(index)
        }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // Both sizes are given in dp and converted to pixels for the current screen, so the line
        // keeps the same physical size on every density.
        indicator.lineWidth = DpUtils.dp2px(context, 20f).toFloat()
        indicator.lineHeight = DpUtils.dp2px(context, 2f).toFloat()
        // Uses the same fallback as the selected title color, so the line matches the highlighted
        // title.
        indicator.setColors(selectedColor ?: Color.parseColor("#FF077F6A"))
        indicator.roundRadius = 5f
        // MODE_EXACTLY makes the line use lineWidth instead of stretching to the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        return indicator
    }
}
