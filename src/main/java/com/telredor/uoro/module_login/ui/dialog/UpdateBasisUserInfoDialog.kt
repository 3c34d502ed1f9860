/*
 * Shows a bottom sheet that hosts one question page at a time in a child container and reports
 * each answer. switchFragment gets a page from getFragmentByQuestionEnum, hides the previous page
 * and shows the new one. While enable is true, each page's callback turns the picked value into a
 * string for answerListener and writes the matching field into LoginImpl.userInfo through
 * LoginImpl.updateUserInfo. showNow and onDismiss report the root layout's height to showListener
 * and dissmissListener, and onDismiss also clears enable.
 */
package com.telredor.uoro.module_login.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.format
import com.telredor.uoro.common_base.extend.toAge
import com.telredor.uoro.module_login.R
import com.telredor.uoro.module_login.bean.QuestionEnum
import com.telredor.uoro.module_login.bean.QuestionEnum.*
import com.telredor.uoro.module_login.ui.LoginDatePickerFragment
import com.telredor.uoro.module_login.ui.LoginGenderFragment
import com.telredor.uoro.module_login.ui.LoginWheelFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.noober.background.view.BLFrameLayout
import com.teltarel.common.utils.DpUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import android.content.DialogInterface
import java.util.Calendar

/**
 *
 * 修改基础用户信息弹窗
 */
