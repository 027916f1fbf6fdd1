/*
 * Logs a message, then sets the shared expand flag to false after two seconds.
 */
package com.gallatra.hjt.login.page

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import v3.Logger2

suspend fun collapseServerInfoAfterDelay(expandState: MutableState<Boolean>) {
    Logger2.log("popup launched ")
    // If the coroutine is cancelled during this wait, the flag is left unchanged.
    delay(2000)
    expandState.value = false
}
