/*
 * Static helpers that check whether the default locale's language code is Chinese; isNotChinese
 * also logs its result.
 */
package com.gallatra.hjt.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import v3.Logger2;

public class LanguageUtil extends FragmentActivity {

    @NonNull
    private static String getLanguageCode() {
        // Read on each call, so every zh region or script counts as Chinese.
        return Locale.getDefault().getLanguage();
    }

    public static boolean isChinese() {
        return getLanguageCode().equals("zh");
    }

    public static boolean isNotChinese() {
        boolean b = !getLanguageCode().equals("zh");
        Logger2.i("getLanguage " + b);
        return b;
    }
}
