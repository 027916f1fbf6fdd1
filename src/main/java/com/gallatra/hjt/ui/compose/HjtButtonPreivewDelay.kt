/*
 * Waits one second in a coroutine, then clears the shared loading flag.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class HjtButtonPreivewDelay(private val isLoading:MutableState<Boolean>) {
    suspend fun run() {
        delay(1000)
        isLoading.value = false
    }
}
