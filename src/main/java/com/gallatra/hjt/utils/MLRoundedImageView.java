/*
 * Clips an ImageView to an oval fitted to its bounds, which is a circle when the view is square.
 * Setting the outline provider alone does not clip; setClipToOutline(true) makes the drawing
 * follow it.
 */
package com.gallatra.hjt.utils;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** An ImageView clipped to a circle (chat avatars). */
public class MLRoundedImageView extends ImageView {

    public MLRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval is built from the view's current width and height.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
