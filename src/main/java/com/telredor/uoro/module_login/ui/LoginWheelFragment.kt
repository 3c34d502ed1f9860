/*
 * Shows a titled row of side-by-side wheel pickers, one column per entry of data, and hands the
 * chosen strings to onConfirmListener. result maps column index to selected item; it is seeded
 * from current and each wheel's selection listener overwrites its own entry, so confirm delivers
 * the latest choice of every column.
 */
package com.telredor.uoro.module_login.ui

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.module_login.R
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.noober.background.view.BLTextView

class LoginWheelFragment(
    val title: String = "",
    val current: Array<String> = arrayOf(),
    val data: Array<List<String>> = arrayOf(),
    var onConfirmListener: ((HashMap<Int, String>) -> Unit)? = null
) : BaseFragment() {

    /**
     * Keyed 0 to data.size - 1; the same map instance goes to the listener on each confirm.
     */
    val result = HashMap<Int, String>()

    override fun initLayoutResId() = R.layout.login_fragment_wheel

    override fun initView(savedInstanceState: Bundle?) {


        requireView().findViewById<TextView>(R.id.tv_title).text = title

        requireView().findViewById<LinearLayout>(R.id.fl_wheel).removeAllViews()

        // Each current[index] must exist and appear in data[index], since its position is found by
        // indexOf. An empty data array gives the range 0..-1, so no wheels are added.
        for (index in 0..(data.size - 1)) {
            result[index] =
                data[index][data[index].indexOf(current[index])]

            requireView().findViewById<LinearLayout>(R.id.fl_wheel).addView(
                getWheel(
                    index,
                    data[index]
                )
            )
        }

        requireView().findViewById<BLTextView>(R.id.tv_confirm).setOnClickListener {
            onConfirmListener?.invoke(result)
        }
    }

    /**
     * Width 0 with weight 1 makes the columns share the row evenly; the starting item is set in
     * post, after the view is attached.
     */
    fun getWheel(position: Int, data: List<String>): WheelView {
        return WheelView(context).apply {
            layoutParams =
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            setCyclic(false)
            setItemsVisibleCount(5)
            setTextSize(20f)
            setTextColorCenter(Color.parseColor("#077F6A"))
            setTextColorOut(Color.parseColor("#B9BABB"))
            adapter = ArrayWheelAdapter(data)
            setOnItemSelectedListener {
                result[position] = data[it]
            }
            post { currentItem = data.indexOf(current[position]) }
        }

    }

    override fun onDestroy() {
        // Dropping the listener releases whatever the caller's lambda captured.
        onConfirmListener = null
        super.onDestroy()
    }

}
