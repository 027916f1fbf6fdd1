/*
 * Connects a Compose permission launcher to PermissionCache: results mark permissions as
 * requested, and an array extension drops those already recorded.
 */
@file:JvmName("PermissionCacheKt")

package com.gallatra.hjt.cache

import androidx.compose.runtime.Composable
import com.gallatra.hjt.ui.compose.ComposePermissionRequestLauncher
import v3.Logger2

@Composable
fun ComposePermissionRequestLauncherWriteCache(processResultBlock: (Map<String, Boolean>) -> Unit) =
    ComposePermissionRequestLauncher {
        Logger2.log("process result in permissioncache $it")
        // Every key in the result map is marked, whether granted or not, before the caller's block
        // receives the result.
        it.forEach {
            PermissionCache.instance.setPermissionRequested(it.key)
        }
        processResultBlock(it)
    }

/**
 * Example: [A, B] with only A recorded yields [B].
 */
fun Array<String>.filterNoPassPermission() = filter {
    !PermissionCache.instance.hasPermissionRequested(it)
}.toTypedArray()
