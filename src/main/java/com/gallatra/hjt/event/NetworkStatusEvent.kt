/*
 * Carries one Float value in the network field, compared by value.
 */
package com.gallatra.hjt.event

data class NetworkStatusEvent(
        val network: Float
)
