// Stand-in for the app's emoji library (a renamed fork of the "emojicon" library, not served by any
// registry in this package; io.github.rockerhieu:emojicon is built on the old support library):
// only what the app calls.
package com.bradera.emojiconx.emoji;

/** One emoji, held as the text that shows it. */
public class Emojicon {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    /** fromCodePoint: the emoji for one Unicode code point, e.g. 0x1F60A. */
    public static Emojicon c(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    /** fromChar: the emoji for one char of the Basic Multilingual Plane, e.g. '\u270a'. */
    public static Emojicon a(char ch) {
        return new Emojicon(Character.toString(ch));
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }

    @Override
    public String toString() {
        return emoji;
    }
}
