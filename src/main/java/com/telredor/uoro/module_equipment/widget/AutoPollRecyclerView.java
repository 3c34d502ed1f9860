/*
 * Each roll step is a Runnable queued on the view's own handler. startRoll seeds the position from
 * the first visible item and queues the step; each run moves the position on and queues itself
 * again; stopRoll removes it.
 */
package com.telredor.uoro.module_equipment.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A list that rolls on by itself: after startRoll() it scrolls on by scrollNum items every 3 s, until stopRoll(). */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long INTERVAL = 3000;
    private int scrollNum = 1;
    private int position;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            // For example, at position 4 with scrollNum 2, the list scrolls to 6, then to 8 three
            // seconds later.
            position += scrollNum;
            smoothScrollToPosition(position);
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getScrollNum() {
        return scrollNum;
    }

    public void setScrollNum(int scrollNum) {
        this.scrollNum = scrollNum;
    }

    public void startRoll() {
        // Removing any queued step first keeps repeated startRoll calls from running two loops at
        // once.
        stopRoll();
        // When no children are laid out, the count starts from 0.
        position = getChildCount() > 0 ? getChildAdapterPosition(getChildAt(0)) : 0;
        postDelayed(roll, INTERVAL);
    }

    public void stopRoll() {
        removeCallbacks(roll);
    }
}
