/*
 * Lists one-off login screen signals (success, failures, permission prompts, navigation, webinar
 * invites) as a sealed UiState hierarchy, so a when over them can be exhaustive.
 */
package com.gallatra.hjt.login.viewmodel

import com.gallatra.hjt.invite.InviteHandlerInfo
import com.gallatra.hjt.model.PermissionRequestType
import com.gallatra.hjt.ui.UiState

sealed class LoginUiEvent : UiState() {
   /**
    * Objects and PermissionTipsFlag print just their class name, while data classes still generate
    * their own toString with field values.
    */
   override fun toString(): String {
      return this::class.java.simpleName
   }

   object LoginSuccess : LoginUiEvent()

   object AutoLoginSuccess : LoginUiEvent()

   data class ErrorEvent(val errorCode: Int, val errorMsg: String) : LoginUiEvent()

   object ErrorBindAccount : LoginUiEvent()
   object ErrorTwoFactor : LoginUiEvent()

   object ErrorTimeOut : LoginUiEvent()

   /**
    * Not a data class, so two instances are equal only if they are the same object.
    */
   class PermissionTipsFlag(
      val showFlag: Boolean,
      val typeList: List<PermissionRequestType> = emptyList()
   ) : LoginUiEvent()

   object EmptyEvent : LoginUiEvent()

   data class UIErrorEvent(val msg: String) : LoginUiEvent()

   data class PageToEvent(val route: String) : LoginUiEvent()

   data class InviteToWebinar(val info: InviteHandlerInfo) : LoginUiEvent()
}
