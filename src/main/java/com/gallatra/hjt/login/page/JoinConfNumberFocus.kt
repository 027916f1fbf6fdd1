/*
 * Waits 100 ms, then asks the given requester to take input focus.
 */
package com.gallatra.hjt.login.page

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

private suspend fun requestNumberInputFocus(numberInputFocus: FocusRequester) {
    delay(100)
    numberInputFocus.requestFocus()
}
