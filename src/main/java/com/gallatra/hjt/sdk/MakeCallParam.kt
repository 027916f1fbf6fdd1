package com.gallatra.hjt.sdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What EvCoreService hands to SdkHandler for makeCall (10011), p2pMakeCall (10030) and answerCall
 * (10010). callType 1 = video; signalType 2 = SVC signalling; callNumber is what the UI shows.
 */
@Parcelize
data class MakeCallParam(
    var callType: Int = 1,
    var uri: String? = null,
    var password: String = "",
    var signalType: Int = 2,
    var callNumber: String? = null,
    var isP2pCall: Boolean = false,
    var displayName: String = "",
) : Parcelable
