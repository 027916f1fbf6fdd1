/*
 * A DisposableEffect result whose dispose runs no cleanup at all.
 */
package com.gallatra.hjt.login.page

import androidx.compose.runtime.DisposableEffectResult

/**
 * LoginPage 的空 Dispose
 */
class LoginPageEmptyDispose : DisposableEffectResult {
    override fun dispose() {
    }
}
