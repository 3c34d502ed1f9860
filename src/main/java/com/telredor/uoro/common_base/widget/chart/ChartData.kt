/*
 * One chart point: a Long x value paired with a Float y value.
 */
package com.telredor.uoro.common_base.widget.chart

data class ChartData(val xData: Long, val yData: Float)
