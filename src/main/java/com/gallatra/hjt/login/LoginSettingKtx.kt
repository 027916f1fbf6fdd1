/*
 * Extension functions on LoginSettings: one reads the "login_type" integer from the
 * SharedPreferences given by q() and maps it to a CurrentLoginType, the other keeps only the digit
 * characters of m()'s string.
 */
package com.gallatra.hjt.login

import android.content.SharedPreferences

fun LoginSettings.getCurrentLoginType(): LoginSettings.CurrentLoginType {
    val pref: SharedPreferences = q()
    var loginType = LoginSettings.CurrentLoginType.NONE
    // Stored codes: 0 is account login, 2..7 the other types, anything else means none
    loginType = when (pref.getInt("login_type", loginType.value)) {
        0 -> LoginSettings.CurrentLoginType.ACCOUNT
        2 -> LoginSettings.CurrentLoginType.MOBILE
        3 -> LoginSettings.CurrentLoginType.WECHAT
        4 -> LoginSettings.CurrentLoginType.RC
        5 -> LoginSettings.CurrentLoginType.SESSION
        6 -> LoginSettings.CurrentLoginType.TWO_FACTORY
        7 -> LoginSettings.CurrentLoginType.IAM_TOKEN
        else -> LoginSettings.CurrentLoginType.NONE
    }
    return loginType
}

fun LoginSettings.privatePortDigit(): String {
    // A null from m() gives an empty string; for example "a1-2" yields "12".
    return m()?.filter { it.isDigit() }.orEmpty()
}
