/*
 * Has alice draw one stroke and press Save. It then checks the "Screenshot saved" toast, and a row
 * inserted into the shared images collection whose display name is whiteBoard, digits and .jpeg.
 */
package com.gallatra.hjt.whiteboard

import android.Manifest
import android.provider.MediaStore
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.ShadowPlaybackCaptureAudioManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** alice saves what she drew: the board goes to the gallery, and a toast says so. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlaybackCaptureAudioManager::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery decodes the saved picture
class WhiteboardSaveTest {

    @Test
    fun saveTakesTheBoardToTheGallery() {
        val app = RuntimeEnvironment.getApplication()
        // READ_MEDIA_IMAGES is granted before the board opens, so the app already holds the
        // permission when saving.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val call = Whiteboard.open()
        Whiteboard.draw(call, .2f, .2f, .6f, .7f)
        // Waiting for the stroke makes sure the saved board is not blank.
        assertTrue(ScreenDriver.waitFor { Whiteboard.strokes().size == 1 })

        assertTrue(ScreenDriver.click("Save"))
        assertTrue(ScreenDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Screenshot saved" })
        // Robolectric's content resolver shadow keeps a record of each insert, so the check
        // searches those records for the images URI and a name such as whiteBoard1234.jpeg;
        // orEmpty turns a missing name into a non-match instead of a null.
        assertTrue(shadowOf(app.contentResolver).insertStatements.any {
            it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI &&
                it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).orEmpty().matches(Regex("whiteBoard\\d+\\.jpeg"))
        })
    }
}
