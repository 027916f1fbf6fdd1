package com.gallatra.hjt.call

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.constant.enumtype.CallState
import com.gallatra.hjt.event.CallEvent
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.module_router.Route.RoutePath
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import v3.Logger2

/**
 * The incoming-call screen (EvCoreService starts it on RING while no call is in progress): who
 * calls, and the hang-up and accept buttons (CallIncomingMainPage). Accept answers through the SDK
 * and the call screen opens once the call connects; hang-up refuses the call. The screen closes
 * when the call connects or ends.
 */
@Route(path = RoutePath.CALLINCOMING)
class CallIncomingActivity : ComponentActivity() {

    private val viewModel: CallIncomingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val peer = viewModel.peer
        Logger2.info("CallIncomingActivity peer=$peer")
        if (peer == null) {
            // Nothing to answer: the ring was already over when the screen came up.
            finish()
            return
        }
        val accountHasDomain = !TextUtils.isEmpty(LoginSettings.getInstance().getDomain())
        setContent {
            CallIncomingMainPage(
                peer = peer,
                avatarPath = viewModel.p2pFile.filePath,
                accountHasDomain = accountHasDomain,
                // Once accepted, only the hang-up button stays.
                isVideoCall = viewModel.showAccepted,
                onHangOnClick = { refuse() },
                onAcceptClick = { accept() }
            )
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The call must be answered or refused; back does not dismiss it.
            }
        })
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun accept() {
        val peer = viewModel.peer ?: return
        Logger2.info("accept call ${peer.number}")
        viewModel.showAccepted = false
        EVSDK.getInstance().appService.answerCall(peer.number, peer.password)
    }

    private fun refuse() {
        val peer = viewModel.peer
        Logger2.info("refuse call ${peer?.number}")
        if (viewModel.showAccepted) {
            EVSDK.getInstance().appService.incomingCallEnd(peer?.number)
        } else {
            // Already answered: hanging up ends the call.
            EVSDK.getInstance().appService.callEnd()
        }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStateEvent(event: CallEvent) {
        Logger2.d("CallIncomingActivity CallEvent : ${event.callState}")
        when (event.callState) {
            CallState.CONNECTED -> {
                if (CacheManager.getInstance().currentPeer != null) {
                    startActivity(Intent(this, Conversation::class.java))
                }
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
