/*
 * Runs app start-up. EVSDK is initialised on every call. The privacy-gated part (initPrivacy,
 * headset logging, the Aliyun service, work enqueueing) runs only when privacy is agreed, it has
 * not run yet, and the current process is the main one. GlobalCache.hasMainAppInit is the shared
 * flag that stops it from repeating.
 */
package com.gallatra.hjt.sdkfw

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.utils.HeadSetHelper
import com.gallatra.hjt.works.WorkRegister
import com.gallatra.module_router.RouteManager
import v3.Logger2

object EVSDKappExt {


    private fun doIf(bol: Boolean, block: () -> Unit) {
        if (bol) block.invoke()
    }
    /**
     * Scans the running processes for the entry with this pid and returns its name; with no match
     * it returns null, because processName is never reassigned.
     */
    private fun Application.getProcessNames(): String? {
        val pid = android.os.Process.myPid()
        val processName: String? = null
        val manager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in manager.runningAppProcesses) {
            try {
                if (process.pid == pid) {
                    return process.processName
                }
                Logger2.debug(" getProcessNames $processName")
            }catch (err:Throwable){
                Logger2.error("Error getProcessNames cause ${err.message}")
            }
        }
        return processName
    }


    private fun Application.initAliyun(){
        RouteManager.instance.aliYunService?.initService(this)
    }


    @JvmStatic
    fun Application.initApp() {
        Logger2.info("InitApp val EVSDKAppExt")
        EVSDK.instance.init(this)
        val privacy = LoginSettings.getInstance().isPrivacyAgreed()
        Logger2.info("App init with Privacy ?$privacy")
        // If privacy is not yet agreed, the flag stays false, so a later initApp call can still
        // finish this part.
        doIf(privacy && !GlobalCache.hasMainAppInit) {
            if (isAppProcess()) {
                EVSDK.instance.initPrivacy()
                Logger2.info("App - headSetStatus() ${HeadSetHelper.getHeadSetStatus(this)}")
                initAliyun()
                GlobalCache.hasMainAppInit = true
                Logger2.info("App init with Privacy success")
                WorkRegister.enqueueWork(this)
            }
        }
    }

    private fun Application.isAppProcess(): Boolean {
        getProcessNames().apply {
            Logger2.info("App - processName : $this")
            // The main process carries the package name, so a secondary process named
            // package:suffix returns false.
            if (this != null && this.equals(
                    packageName,
                    ignoreCase = true
                )
            ) return true
            return false
        }
    }
}
