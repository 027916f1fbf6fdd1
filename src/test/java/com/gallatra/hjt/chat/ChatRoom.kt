package com.gallatra.hjt.chat

import com.gallatra.hjt.ScreenDriver
import com.gallatra.hjt.call.CallScreen
import com.gallatra.hjt.call.Conversation
import com.gallatra.hjt.fragment.chat.groupchat.GroupChatActivity
import com.gallatra.hjt.sdkfw.EVSDK
import em.common.EMEngine
import em.common.IMEventListener
import em.engine.EMEngineImpl
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import java.util.concurrent.CopyOnWriteArrayList

/** The conference chat as its members reach it: the app's user in a call, others as IM clients. */
object ChatRoom {

    /** Another member of the conference's chat: a second IM client of the stand-in server. */
    class Member(val engine: EMEngineImpl) {
        val received = CopyOnWriteArrayList<EMEngine.EMMessageBody>()
        fun texts(group: String = "1001"): List<String> = engine.getConversationMessage(group, 0, 0).map { it.content }
    }

    /** alice dials [number] and the app's IM client has joined the conference's chat group. */
    fun call(number: String = "1001"): Conversation {
        val call = CallScreen.dial(number)
        assertTrue(ScreenDriver.waitFor { EVSDK.instance.appService.imUserInfo.on_line })
        ScreenDriver.idle()
        return call
    }

    /** [name] joins the chat group [group] with [role]. */
    fun member(name: String, group: String = "1001", role: EMEngine.EMRoleType = EMEngine.EMRoleType.ATTENDEE): Member {
        val member = Member(EMEngineImpl())
        member.engine.registerEventHandler(object : IMEventListener() {
            override fun onMessageReciveData(message: EMEngine.EMMessageBody) {
                member.received.add(message)
            }
        })
        member.engine.anonymousLogin("localhost", 0, name, "0", EMEngine.LoginUserType.LOGIN_UID, group, role)
        ScreenDriver.idle()
        member.engine.joinNewConversation(group)
        ScreenDriver.idle()
        return member
    }

    /** The native chat screen, opened from the call. */
    fun open(call: Conversation): GroupChatActivity {
        GroupChatActivity.actionStart(call)
        val intent = ScreenDriver.waitForStarted(GroupChatActivity::class.java)
        assertNotNull(intent)
        return ScreenDriver.start(intent!!) as GroupChatActivity
    }
}
