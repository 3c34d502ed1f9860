/*
 * A FrameLayout the user drags around inside its parent. On release it snaps to the nearer side
 * edge, and two seconds after the last touch it fades to 30% opacity. onTouchEvent keeps the last
 * raw finger position, the parent size and the isDrag flag across events, so each move depends on
 * the down event having recorded them first.
 */
package com.telredor.uoro.module_home.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * 可拖动，及几秒钟不动就出现半透明状态的润那个层
 */

public class DragFloatActionLayout extends FrameLayout {
    private int lastX, lastY;
    private ViewGroup parent;
    private int parentHeight;
    private int parentWidth;

    Handler handler = new Handler();

    public DragFloatActionLayout(Context context) {
        super(context);
    }

    public DragFloatActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set on each move that actually shifts the view, and cleared on touch down, on a zero-length
     * move and when the parent size is unknown.
     */
    private boolean isDrag;  //是否拖拽过

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //触摸点到屏幕边的距离
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        //事件类型
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.9f);
                setPressed(true);
                isDrag = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                //记录当前手指位置
                lastX = rawX;
                lastY = rawY;

                if (getParent() != null) {
                    parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();


                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A size of 0 or less, meaning the parent was not laid out or none was recorded at
                // touch down, makes the move count as no drag instead of clamping into an empty
                // area.
                if (parentHeight <= 0.2 || parentWidth <= 0.2) {
                    isDrag = false;
                    break;
                } else {
                    isDrag = true;
                }
                setAlpha(0.9f);
                //移动中动态设置位置
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if (distance == 0) {//说明是抖动
                    isDrag = false;
                    break;
                }

                float x = getX() + dx;
                float y = getY() + dy;
                //检测是否到达边缘 左上右下
                x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                if (y < 0) {
                    y = 0;
                } else if (y + getHeight() > parentHeight) {
                    y = parentHeight - getHeight();
                }
                setX(x);
                setY(y);
                lastX = rawX;
                lastY = rawY;

                Log.i("aa", "isDrag="+isDrag+"getX="+getX()+";getY="+getY()+";parentWidth="+parentWidth);
                break;
            case MotionEvent.ACTION_UP:
                if (!isNotDrag()) {//如果是拖动事件 就不传递了
                    setPressed(false);
                    moveHide(rawX);
                } else {
                    myRunable();
                }
                break;
        }
        //如果是拖拽则消耗事件，否则正常传递即可。
        return !isNotDrag() || super.onTouchEvent(event);
    }

    /**
     * True only when no move happened and the view sits exactly at the left or right edge, so a
     * tap on a view left mid-screen still counts as a drag and snaps. A tap on an edge-docked view
     * only restarts the fade timer.
     */
    private boolean isNotDrag() {
        return !isDrag && (getX() == 0 || getX() == parentWidth - getWidth());
    }

    private void moveHide(int rawX) {
        //靠边
        if (rawX >= parentWidth / 2) {
            //靠右吸边
            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(parentWidth - getWidth() - getX()).start();
        } else {
            //靠左吸边
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        }
        myRunable();
    }

    private void myRunable() {
        // Removing any pending fade first keeps only one scheduled, so each release pushes the
        // two-second countdown back.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 2000);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //变为半透明
            setAlpha(0.3f);
        }
    };
}
