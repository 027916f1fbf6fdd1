package com.gallatra.hjt.call

import com.gallatra.hjt.sdk.SvcLayoutInfo

/**
 * The video part of the call screen as Conversation drives it: remote grid and shared content,
 * and the local view. ConversationVideoArea is the implementation (VideoBoxGroup and
 * LocalVideoController); Conversation creates it by name, so the call screen itself builds
 * without the video views (which need the SDK windows and their resources).
 */
interface ConversationVideo {
    /** The audio-only overlay's button switched back to video. */
    fun setOnExitAudioOnly(listener: () -> Unit)

    fun showLocalVideo(on: Boolean)

    fun showLocalVolume(volume: Int, muted: Boolean)

    fun showLocalName(name: String)

    /** Audio-only: the remote area shows the audio-only overlay instead of video. */
    fun showAudioOnly(audioOnly: Boolean)

    /** The remote sites of the SDK's layout, one box each with its name. */
    fun updateSvcLayout(info: SvcLayoutInfo)

    /** A remote site's new name, in the box of the given index. */
    fun setRemoteName(index: Int, name: String)

    fun setWatermarkVisible(visible: Boolean)

    /** Shared content (from this or another site) shows in the remote area, or no longer. */
    fun showContent(shown: Boolean)

    fun release()
}
