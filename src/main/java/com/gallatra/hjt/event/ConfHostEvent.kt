package com.gallatra.hjt.event

/** Who hosts the current conference (isSelf: this user is the host). */
data class ConfHostEvent(val isSelf: Boolean, val hostName: String = "")
