/*
 * Holds Compose state for an incoming-call screen: it reads the current peer from the cache, shows
 * that peer's image path first, and swaps in a file path from a later EventBus event. It registers
 * on the bus at construction and unregisters in onCleared.
 */
package com.gallatra.hjt.call

import org.greenrobot.eventbus.EventBus
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.gallatra.hjt.base.KoinViewModel
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.event.FileMessageEvent
import com.gallatra.hjt.sdk.Peer
import v3.Logger2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CallIncomingViewModel : KoinViewModel() {

    var p2pFile by mutableStateOf(FileMessageEvent(false, ""))
    /**
     * Read once at construction, so this shows true only while the cache says the call is not yet
     * accepted.
     */
    var showAccepted by mutableStateOf(!AudioSettingsCache.getInstance().isCallAccepted)
    val showDialingNumber: Boolean = true
    var peer: Peer? = null
    init {
        EventBus.getDefault().register(this)
        peer = CacheManager.getInstance().currentPeer
        // Start with the peer's image until a P2P file arrives
        p2pFile = FileMessageEvent(false, peer?.imageUrl ?: "")
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileMessageEven(event: FileMessageEvent) {
        Logger2.log("onFileMessageEvent")
        // This requires a cached peer, and the event is applied only for a P2P peer when it
        // reports success.
        if (peer!!.isP2P && event.isSuccess) {
            // Copying keeps the existing success flag and replaces only the path, which triggers
            // recomposition.
            p2pFile = p2pFile.copy(filePath = event.filePath)
        }
    }

}
