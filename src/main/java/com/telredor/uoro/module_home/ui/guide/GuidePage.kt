/*
 * Walks a new user through up to five highlighted views in a fixed order until the walk is
 * finished once. start() checks the MMKV "guide" flag, then each show method builds a Guide around
 * one target view and one component whose button calls dismiss(). Each step's onDismiss reports
 * the next step number (2 to 5) through onIndexChangeListener and builds the next step, so the
 * steps chain through callbacks rather than a loop. Only the last step's dismissal writes the
 * flag, so if it is never dismissed a later start() begins again at step one.
 */
package com.telredor.uoro.module_home.ui.guide

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV

/**
 * usage: 新用户引导页
 */
class GuidePage(
    val activity: FragmentActivity,
    val view1: View?,
    val view2: View?,
    val view3: View? = null,
    val view4: View? = null,
    val view5: View? = null
) {
    /**
     * Null until start() sets it, and every report uses ?.invoke, so a missing listener is
     * skipped.
     */
    var onIndexChangeListener: ((Int) -> Unit)? = null

    // The guide is shown only once; the "guide" flag is set when the last step is dismissed.
    fun start(onIndexChangeListener: (Int) -> Unit) {
        // The default of false makes a missing key count as not yet shown. When the flag is true,
        // nothing is stored or shown.
        if (!MMKV.defaultMMKV().decodeBool("guide", false)) {
            this.onIndexChangeListener = onIndexChangeListener
            showGuideStart()
        }
    }

    /**
     * Each is assigned right after createGuide() in its show method. The button lambdas read it
     * only when tapped, which comes after assignment. Reading one before its step is built throws.
     */
    lateinit var guideStart: Guide
    lateinit var guidePlan: Guide
    lateinit var guideLittleHelper: Guide
    lateinit var guidevideo: Guide
    lateinit var guideEnd: Guide

    private fun showGuideStart() {
        val builder = GuideBuilder()
        builder.setTargetView(view1)
            .setAlpha(150)
            .setOutsideTouchable(false)
            .setAutoDismiss(false)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                }

                override fun onDismiss() {
                    onIndexChangeListener?.invoke(2)
                    showGuidePlan()
                }

            })
        builder.addComponent(GuideStartComponent(activity) {
            guideStart.dismiss()
        })
        guideStart = builder.createGuide()
        guideStart.show(activity)
        // Step 1 is reported here, after show(). Steps 2 to 5 are reported from the previous
        // step's onDismiss, before the next guide is built.
        onIndexChangeListener?.invoke(1)
    }

    private fun showGuidePlan() {
        val builder = GuideBuilder()
        builder.setTargetView(view2)
            .setAlpha(150)
            .setHighTargetCorner(50)
            .setHighTargetPadding(2)
            .setOutsideTouchable(false)
            .setAutoDismiss(false)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                }

                override fun onDismiss() {
                    onIndexChangeListener?.invoke(3)
                    showGuideLittleHelper()
                }

            })
        builder.addComponent(GuidePlanComponent(activity) {
            guidePlan.dismiss()
        })
        guidePlan = builder.createGuide()
        guidePlan.show(activity)
    }

    private fun showGuideLittleHelper() {
        val builder = GuideBuilder()
        // view3 to view5 default to null, so a caller passing only two views still gets all five
        // steps, with null targets for the last three.
        builder.setTargetView(view3)
            .setAlpha(150)
            .setHighTargetCorner(12)
            .setHighTargetPadding(2)
            .setOutsideTouchable(false)
            .setAutoDismiss(false)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                }

                override fun onDismiss() {
                    onIndexChangeListener?.invoke(4)
                    showGuideVideo()
                }

            })
        builder.addComponent(GuideLittleHelperComponent(activity) {
            guideLittleHelper.dismiss()
        })
        guideLittleHelper = builder.createGuide()
        guideLittleHelper.show(activity)
    }

    private fun showGuideVideo() {
        val builder = GuideBuilder()
        builder.setTargetView(view4)
            .setAlpha(150)
            .setHighTargetCorner(22)
            .setOutsideTouchable(false)
            .setAutoDismiss(false)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                }

                override fun onDismiss() {
                    onIndexChangeListener?.invoke(5)
                    showGuideEnd()
                }

            })
        builder.addComponent(GuideVideoComponent(activity) {
            guidevideo.dismiss()
        })
        guidevideo = builder.createGuide()
        guidevideo.show(activity)
    }

    private fun showGuideEnd() {
        val builder = GuideBuilder()
        builder.setTargetView(view5)
            .setAlpha(150)
            .setHighTargetPadding(5)
            .setHighTargetCorner(18)
            .setOutsideTouchable(false)
            .setAutoDismiss(false)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                }

                override fun onDismiss() {
                    // This is the only place the flag becomes true, so start() skips the guide
                    // from then on.
                    MMKV.defaultMMKV().encode("guide", true)
                }

            })
        builder.addComponent(GuideEnd(activity) {
            guideEnd.dismiss()
            Log.d("下载app", "下载app9")
            // Tapping the final button also posts the Int 1 on the "auto_app_update_action"
            // LiveEventBus channel. Earlier steps post nothing.
            LiveEventBus.get("auto_app_update_action", Int::class.java).post(1)
        })
        guideEnd = builder.createGuide()
        guideEnd.show(activity)
    }
}
