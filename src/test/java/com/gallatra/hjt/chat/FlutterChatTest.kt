/*
 * Opens the Flutter chat from the call's chat control and acts as Dart on the screen's executor.
 * Calls dispatched from Dart reach the app's channel handlers, and sentToDart records what the app
 * sends back. In order, the test checks the answers to prepare, an unknown method and a log line,
 * then the group id sent to Dart. It then checks a Dart message reaching Bob, Bob's reply
 * forwarded to Dart, the member list, the chat option and back closing the screen.
 */
package com.gallatra.hjt.chat

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.CallScreen
import com.gallatra.hjt.flutterext.MyFlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat from the call's chat control: the Flutter screen's channel sends for Dart, hands it the group's messages, sets the chat options and closes. */
@RunWith(RobolectricTestRunner::class)
class FlutterChatTest {

    /**
     * This result drops every answer, for calls whose answer is not checked, and is also the
     * delegate for the member-list result.
     */
    private val ignore = object : MethodChannel.Result {
        override fun success(result: Any?) {}
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
        override fun notImplemented() {}
    }

    @Test
    fun dartSubmitsAndReceives() {
        val call = ChatRoom.call()
        val bob = ChatRoom.member("Bob")
        CallScreen.press(CallScreen.controls(call).chatLayout)
        val intent = ScreenDriver.waitForStarted(MyFlutterActivity::class.java)
        assertNotNull(intent)
        val chat = ScreenDriver.start(intent!!) as MyFlutterActivity
        val dart = chat.flutterEngine!!.dartExecutor

        val answers = mutableListOf<String>() // Dart awaits one answer to each call
        val record = object : MethodChannel.Result {
            override fun success(result: Any?) { answers += "success" }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers += "error" }
            override fun notImplemented() { answers += "notImplemented" }
        }
        dart.dispatchFromDart("hjt/chat", MethodCall("onPrepare", null), record)
        dart.dispatchFromDart("hjt/chat", MethodCall("unknown", null), record)
        dart.dispatchFromDart("hjt/logger", MethodCall("logger", mapOf("msg" to "ready")), record)
        // There is one answer per dispatch, in order: prepare succeeds, the unknown method is not
        // implemented, and the logger channel succeeds.
        assertEquals(listOf("success", "notImplemented", "success"), answers)
        assertTrue(dart.sentToDart.any { it.key == "hjt/chat/setGroupId" && (it.value as Map<*, *>)["groupId"] == "1001" })
        dart.dispatchFromDart("hjt/chat", MethodCall("onSubmit", mapOf("message" to "from dart", "groupId" to "1001", "messageCateGory" to 0)), ignore)
        assertTrue(ScreenDriver.waitFor { bob.received.any { it.content == "from dart" } })

        bob.engine.sendMessage(em.common.EMEngine.MessageCateGory.CATEGORY_TXT, "1001", "to dart")
        assertTrue(ScreenDriver.waitFor {
            dart.sentToDart.any { it.key == "hjt/chat/onNewMessage" && (it.value as Map<*, *>)["content"] == "to dart" }
        })
        var members: Any? = null
        // This result delegates to ignore and overrides only success, to keep the list it is
        // given.
        dart.dispatchFromDart("hjt/chat", MethodCall("getGroupMembers", mapOf("groupId" to "1001")), object : MethodChannel.Result by ignore {
            override fun success(result: Any?) { members = result }
        })
        assertEquals(listOf("Bob"), (members as List<*>).map { (it as Map<*, *>)["name"] })

        dart.dispatchFromDart("hjt/chat", MethodCall("setChatOption", mapOf("range" to 0, "rangeAttendee" to 0)), ignore)
        // Range 0 with rangeAttendee 0 must set the engine's first chat option to 0.
        assertTrue(ScreenDriver.waitFor { CallScreen.engine.chatOptions[0] == 0 })
        dart.dispatchFromDart("hjt/chat", MethodCall("onBackPressed", null), ignore)
        // Back from Dart finishes the activity at once, with no wait.
        assertTrue(chat.isFinishing)
    }
}
