package com.gallatra.hjt.call

import android.widget.RelativeLayout
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.sdk.SvcLayoutInfo

/**
 * The call screen's video views in [layout] (which must already hold one child, the background):
 * the remote grid, shared content and overlays of VideoBoxGroup, and the draggable local view of
 * LocalVideoController. Built by Conversation (see ConversationVideo).
 */
class ConversationVideoArea(layout: RelativeLayout) : ConversationVideo {

    private val videoBoxGroup = VideoBoxGroup(layout)
    private val localVideoController = LocalVideoController(layout)

    init {
        val landscape = CacheManager.getInstance().isLandscape()
        videoBoxGroup.buildDefaultCells2()
        videoBoxGroup.setLocalLayoutSize(landscape)
        localVideoController.attachLocalBox(AudioSettingsCache.getInstance().isAudioMuted)
        localVideoController.onOrientationChanged(landscape)
        localVideoController.showLocalCamera(!CacheManager.getInstance().isLocalVideoMuted)
    }

    override fun setOnExitAudioOnly(listener: () -> Unit) {
        // The overlay's button has already switched the SDK back to video when this is told.
        videoBoxGroup.setAudioClickListener { listener() }
    }

    override fun showLocalVideo(on: Boolean) {
        localVideoController.showLocalCamera(on)
    }

    override fun showLocalVolume(volume: Int, muted: Boolean) {
        localVideoController.setLocalMute(muted)
        localVideoController.setLocalVolume(volume, muted)
    }

    override fun showLocalName(name: String) {
        localVideoController.setLocalName(name)
        videoBoxGroup.setDisplayName(name)
    }

    override fun showAudioOnly(audioOnly: Boolean) {
        // VideoBoxGroup.setAudioMode takes the video mode (true = video shown).
        videoBoxGroup.setAudioMode(!audioOnly)
    }

    override fun updateSvcLayout(info: SvcLayoutInfo) {
        videoBoxGroup.updateSvcLayout(info)
    }

    override fun setRemoteName(index: Int, name: String) {
        videoBoxGroup.setRemoteName(index, name)
    }

    override fun setWatermarkVisible(visible: Boolean) {
        videoBoxGroup.setWatermarkVisible(visible)
    }

    override fun showContent(shown: Boolean) {
        videoBoxGroup.setContentShown(shown)
    }

    override fun release() {
        videoBoxGroup.releaseRemote()
    }
}
