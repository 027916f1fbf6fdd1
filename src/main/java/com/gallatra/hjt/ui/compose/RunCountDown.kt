package com.gallatra.hjt.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Ticks the counter down once per second, then resets it to 60 and clears the counting flag.
suspend fun runCountDown(
    isCountingDown: MutableState<Boolean>,
    countDown: MutableState<Int>
) {
    isCountingDown.value = true
    // Decrements before each wait, so a start of 60 shows 59 at once and the loop lasts 60
    // seconds.
    while (countDown.value > 0) {
        countDown.value -= 1
        delay(1000L)
    }
    countDown.value = 60
    isCountingDown.value = false
}
