/*
 * Event value with a nullable group id plus count and seq integers.
 */
package com.gallatra.hjt.whiteboard

data class WbMessagReceivedEvent(
    var groupId: String?,
    var count: Int,
    var seq:Int
)
