/*
 * Shows the skin report after a device session and lets the user restart or open the web report.
 * refresh() enables the report button, then observes the view model's skin checks: it charts them,
 * turns the two leading entries into percentage changes, uploads the use record and stores the
 * returned id in recordId. Tapping the report button plays a one-shot animation in a dialog; when
 * the dialog is dismissed, the report URL for recordId opens and a PRE_SKIN_CHECK page change is
 * posted. Both report paths do nothing until recordId has arrived.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.animation.Animator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.extend.showAlertDialog
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.telredor.uoro.module_equipment.viewmodel.checkSkinData
import com.telredor.uoro.module_equipment.viewmodel.update
import com.telredor.uoro.module_equipment.widget.SkinChartView
import com.telredor.uoro.module_equipment.widget.WorkProgressView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLTextView
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.popup.impl.LoadingPopupView
import kotlin.math.abs
import kotlin.math.roundToInt

class EquipmentReportFragment : BaseFragment() {

    @BindViewModel(isActivity = true)
    lateinit var mDeviceViewModel: DeviceViewModel

    override fun initLayoutResId() = R.layout.equipment_report_fragment


    /**
     * The dialog is created once and kept, so later taps reuse it instead of building a second
     * one.
     */
    var generateDialog: Dialog? = null

    /**
     * Stays null until an upload answers with a numeric id, because toLongOrNull turns any other
     * reply into null.
     */
    var recordId: Long? = null

    /**
     * Looked up in the host activity rather than in this fragment's view, and may be null if the
     * activity has no such view.
     */
    val progressView: WorkProgressView? by lazy { requireActivity().findViewById(R.id.work_progress) }

    val loading by lazy { getPopupManager().asLoading() }

    override fun initView(savedInstanceState: Bundle?) {
        // Restart clears the shared progress bar and asks the chest host to go back to the
        // pre-check page.
        view?.findViewById<BLTextView>(R.id.tv_restart)!!.setOnClickListener {
            progressView?.progress = 0
            LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java)
                .post(ChestPage.PRE_SKIN_CHECK)
        }


        view?.findViewById<TextView>(R.id.tv_report)!!.setOnClickListener {

            // Report already generated: open it directly
            if (generateDialog?.isShowing == false) {
                recordId?.run {
                    // The report URL carries the record id, the connected device's MAC address,
                    // the current time formatted as a date, and the logged-in member id.
                    openURL("uupieh5/#/useReport?recordid=${this}&mac=${BluetoothManage.mac}&createtime=${System.currentTimeMillis().formatDate()}&userid=${LoginImpl.userInfo?.memberId}")
                }
                return@setOnClickListener
            }
            // Show the generating animation; the report opens once the dialog is dismissed
            generateDialog = (generateDialog ?: showAlertDialog(R.layout.equipment_dialog_report_generate)?.apply {
                findViewById<LottieAnimationView>(R.id.ani_view)!!.loop(false)
                    .run {
                        // setOnDismissListener is set on the dialog from the enclosing apply, so
                        // the dismiss listener belongs to the dialog, not to the animation view.
                        setOnDismissListener {
                            recordId?.run {

                                LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java)
                                    .post(ChestPage.PRE_SKIN_CHECK)

                                openURL("uupieh5/#/useReport?recordid=${this}&mac=${BluetoothManage.mac}&createtime=${System.currentTimeMillis().formatDate()}&userid=${LoginImpl.userInfo?.memberId}")
                            }
                        }
                    }
                findViewById<LottieAnimationView>(R.id.ani_view)?.addAnimatorListener(object :
                    Animator.AnimatorListener {

                    override fun onAnimationEnd(animation: Animator) {
                        // Dismissing the dialog when the animation ends runs the dismiss listener
                        // above, which opens the report.
                        generateDialog?.dismiss()
                    }

                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })

            })
        }
    }


    fun refresh() {
        LogUtils.d("刷新 显示报告页:${id}")

        view?.findViewById<TextView>(R.id.tv_report)!!.run {
            isEnabled = true
            background = GradientDrawable().apply {
                cornerRadius = 8f.dp
                setColor(Color.parseColor("#FC9187"))
            }
        }
        // A null or empty list hides the loading popup and leaves the chart and tips unchanged.
        mDeviceViewModel.checkSkinData.observe(this@EquipmentReportFragment) {
            if (it == null || it.isEmpty()) {
                loading.dismiss()
                return@observe
            }

            loading.show()
            view?.findViewById<SkinChartView>(R.id.chart)!!.report = it
            // With one check there is nothing to compare, so the tips are hidden and the record is
            // uploaded with its current values.
            if (it.size <= 1) {
                view?.findViewById<ConstraintLayout>(R.id.v_tips)!!.visibility = View.INVISIBLE
                mDeviceViewModel.uploadUseRecord(mDeviceViewModel.useRecordBean)
                    .observe(this@EquipmentReportFragment) {
                        LogUtils.d("更新记录ID:${it}")
                        recordId = it?.toLongOrNull()
                        // The work is marked complete only after the upload replies, and the reply
                        // comes whether or not it holds a usable id.
                        mDeviceViewModel.onCompleteWork()
                        loading.dismiss()
                    }
            } else {
                view?.findViewById<ConstraintLayout>(R.id.v_tips)!!.visibility = View.VISIBLE
                // Relative change of each skin value between the two latest checks
                val upOil = if (it[0].oil.toFloat() == 0f) 0f else
                    ((it[0].oil - it[1].oil).toFloat() / it[0].oil.toFloat())
                val upMoist = if (it[0].moisture.toFloat() == 0f) 0f else
                    ((it[1].moisture - it[0].moisture).toFloat() / it[0].moisture.toFloat())
                val upElas = if (it[0].elasticity.toFloat() == 0f) 0f else
                    ((it[1].elasticity - it[0].elasticity).toFloat() / it[0].elasticity.toFloat())

                val useRecordBean = mDeviceViewModel.useRecordBean


                useRecordBean.apply {
                    // The stored values are unsigned whole percentages truncated toward zero, so
                    // −0.256 is saved as 25.
                    oil = abs(upOil * 100).toInt()
                    moisture = abs(upMoist * 100).toInt()
                    elasticity = abs(upElas * 100).toInt()
                }.run {
                    update(useRecordBean)
                }

                mDeviceViewModel.uploadUseRecord(mDeviceViewModel.useRecordBean)
                    .observe(this@EquipmentReportFragment) {
                        LogUtils.d("更新记录ID:${it}")
                        recordId = it?.toLongOrNull()
                        mDeviceViewModel.onCompleteWork()
                        loading.dismiss()
                    }

                LogUtils.d("oil提升:${upOil} moisture提升:${upMoist} elasticity提升:${upElas}")

                // This sums the signed values, so it can differ from the stored ones. 0.2+0.25−0.1
                // shows 35%. A zero first value counts as no change.
                val upText = ((upOil + upMoist + upElas) * 100f).roundToInt()
                view?.findViewById<TextView>(R.id.tv_up)!!.text = "${upText}%"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dismiss listener is cleared first, so dismissing here opens nothing.
        generateDialog?.setOnDismissListener(null)
        generateDialog?.dismiss()
        // Clearing the field makes a late onAnimationEnd call do nothing, because
        // generateDialog?.dismiss() then finds null.
        generateDialog = null
    }
}
