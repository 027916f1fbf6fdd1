package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import ev.common.EVEngine
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/** A guest who joined without an account raises a hand from the more menu; the host (alice, on her device) sees it. */
@RunWith(RobolectricTestRunner::class)
class HandUpTest {

    @Test
    fun hostSeesTheRaisedHand() {
        val alice = CallScreen.member("alice", "Alice#2024", "1001")
        val hands = CopyOnWriteArrayList<String>()
        alice.addEventListener(object : EVEngine.EventListener() {
            override fun onHandUp(name: String) { hands.add(name) }
        })
        CallScreen.joinWithoutAccount()
        assertTrue(ScreenDriver.click("More"))
        assertTrue(ScreenDriver.click("Raise hand"))
        assertTrue(ScreenDriver.waitFor { hands == listOf("Tester") })
        assertTrue(ScreenDriver.texts().contains("Hand raised"))
    }
}
