/*
 * Subclass of BaseChart with only a Context constructor. Both axis hooks just call the BaseChart
 * versions, so axis drawing stays as BaseChart defines it.
 */
package com.telredor.uoro.module_home.graph;

import android.content.Context;
import android.graphics.Canvas;

import com.telredor.uoro.common_base.widget.chart.BaseChart;

/**
 * @description: 睡眠曲线
 */
public class HomeSleepGrepExtend extends BaseChart {

    public HomeSleepGrepExtend(Context context) {
        super(context);
    }

    @Override
    public void onDrawAxisX(Canvas canvas) {
        super.onDrawAxisX(canvas);
    }

    @Override
    public void onDrawAxisY(Canvas canvas) {
        super.onDrawAxisY(canvas);
    }
}
