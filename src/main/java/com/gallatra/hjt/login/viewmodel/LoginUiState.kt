/*
 * Immutable snapshot of login-screen state: two progress flags plus login, setting, cache and
 * logout-device data, each defaulted through its no-argument constructor. Being a data class, it
 * yields changed snapshots through copy().
 */
package com.gallatra.hjt.login.viewmodel

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class LoginUiState(
    val isAutoLogining: Boolean = false,
    val isLogining: Boolean = false,
    val loginInfo: LoginViewModel.LoginInfo = LoginViewModel.LoginInfo(),
    val settingInfo: LoginViewModel.SettingInfo = LoginViewModel.SettingInfo(),
    val cacheInfo: LoginViewModel.CacheInfo=LoginViewModel.CacheInfo(),
    val logoutDeviceInfo: LoginViewModel.LogoutDeviceInfo=LoginViewModel.LogoutDeviceInfo()
)
