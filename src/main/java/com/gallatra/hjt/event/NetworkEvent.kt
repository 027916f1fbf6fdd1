package com.gallatra.hjt.event

/**
 * A network-side notice from the conference, named by code (e.g. "UnmuteAudioIndication", on
 * which the group chat screen closes itself).
 */
data class NetworkEvent(val code: String)
