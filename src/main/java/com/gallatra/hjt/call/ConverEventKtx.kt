/*
 * Every time the Conversation reaches RESUMED, checks for a sticky ResetAudioEvent and, if one is
 * posted, resets audio through the SDK app service; the block is cancelled when the Conversation
 * drops below RESUMED and runs again on the next resume.
 */
package com.gallatra.hjt.call

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gallatra.hjt.event.ResetAudioEvent
import com.gallatra.hjt.sdkfw.EVSDK
import org.greenrobot.eventbus.EventBus
import v3.Logger2
import kotlinx.coroutines.launch

/**
 * 检查是否需要重置音频
 */
fun Conversation.checkRestAudioEventOnResume() {
    this.lifecycleScope.launch {
        this@checkRestAudioEventOnResume.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (EventBus.getDefault().getStickyEvent(ResetAudioEvent::class.java) == null) {
                Logger2.d("Reset audio event is null")
            } else {
                Logger2.d("Reset audio event is not null , reset audio focus")
                EVSDK.getInstance().appService.resetAudio()
                // Removing the event after the reset makes each posted event trigger only one
                // reset.
                EventBus.getDefault().removeStickyEvent(ResetAudioEvent::class.java)
            }
        }
    }
}
