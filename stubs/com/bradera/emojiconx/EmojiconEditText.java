// Stand-in for the app's emoji library (a renamed fork of the "emojicon" library, not served by any
// registry in this package; io.github.rockerhieu:emojicon is built on the old support library):
// only what the app calls.
package com.bradera.emojiconx;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/** The chat input field. Emoji are typed as text and drawn by the system's emoji font. */
public class EmojiconEditText extends AppCompatEditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
