/*
 * Lists five permission categories: camera, audio, phone, file and location.
 */
package com.gallatra.hjt.model

enum class PermissionRequestType {
    /**
     * Reordering these constants changes each one's ordinal.
     */
    CAMERA, AUDIO, PHONE, FILE, LOCATION
}
