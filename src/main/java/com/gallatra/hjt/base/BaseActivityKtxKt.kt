/*
 * Adds Activity helpers for sending the app to the home screen, opening InviteActivity from a
 * launch parameter carried in an Intent extra, checking for a newer app version, running
 * background work, checking picture-in-picture support and asking for a call password. checkIntent
 * handles the extra through launchedFromWeWork and then strips it from the activity's intent.
 * checkVersion and both executeIoTask overloads launch their work on the same shared ioScope, and
 * checkVersion calls its callbacks from inside that coroutine.
 */
package com.gallatra.hjt.base

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.ComponentActivity
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.invite.InviteActivity
import com.gallatra.hjt.ktx.AppCoroutine
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.model.VersionInfo
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.HttpUtils
import com.gallatra.hjt.utils.JsonUtil
import com.gallatra.hjt.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import v3.Logger2

/**
 * Extra key that holds the launch parameter, read by both checkIntent and launchedFromWeWork.
 */
const val WE_WORK_INVOKE_KEY_WORD  = "launchParam"
private val ioScope: CoroutineScope = AppCoroutine.hjtIO
/**
 * Starts the launcher in a new task so the app goes to the background without being finished; the
 * activity is finished only if starting the launcher throws.
 */
fun Activity.backToHome() {
    try {
        Logger2.info("Exit app")
        val home = Intent(Intent.ACTION_MAIN)
        home.addCategory(Intent.CATEGORY_HOME)
        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(home)
    } catch (e: Throwable) {
        Logger2.error("Error when exit app " + e.message)
        finish()
    }
}

/**
 * A null intent or an empty extra does nothing; otherwise the extra is parsed as a Uri and handed
 * to InviteActivity.
 */
fun Activity.launchedFromWeWork( intent: Intent?) {
    intent?.apply {
        val launchParam = getStringExtra(WE_WORK_INVOKE_KEY_WORD)
        Logger2.info("launchParam: $launchParam")
        if (!TextUtils.isEmpty(launchParam)) {
            Logger2.info("GetStringExtra: [launchParam: $launchParam]")
            val isCalling: Boolean = EVSDK.getInstance().isCalling()
            Logger2.info("Is Calling? $isCalling")
            if (isCalling) {
                Logger2.info("Return while isCalling")
                // Because apply is inline, this return leaves launchedFromWeWork itself, so no
                // invite opens while a call is in progress.
                return
            }
            // The label is needed here because inside apply plain this is the Intent, not the
            // Activity.
            val inviteIntent = Intent( this@launchedFromWeWork, InviteActivity::class.java)
            inviteIntent.data = Uri.parse(launchParam)
            startActivity(inviteIntent)
        }
    }
}

fun Activity.checkIntent(intent: Intent?){
    Logger2.info("check intent is null ? ${intent == null}")
    if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(WE_WORK_INVOKE_KEY_WORD))) {
        Logger2.debug(" getNew launchParam ${intent.getStringExtra(WE_WORK_INVOKE_KEY_WORD)}")
        launchedFromWeWork(intent)
        // Clear the consumed launch parameter so it is not handled again
        intent.putExtra(WE_WORK_INVOKE_KEY_WORD, "")
        // Once the extra is removed, setIntent stores the stripped intent, so a later checkIntent
        // on getIntent() finds the extra empty and skips it.
        intent.removeExtra(WE_WORK_INVOKE_KEY_WORD)
        setIntent(intent)
    }
}

/**
 * Fetches version JSON and calls onUpdate only when PLATFORM equals "android" ignoring case and
 * compareVersion returns 1; an empty response, another platform or any other comparison result
 * calls onShowToast(isOnclick).
 */
fun Activity.checkVersion(isOnclick:Boolean,onShowToast:(Boolean)->Unit,onUpdate:(versionInfo:VersionInfo)->Unit) {
    ioScope.launch {
        val currentThread = Thread.currentThread()
        Logger2.info("Run Check Version in $currentThread,click $isOnclick ")
        CacheManager.getInstance().setUpdateChecking(false)
        var result: String? = null
        CacheManager.getInstance().setUpdateChecking(false)
        // A configured update URL takes priority; the built-in address is used only when
        // getUpdateUrl() returns null.
        if (LoginSettings.getInstance().getUpdateUrl() != null) {
            result =HttpUtils.getJsonContent(LoginSettings.getInstance().getUpdateUrl())
        } else {
            // Fall back to the built-in update info address (system property "hjt.update.url" replaces it)
            val builtInUrl = System.getProperty("hjt.update.url", "https://swinfo.example/android/app/appinfo.json")
            // An empty property value skips the request, leaving result null so the flow ends in
            // onShowToast.
            if (builtInUrl.length > 0) {
                result = HttpUtils.getJsonContent(builtInUrl)
            }
        }


        if (!TextUtils.isEmpty(result)) {
            val versionInfo = JsonUtil.fromJson(result,VersionInfo::class.java)
            Logger2.info("versionInfo : $versionInfo")
            if (!TextUtils.isEmpty(versionInfo.PLATFORM) && versionInfo.PLATFORM.equals("android", true)) {
                 if (ToastUtils.compareVersion(versionInfo.VERSION, ToastUtils.getAppVersion()) == 1) {
                    onUpdate.invoke(versionInfo)
                } else {
                     onShowToast.invoke(isOnclick)
                }
            } else {
                onShowToast.invoke(isOnclick)
            }
        } else {
            onShowToast.invoke(isOnclick)
        }

    }
}

/**
 * Each overload returns the launched Job so the caller can cancel or join it.
 */
fun BaseActivity.executeIoTask(block: () -> Unit): Job {
    return ioScope.launch {
        block()
    }
}
fun BaseActivity.executeIoTask(runnable: Runnable): Job {
    return ioScope.launch {
        runnable.run()
    }
}
fun ComponentActivity.isCanPipModel(): Boolean {
    // Below API 26 this returns false without asking the package manager.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) packageManager.hasSystemFeature(
        PackageManager.FEATURE_PICTURE_IN_PICTURE) else false;
}



/**
 * Does nothing for a null or empty sipNumber. Cancel ends the call; OK with an empty password
 * shows a toast and keeps the dialog open, otherwise it dismisses the dialog and calls sipNumber
 * again with the typed password.
 */
fun BaseActivity.showPasswordDialog(sipNumber:String?,afterShow: () -> Unit ={}){
    if (sipNumber.isNullOrEmpty()) return
    var mPassword = ""
    setPasswordDialog (createDialogBuilder()
        .setCancelBtn(getString(R.string.cancel)) {
            Logger2.info("showPasswordDialog cancel click ,endcall ")
            EVSDK.getInstance().getAppService().callEnd()
            getPasswordDialog()?.dismiss()
        }.setInputObserver {
            // The input observer keeps this captured variable current, so the OK handler reads the
            // latest text.
            mPassword = it
        }
        .setOkBtn(getString(R.string.ok1)) {
            Logger2.info("showPasswordDialog ok click ,resume call ")
            if (TextUtils.isEmpty(mPassword)) {
                ToastUtils.showToast(this@showPasswordDialog, R.string.toast_wrong_password_communication)
            } else {
                getPasswordDialog()?.dismiss()
                EVSDK.getInstance().getAppService().makeCall(sipNumber, mPassword, false)
            }

        }.setTitle(getString(R.string.toast_wrong_password_communication)).createDialog())
    // The listener is attached before show() so afterShow also runs for this first display.
    getPasswordDialog()?.setOnShowListener { afterShow.invoke() }
    getPasswordDialog()?.show()

}
