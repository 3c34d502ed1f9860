/*
 * Screen size and px-to-dp conversion, all read from the context's display metrics.
 */
package com.telredor.uoro.common_base

import android.content.Context

/** 屏幕宽度(px) */
fun getDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

/** 屏幕高度(px) */
fun getDisplayHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

/**
 * Divides by density: 300 px at density 2.0 gives 150 dp.
 */
fun px2dp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density
