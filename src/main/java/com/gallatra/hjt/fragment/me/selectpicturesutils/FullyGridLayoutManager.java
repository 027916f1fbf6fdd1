/*
 * Lets a RecyclerView wrap its whole grid content instead of only the visible rows. onMeasure
 * walks every item position and calls measureItem, which measures a single view into the shared
 * childSize buffer. onMeasure then adds one item size per row, or per column when horizontal.
 * Finally EXACTLY specs override the totals before setMeasuredDimension. layoutState is stored by
 * onMeasure and read by measureItem, so measureItem works only during a measure pass.
 */
package com.gallatra.hjt.fragment.me.selectpicturesutils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import v3.Logger2;

/**
 * 测量全部内容尺寸的 GridLayoutManager
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    private int measuredWidth;
    private int measuredHeight;
    private int widthSize;
    private int heightSize;

    /**
     * Reused output buffer {width, height} including margins. If a measure fails, it keeps the
     * previous values.
     */
    private int[] childSize = new int[2];

    RecyclerView.State layoutState;


    protected FullyGridLayoutManager() {
        super(null, 0);
    }

    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredItemSize) {
        // Positions past the state's item count are skipped, leaving childSize unchanged.
        if (position < layoutState.getItemCount()) {
            try {
                // 以第一个 item 作为所有 item 的尺寸
                View child = recycler.getViewForPosition(0);
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                child.measure(childWidthSpec, childHeightSpec);
                measuredItemSize[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredItemSize[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // The view is handed back to the recycler so measuring does not keep views out of
                // the pool.
                recycler.recycleView(child);
            } catch (Exception e) {
                Logger2.info("Exception : " + e.toString());
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        widthSize = View.MeasureSpec.getSize(widthSpec);
        heightSize = View.MeasureSpec.getSize(heightSpec);
        // Must be set before the loop, since measureItem reads it.
        layoutState = state;
        measuredWidth = 0;
        measuredHeight = 0;

        int itemCount = getItemCount();
        int columnCount = getSpanCount();
        for (int i = 0; i < itemCount; i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
//            横向
            if (getOrientation() == HORIZONTAL) {
                // Only the first item of each span group adds to the running extent, so each row
                // or column is counted once.
                if (i % columnCount == 0) {
                    measuredWidth += childSize[0];
                }
                if (i == 0) {
                    measuredHeight = childSize[1];
                }
            } else {
                // Example: 5 items, span 3, vertical, item 100x120 with margins: rows start at i=0
                // and i=3, giving height 240 and width 100.
                if (i % columnCount == 0) {
                    measuredHeight += childSize[1];
                }
                if (i == 0) {
                    measuredWidth = childSize[0];
                }
            }
        }
//        切换模式
        applyWidthMode(widthMode);
        applyHeightMode(heightMode);
        // With zero items and no EXACTLY spec, the result is 0x0.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    private void applyWidthMode(int widthMode) {
        // Only EXACTLY replaces the computed size; AT_MOST and UNSPECIFIED keep the content total
        // even if it exceeds the spec size.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        }
    }

    //    应用高度
    private void applyHeightMode(int heightMode) {
        if (heightMode == View.MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        }
    }
}
