/*
 * Extension helpers on Context: a FileProvider authority built from the package name, a color
 * lookup without a theme, an activity launcher using a reified type, and an APK install launcher
 * that picks a content or file URI by API level. startInstall reads appFileProvider, so the two
 * must stay in step.
 */
package com.gallatra.hjt.ktx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import v3.Logger
import java.io.File

val Context.appFileProvider: String
    get() = "$packageName.fileprovider"

@ColorInt
fun Context.getColorX(@ColorRes id: Int): Int {
    // Passing a null theme resolves the color without theme attributes.
    return ResourcesCompat.getColor(this.resources, id, null)
}

/**
 * For example startActivity<MainActivity> { putExtra("k", 1) } builds the explicit intent, applies
 * the block to it, then launches it.
 */
inline fun <reified ACT : Activity> Context.startActivity(intentExtras: Intent.() -> Unit = {}) {
    startActivity(Intent(this, ACT::class.java).apply {
        intentExtras()
    })
}

fun Context.startInstall(filePath: String) {
    Logger.log("startInstall $filePath")
    val file = File(filePath)
    if (!file.exists()) {
        Logger.log("Installation package path does not exist")
        return
    }
    Logger.log("Download complete  : ${file.absolutePath}")
    val path = file.absolutePath
    val intent = Intent(Intent.ACTION_VIEW)
        .apply {
            // NEW_TASK lets the launch work when the receiver is not an Activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    Logger.log("path : $path")
    // From API 24, file URIs exposed to other apps throw, so a content URI with a temporary read
    // grant is used; getUriForFile throws if the file is outside the provider's configured paths.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val contentUri = FileProvider.getUriForFile(this, appFileProvider, File(path))
        intent.apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(contentUri, "application/vnd.android.package-archive")
        }
    } else {
        intent.setDataAndType(Uri.fromFile(File(path)), "application/vnd.android.package-archive")
    }
    startActivity(intent)
}
