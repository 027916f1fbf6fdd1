/*
 * Adds a guest to alice's call and follows the guest through the screen's texts. The texts show
 * the name and a count of two after joining, the new name after a rename, and a count of one after
 * leaving.
 */
package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Who else is in the conference shows in the remote boxes, and comes and goes with them. */
@RunWith(RobolectricTestRunner::class)
class RemoteVideoTest {

    @Test
    fun othersJoiningRenamingAndLeavingShowInTheRemoteBoxes() {
        val call = CallScreen.dial()
        val guest = CallScreen.guest("Guest A")
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().containsAll(listOf("Guest A", "2 participants")) })

        guest.setDisplayNameInConference("Guest B")
        assertTrue(ScreenDriver.waitFor { ScreenDriver.texts().contains("Guest B") })

        guest.leaveConference()
        assertTrue(ScreenDriver.waitFor { !ScreenDriver.texts().contains("Guest B") && ScreenDriver.texts().contains("1 participant") })
        // The guest leaving must not finish alice's own call screen.
        assertFalse(call.isFinishing)
    }
}
