/*
 * Event posted on a sticky FlowBus channel with a received batch's group id.
 */
package com.gallatra.hjt.whiteboard

data class OnAllMessageReceivedFlag(
    var groupId: String? = ""
)
