/*
 * Wraps one mutable code string, and equality and hashCode follow its current value.
 */
package com.gallatra.hjt.event

data class WeChatCodeEvent(var code:String)
