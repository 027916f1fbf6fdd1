/*
 * Holds one immutable snapshot of the screen's display state as a data class, so a changed state
 * is made with copy and two states compare equal field by field.
 */
package com.gallatra.hjt.viewmodel.me

import com.gallatra.hjt.model.RestLoginResp
import com.gallatra.module_router.ServiceProviderModel

/**
 * Defaults give the state before data arrives: empty strings, zero time, null location, no WeChat
 * binding, and no loading or updating, with the setting layout shown and the location layout
 * hidden.
 */
data class MeUiState(
    val userName: String = "",
    val displayName: String = "",
    val avatarFilePath: String = "",
    val avatarFileLastModifyTime: Long = 0L,
    val userManualsEmpty: Boolean = true,
    val showUsageStatus: Boolean = true,
    val hideUserLicence: Boolean = false,
    val userInfo: RestLoginResp = RestLoginResp(),
    val showWechatBinding: Boolean = true,
    val hasWechatBind: Boolean = false,
    val isSiteNameChangeable: Boolean = true,
    val isPasswordChangeable: Boolean = true,
    val hasLocationModule: Boolean = true,
    val locationInfo: ServiceProviderModel.LocationInfo? = null,
    val isUpdatingName: Boolean = false,
    val isUpdatingPwd: Boolean = false,
    val recentConfInfoFilePath: String = "",
    val userHead: Boolean = false,
    val showLoading: Boolean = false,
    val thirdLoginState: Boolean = false,
    val showSettingLayout: Boolean = true,
    val showLocationLayout: Boolean = false
)
