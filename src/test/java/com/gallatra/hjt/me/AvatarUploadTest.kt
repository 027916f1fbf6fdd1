/*
 * Opens the account details from the Me tab and asks for a photo. It answers the camera request
 * itself by handing the detail page a result that carries a bitmap under "data", then waits for
 * the cached avatar file to be written with some content.
 */
package com.gallatra.hjt.me

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.fragment.me.MeDetailKtActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Me → account details → Avatar → Take photo: the photo is uploaded and becomes the avatar. */
@RunWith(RobolectricTestRunner::class)
class AvatarUploadTest {

    @Test
    fun takenPhotoBecomesTheAvatar() {
        MeScreens.openMe()
        val detail = MeScreens.open("Alice", MeDetailKtActivity::class.java)
        assertTrue(ScreenDriver.click("Avatar"))
        assertTrue(ScreenDriver.click("Take photo"))

        // Robolectric records the startActivityForResult call instead of opening a camera; its
        // intent is needed to route the result back to the right request.
        val camera = shadowOf(detail).nextStartedActivityForResult
        assertNotNull(camera)
        // Any 64 by 64 bitmap serves, because only a non-empty file is checked, not its pixels.
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))

        val avatar = File(CacheManager.getInstance().getAvatarPath())
        assertTrue(ScreenDriver.waitFor { avatar.isFile && avatar.length() > 0 })
    }
}
