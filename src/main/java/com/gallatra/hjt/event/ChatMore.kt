/*
 * Mutable data holder that pairs an integer img value with a name string.
 */
package com.gallatra.hjt.event

data class ChatMore (
    var img : Int,
    var name : String
)
