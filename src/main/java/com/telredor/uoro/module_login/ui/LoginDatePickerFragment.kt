/*
 * Date-picker page that embeds a wheel picker in its own layout instead of showing a dialog.
 * initView chooses an MMKV key from the title and preloads the stored "yyyy-MM-dd" string into the
 * selection. It then builds the picker limited to 1950 through today and hides the picker's own
 * top bar. Wheel changes update selectDate, and the fragment's confirm button passes it to
 * onSelectDateListener and saves it back under the same key.
 */
package com.telredor.uoro.module_login.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.module_login.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.noober.background.view.BLTextView
import com.tencent.mmkv.MMKV
import com.teltarel.common.utils.log.LogUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * type is the six show/hide flags given to setType, in the same order as the labels (year, month,
 * day, hour, minute, second); by default only the first three columns show.
 */
class LoginDatePickerFragment(
    val title: String = "",
    var select: Calendar = Calendar.getInstance(),
    val type: BooleanArray = booleanArrayOf(true, true, true, false, false, false),
    val onSelectDateListener: (Date?) -> Unit = {}
) : BaseFragment() {

    // Latest chosen date. It is seeded in initView, replaced on every wheel change and read by the
    // confirm button.
    var selectDate: Date? = null
    // Default read. initView re-reads it when the title contains one of the two keywords; any
    // other title keeps this value.
    var lastPeriod: String? = MMKV.defaultMMKV().decodeString("updateLastPeriod")

    override fun initLayoutResId(): Int {
        return R.layout.login_fragment_edit_birthday
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_title).text = title
        if (title.contains("经期")) {
            lastPeriod = MMKV.defaultMMKV().decodeString("updateLastPeriod")
        } else if (title.contains("出生")) {
            lastPeriod = MMKV.defaultMMKV().decodeString("updatebirthday")
        }
        // A missing or empty stored string falls back to the preset calendar's current time.
        if (lastPeriod != null && lastPeriod != "") {
            // Dashes become slashes before the string goes to the Date(String) constructor; this
            // parse sits outside the try below.
            selectDate = Date(lastPeriod!!.replace("-", "/"))
            try {
                // Month is the two characters after the first dash and day the two after the last
                // dash, so fields must be zero-padded. For "yyyy-MM-dd", index is 4, month is
                // substring(5, 7), lastIndex is 7 and day is substring(8, 10). A parse error is
                // printed and select keeps its previous value.
                val index = lastPeriod!!.indexOf("-")
                val lastIndex = lastPeriod!!.lastIndexOf("-")
                val year = lastPeriod!!.substring(0, index).toInt()
                val month = lastPeriod!!.substring(index + 1, index + 3).toInt()
                val day = lastPeriod!!.substring(lastIndex + 1, lastIndex + 3).toInt()
                // Calendar months are zero-based
                select.set(year, month - 1, day)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            selectDate = select.time
        }
        // The range runs from 1 January 1950 to today's year, month and day.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.set(1950, 0, 1)
        endDate.set(
            endDate.get(Calendar.YEAR),
            endDate.get(Calendar.MONTH),
            endDate.get(Calendar.DATE)
        )
        // The select listener does nothing. The result comes only from the change listener,
        // because the top bar holding the picker's own submit control is hidden below.
        val pvTime: TimePickerView =
            TimePickerBuilder(
                context, OnTimeSelectListener { _: Date?, _: View? -> })
                .setTimeSelectChangeListener(OnTimeSelectChangeListener {
                    LogUtils.d("时间改变:$it")
                    selectDate = it
                })
                .setType(type)
                .setContentTextSize(20)
                .setTextColorCenter(Color.parseColor("#077F6A")) //设置选中项的颜色
                .setTextColorOut(Color.parseColor("#B9BABB"))
                .setOutSideCancelable(false) //点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true) //是否循环滚动
                .setBgColor(Color.WHITE)
                .setOutSideColor(Color.WHITE)
                .setDate(select)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDecorView(requireView().findViewById<ViewGroup>(R.id.date_picker))
                .setLineSpacingMultiplier(2f)
                .setItemVisibleCount(5)
                .setDividerColor(Color.TRANSPARENT)
                .isDialog(false)
                .build()
        // Hides the picker's own top bar so tv_confirm is the only way to confirm.
        pvTime.findViewById(R.id.rv_topbar).visibility = View.GONE
        pvTime.show()
        // Disabled on first tap to block repeated confirms; onVisible enables it again.
        requireView().findViewById<BLTextView>(R.id.tv_confirm).setOnClickListener {
            it.isEnabled = false
            onSelectDateListener.invoke(selectDate)
            // Saves in the same "yyyy-MM-dd" form that initView parses, after the listener has
            // already received the date.
            if (title.contains("经期")) {
                MMKV.defaultMMKV()
                    .encode(
                        "updateLastPeriod",
                        SimpleDateFormat("yyyy-MM-dd").format(selectDate).toString()
                    )
            } else if (title.contains("出生")) {
                MMKV.defaultMMKV()
                    .encode(
                        "updatebirthday",
                        SimpleDateFormat("yyyy-MM-dd").format(selectDate).toString()
                    )
            }
        }
    }

    // Re-enables confirm each time the page becomes visible again, undoing the disable from the
    // last tap.
    override fun onVisible() {
        super.onVisible()
        requireView().findViewById<BLTextView>(R.id.tv_confirm).isEnabled = true
    }

}
