/*
 * Storage permission checks for saving images: the permission set depends on API level, and
 * missing permissions are requested at most once each through PermissionCache. When all of them
 * were already requested, a toast is shown instead of a new prompt. Both check functions mark the
 * wrapper as asked and return false while access is missing.
 */
package com.gallatra.hjt.ktx

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.IntRange
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.PermissionCache
import com.gallatra.hjt.widget.PermissionWrapper
import v3.Logger
import kotlin.jvm.JvmOverloads

/**
 * 检查存储权限，无权限时处理权限请求流程
 */
fun PermissionWrapper.checkStoragePermission2Save(activity: Activity): Boolean {
    val hasStoragePermission = activity.getStorageImagePermission()
    val permissionRequestArray = getPermissionRequestArray()
    Logger.debug("sdk version ${Build.VERSION.SDK_INT}, hasPermission ${permissionRequestArray.toList()} ,$hasStoragePermission")
    if (!hasStoragePermission) { // 无存储权限
        // True means every permission in the set was requested before, so the message replaces
        // another prompt.
        if (PermissionCache.getInstance().hasAllPermissionsRequested(permissionRequestArray)) {
            activity.toast(R.string.no_permission_storage)
        } else {
            // Request code 1111 keeps these results apart from checkStorage's 111.
            requestPermissionsIgnoreDuplicates(activity, permissionRequestArray, 1111)
        }
        setAskedBefore(true)
        return false
    }
    return true
}

private fun getPermissionRequestArray(): Array<String> {
    // S_V2 is API 32; up to it the legacy read and write pair applies, and from API 33 images need
    // READ_MEDIA_IMAGES.
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) { // 12L >= version 需要申请的权限
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    } else { // 13 之后
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    }
}

/**
 * 存储权限，android 13 后 图片读取权限
 */
fun Activity.getStorageImagePermission(): Boolean {
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) { // 12L >= version
        // Both legacy permissions must be granted; one alone gives false.
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
    }
}

fun requestPermissionsIgnoreDuplicates(
    activity: Activity,
    permissions: Array<String>,
    @IntRange(from = 0) requestCode: Int
) {
    // Drops permissions already recorded, e.g. if READ was requested before, only WRITE is asked
    // for.
    val requestPermissions = permissions.filter {
        !PermissionCache.getInstance().hasPermissionRequested(it)
    }.toTypedArray()
    // 请求权限
    if (requestPermissions.isNotEmpty()) {
        ActivityCompat.requestPermissions(activity, requestPermissions, requestCode)
        // Recorded after the request, so a later call skips these even if the user dismissed the
        // prompt.
        PermissionCache.getInstance().setPermissionsRequested(requestPermissions)
    }
}

/**
 * JvmOverloads gives Java callers a form without beforeRequest.
 */
@JvmOverloads
fun PermissionWrapper.checkStorage(activity: Activity, beforeRequest: () -> Unit = {}): Boolean {
    val hasStoragePermission = activity.getStorageImagePermission()
    val permissionRequestArray = getPermissionRequestArray()
    if (!hasStoragePermission) { // 无存储权限
        if (PermissionCache.getInstance().hasAllPermissionsRequested(permissionRequestArray)) {
            activity.toast(R.string.no_permission_storage)
        } else {
            // Reached only when at least one permission is still unrequested, so a real request
            // follows it.
            beforeRequest()
            requestPermissionsIgnoreDuplicates(activity, permissionRequestArray, 111)
        }
        setAskedBefore(true)
        return false
    }
    return true
}
