/*
 * Sets up bob in his conference 1004 with a listener that records each host request as the name
 * followed by its apply flag. Alice then dials in and waits in the waiting room until bob admits
 * her. Two taps on the more menu's request host row must give bob a request and then its
 * withdrawal, in that order.
 */
package com.gallatra.hjt.call

import com.gallatra.hjt.ScreenDriver
import ev.common.EVEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/** An attendee (alice in bob's 1004) asks for the host role from the more menu, then withdraws; bob's device sees both. */
@RunWith(RobolectricTestRunner::class)
class RequestHostTest {

    @Test
    fun hostSeesTheRequestAndItsWithdrawal() {
        val bob = CallScreen.member("bob", "Bob#2024", "1004")
        // The listener appends to this list while waitFor reads it.
        val requests = CopyOnWriteArrayList<String>()
        bob.addEventListener(object : EVEngine.EventListener() {
            override fun onHostRequest(name: String, apply: Boolean) { requests.add("$name $apply") }
        })
        CallScreen.dial("1004") {
            assertNotNull(ScreenDriver.waitForStarted(WaitingRoom::class.java))
            assertEquals(0, bob.admit("alice"))
        }
        assertTrue(ScreenDriver.click("More"))
        assertTrue(ScreenDriver.click("Request host"))
        assertTrue(ScreenDriver.waitFor { requests == listOf("Alice true") })
        assertTrue(ScreenDriver.click("More"))
        assertTrue(ScreenDriver.click("Request host"))
        // The second tap on the same row arrives with apply false.
        assertTrue(ScreenDriver.waitFor { requests == listOf("Alice true", "Alice false") })
    }
}
