// Stand-in for the app's emoji library (a renamed fork of the "emojicon" library, not served by any
// registry): only what the app calls.
package emoji;

import android.view.View;

/** One page of an emoji panel: the view that shows it. */
public class EmojiPage {
    public View view;

    public EmojiPage(View view) {
        this.view = view;
    }
}
