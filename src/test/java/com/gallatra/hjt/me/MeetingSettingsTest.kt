/*
 * Opens Settings from the Me tab, then for each of four rows clicks the row and confirms the
 * switch dialog. It reads each setting back from where it is kept: the audio settings cache, the
 * sticky watermark event on the default EventBus, and the logger's open flag.
 */
package com.gallatra.hjt.me

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.event.WatermarkEvent
import com.gallatra.hjt.fragment.me.ParametersActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import v3.Logger2

/**
 * Me → Settings: the chat bubble, meeting name size, watermark and SDK log rows switch their
 * setting once the option dialog is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingSettingsTest {

    /**
     * Checking the dialog's question before clicking makes sure that Continue belongs to the
     * switch dialog.
     */
    private fun confirm(row: String) {
        assertTrue(ScreenDriver.click(row))
        assertTrue("Do you want to switch?" in ScreenDriver.texts())
        assertTrue(ScreenDriver.click("Continue"))
    }

    @Test
    fun optionRowsSwitchTheirSetting() {
        MeScreens.openMe()
        val page = MeScreens.open("Settings", ParametersActivity::class.java)
        val cache = AudioSettingsCache.getInstance()
        // The starting labels are checked so that the later ones prove a change: shown bubbles
        // become hidden, and Middle becomes Large.
        assertTrue(MeScreens.textsOf(page).containsAll(listOf("Show bubbles", "Middle")))

        confirm("Chat bubble")
        assertFalse(cache.chatBulletScreen)
        confirm("Meeting name size")
        // 20 is the size the cache holds once the row shows Large.
        assertEquals(20, cache.meetingNameSize)
        assertTrue(MeScreens.textsOf(page).containsAll(listOf("Hide bubbles", "Large")))

        confirm("Video watermark")
        // Because the event is sticky, the last posted watermark state can be read afterwards with
        // no subscriber registered.
        assertTrue(EventBus.getDefault().getStickyEvent(WatermarkEvent::class.java).isShowWatermark)
        confirm("Show SDK log")
        assertFalse(Logger2.isOpen())
    }
}
