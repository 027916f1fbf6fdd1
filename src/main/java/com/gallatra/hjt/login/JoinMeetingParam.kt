/*
 * Holds the parameters for joining a meeting, made Parcelable through generated code.
 */
package com.gallatra.hjt.login

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only constructor properties, so isCloud is not parceled; JvmOverloads gives
 * Java shorter constructors.
 */
@Parcelize
data class JoinMeetingParam @JvmOverloads constructor(
    var server: String? = null,
    var port: String? = null,
    var conferenceNumber: String? = null,
    var displayName: String? = null,
    var password: String? = null,
    var isUseHttps: Boolean = false,
    var isSessionJoin:Boolean = false
): Parcelable {
    // Always false; assignments are ignored.
    var isCloud: Boolean
        get() = false
        set(value) {}
}
