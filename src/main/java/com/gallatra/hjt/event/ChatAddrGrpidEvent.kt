/*
 * Immutable value holder that pairs an address string with a group id string.
 */
package com.gallatra.hjt.event

data class ChatAddrGrpidEvent(
    val address: String,
    val groupId: String
)
