/*
 * Waits 100 ms before requesting focus; cancelling during the wait skips the request.
 */
package com.gallatra.hjt.login.page

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * 请求用户名输入框焦点
 */
suspend fun requestUserNameFocus(focusRequester: FocusRequester) {
    delay(100)
    focusRequester.requestFocus()
}
