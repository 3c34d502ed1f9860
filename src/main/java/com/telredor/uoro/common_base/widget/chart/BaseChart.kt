/*
 * Draws a simple axis chart as a custom View: ChartData items sorted by xData are spaced evenly by
 * their index, and each item's height is scaled against the largest yData. onDraw shows a centered
 * placeholder when there is no data. Otherwise it calls onDrawAxisX for the dividers, Y labels and
 * X axis, then onDrawAxisY for the Y axis, the per-item onDrawY hook and the X labels. play()
 * drives animationValue from 0 to duration with a linear ValueAnimator and redraws on every frame.
 * Taps go through a GestureDetector, which matches the touch to an item's column and reports that
 * item.
 */
package com.telredor.uoro.common_base.widget.chart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import com.telredor.uoro.common_base.R
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.common_base.extend.sp
import com.teltarel.common.utils.log.LogUtils

import me.jessyan.autosize.utils.AutoSizeUtils

import kotlin.math.max
import kotlin.math.min

open class BaseChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /** 数据集合 */
    protected var data: ArrayList<ChartData> = arrayListOf()
        set(value) {
            field = value
            // Assigning a new list triggers a redraw; onDraw sorts it by xData, so it may arrive
            // unsorted.
            postInvalidate()
        }

    /** 图表容器上面的距离 [单位dp] */
    var topSpace = 12.dp

    /** 图表容器下面的距离 [单位dp] */
    var bottomXSpace = 10f.dp

    /**
     * [tag] x轴文案格式化
     * param > message:需要显示的内容
     */
    var formatXAxisValue: (message: Long?) -> String = {
        when {
            it == null -> ""
            else -> when (it.toString().length) {
                // Values with 13 or 10 digits go through formatDate as month-day; any other Long
                // is shown as its plain number, and null gives an empty label.
                13, 10 -> {
                    it.formatDate("MM-dd")
                }
                else -> it.toString()
            }
        }
    }

    /**
     * [tag] y轴文案格式化
     * param > message:需要显示的内容
     */
    var formatYAxisValue: (message: Float?) -> String = {
        when {
            // Null gives an empty label; other values are truncated toward zero, so 33.9 prints as
            // 33.
            it == null -> ""
            else -> it.toInt().toString()
        }
    }

    /** 是否绘制分割线 */
    open var hasXDivider = true

    /** 主题颜色 */
    var themeColor = Color.parseColor("#077F6A")

    /** 动画时长 */
    var duration = 750

    /** 用于计算绘制频率，值逐渐递增  */
    var animationValue = duration

    /**
     * [tag] 数据集赋值
     */
    open fun addData(data: List<ChartData>?, autoPlay: Boolean = true) {
        // Refills the same list instead of using the data setter, so the redraw comes from play()
        // or invalidate() below; null input leaves the chart empty.
        this.data.clear()
        if (data != null) this.data.addAll(data)
        if (this.data.size > 1) this.data.sortBy { it.xData }
        LogUtils.d("图表添加了${this.data.size}条数据\n${this.data.map { it.xData.formatDate() }}}")
        if (autoPlay) {
            play()
        } else {
            invalidate()
        }
    }

    /**
     * [tag] 执行动画并刷新
     */
    open fun play() {
        // Each call animates animationValue from 0 up to duration over duration milliseconds;
        // before any play() it already holds duration, the end value.
        val anim = ValueAnimator.ofInt(0, duration)
        anim.interpolator = LinearInterpolator()
        anim.duration = duration.toLong()
        anim.addUpdateListener {
            animationValue = it.animatedValue as Int
            invalidate()
        }
        anim.start()
    }

    // ------------------------ [ 画笔 ] ------------------------------

    /** x,y轴画笔 */
    val axisPaint: Paint by lazy {
        // Lazy paints copy themeColor on first use, so a color set after the first draw does not
        // reach axisPaint or dividerPaint.
        Paint().apply {
            isAntiAlias = true
            color = themeColor
            strokeWidth = 1f.dp
        }
    }

    /** 分割线画笔 */
    val dividerPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = withAlpha(themeColor, 0.5f)
            strokeWidth = 1f.dp
        }
    }

    /** 绘制文字画笔 */
    val textPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = themeColor
            textSize = AutoSizeUtils.sp2px(context, 10f).toFloat()
        }
    }

    /** 坐标原点(x轴) */
    var startingPointX: Float = 24f.dp

    /** 坐标原点(y轴) */
    val startingPointY: Float
        get() = height.toFloat() - 60.dp

    /**
     * Runs after themeColor gets its default, so the layout attribute overrides it, and the
     * default stays when the attribute is absent.
     */
    init {
        // 从布局属性读取主题颜色
        val array = context.obtainStyledAttributes(attrs, R.styleable.BaseChart)
        themeColor = array.getColor(R.styleable.BaseChart_chart_theme_color, themeColor)
        array.recycle()
    }

    /** 开始绘制位置坐标 */
    open var xStartOffset: Float = -startingPointX / 2

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing errors are printed instead of thrown, which can leave the frame partly drawn.
        try {
            when {
                data.isEmpty() -> {
                    val messageWidth = textPaint.measureText("暂无数据！")
                    // The placeholder uses whatever color the last draw left on textPaint; it is
                    // centered horizontally and sits 5dp above the vertical middle.
                    canvas.drawText("暂无数据！", width / 2 - messageWidth / 2, height / 2 - 5f.dp, textPaint)
                }
                else -> {
                    // onDrawAxisX must run first: it tints textPaint half-transparent for the Y
                    // labels, and onDrawBottomY then restores themeColor for the X labels.
                    if (data.size > 1) data.sortBy { it.xData }
                    onDrawAxisX(canvas)
                    onDrawAxisY(canvas)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 绘制X轴 */
    open fun onDrawAxisX(canvas: Canvas) {
        // 底部分割线y坐标(可根据需求修改公式)
        var previousY = startingPointY
        // 绘制分割线间隔
        val intervalY = (startingPointY - topSpace) / 3
        // 绘制分割线及Y轴数值
        for (f in 0..3) {
            // 绘制分割线
            if (hasXDivider) {
                // The gradient fades from half-alpha theme color to transparent along the divider,
                // which stops at width/1.2.
                dividerPaint.shader = LinearGradient(0f, 0f, width.toFloat() / 1.2f, 5f, withAlpha(themeColor, 0.5f), Color.TRANSPARENT, Shader.TileMode.MIRROR)
                canvas.drawLine(startingPointX, previousY, width.toFloat() / 1.2f, previousY, dividerPaint)
            }

            // 绘制Y轴数值
            canvas.drawText(formatYAxisValue((f * intervalY).getYPxToValue()), 0f, previousY + 5f.sp, textPaint.apply { color = withAlpha(themeColor, 0.5f) })
            // Lines move up from the axis by intervalY; with startingPointY 240 and topSpace 12
            // px, intervalY is 76 and the labels read 0, max/3, 2·max/3 and max; on the last pass
            // (f = 3) the X axis line is drawn.
            previousY -= intervalY

            // 绘制X轴
            if (f > 2) canvas.drawLine(startingPointX, startingPointY, width.toFloat(), startingPointY, axisPaint)
        }
    }

    /** 绘制Y轴 */
    open fun onDrawAxisY(canvas: Canvas) {
        // The Y axis runs from the top edge down to the X axis; each item then gets the onDrawY
        // hook at its point and an X label under it.
        canvas.drawLine(startingPointX, 0f, startingPointX, startingPointY, axisPaint)
        data.forEachIndexed { position, chartData ->
            val x = getX(chartData)
            onDrawY(canvas, x, getY(chartData), position)
            onDrawBottomY(canvas, x, position)
        }
    }

    /**
     * Empty hook that receives each item's pixel point and its index; subclasses draw the series
     * here.
     */
    open fun onDrawY(canvas: Canvas, offsetX: Float, offsetY: Float, position: Int) {
    }

    private fun onDrawBottomY(canvas: Canvas, offsetX: Float, position: Int) {
        // The label is centered on the item's x and placed below the axis by the text size plus
        // bottomXSpace.
        val item = data[position]
        val content = formatXAxisValue(item.xData)
        canvas.drawText(content, offsetX - textPaint.measureText(content) / 2, startingPointY + textPaint.textSize + bottomXSpace, textPaint.apply { color = themeColor })
    }

    /**
     * [tag]
     * 获取数据中的最大值
     */
    fun getMaxValue(): Float {
        // Sorts a copy, so the order of data used for drawing is left untouched.
        val d = data.toMutableList()
        if (d.size > 1) d.sortBy { it.yData }
        // The largest yData is last after sorting. An empty list throws here. If every value is 0,
        // the Y conversion to pixels maps every value to 0.
        return (d.last().yData)
    }

    /**
     * [tag]
     * 将当前[Y]数据还原成数字
     */
    fun Number.getYPxToValue(): Float = getMaxValue() / (startingPointY - topSpace) * this.toFloat()

    /**
     * Called after onItemClickListener with the tapped item.
     */
    open fun onClickItem(chartData: ChartData) {
    }

    /** 回调 */
    var onItemClickListener: ((chartData: ChartData) -> Unit)? = null

    /** 数据点击回调 */
    var onClickDataListener: ((chartData: ChartData) -> Unit)? = null

    /**  监听器 */
    val gestureDetector: GestureDetector by lazy { GestureDetector(context, gestureDetectorListener) }

    val gestureDetectorListener: GestureDetector.SimpleOnGestureListener by lazy {
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent?): Boolean {
                // Returning true on down lets the detector go on to report the tap.
                return true
            }

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                LogUtils.d("单击事件:x:${e?.x} t:${e?.y}")
                var chartData: ChartData? = null
                data.forEach {
                    // Each item owns a column 20dp either side of its x, from the top down to the
                    // X axis; where columns overlap, the later, right-hand item wins.
                    val rect = Rect((getX(it) - 20.dp).toInt(), 0, (getX(it) + 20.dp).toInt(), startingPointY.toInt())
                    if (e != null && rect.contains(e.x.toInt(), e.y.toInt())) {
                        chartData = it
                    }
                }
                if (chartData != null) LogUtils.d("点击了：${chartData?.yData}")
                chartData?.let {
                    onItemClickListener?.invoke(it)
                    onClickItem(it)
                }
                // Reports whether any item was hit.
                return chartData != null
            }
        }
    }

    /**
     * [tag]
     * 清理所有数据以及图表
     */
    fun clear() {
        // Empties the list in place, so the next draw shows the placeholder.
        data.clear()
        postInvalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        gestureDetector.onTouchEvent(event)
        // Every touch is consumed, so parent views never receive it.
        return true
    }

    /**
     * [tag]
     * 获取数据的独立坐标值
     */
    fun Number.getXValueToPx(): Float {
        // Position comes from the item's index, not its value: with width 400, startingPointX 24,
        // xStartOffset -12 and four items, and ignoring the 1dp nudge, the step is (400-24+12)/4 =
        // 97, so item 0 sits at 36 and item 1 at 133.
        return (width - startingPointX + 1.dp - xStartOffset) / data.size * data.indexOfFirst { if (this is Long) it.xData == this else false } + startingPointX + 1.dp - xStartOffset
    }

    /**
     * [tag]
     * 获取数据的独立坐标值(Y离X轴的距离)
     */
    fun Number.getYValueToPx(): Float = getMaxValue().let { max -> if (max == 0f) 0f else ((startingPointY - topSpace) / max) * this.toFloat() }

    /**
     * [tag]
     * 获取数据的X坐标值
     */
    fun getX(chartData: ChartData): Float = chartData.xData.getXValueToPx()

    /**
     * [tag]
     * 获取数据的Y坐标值
     */
    fun getY(chartData: ChartData): Float = startingPointY - chartData.yData.getYValueToPx()

    open fun withAlpha(color: Int, alpha: Float): Int {
        // Alpha is scaled, clamped to 0..255 and placed in the top byte, replacing the color's own
        // alpha; 0.5 gives 127, so 0xFF077F6A becomes 0x7F077F6A.
        val a = min(255, max(0, (alpha * 255).toInt())) shl 24
        val rgb = 0x00ffffff and color
        return a + rgb
    }
}
