/*
 * A disposable effect result whose dispose does nothing, so disposal releases nothing.
 */
package com.gallatra.hjt.login.page

import androidx.compose.runtime.DisposableEffectResult

private class JoinConfPageDisposableEffectA : DisposableEffectResult {

    override fun dispose() {

    }

}
