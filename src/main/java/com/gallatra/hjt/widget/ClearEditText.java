/*
 * Adds a clear icon in the right compound-drawable slot that shows only while the field is focused
 * and non-empty, and empties the field when a touch lifts over it. The view is its own focus and
 * text listener, and the shared focused flag keeps text changes from showing the icon while the
 * field is unfocused.
 */
package com.gallatra.hjt.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.gallatra.hjt.R;
import com.gallatra.hjt.utils.ScreenUtil;

public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
	
	/**
	 * the clear Icon
	 */
    private Drawable clearIcon;
	/**
	 * if widget focus flag
	 */
    private boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }
    
    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        // Slot 2 is the right drawable; one set in the layout becomes the clear icon, otherwise
        // the bundled close icon is used.
        clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			if(isInEditMode())return;
			clearIcon = getResources().getDrawable(R.drawable.ic_close_window);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so they are set here to a
		// 15dp square in pixels.
		int iconSize = ScreenUtil.dp_to_px(15);
		clearIcon.setBounds(0, 0, iconSize, iconSize);

		// the default is invisible！
        setClearIconVisible(false);

        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
				&& getCompoundDrawables()[2] != null) {
            // The hit zone spans the right drawable and its padding: width 300, total right
            // padding 60 and right padding 10 give x between 240 and 290.
            boolean touched = event.getX() > (getWidth() - getTotalPaddingRight())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if (touched) {
                // Clearing fires onTextChanged, which hides the icon; the event still goes to
                // super for normal cursor handling.
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.focused = hasFocus;
		if (hasFocus) {
            String editText = getText().toString();
            setClearIconVisible(editText.length() > 0);
        } else {
            setClearIconVisible(false);
        }
	}

	
	/**
	 * show and hide the clear Icon<br>
	 * modifyCompoundDrawables
	 * 
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void onTextChanged(CharSequence str, int arg1, int arg2, int arg3) {
		if (focused) {
            setClearIconVisible(str.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

}
