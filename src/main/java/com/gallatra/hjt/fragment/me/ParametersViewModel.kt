/*
 * Keeps the parameters screen's state in a Compose mutable state seeded from AudioSettingsCache
 * and turns each user intent into updates of that state. Intents for media settings first call the
 * SDK's appService, then write the cache, then copy the state. Intents for purely local
 * preferences skip the SDK call and only write the cache and state. Each copied field is read back
 * from the cache rather than taken from the intent, so the state shows what the cache returns.
 * Refresh re-reads every cached field, and assigning uiState replaces the holder value that
 * Compose observes for recomposition.
 */
package com.gallatra.hjt.fragment.me

import androidx.compose.runtime.mutableStateOf
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.sdkfw.EVSDK
import v3.Logger2

class ParametersViewModel : IParametersViewModel() {

    /**
     * Seeded once at construction from the cache. hideNetworkDetect is set to false here, which
     * overrides the data class default of true.
     */
    private val uiStateHolder = mutableStateOf(ParameterUiState(
        autoAnswer = AudioSettingsCache.getInstance().autoAnswer,
        hardwareDecoding = AudioSettingsCache.getInstance().hardwareDecoding,
        isCloseTips = AudioSettingsCache.getInstance().closeTips,
        call1080p = AudioSettingsCache.getInstance().call1080p,
        callHfrVideo = AudioSettingsCache.getInstance().callHfrVideo,
        noiseReduction = AudioSettingsCache.getInstance().noiseReduction,
        noiseReductionLevel = AudioSettingsCache.getInstance().noiseReductionLevel,
        enableHowlingSuppression = AudioSettingsCache.getInstance().enableHowlingSuppression,
        isCameraState = AudioSettingsCache.getInstance().cameraState,
        isMicState = AudioSettingsCache.getInstance().micState,
        showFloatMic = AudioSettingsCache.getInstance().getFloatMicIconShow(),
        mirrorMy = AudioSettingsCache.getInstance().mirrorMy,
        chatBulletScreen = AudioSettingsCache.getInstance().chatBulletScreen,
        meetingNameSize = AudioSettingsCache.getInstance().meetingNameSize,
        hideNetworkDetect = false
    ))

