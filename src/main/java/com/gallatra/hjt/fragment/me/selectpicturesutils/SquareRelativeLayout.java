/*
 * Makes a RelativeLayout square by measuring its height with the same spec as its width.
 */
package com.gallatra.hjt.fragment.me.selectpicturesutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 正方形
 */
public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions gives an EXACTLY width the same size as the
        // height, so the layout comes out square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
