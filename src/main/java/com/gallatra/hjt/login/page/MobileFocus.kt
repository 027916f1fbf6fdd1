/*
 * Suspends for 100 milliseconds, then asks the given requester to take focus.
 */
package com.gallatra.hjt.login.page

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun requestMobileFocus(focusRequester: FocusRequester) {
    delay(100)
    focusRequester.requestFocus()
}
