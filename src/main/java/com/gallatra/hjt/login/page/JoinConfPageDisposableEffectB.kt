/*
 * Another disposable effect result with an empty dispose, so disposal is a no-op.
 */
package com.gallatra.hjt.login.page

import androidx.compose.runtime.DisposableEffectResult

private class JoinConfPageDisposableEffectB : DisposableEffectResult {

    override fun dispose() {
    }

}
