/*
 * Draws a horizontal step indicator in which each entry of data gets an icon, a label below it
 * and, except the last, a dashed connector to the next entry. Steps whose index is at most
 * progress count as reached. A reached step uses iconEnable, or iconSelect if its index is in
 * selectIndex. Later steps use iconNormal and the default color. Setting progress or changing
 * selectIndex schedules a redraw, while changes to data or the icon fields appear only at the next
 * draw.
 */
package com.telredor.uoro.module_equipment.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.common_base.extend.sp
import com.telredor.uoro.module_equipment.R

class WorkProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    /**
     * The setter takes any value without a range check: a negative value marks no step as reached,
     * and a value of at least data.lastIndex marks every step. The listener runs before the redraw
     * is posted.
     */
    var progress = 0
        set(value) {
            field = value
            onProgressChangeListener?.invoke(value)
            postInvalidate()
        }
    /**
     * The list must not be empty, because onDraw divides the width by its size.
     */
    var data = listOf("护理前检测", "敷膜", "设备准备", "开始使用", "护理后检测")

    var iconNormal = R.drawable.equipment_circle_gray
    var iconEnable = R.drawable.equipment_circle_green
    var iconSelect = R.mipmap.equipment_ic_select
    /**
     * This is the edge in pixels of the square each GradientDrawable icon is rendered into, and it
     * is also used for layout offsets.
     */
    var iconSize = 12.dp

    var onProgressChangeListener: ((Int) -> Unit)? = null

    /**
     * These indices show iconSelect instead of iconEnable, but only for steps already reached. The
     * init block below turns every kind of change to this list into a redraw.
     */
    val selectIndex = ObservableArrayList<Int>()

    init {
        selectIndex.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableList<Int>>() {
            override fun onChanged(sender: ObservableList<Int>?) {
                postInvalidate()
            }

            override fun onItemRangeChanged(
                sender: ObservableList<Int>?,
                positionStart: Int,
                itemCount: Int
            ) {
                postInvalidate()
            }

            override fun onItemRangeInserted(
                sender: ObservableList<Int>?,
                positionStart: Int,
                itemCount: Int
            ) {
                postInvalidate()
            }

            override fun onItemRangeMoved(
                sender: ObservableList<Int>?,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                postInvalidate()
            }

            override fun onItemRangeRemoved(
                sender: ObservableList<Int>?,
                positionStart: Int,
                itemCount: Int
            ) {
                postInvalidate()
            }
        })
    }

    /**
     * The same Paint draws the icon bitmaps and the connectors, and onDraw changes its color and
     * dash effect on every pass.
     */
    val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = 2f.dp
            style = Paint.Style.STROKE
            textSize = 12f.sp
            strokeCap = Paint.Cap.ROUND
            color = Color.parseColor("#B9BABB")
        }
    }
    val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = 12f.sp
            color = Color.parseColor("#B9BABB")
            strokeCap = Paint.Cap.ROUND
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //总宽度
        val width = measuredWidth
        // Each step gets an equal integer slice of the width. For example, a width of 1000 px with
        // 5 steps gives a piece of 200, with centers at 100, 300, 500 and so on.
        val piece = width / data.size

        // This is the dash length. At density 1 with an iconSize of 12 and the example above, it
        // is (200 - 14 - 20 - 12) / 5 = 30.8 px. The term data.size * 4f is in pixels, not dp.
        val line = (piece - 14f.dp - data.size * 4f - iconSize) / data.size

        paint.pathEffect = DashPathEffect(floatArrayOf(line, 4f.dp), 0f)
        var start = piece / 2
        // Icons are drawn from y = 0, so this value is their vertical center, and it is where the
        // connectors are drawn.
        val drawableCy = iconSize / 2


        data.forEachIndexed { index, s ->
            val id: Int = when (true) {
                (index <= progress) -> {
                    // selectIndex is never null here, so the check is simply whether the list
                    // lacks index.
                    if (false == selectIndex?.contains(index)) {
                        iconEnable
                    } else {
                        iconSelect
                    }
                }
                else -> {
                    iconNormal
                }
            }
            val drawable1 = context.getDrawable(id)
            drawable1?.setBounds(0, 0, iconSize, iconSize)
            // Each icon resource must be a GradientDrawable or a BitmapDrawable. Any other type,
            // or a missing drawable, makes the cast throw.
            val bitmap = if (drawable1 is GradientDrawable) drawableToBitmap(
                drawable1         //GradientDrawable转换成Bitmap
            ) else {
                (drawable1 as BitmapDrawable).bitmap
            }
            bitmap?.let {
                // The icon is centered on start. A BitmapDrawable's bitmap is drawn at its own
                // pixel size, because drawBitmap ignores the bounds set above.
                canvas.drawBitmap(
                    bitmap,
                    start.toFloat() - iconSize / 2,
                    0f,
                    paint
                )
            }

            // The text is measured with paint, whose text size matches textPaint.
            val textWidth = paint.measureText(s)

            textPaint.textSize = 12f.sp
            // The label is centered 8dp to the right of the step center, with its baseline 20dp
            // below the icon's height.
            canvas.drawText(
                s,
                start.toFloat() + 8f.dp - textWidth / 2,
                20f.dp + iconSize,
                textPaint.apply {
                    color = if (index <= progress) {
                        Color.parseColor("#21C38C")
                    } else {
                        Color.parseColor("#B9BABB")
                    }
                }
            )

            // start now points at the next step's center, so the connector coordinates below
            // subtract piece to refer back to the current step.
            start += piece

            if (index != data.lastIndex) {
                // With the example values at density 1 and index 0, start is 300, and the line
                // runs from 100 + 6 + 8 = 114 to 288 at y = 6.
                canvas.drawLine(
                    start.toFloat() - piece + iconSize / 2 + 8f.dp,
                    drawableCy.toFloat(),
                    start.toFloat() - iconSize,
                    drawableCy.toFloat(),
                    paint.apply {
                        // The connector is highlighted only when both of its ends are reached
                        // steps.
                        color = if (index < progress) {
                            Color.parseColor("#21C38C")
                        } else {
                            Color.parseColor("#B9BABB")
                        }
                    }
                )
            }

        }

    }

    /**
     * The drawable is rendered into a new iconSize square bitmap. RGB_565 is used only when the
     * drawable reports itself as opaque.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        drawable.setBounds(0, 0, iconSize, iconSize)
        val bitmap: Bitmap = Bitmap.createBitmap(
            iconSize,
            iconSize,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return bitmap
    }


}
