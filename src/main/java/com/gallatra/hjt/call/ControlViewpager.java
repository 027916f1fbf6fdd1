/*
 * Gates horizontal swipes on a ViewPager. Every touch event is first reported to the listener.
 * Only in user video mode and while not sharing is the gesture direction tracked and passed to the
 * pager, and then only when the matching setCanGoLeft or setCanGoRight flag allows it. A release
 * more than 50 px from the press, outside multi-screen mode, reports a committed swipe.
 * IllegalArgumentException from the pager is logged and swallowed in both touch paths, and
 * setTouchListener must be called before the first touch event.
 */
package com.gallatra.hjt.call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.gallatra.hjt.cache.CacheManager;

import v3.Logger2;

/**
 * 视讯页面水平滑动容器
 */

public class ControlViewpager extends ViewPager {

    /**
     * X of the last ACTION_DOWN. It is set only there, so direction is measured from the press
     * point, not from the previous move.
     */
    private float lastTouchX;
    private boolean canGoLeft = false, canGoRight = false, movingLeft = true;
    private TouchListener touchListener;
    private float downX = 0;
    private boolean touchEnded = true;
    /**
     * 0 means no direction for this event, 1 means the finger moves right (needs canGoLeft), and 2
     * means the finger moves left (needs canGoRight). It is reset at the start of every handled
     * touch event.
     */
    private int swipeDirection = 0;

    public ControlViewpager(Context context) {
        super(context);
    }

    public ControlViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean handleTouch(MotionEvent ev) {
        // UP and CANCEL always reach the pager so it can settle on a page. A DOWN returns true
        // here without reaching the pager, because swipeDirection is still 0.
        if (touchEnded) return superOnTouchEvent(ev);
        if (swipeDirection == 2) {
            if (canGoRight) return superOnTouchEvent(ev);
        } else if (swipeDirection == 1) {
            if (canGoLeft) return superOnTouchEvent(ev);
        }
        // A blocked direction, or no direction, is consumed, so the pager does not scroll.
        return true;
    }

    private boolean superOnTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger2.w(" IllegalArgumentException " + e.toString());
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;
        try {
            ret = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger2.e("IllegalArgumentException " + e.toString());
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        touchListener.onTouchMoved(ev);
        Logger2.d("isUserVideoMode : " + CacheManager.getInstance().isUserVideoMode());
        // Outside user video mode, or while sharing, every event is consumed and the pager never
        // moves. Direction and end state are left as they were.
        if (!CacheManager.getInstance().isUserVideoMode() || CacheManager.getInstance().isSharing()) return true;
        swipeDirection = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchEnded = false;
                lastTouchX = ev.getX();
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a press at x=300 and a move to 280 gives 280-300 < 0, so direction 2
                // and movingLeft true; a move to 320 gives direction 1.
                if (ev.getX() - lastTouchX < 0) {
                    swipeDirection = 2;
                    movingLeft = true;
                } else {
                    swipeDirection = 1;
                    movingLeft = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                touchEnded = true;
                // Reports the direction from the last MOVE, so a tap with no move repeats the
                // previous gesture's value.
                touchListener.onMovingDirection(movingLeft);
                final float x = ev.getX();
                if (!CacheManager.getInstance().isMultiScreen()) {
                    // Example: a press at 300 and a release at 240 gives 300-240 = 60 > 50, so the
                    // swipe is committed; a release at 260 (40) is not.
                    if (downX - x > 50 || x - downX > 50) {
                        touchListener.onSwipeCommitted();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touchEnded = true;
                break;
            default:
                break;
        }
        return handleTouch(ev);
    }

    /**
     * Permits drags where the finger moves right (direction 1).
     */
    public void setCanGoLeft(boolean canGoLeft) {
        this.canGoLeft = canGoLeft;
    }

    /**
     * Permits drags where the finger moves left (direction 2).
     */
    public void setCanGoRight(boolean canGoRight) {
        this.canGoRight = canGoRight;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface TouchListener {
        //判断手指移动的方向
        void onMovingDirection(boolean left);

        //手指滑动有效，执行切换视图
        void onSwipeCommitted();

        //手指触控事件
        void onTouchMoved(MotionEvent event);
    }

}
