package com.gallatra.hjt.call

import android.app.AlertDialog
import android.text.InputType
import android.widget.EditText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.sdkfw.EVSDK
import v3.Logger2

/**
 * The in-call actions of the call screen (buttons of Conversation, rows of ConfMorePopWindow,
 * lifecycle helpers): microphone, camera, audio-only mode, hand up, host request, rename and
 * meeting extension, each sent to the video SDK through EVSDK.appService. The Compose state here
 * (muted, cameraOn, ...) is what the call screen's controls show.
 */
class CallController(val conversation: Conversation) {

    private val appService: EVSDK.CoreService
        get() = EVSDK.getInstance().appService

    /** The microphone is muted; starts from the join setting that was applied before the call. */
    var muted by mutableStateOf(AudioSettingsCache.getInstance().isAudioMuted)
        private set

    /** The local camera sends video. */
    var cameraOn by mutableStateOf(!CacheManager.getInstance().isLocalVideoMuted)
        private set

    var audioOnly by mutableStateOf(CacheManager.getInstance().isAudioOnlyMode)
        private set

    var handUp by mutableStateOf(false)
        private set

    /** The local microphone level, 0-100 (AudioVolumeEvent). */
    var localVolume by mutableStateOf(0)
        private set

    /** The vote the conference last invited to (VoteInvitationEvent), opened by openVote. */
    var voteId: String? = null

    /** A host role has been asked for and not withdrawn. */
    private var hostRequested = false

    fun isMuted(): Boolean = muted

    /**
     * Switches the microphone away from [isMuted] (the state the caller sees): a muted microphone
     * is opened, an open one muted.
     */
    fun switchMute(isMuted: Boolean) {
        val mute = !isMuted
        Logger2.info("switchMute -> mute:$mute")
        appService.muteMic(mute)
        muted = mute
        // The more menu reads the mute state from the cache.
        AudioSettingsCache.getInstance().setAudioMute(mute)
        conversation.showLocalVolume(localVolume, mute)
        conversation.refreshControls()
    }

    fun toggleMute() {
        switchMute(isMuted())
    }

    /** Turns the local camera on or off in the SDK and shows the new state. */
    fun setLocalVideoEnabled(enable: Boolean) {
        Logger2.info("setLocalVideoEnabled -> $enable")
        appService.enableVideo(enable)
        muteVideo(!enable)
    }

    /**
     * Shows the camera state (the SDK state is changed by the caller): the local view and the
     * camera button follow it.
     */
    fun muteVideo(mute: Boolean) {
        Logger2.info("muteVideo -> $mute")
        cameraOn = !mute
        CacheManager.getInstance().isLocalVideoMuted = mute
        conversation.showLocalVideo(!mute)
        conversation.refreshControls()
    }

    /** The local microphone level for the mute icon and the local view's level bar. */
    fun syncMuteIconVolume(volume: Int) {
        localVolume = volume.coerceIn(0, 100)
        conversation.showLocalVolume(localVolume, muted)
    }

    /** Audio-only mode receives no video: the remote area shows the audio-only overlay. */
    fun setAudioOnlyMode(audioOnly: Boolean) {
        if (CacheManager.getInstance().isAudioOnlyLocked()) {
            Logger2.info("setAudioOnlyMode ignored, audio-only is locked")
            return
        }
        if (appService.setVideoMode(!audioOnly)) {
            Logger2.info("setAudioOnlyMode -> $audioOnly")
            this.audioOnly = audioOnly
            CacheManager.getInstance().setAudioOnlyMode(audioOnly)
            conversation.showAudioOnly(audioOnly)
        }
    }

    /** The audio-only overlay switched the SDK back to video. */
    fun onAudioOnlyExited() {
        audioOnly = false
        CacheManager.getInstance().setAudioOnlyMode(false)
    }

    /** Asks the SDK to raise the hand (a raised hand is lowered by the host). */
    fun toggleHandUp() {
        appService.requestHandUp()
        handUp = true
        conversation.refreshControls()
    }

    /** Asks for the host role, or withdraws the request made before. */
    fun toggleAllowRequestHost() {
        hostRequested = !hostRequested
        Logger2.info("requestConferenceHost -> $hostRequested")
        appService.requestConferenceHost(hostRequested)
    }

    /** Asks for a new display name in this conference and sends it (video and chat). */
    fun renameParticipant() {
        val input = EditText(conversation).apply {
            inputType = InputType.TYPE_CLASS_TEXT
            setSingleLine()
            setText(appService.displayName)
            setSelection(text.length)
        }
        AlertDialog.Builder(conversation)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = input.text.toString().trim()
                if (name.isNotEmpty()) {
                    Logger2.info("rename participant -> $name")
                    appService.setConfDisplayName(name)
                    conversation.showLocalName(name)
                }
            }
            .show()
    }

    /** Offers to extend the meeting by one of EXTEND_MINUTES. */
    fun showMeetingDelay() {
        val labels = EXTEND_MINUTES.map { "+$it min" }.toTypedArray()
        AlertDialog.Builder(conversation)
            .setItems(labels) { _, which ->
                Logger2.info("extend meeting by ${EXTEND_MINUTES[which]} min")
                appService.setExtendMinutes(EXTEND_MINUTES[which])
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Leaves the call; the screen closes when the SDK reports the call idle. */
    fun leave() {
        Logger2.info("leave call")
        appService.callEnd()
    }

    companion object {
        val EXTEND_MINUTES = intArrayOf(15, 30, 60)
    }
}
