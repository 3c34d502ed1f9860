/*
 * Fills a MagicIndicator with a CommonNavigator of text titles and ties tab clicks to paging. When
 * a ViewPager is given, a click sets its current item, and ViewPagerHelper keeps the indicator in
 * step with swipes. Without one, the click moves the indicator directly. Either way, the optional
 * listener then receives the clicked position.
 */
package com.telredor.uoro.common_base.extend

import androidx.annotation.ColorInt
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

fun MagicIndicator.setTitle(
    titles: List<String>,
    mViewPager: ViewPager? = null,
    @ColorInt normalColor: Int? = null,
    @ColorInt selectedColor: Int? = null,
    onItemClickListener: ((pos: Int) -> Unit)? = null
) {


    val commonNavigator = CommonNavigator(context)
    this.navigator = commonNavigator
    commonNavigator.apply {
        isAdjustMode = true
        adapter = PositionNavigatorAdapter(
            titles,
            normalColor,
            selectedColor
        ) {
            // The check avoids re-setting the page that is already shown.
            if (mViewPager != null && mViewPager.currentItem != it) {
                mViewPager.currentItem = it
            }

            // Without a ViewPager the indicator is moved by hand
            if (mViewPager == null) {
                this@setTitle.onPageSelected(it)
                // An offset of 0 places the indicator exactly on the clicked tab.
                this@setTitle.onPageScrolled(it, 0f, 0)
            }

            onItemClickListener?.invoke(it)
        }
    }

    mViewPager?.let {
        ViewPagerHelper.bind(this, it)
    }

}
