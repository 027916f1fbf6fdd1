/*
 * Commands a security view model accepts, one per meeting switch; each carries the value the
 * switch should end with, not a request to flip it.
 */
package com.gallatra.hjt.call.security

import com.gallatra.hjt.ui.UiIntent

sealed class SecurityIntent : UiIntent() {

    data class ToggledMeetingDelay(val target: Boolean) : SecurityIntent()
    data class ToggledWaitingRoom(val target: Boolean) : SecurityIntent()
    data class ToggledMuteWhenJoin(val target: Boolean) : SecurityIntent()
    data class ToggledMeetingLock(val target: Boolean) : SecurityIntent()
    data class ToggledAllowUnMute(val target: Boolean) : SecurityIntent()

}
