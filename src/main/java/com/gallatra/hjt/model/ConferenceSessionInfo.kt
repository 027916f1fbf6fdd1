/*
 * Bundles a conference's type, the local role and its warm-up media type, each defaulting to its
 * unknown or none variant.
 */
package com.gallatra.hjt.model

data class ConferenceSessionInfo @JvmOverloads constructor(var conferenceType: ConferenceType = ConferenceType.UNKNOWN(),
                                 var conferenceRole: ConferenceRole = ConferenceRole.UnKnow(),
                                 var conferenceWarmType: ConferenceWarmType = ConferenceWarmType.WarmTypeNone()
) {
}
