/*
 * Factory function named like the class: builds the conversation helper when isFromConversation is
 * true, otherwise the virtual one, and logs which was chosen.
 */
@file:JvmName("CameraHelperKt")

package com.gallatra.hjt.virtualbackground

import androidx.lifecycle.LifecycleOwner
import v3.Logger2

fun CameraHelper(owner: LifecycleOwner, isFromConversation: Boolean = false): CameraHelper {
    val helper = if (isFromConversation) ConversationCameraHelper(owner) else VirtualCameraHelper(owner)
    Logger2.log("Created CameraHelper [isFromConversation:$isFromConversation] -> $helper")
    return helper
}
