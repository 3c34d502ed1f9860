/*
 * Shrinks ViewPager pages as they move away from the centre and shifts the neighbouring pages
 * slightly toward it. A position of 0 is the centred page and ±1 is one page to either side, and
 * the scale falls linearly from 0.90 at the centre to 0.85 at ±1.
 */
package com.telredor.uoro.module_equipment.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 实现ViewPager两边的View缩小以及位移动画
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;//ViewPager两边View的缩小比例

    private static final float MAX_SCALE = 0.90f;//ViewPager当前View的最大比例

    @Override
    public void transformPage(View view, float position) {
        // A position of exactly -1 or 1 goes to the middle branch, which also yields 0.85, so
        // scale does not jump where the branches meet.
        if (position < -1) { // [-Infinity,-1)
            //当前view不可见
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // [-1,1]

            // Example: at position 0.5 the scale is 0.85 + 0.5 × 0.05 = 0.875, and at -0.2 it is
            // 0.85 + 0.8 × 0.05 = 0.89.
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            /*
             * 0.85 +（1-|X|）*（0.90-0.85）；
             * X的取值对应的缩放比例：
             * 极小值=-1                ---》0.85
             * 处于负数的其他时间点        ---》(0.85,0.90)
             * 0                      ---》0.90
             * 处于正数的其他时间点         ---》(0.85,0.90)
             * 极大值=1                ---》0.85
             */
            //设置X方向的缩小
            view.setScaleX(scaleFactor);
            //设置X方向的位移，向中间靠拢
            if (position > 0) {
                // setTranslationX takes pixels, so the shift is only about two pixels; at position
                // 0.5 it is -0.875 × 2 = -1.75.
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            //设置Y方向的缩小
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            //当前view不可见
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
