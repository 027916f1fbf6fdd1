package com.gallatra.hjt.virtualbackground

import android.Manifest
import android.content.pm.PackageManager
import com.gallatra.hjt.ScreenDriver
import ev.common.EVFactory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Without the camera permission the picker explains why it asks before the system asks; once
 * granted, the explanation goes and the preview shows the camera.
 */
@RunWith(RobolectricTestRunner::class)
class CameraPermissionTipsTest {
    private val tip = "Camera permissionThis feature needs a permission"

    @Test
    fun rationaleShowsWhileTheCameraIsAskedFor() {
        PickerScreen.startCall()
        // the user takes the camera permission away in the system settings
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val picker = PickerScreen.open()
        val preview = PickerScreen.createPreviewSurface()
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().any { it.startsWith(tip) } })

        val request = shadowOf(picker).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().none { it.startsWith(tip) } })
        assertTrue(ScreenDriver.waitFor { EVFactory.createEngine().getOption("window.local") === preview })
    }
}
