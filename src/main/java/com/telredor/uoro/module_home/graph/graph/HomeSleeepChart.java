/*
 * Home sleep chart view with no behaviour of its own: each constructor passes its arguments
 * unchanged to the matching BaseGraphView constructor, so it can be built in code or inflated from
 * layout XML.
 */
package com.telredor.uoro.module_home.graph.graph;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 描述：首页睡眠图表
 */
public class HomeSleeepChart extends BaseGraphView{
    public HomeSleeepChart(Context context) {
        super(context);
    }

    public HomeSleeepChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSleeepChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeSleeepChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
