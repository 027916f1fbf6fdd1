package com.gallatra.hjt.base

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import androidx.activity.ComponentActivity
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.fragment.me.VersionState
import com.gallatra.hjt.model.VersionInfo
import com.gallatra.hjt.utils.ToastUtils
import com.gallatra.hjt.utils.dialog.AppDialog
import org.greenrobot.eventbus.EventBus
import v3.Logger2

/**
 * Base of the Compose screens: version check with its dialog, the hidden nine-tap switch and the
 * app's dialog builder.
 */
open class BaseComponentActivity : ComponentActivity() {

    private var tapCount = 0
    private var lastTapTime = 0L

    fun createDialogBuilder(): AppDialog.Builder = AppDialog.Builder(this)

    /**
     * Asks the update server for the newest version. A newer one sets the upgrade reminder and
     * offers the download; otherwise a check started by a tap ([isOnclick]) says it is current.
     */
    fun checkVersion(isOnclick: Boolean) {
        CacheManager.getInstance().setUpdateChecking(true)
        checkVersion(isOnclick, { clicked ->
            runOnUiThread {
                CacheManager.getInstance().setUpdateChecking(false)
                if (clicked) ToastUtils.showToast(this, R.string.already_latest_version)
            }
        }) { versionInfo ->
            runOnUiThread {
                CacheManager.getInstance().setUpdateChecking(false)
                CacheManager.getInstance().setUpgradeRemind(true)
                EventBus.getDefault().post(VersionState.VISIBLE_VERSIONIMG)
                if (!isFinishing && !isDestroyed) showUpdateDialog(versionInfo)
            }
        }
    }

    private fun showUpdateDialog(versionInfo: VersionInfo) {
        createDialogBuilder()
            .setTitle(getString(R.string.update_version_title))
            .setContent(versionInfo.VERSION ?: "")
            .setCancelBtn(getString(R.string.cancel)) { it.dismiss() }
            .setOkBtn(getString(R.string.update_version_now)) {
                it.dismiss()
                val url = versionInfo.DOWNLOAD_URL
                if (!TextUtils.isEmpty(url)) {
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                        .onFailure { e -> Logger2.error("Cannot open download url $url : $e") }
                }
            }
            .createDialog()
            .show()
    }

    /**
     * Nine taps, each within 500 ms of the previous, switch log output on (logging is the hidden
     * diagnostic of the about page).
     */
    fun nineClick() {
        val now = SystemClock.elapsedRealtime()
        tapCount = if (now - lastTapTime <= 500) tapCount + 1 else 1
        lastTapTime = now
        if (tapCount >= 9) {
            tapCount = 0
            Logger2.openLog(true)
            Logger2.info("Log output switched on")
            ToastUtils.showToast(this, R.string.log_enabled)
        }
    }
}
