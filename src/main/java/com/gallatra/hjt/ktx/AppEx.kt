/*
 * Context and View helpers for app file directories and the soft keyboard.
 */
package com.gallatra.hjt.ktx

import android.content.Context
import android.os.Environment
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File

/** 获取全局路径封装 **/
fun Context.getAppFilePath(dir :String) : String {
    // Uses the app's external files directory when external storage is mounted (the !! throws if
    // it returns null), otherwise a subfolder of internal files; the folder is created if it is
    // missing.
    val absPath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        applicationContext.getExternalFilesDir(dir)!!.absolutePath
    } else {
        "${applicationContext.filesDir}${File.separator}$dir"
    }
    with(File(absPath)) {
        if (!exists()) {
            mkdirs()
        }
    }
    return absPath
}

/** 弹出软键盘 **/
fun View.showSoftInput() :Boolean{
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.showSoftInput(this,0)
}
