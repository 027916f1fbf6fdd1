/*
 * Sets the shared flag to true, recomposing any composable that reads it.
 */
package com.gallatra.hjt.login.page

import androidx.compose.runtime.MutableState

fun startCountdown(isCountingDown: MutableState<Boolean>) {
    isCountingDown.value = true
}
