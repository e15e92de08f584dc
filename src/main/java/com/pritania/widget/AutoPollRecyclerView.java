package com.pritania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself down by the speed (pixels a frame) while started, and starts over
 * at its end. It takes no touches.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long FRAME = 16;
    private int speed = 1;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!canScrollVertically(1)) {
                scrollToPosition(0);
            } else {
                scrollBy(0, speed);
            }
            postDelayed(this, FRAME);
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void start() {
        stop();
        postDelayed(poll, FRAME);
    }

    public void stop() {
        removeCallbacks(poll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
