/*
 * Immutable state for the main screen; each instance built without a uid gets a fresh random UUID
 * string, while copy keeps the current one.
 */
package com.gallatra.hjt.viewmodel

import com.gallatra.hjt.constant.enumtype.RegisterState
import java.util.UUID

data class MainUiState(
    val hasUpgrade: Boolean = false,
    val appVersion: String = "0.0",
    val ipcNumber1: String = "16034238",
    val ipcNumber2: String = "2A",
    val registerState: RegisterState = RegisterState.SUCCESS,
    val downloadStatus: DownloadStatus = DownloadStatus.Init,
    val uid: String = UUID.randomUUID().toString()
)
