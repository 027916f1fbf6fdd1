/*
 * Defines the closed set of intents a parameters screen can send: a refresh request plus one
 * subclass per setting. Each Update subclass carries the requested new value. Because the
 * hierarchy is sealed, the compiler can check a when over ParameterUiIntent for exhaustiveness.
 */
package com.gallatra.hjt.fragment.me

sealed class ParameterUiIntent {
    /**
     * These are plain classes, not data classes, so equality is by identity and two Refresh()
     * instances are not equal. The toString overrides only give readable log output such as
     * UpdateCall1080p(target=true).
     */
    class Refresh : ParameterUiIntent() {
        override fun toString(): String = "Refresh()"
    }

    class UpdateChatBulletScreen(val target: Boolean) : ParameterUiIntent() {
        override fun toString(): String = "UpdateChatBulletScreen(target=$target)"
    }
    class UpdateSiteNameSize(val size: Int) : ParameterUiIntent() {
        override fun toString(): String = "UpdateSiteNameSize(size=$size)"
    }
    class UpdateCloseTips(val target: Boolean) : ParameterUiIntent() {
        override fun toString(): String = "UpdateCloseTips(target=$target)"
    }
    class UpdateHardwareDecoding(val target: Boolean) : ParameterUiIntent() {
        override fun toString(): String = "UpdateHardwareDecoding(target=$target)"
    }
    class UpdateEnableHowlingSuppression(val target: Boolean) : ParameterUiIntent() {
        override fun toString(): String = "UpdateEnableHowlingSuppression(target=$target)"
    }
    class UpdateCallHfrVideo(val target: Boolean) : ParameterUiIntent() {
        override fun toString(): String = "UpdateCallHfrVideo(target=$target)"
    }
    class UpdateCall1080p(val target: Boolean) : ParameterUiIntent() {
        override fun toString(): String = "UpdateCall1080p(target=$target)"
    }
    class UpdateAutoAnswer(val target: Boolean) : ParameterUiIntent() {
        override fun toString(): String = "UpdateAutoAnswer(target=$target)"
    }
    class UpdateCameraState(val target: Boolean) : ParameterUiIntent() {
        override fun toString(): String = "UpdateCameraState(target=$target)"
    }
    class UpdateMicState(val target: Boolean) : ParameterUiIntent() {
        override fun toString(): String = "UpdateMicState(target=$target)"
    }
    /**
     * This is the only intent with two values. enable toggles noise reduction, and level is passed
     * through with no range enforced here.
     */
    class UpdateNoiseReduction(val enable: Boolean, val level: Int) : ParameterUiIntent() {
        override fun toString(): String = "UpdateNoiseReduction(enable=$enable, level=$level)"
    }
    class UpdateMirrorMy(val target: Boolean):ParameterUiIntent() {
        override fun toString(): String = "UpdateMirrorMy(target=$target)"
    }
    class UpdateShowFloatMic(val target: Boolean):ParameterUiIntent() {
        override fun toString(): String = "UpdateShowFloatMic(target=$target)"
    }
}
