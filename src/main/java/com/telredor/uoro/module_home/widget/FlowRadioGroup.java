/*
 * A RadioGroup that places its children left to right and wraps to a new row when the next child,
 * with its margins and the group's horizontal padding, would exceed the width. onMeasure and
 * onLayout apply the same wrap rule, so the measured height matches where the children end up, and
 * a change to one must be mirrored in the other.
 */
package com.telredor.uoro.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {
    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 负责设置子控件的测量模式和大小 根据所有子控件设置自己的宽和高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获得它的父容器为它设置的测量模式和大小
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        //声明用于存储行宽、存储列宽、总宽、总高等变量
        int lineWidth = 0;
        int lineHeight = 0;
        int totalWidth = 0;
        int totalHeight = 0;
        //如果子控件想要根据ViewGroup的测量影响它自身的摆放
        //那么要先测量控件才能获得控件的width和height
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //得到内部元素的总数
        int cCount = getChildCount();
        //遍历每个子元素
        for (int i = 0; i < cCount; i++) {
            //得到每个子控件对象
            View child = getChildAt(i);
            //得到一个LayoutParams对象
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            //得到子元素的宽和高
            int cWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int cHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // Wrap test example: with an available width of 300, no padding, and children 120, 120
            // and 120 wide and 40, 50 and 30 tall, the third child gives 240 + 120 > 300. Row one
            // closes at width 240 and height 50, and the third child starts row two. A child wider
            // than the whole width also wraps, but adds 0 height because lineHeight is still 0.
            if (lineWidth + cWidth + getPaddingLeft() + getPaddingRight() > sizeWidth) {
                //取行宽、子元素宽度的最大值，赋值给总宽
                totalWidth = Math.max(lineWidth, totalWidth);
                lineWidth = cWidth;
                totalHeight += lineHeight;//总高度叠加
                lineHeight = cHeight;
            } else {
                //否则累加值lineWidth,lineHeight取最大值
                lineWidth += cWidth;
                lineHeight = Math.max(lineHeight, cHeight);
            }
            // The wrap branch never closes the last row, so it is added here; in the example the
            // total height becomes 50 + 30 = 80 and the width stays 240. With no children the loop
            // is skipped and only padding is measured.
            if (i == cCount - 1) {
                totalHeight += lineHeight;
                totalWidth = Math.max(lineWidth, totalWidth);
            }
        }
        totalWidth += getPaddingLeft() + getPaddingRight();
        totalHeight += getPaddingTop() + getPaddingBottom();
        // EXACTLY uses the given size; the other modes report the wrapped content plus padding.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : totalWidth,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : totalHeight);

    }

    /**
     * 确定子元素位置
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 摆放子控件
        int cWidth;
        int cHeight;
        int cCount = getChildCount();
        int cLeft, cTop;
        cLeft = getPaddingLeft();
        cTop = getPaddingTop();
        int lineHeight = 0;//每一行的高度
        // 遍历所有子视图
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            cWidth = child.getMeasuredWidth();
            cHeight = child.getMeasuredHeight();
            // Children added through RadioGroup carry RadioGroup.LayoutParams, a
            // MarginLayoutParams subclass, which this cast relies on.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //当前子空控件实际占用的宽度
            int childWidth = cWidth + lp.leftMargin + lp.rightMargin;
            //当前子控件实际占用的高度
            int childHeight = cHeight + lp.topMargin + lp.bottomMargin;
            //是否需要换行
            if (cLeft + childWidth + getPaddingRight() > r - l) {
                // r - l is the group's own width, so this is the same wrap test as in onMeasure,
                // and the new row starts below the tallest child of the previous row.
                cLeft = getPaddingLeft();
                cTop = cTop + lineHeight;
                lineHeight = getChildAt(i).getMeasuredHeight() + lp.topMargin
                        + lp.bottomMargin;
            } else {
                lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
            }
            int left = cLeft + lp.leftMargin;
            int top = cTop + lp.topMargin;
            int right = left + cWidth;
            int bottom = top + cHeight;
            // 为子视图指定具体位置
            child.layout(left, top, right, bottom);
            //为下个子控件计算left值
            cLeft += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
        }
    }
}
