/*
 * Holds one immutable snapshot of the parameters screen's switches, noise-reduction level and
 * meeting name size, with every default false or 0 except hideNetworkDetect, which defaults to
 * true.
 */
package com.gallatra.hjt.fragment.me

import v3.Logger2

data class ParameterUiState(
    val autoAnswer: Boolean = false,
    val hardwareDecoding: Boolean = false,
    val isCloseTips: Boolean = false,
    val call1080p: Boolean = false,
    val callHfrVideo: Boolean = false,
    val noiseReduction: Boolean = false,
    val noiseReductionLevel: Int = 0,
    val enableHowlingSuppression: Boolean = false,
    val isCameraState: Boolean = false,
    val isMicState: Boolean = false,
    val showFloatMic: Boolean = false,
    val mirrorMy: Boolean = false,
    val chatBulletScreen: Boolean = false,
    val meetingNameSize: Int = 0,
    val hideNetworkDetect: Boolean = true
) {
    // Effective level: 0 when noise reduction is off
    val noiseSuppressionLevel: Int
        get() {
            // Every read of this property writes a log line, so reading it during recomposition
            // logs each time.
            Logger2.log("getNoiseSuppressionLevel $noiseReduction $noiseReductionLevel")
            // For example, noiseReduction false with level 3 gives 0, and noiseReduction true with
            // level 3 gives 3.
            return if (!noiseReduction) {
                0
            } else noiseReductionLevel
        }
}
