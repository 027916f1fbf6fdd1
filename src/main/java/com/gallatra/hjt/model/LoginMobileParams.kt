/*
 * Parcelable holder for mobile login: server address, port as text, phone number, verification
 * code, its request id and a token.
 */
package com.gallatra.hjt.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginMobileParams(
    var serverAddress: String? = null,
    var verification_code: String? = null,
    var authcode_requestId: String? = null,
    var mobileNumber: String? = null,
    var port: String? = null,
    var token: String? = null
) : Parcelable
