/*
 * Event value carrying a single connected-or-not flag.
 */
package com.gallatra.hjt.whiteboard

data class WbConnectEvent(
    val isConnected : Boolean
)
