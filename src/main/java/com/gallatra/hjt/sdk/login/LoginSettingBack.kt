/*
 * Callback payload; isSSO is true when HjtLoginController took the domain branch.
 */
package com.gallatra.hjt.sdk.login

data class LoginSettingBack(val isSSO:Boolean)
