/*
 * Draws a white filled circle that grows from half to all of the radius of the circle inscribed in
 * the view while fading out, repeating every 1.5 seconds by the wall clock and redrawing each
 * frame while shown.
 */
package com.gallatra.hjt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The pulsing ring behind the avatar of the calling screen. */
public class PulseView extends View {
    private static final long PERIOD_MS = 1500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float phase = (System.currentTimeMillis() % PERIOD_MS) / (float) PERIOD_MS;
        float max = Math.min(getWidth(), getHeight()) / 2f;
        // Alpha falls from 120 to 0; at phase 0.5 the radius is 0.75 of max and alpha is 60.
        paint.setAlpha((int) (120 * (1 - phase)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * (0.5f + 0.5f * phase), paint);
        if (isShown()) postInvalidateOnAnimation();
    }
}
