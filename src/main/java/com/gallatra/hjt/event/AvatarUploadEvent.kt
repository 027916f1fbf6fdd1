package com.gallatra.hjt.event

/**
 * Posted on the EventBus when an avatar upload ends: success, the server's message, and the
 * local file of the new avatar (null when there is none).
 */
data class AvatarUploadEvent(
    val isSuccess: Boolean,
    val message: String,
    val avatarFilePath: String? = null
)
