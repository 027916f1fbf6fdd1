/*
 * An EditText subclass whose context-menu handler forwards every item id unchanged to the base
 * class.
 */
package com.gallatra.hjt.widget;

import android.annotation.SuppressLint;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class KeyboardWindow extends EditText {

	@Override
	public boolean onTextContextMenuItem(int id) {
		return super.onTextContextMenuItem(id);
	}

	protected KeyboardWindow() {
		super(null);
	}
}
