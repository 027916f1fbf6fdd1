package com.gallatra.hjt.call

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.constant.enumtype.CallState
import com.gallatra.hjt.event.CallEvent
import com.gallatra.hjt.sdk.Peer
import com.gallatra.hjt.sdkfw.EVSDK
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import v3.Logger2

/**
 * An outgoing call that is not connected yet: shows whom the call goes to with a hang-up button
 * (CallIncomingMainPage in its outgoing form). Opens the call screen when the call connects and
 * closes when it ends. While it is on top the app counts as calling (ActivityRecorder), so an
 * incoming call does not interrupt it.
 */
open class ConnectActivity : ComponentActivity() {

    protected var peer: Peer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        peer = CacheManager.getInstance().currentPeer
        Logger2.info("${javaClass.simpleName} peer=$peer")
        val shown = peer
        if (shown == null) {
            // No call being placed.
            finish()
            return
        }
        setContent { Page(shown) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Only hang-up leaves this screen.
            }
        })
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Composable
    protected open fun Page(peer: Peer) {
        CallIncomingMainPage(
            peer = peer,
            avatarPath = peer.imageUrl ?: "",
            isVideoCall = false,
            onHangOnClick = { hangUp() }
        )
    }

    protected fun hangUp() {
        Logger2.info("${javaClass.simpleName} hang up")
        EVSDK.getInstance().appService.callEnd()
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStateEvent(event: CallEvent) {
        Logger2.d("${javaClass.simpleName} CallEvent : ${event.callState}")
        when (event.callState) {
            CallState.CONNECTED -> {
                startActivity(Intent(this, Conversation::class.java))
                finish()
            }
            CallState.IDLE -> {
                if (!TextUtils.isEmpty(event.endReason)) {
                    Toast.makeText(this, event.endReason, Toast.LENGTH_SHORT).show()
                }
                finish()
            }
            else -> Unit
        }
    }
}
