/*
 * Lets a caller listen to ViewPager page events with only the lambdas it needs; a null lambda is
 * simply not called.
 */
package com.telredor.uoro.common_base.extend

import androidx.viewpager.widget.ViewPager

/**  ViewPager 监听扩展
 */
fun ViewPager.addOnPageChangeListener(onPageScrollStateChanged: ((state: Int)->Unit)? = null,
                                      onPageScrolled:((position:Int,positionOffset: Float,positionOffsetPixels:Int)->Unit)? = null,
                                      onPageSelected:((position:Int)->Unit)? = null
) {
    // This resolves to ViewPager's member method, not to this extension. Repeated calls stack
    // listeners.
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onPageScrolled?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onPageSelected?.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged?.invoke(state)
        }

    })
}
