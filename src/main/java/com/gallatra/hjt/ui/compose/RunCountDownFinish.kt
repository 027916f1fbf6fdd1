package com.gallatra.hjt.ui.compose

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

// Ticks the counter down once per second, then resets it to 60 and notifies the caller.
suspend fun runCountDownFinish(
    onCountingDownFinish: () -> Unit,
    countDown: MutableIntState
) {
    while (countDown.intValue > 0) {
        countDown.intValue -= 1
        delay(1000L)
    }
    // Cancellation during the delay skips this reset and the callback, leaving the counter
    // mid-count.
    countDown.intValue = 60
    onCountingDownFinish()
}
