// Stand-in for the app's emoji library (a renamed fork of the "emojicon" library, not served by any
// registry): only what the app calls.
package emoji;

import android.content.Context;
import com.bradera.emojiconx.emoji.Emojicon;

/** Told when an emoji of an emoji panel is tapped. */
public interface EmojiconClickListener {
    void onEmojiconClicked(Context context, Emojicon emojicon);
}
