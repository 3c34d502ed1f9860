/*
 * An image view that keeps a checked flag, flips it on click and exposes it as the state_checked
 * drawable state, so state-list drawables can switch images. Calls to setChecked do not notify
 * onCheckChangeListener; only toggle does.
 */
package com.telredor.uoro.common_base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class CheckedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {

    companion object {
        private const val TAG = "CheckedImageLayout"
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    // 是否选中
    private var checked = false
    // check状态发生改变的监听
    var onCheckChangeListener: ((Boolean) -> Unit)? = null

    init {
        /*
         * 设置点击事件.
		 */
        setOnClickListener { toggle() }
    }

    override fun setChecked(check: Boolean) {
        checked = check
        // 通知系统重绘当前视图
        refreshDrawableState()
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        // Assigning isChecked calls setChecked, which refreshes the drawable state before the
        // listener receives the new value.
        isChecked = !checked

        // 将当前效果回调出去.
        onCheckChangeListener?.invoke(checked)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room to append state_checked.
        val states = super.onCreateDrawableState(extraSpace + 1)

        if (isChecked) {
            // 根据当前状态动态合并state码,与原有的进行合并返回新的states码即可return.
            mergeDrawableStates(states, CHECKED_STATE_SET)
        }

        return states
    }
}
