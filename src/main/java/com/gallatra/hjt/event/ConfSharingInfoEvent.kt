/*
 * Carries one EVConferenceSharingInfo value; toString prints it as sharingInfo inside braces.
 */
package com.gallatra.hjt.event

import ev.common.EVCommon

data class ConfSharingInfoEvent(val sharingInfo: EVCommon.EVConferenceSharingInfo) {
    override fun toString(): String {
        return "ConfSharingInfoEvent{sharingInfo=$sharingInfo}"
    }
}
