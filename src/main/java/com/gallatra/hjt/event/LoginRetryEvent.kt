/*
 * Mutable flag holder; isRetry defaults to true when no argument is given.
 */
package com.gallatra.hjt.event

data class LoginRetryEvent(var isRetry: Boolean = true)