    /**
     * Dispatches on the intent type. Because this is a statement-form when, an intent with no
     * matching branch changes nothing.
     */
    override fun sendUiIntent(uiIntent: ParameterUiIntent) {
        // The intent's toString output is logged for every dispatch, before any branch runs.
        Logger2.log("sendUiIntent ->$uiIntent ")
        when (uiIntent) {
            is ParameterUiIntent.UpdateAutoAnswer -> {
                // This is a local preference only, so no SDK call is made.
                AudioSettingsCache.getInstance().autoAnswer = uiIntent.target
                // copy keeps every other field unchanged and replaces only the one named.
                uiState = uiState.copy(
                    autoAnswer = AudioSettingsCache.getInstance().autoAnswer
                )
            }

            is ParameterUiIntent.UpdateHardwareDecoding -> {
                // The SDK is called before the cache write. If this call throws, the cache and the
                // state stay at their old values.
                EVSDK.getInstance().appService.hardwareDecoding(uiIntent.target)
                AudioSettingsCache.getInstance().hardwareDecoding = uiIntent.target
                uiState = uiState.copy(
                    hardwareDecoding = AudioSettingsCache.getInstance().hardwareDecoding
                )
            }

            is ParameterUiIntent.UpdateCloseTips -> {
                AudioSettingsCache.getInstance().closeTips = uiIntent.target
                uiState = uiState.copy(
                    isCloseTips = AudioSettingsCache.getInstance().closeTips
                )
            }

            is ParameterUiIntent.UpdateCall1080p -> {
                // This follows the same order of SDK call, then cache write, then state copy.
                EVSDK.getInstance().appService.setCallWith1080p(uiIntent.target)
                AudioSettingsCache.getInstance().call1080p = uiIntent.target
                uiState = uiState.copy(
                    call1080p = AudioSettingsCache.getInstance().call1080p
                )
            }

            is ParameterUiIntent.UpdateCallHfrVideo -> {
                // The high frame rate flag goes to the SDK before it is stored.
                EVSDK.getInstance().appService.enableHighFPS(uiIntent.target)
                AudioSettingsCache.getInstance().callHfrVideo = uiIntent.target
                uiState = uiState.copy(
                    callHfrVideo = AudioSettingsCache.getInstance().callHfrVideo
                )
            }

            is ParameterUiIntent.UpdateNoiseReduction -> {
                // For example, enable false with level 2 sends 0 to the SDK. The cache and state
                // still store level 2, and the state's noiseSuppressionLevel computes 0 from the
                // disabled flag.
                val targetLevel = if (!uiIntent.enable) {
                    0
                } else {
                    uiIntent.level
                }
                // The SDK receives the effective level, while the cache receives the flag and the
                // chosen level separately.
                EVSDK.getInstance().appService.setNoiseSuppressionLevel(targetLevel)
                AudioSettingsCache.getInstance().noiseReduction = uiIntent.enable
                AudioSettingsCache.getInstance().noiseReductionLevel = uiIntent.level
                uiState = uiState.copy(
                    noiseReduction = AudioSettingsCache.getInstance().noiseReduction,
                    noiseReductionLevel = AudioSettingsCache.getInstance().noiseReductionLevel
                )
            }

            is ParameterUiIntent.UpdateEnableHowlingSuppression -> {
                // The SDK call comes before the cache write, as in the other media branches.
                EVSDK.getInstance().appService.enableHowlingSuppression(uiIntent.target)
                AudioSettingsCache.getInstance().enableHowlingSuppression = uiIntent.target
                uiState = uiState.copy(
                    enableHowlingSuppression = AudioSettingsCache.getInstance().enableHowlingSuppression
                )
            }

            is ParameterUiIntent.UpdateCameraState -> {
                // This is a local preference only, with no SDK call.
                AudioSettingsCache.getInstance().cameraState = uiIntent.target
                uiState = uiState.copy(
                    isCameraState = AudioSettingsCache.getInstance().cameraState
                )
            }

            is ParameterUiIntent.UpdateMicState -> {
                // This is a local preference only, with no SDK call.
                AudioSettingsCache.getInstance().micState = uiIntent.target
                uiState = uiState.copy(
                    isMicState = AudioSettingsCache.getInstance().micState
                )
            }

            is ParameterUiIntent.UpdateShowFloatMic -> {
                // The value is written through the setter method and read back through
                // getFloatMicIconShow, so the state holds whatever that getter returns.
                AudioSettingsCache.getInstance().setShowFloatMic(uiIntent.target)
                uiState = uiState.copy(
                    showFloatMic = AudioSettingsCache.getInstance().getFloatMicIconShow()
                )
            }

            is ParameterUiIntent.UpdateMirrorMy -> {
                // Local mirroring is applied in the SDK first, then stored.
                EVSDK.getInstance().appService.mirrorLocal(uiIntent.target)
                AudioSettingsCache.getInstance().mirrorMy = uiIntent.target
                uiState = uiState.copy(
                    mirrorMy = AudioSettingsCache.getInstance().mirrorMy
                )
            }

            is ParameterUiIntent.UpdateChatBulletScreen -> {
                AudioSettingsCache.getInstance().chatBulletScreen = uiIntent.target
                uiState = uiState.copy(
                    chatBulletScreen = AudioSettingsCache.getInstance().chatBulletScreen
                )
            }

            is ParameterUiIntent.UpdateSiteNameSize -> {
                // UpdateSiteNameSize carries its value in size, not target, and is stored as
                // meetingNameSize.
                AudioSettingsCache.getInstance().meetingNameSize = uiIntent.size
                uiState = uiState.copy(
                    meetingNameSize = AudioSettingsCache.getInstance().meetingNameSize
                )
            }

            is ParameterUiIntent.Refresh -> {
                // Every field is re-read from the cache, picking up changes made elsewhere.
                // hideNetworkDetect is reset to false on each refresh.
                uiState = uiState.copy(
                    autoAnswer = AudioSettingsCache.getInstance().autoAnswer,
                    hardwareDecoding = AudioSettingsCache.getInstance().hardwareDecoding,
                    isCloseTips = AudioSettingsCache.getInstance().closeTips,
                    call1080p = AudioSettingsCache.getInstance().call1080p,
                    callHfrVideo = AudioSettingsCache.getInstance().callHfrVideo,
                    noiseReduction = AudioSettingsCache.getInstance().noiseReduction,
                    noiseReductionLevel = AudioSettingsCache.getInstance().noiseReductionLevel,
                    enableHowlingSuppression = AudioSettingsCache.getInstance().enableHowlingSuppression,
                    isCameraState = AudioSettingsCache.getInstance().cameraState,
                    isMicState = AudioSettingsCache.getInstance().micState,
                    showFloatMic = AudioSettingsCache.getInstance().getFloatMicIconShow(),
                    mirrorMy = AudioSettingsCache.getInstance().mirrorMy,
                    chatBulletScreen = AudioSettingsCache.getInstance().chatBulletScreen,
                    meetingNameSize = AudioSettingsCache.getInstance().meetingNameSize,
                    hideNetworkDetect = false
                )
            }
        }
    }

    /**
     * Backed by uiStateHolder. Reading value inside composition subscribes to it, and each
     * assignment replaces the whole snapshot.
     */
    override var uiState: ParameterUiState
        get() = uiStateHolder.value
        set(value) {
            // Each assignment stores a new instance, and this is what triggers recomposition of
            // readers.
            uiStateHolder.value = value
        }

}
