package com.gallatra.hjt.fragment.chat.groupchat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat input preferences kept across sessions: the last measured soft keyboard height in pixels,
 * so the emoji panel can open at the same height before the keyboard has been shown (0 = never
 * measured).
 */
public class PrefUtils {
    private static final String PREFS_NAME = "group_chat_prefs";
    private static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getKeyboardHeight(Context context) {
        return prefs(context).getInt(KEY_KEYBOARD_HEIGHT, 0);
    }

    public static void setKeyboardHeight(Context context, int height) {
        prefs(context).edit().putInt(KEY_KEYBOARD_HEIGHT, height).apply();
    }
}
