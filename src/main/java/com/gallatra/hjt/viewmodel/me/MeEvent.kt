/*
 * One-off events for the Me screen: an avatar upload result, and showing or hiding the permission
 * tips. toString gives the event subclass's simple name.
 */
package com.gallatra.hjt.viewmodel.me

import com.gallatra.hjt.model.PermissionRequestType

sealed class MeEvent {

    override fun toString(): String {
        return this::class.java.simpleName
    }

    class MeAvatarUploadEvent(val isSuccess: Boolean, val message: String, val avatarFilePath: String = "") :
        MeEvent()

    class PermissionTipsFlag(
        val showFlag: Boolean,
        val typeList: List<PermissionRequestType> = listOf()
    ) :
        MeEvent()

}
