/*
 * On dispose, clears the camera helper's local preview by setting it to null.
 */
package com.gallatra.hjt.virtualbackground

import androidx.compose.runtime.DisposableEffectResult

class CameraPreviewDisposable(private val activity:VirtualBgActivity) : DisposableEffectResult {
    override fun dispose() {
        activity.mCameraHelper.setLocalPreview(null)
    }

}
