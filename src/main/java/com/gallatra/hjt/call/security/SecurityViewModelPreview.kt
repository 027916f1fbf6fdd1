/*
 * View model for previews: every intent is matched and ignored, so uiState keeps its defaults and
 * no SDK call is made.
 */
package com.gallatra.hjt.call.security

class SecurityViewModelPreview : SecurityViewModel() {

    override fun sendIntent(intent: SecurityIntent) {
        when (intent) {

            is SecurityIntent.ToggledMeetingDelay -> {
            }

            is SecurityIntent.ToggledWaitingRoom -> {

            }

            is SecurityIntent.ToggledMuteWhenJoin -> {

            }

            is SecurityIntent.ToggledMeetingLock -> {

            }

            is SecurityIntent.ToggledAllowUnMute -> {

            }
        }
    }
}
