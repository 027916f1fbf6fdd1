/*
 * Picture-in-picture and task-management helpers for the Conversation activity. enterPIP checks
 * the API level and isCanPipModel, then builds params from a PipRatio, which getPipRatio picks
 * from the current orientation. finishAndNavToLauncher finishes the activity and walks the app's
 * tasks. It moves each task whose base intent has the launcher category to the front and finishes
 * and removes every other task. setLauncherExcludeRecent walks the same tasks but only toggles the
 * recents flag on the launcher ones.
 */
package com.gallatra.hjt.call

import android.app.ActivityManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.util.Rational

import androidx.annotation.RequiresApi

import com.gallatra.hjt.base.isCanPipModel

import v3.Logger2

//PIP
fun Conversation.enterPIP(ratio: PipRatio) {
    // PictureInPictureParams and enterPictureInPictureMode with params need API 26, so older
    // devices only log a message.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Logger2.info("Get Pip Mode Ratio $ratio")
        val isCanPipModel = isCanPipModel()
        Logger2.debug("isCanPipModel ? $isCanPipModel")
        if (isCanPipModel) {
            val mPictureInPictureParams =updatePictureInPictureParams(ratio.width, ratio.height)
            enterPictureInPictureMode(mPictureInPictureParams)
        }else{
            Logger2.info("Device does not has feature :[FEATURE_PICTURE_IN_PICTURE]")
        }
    } else {
        Logger2.info("Device version is older than O ,Can not invoke PIP")
    }
}

@RequiresApi(Build.VERSION_CODES.O)
private fun updatePictureInPictureParams(width:Int , height:Int): PictureInPictureParams {
    val builder = PipParamsFactory.createPipBuilder()
    builder.setSourceRectHint(Rect(10, 10, 100, 100))
        .setActions(ArrayList())
        .setAspectRatio(Rational(width, height))
    return builder.build()
}

fun Conversation.finishAndNavToLauncher() {
    finish()
    navToLauncherTask()
}

private fun Conversation.navToLauncherTask(){
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val tasks = manager.appTasks
    for (task in tasks) {
        val intent = task.taskInfo.baseIntent
        val categories = intent.categories
        // A base intent can have no categories, in which case this is null; such tasks fall into
        // the removal branch.
        if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
            Logger2.info(" Move task [$task] to front ")
            task.moveToFront()
        } else {
            Logger2.info(" finish And Remove Task [$task] ")
            task.finishAndRemoveTask()
        }
    }
}

fun Conversation.setLauncherExcludeRecent(activityManager: ActivityManager, excludeFromRecent: Boolean) {
    val tasks = activityManager.appTasks
    for (task in tasks) {
        val intent = task.taskInfo.baseIntent
        val categories = intent.categories
        if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
            task.setExcludeFromRecents(excludeFromRecent)
            Logger2.debug("Set launcher task exclude from recent [$excludeFromRecent]")
        }
    }
}

fun Conversation.isInPIP(): Boolean {
    // isInPictureInPictureMode exists only from API 24, so below that this always reports false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        isInPictureInPictureMode
    } else {
        false
    }
}

fun Conversation.getPipRatio():PipRatio{
    // Any orientation other than portrait, including an undefined one, yields 16:9.
    return if (Configuration.ORIENTATION_PORTRAIT == resources.configuration.orientation) {
        PipRatio(9, 16)
    } else {
        PipRatio(16, 9)
    }
}
