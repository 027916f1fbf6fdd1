/*
 * Runs the given action directly in the caller's coroutine, with no dispatcher switch.
 */
package com.gallatra.hjt.whiteboard

internal suspend fun invokeInMainThread(action: suspend () -> Unit) {
    action()
}
