/*
 * Enumerates the call states, such as IDLE, RING, CONNECTED and ONHOLD.
 */
package com.gallatra.hjt.constant.enumtype

enum class CallState {
    IDLE,
    CONNECTING,
    AUTHORIZATION,
    RING,
    CONNECTED,
    PEERCONNECTED,
    EMERROR,
    ONHOLD
}
