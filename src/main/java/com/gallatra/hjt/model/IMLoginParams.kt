/*
 * Parcelable IM login settings: server, port, name, user id, role, and a webinar flag exposed as a
 * Java field.
 */
package com.gallatra.hjt.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IMLoginParams(
    var server: String? = null,
    var port: Int = 0,
    var displayName: String? = null,
    var userId: String? = null,
    var loginRole: ConferenceMessageRole = ConferenceMessageRole.UnKnow(),
    @JvmField var isWebinar:Boolean = false
) : Parcelable
