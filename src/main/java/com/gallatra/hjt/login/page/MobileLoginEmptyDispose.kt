/*
 * Returned from a DisposableEffect that needs no cleanup; its dispose is empty.
 */
package com.gallatra.hjt.login.page

import androidx.compose.runtime.DisposableEffectResult

class MobileLoginEmptyDispose : DisposableEffectResult {

    override fun dispose() {
    }

}
