/*
 * A DisposableEffect result whose dispose does nothing, so disposal releases nothing.
 */
package com.gallatra.hjt.virtualbackground

import androidx.compose.runtime.DisposableEffectResult

internal class MainSurfaceDisposable : DisposableEffectResult{
    override fun dispose() {

    }
}
