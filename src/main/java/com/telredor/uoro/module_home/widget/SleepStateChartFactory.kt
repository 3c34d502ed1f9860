/*
 * Factory that creates a new BloodChart for the given context.
 */
package com.telredor.uoro.module_home.widget

import android.content.Context
import com.telredor.uoro.common_base.widget.chart.BloodChart

val SleepStateChartFactory = { ctx: Context ->
    BloodChart(ctx)
}