class UpdateBasisUserInfoDialog(
    val showListener: (height: Int) -> Unit = {},
    val dissmissListener: (height: Int) -> Unit = {},
    val answerListener: (QuestionEnum, String) -> Unit = { _, _ -> }

) : BottomSheetDialogFragment() {

    // The page shown last. The next switchFragment transaction hides it when a different page is
    // shown, and it is reassigned only after that transaction commits without throwing.
    var currentFragment: BaseFragment? = null
    // Gates every answer callback. switchFragment sets it right away, before its posted
    // transaction runs, and onDismiss clears it so that answers arriving after dismissal are
    // dropped.
    var enable: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, so the XML root's layout params are not
        // resolved against the container.
        return inflater.inflate(
            R.layout.login_dialog_bottom,
            null, false
        )
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        // This setup runs after super.showNow because the dialog window is only available then.
        // Zero dim and a transparent background leave only the layout visible, and the width spans
        // the whole screen.
        dialog?.window?.apply {
            setDimAmount(0f)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes?.apply {
                width = DpUtils.getScreenWidth(context)

            }
        }
        // The root's parent is the sheet container, and its own background is cleared so it does
        // not paint behind the layout.
        view?.findViewById<LinearLayout>(R.id.root)?.apply {
            (parent as View).setBackgroundColor(Color.TRANSPARENT)
        }
        view?.findViewById<BLFrameLayout>(R.id.fl_point)?.apply {
            setOnClickListener {
                dismiss()
            }
        }
        // The height is read in a posted task because it is 0 until the first layout pass. The !!
        // needs the view to exist once showNow returns.
        view?.findViewById<LinearLayout>(R.id.root)!!.post {
            showListener(view?.findViewById<LinearLayout>(R.id.root)!!.height)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The height is read before super.onDismiss. enable is cleared after it, which stops any
        // further answer callbacks.
        dissmissListener(view?.findViewById<LinearLayout>(R.id.root)!!.measuredHeight)
        super.onDismiss(dialog)
        enable = false
    }

    override fun onStart() {
        super.onStart()
        // This work is posted so the view is already inside the sheet's CoordinatorLayout, whose
        // layout params carry the BottomSheetBehavior.
        view?.post {
            val parentLayout = view?.parent as View
            val behavior = (parentLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
            (behavior as BottomSheetBehavior<*>?)?.apply {
                setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // When a drag starts, the state is set straight back to expanded, so the
                        // user cannot drag the sheet out of the expanded state.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            this@apply.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
            parentLayout.setBackgroundColor(Color.TRANSPARENT)
        }

    }

    fun switchFragment(questionEnum: QuestionEnum) {
        LogUtils.d("切换fragment:" + questionEnum.javaClass.canonicalName)
        // The transaction is posted to fl_point's queue. If the view is null, no page is switched,
        // but enable is still set.
        view?.findViewById<BLFrameLayout>(R.id.fl_point)?.post {
            val fragment = getFragmentByQuestionEnum(questionEnum)
            try {
                childFragmentManager.beginTransaction().apply {
                    currentFragment?.apply {
                        if (this != fragment) {
                            hide(this)
                        }
                    }
                    // A page that is not yet added is added to fc_content and shown in the same
                    // transaction. A page that is already added is only shown again.
                    if (!fragment.isAdded) {
                        add(R.id.fc_content, fragment).show(fragment)
                    } else {
                        show(fragment)
                    }
                    // This commit does not throw if state is already saved, but the switch may
                    // then be lost on restore.
                    commitAllowingStateLoss()
                }
                currentFragment = fragment
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        enable = true
    }

    // Builds a new page for each QuestionEnum on every call. Each page's callback ignores answers
    // while enable is false.
    fun getFragmentByQuestionEnum(qe: QuestionEnum): BaseFragment {
        return when (qe) {
            GENDER->{
                // An answer of "女神" is reported as "0" and stored as sex 0. Any other answer
                // becomes "1" and sex 1.
                LoginGenderFragment { question, answer ->
                    if (enable) {
                        answerListener(
                            QuestionEnum.GENDER, if (answer == "女神") {
                                "0"
                            } else {
                                "1"
                            }
                        )
                        LoginImpl.updateUserInfo(LoginImpl.userInfo?.apply {
                            sex = if (answer == "女神") {
                                0
                            } else {
                                1
                            }
                        })
                    }
                }
            }
            WEIGHT -> {
                // The default selection is "50kg". Picking "72kg" strips the unit, reports "72"
                // and stores weight 72. A null selection reports "0".
                LoginWheelFragment("体重", arrayOf("50kg"), arrayOf(getWeightData())) {
                    if (enable) {
                        val value = it[0]?.replace("kg", "") ?: "0"
                        answerListener(QuestionEnum.WEIGHT, value)
                        LoginImpl.updateUserInfo(LoginImpl.userInfo?.apply { weight = value.toInt() })
                    }
                }
            }
            HEIGHT -> {
                // Picking "175cm" reports "175" and stores height 175. A null selection becomes
                // the string "null" for the listener and stores height 0.
                LoginWheelFragment("身高", arrayOf("160cm"), arrayOf(getHeightData())) {
                    if (enable) {
                        val value = it[0]?.replace("cm", "")
                        answerListener(QuestionEnum.HEIGHT, value.toString())
                        LoginImpl.updateUserInfo(LoginImpl.userInfo?.apply {
                            height = value?.toInt() ?: 0
                        })
                    }
                }
            }
            // This follows the same path as height: "70cm" reports "70" and stores waist 70.
            WAISTLINE -> {
                LoginWheelFragment("腰围", arrayOf("70cm"), arrayOf(getWaistlineData())) {
                    if (enable) {
                        val value = it[0]?.replace("cm", "")
                        answerListener(QuestionEnum.WAISTLINE, value.toString())
                        LoginImpl.updateUserInfo(LoginImpl.userInfo?.apply {
                            waist = value?.toInt() ?: 0
                        })
                    }
                }
            }
            LASTPERIOD -> {
                // The picker starts one month before today. Calendar's lenient mode rolls a
                // January start back to December of the previous year.
                val cale = Calendar.getInstance().apply {
                    set(Calendar.MONTH, get(Calendar.MONTH) - 1)
                }
                LoginDatePickerFragment(
                    "经期", cale, booleanArrayOf(true, true, true, false, false, false)
                ) {
                    if (enable) {
                        // The date is formatted as yyyy-MM-dd. A null date reports and stores an
                        // empty string.
                        val value = it?.format("yyyy-MM-dd") ?: ""
                        answerListener(QuestionEnum.LASTPERIOD, value)
                        LoginImpl.updateUserInfo(LoginImpl.userInfo?.apply {
                            lastPeriod = value
                        })
                    }
                }
            }
            PERIODERROR -> {
                // Picking "28天" strips the unit, reports "28" and stores periodError 28.
                LoginWheelFragment("经期间隔", arrayOf("30天"), arrayOf(getMenstrualIntervalData())) {
                    if (enable) {
                        val value = it[0]?.replace("天", "") ?: ""
                        answerListener(QuestionEnum.PERIODERROR, value)
                        LoginImpl.updateUserInfo(LoginImpl.userInfo?.apply { periodError = value.toInt() })
                    }
                }
            }
            BIRTHDAY -> {
                val cale = Calendar.getInstance().apply { set(1995, 4, 20) }
                LoginDatePickerFragment(
                    "出生日期", cale, booleanArrayOf(true, true, true, false, false, false)
                ) {
                    if (enable) {
                        // Both strings use the same yyyy-MM-dd format. birthDay stores the
                        // formatted date, and age is computed from the picked date by toAge.
                        val showValue = it?.format("yyyy-MM-dd") ?: ""
                        val value = it?.format("yyyy-MM-dd") ?: ""
                        answerListener(QuestionEnum.BIRTHDAY, value)
                        LoginImpl.updateUserInfo(LoginImpl.userInfo?.apply {
                            birthDay = showValue
                            age = it?.toAge()
                        })
                    }
                }
            }
            UPBUST -> {
                // There are two wheels, a size from getChestSizeData and a cup from
                // getChestModelData, starting at "32" and "C罩杯".
                LoginWheelFragment("胸部", arrayOf("32","C罩杯"),arrayOf(getChestSizeData(),getChestModelData())
                ) {
                    if (enable) {
                        // With "34" and "B罩杯", the concatenation is "34B罩杯", and stripping "罩杯"
                        // reports and stores "34B". A null size becomes "0".
                        val value =(it[0]?.toInt()?:0).toString() + (it[1]?:"")
                        val actualValue = value.replace("罩杯","")
                        answerListener(QuestionEnum.UPBUST, actualValue)
                        LoginImpl.updateUserInfo(LoginImpl.userInfo?.apply {  upBust = actualValue })
                    }
                }
            }
        }
    }

    // The range is inclusive, giving 41 options from "20天" to "60天".
    fun getMenstrualIntervalData(): MutableList<String> {
        return mutableListOf<String>().apply {
            for (i in 20..60) {
                add("$i" + "天")
            }
        }
    }
    // Gives 181 options from "20cm" to "200cm".
    fun getWaistlineData(): MutableList<String> {
        return mutableListOf<String>().apply {
            for (i in 20..200) {
                add("$i" + "cm")
            }
        }
    }
    // Gives seven cup labels, each ending in "罩杯", which the UPBUST callback strips.
    fun getChestModelData(): List<String> {
        return  listOf("A罩杯","B罩杯","C罩杯","D罩杯","E罩杯","F罩杯","G罩杯")
    }
    // Gives 166 options from "35kg" to "200kg".
    fun getWeightData(): MutableList<String> {
        return mutableListOf<String>().apply {
            for (i in 35..200) {
                add("$i" + "kg")
            }
        }
    }

    // 获取身高数据
    fun getHeightData(): MutableList<String> {
        // Gives 131 options from "100cm" to "230cm".
        return mutableListOf<String>().apply {
            for (i in 100..230) {
                add("$i" + "cm")
            }
        }
    }

    // 获取胸围数据
    fun getChestSizeData(): MutableList<String> {
        // Counts up by 2 and excludes 38, giving "28", "30", "32", "34" and "36". The UPBUST
        // default "32" is among them.
        return mutableListOf<String>().apply {
            for (i in 28 until 38 step 2) {
                add("$i")
            }
        }
    }
}
