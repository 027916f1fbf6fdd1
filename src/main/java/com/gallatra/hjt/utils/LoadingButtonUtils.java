package com.gallatra.hjt.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatra.hjt.R;

/**
 * Button drawn from loading_button_layout: a label (android:text) with a progress spinner, which
 * stays hidden until something shows it. Callers use it as a plain view (visibility, enabled, click listener).
 */
public class LoadingButtonUtils extends LinearLayout {

    public LoadingButtonUtils(Context context) {
        this(context, null);
    }

    public LoadingButtonUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.loading_button_layout, this, true);
        View progress = findViewById(R.id.progress_bar_5);
        if (progress != null) {
            progress.setVisibility(GONE);
        }
        // The label is the layout's android:text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.text_view_10)).setText(a.getText(0));
        a.recycle();
    }
}
