/*
 * Runs one APK download at a time on a background thread, taking the URL from the start intent or
 * from the update-info JSON. Bytes go to update.apk.part, and the file is renamed to update.apk
 * only after a complete, uncancelled read, so a partial file never holds the final name. Progress,
 * the finished path or a reset state go out on the EventBus, and every outcome ends with stopSelf.
 * Cancellation is a volatile flag, set by the EventBus handler or onDestroy and checked by the
 * worker before each read.
 */
package com.gallatra.hjt.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.model.VersionInfo
import com.gallatra.hjt.utils.HttpUtils
import com.gallatra.hjt.utils.JsonUtil
import com.gallatra.hjt.viewmodel.DownloadStatus
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import v3.Logger2

/**
 * Downloads the new app version: reads the update info (LoginSettings.getUpdateUrl(), else the
 * built-in address) for its DOWNLOAD_URL and saves the APK in the app's files, posting
 * DownloadStatus.Downloading (progress 0-100) and DownloadStatus.DownloadFinish (filePath) on the
 * EventBus. A posted [DownLoadCancel] stops the download and posts DownloadStatus.Init.
 */
class UpgradeService : Service() {

    /** Posted (EventBus) to stop a running download. */
    class DownLoadCancel

    /**
     * Written by onCancel and onDestroy and read by the worker thread; volatile makes each write
     * visible there.
     */
    @Volatile
    private var cancelled = false
    private var worker: Thread? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Registering lets onCancel receive DownLoadCancel; onDestroy unregisters.
        EventBus.getDefault().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A second start while the worker runs is ignored, together with its URL.
        if (worker?.isAlive == true) {
            Logger2.info("UpgradeService: download already running")
            return START_NOT_STICKY
        }
        // Reset so that a cancel of an earlier download does not stop this one.
        cancelled = false
        worker = Thread({ runDownload(intent?.getStringExtra(KEY_DOWNLOAD_URL)) }, "UpgradeDownload").also { it.start() }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        cancelled = true
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onCancel(event: DownLoadCancel) {
        Logger2.info("UpgradeService: download cancelled")
        cancelled = true
    }

    private fun runDownload(givenUrl: String?) {
        // An empty or missing extra falls back to the update info.
        val apkUrl = if (!TextUtils.isEmpty(givenUrl)) givenUrl else readDownloadUrl()
        if (apkUrl.isNullOrEmpty()) {
            Logger2.error("UpgradeService: no download url")
            finishWith(DownloadStatus.Init.apply { progress = 0; filePath = "" })
            return
        }
        val dir = File(getExternalFilesDir(null) ?: filesDir, "apk").apply { mkdirs() }
        val target = File(dir, APK_NAME)
        val part = File(dir, "$APK_NAME.part")
        var conn: HttpURLConnection? = null
        try {
            conn = URL(apkUrl).openConnection() as HttpURLConnection
            conn.connectTimeout = 10_000
            conn.readTimeout = 30_000
            // This is -1 when the server sends no length; progress then stays 0 until the finish
            // event.
            val total = conn.contentLengthLong
            var done = 0L
            var lastProgress = -1
            conn.inputStream.use { input ->
                FileOutputStream(part).use { out ->
                    val buffer = ByteArray(16 * 1024)
                    while (true) {
                        // Checked only between reads, so a read blocked on the network delays the
                        // stop by up to the 30 s read timeout.
                        if (cancelled) break
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        done += n
                        // Whole percent of the bytes read: 500,000 of 2,000,000 gives 25. Posting
                        // only on a change caps the Downloading events at 101 for a known length.
                        val p = if (total > 0) (done * 100 / total).toInt() else 0
                        if (p != lastProgress) {
                            lastProgress = p
                            EventBus.getDefault().post(DownloadStatus.Downloading.apply {
                                progress = p
                                filePath = part.absolutePath
                            })
                        }
                    }
                }
            }
            // A cancelled download discards the partial file and reports Init, never
            // DownloadFinish.
            if (cancelled) {
                part.delete()
                finishWith(DownloadStatus.Init.apply { progress = 0; filePath = "" })
                return
            }
            // Removes a previous APK so the rename can take its name.
            if (target.exists()) target.delete()
            part.renameTo(target)
            Logger2.info("UpgradeService: downloaded ${target.absolutePath} ($done bytes)")
            finishWith(DownloadStatus.DownloadFinish.apply {
                progress = 100
                filePath = target.absolutePath
            })
        } catch (e: Exception) {
            Logger2.error("UpgradeService: download failed $e")
            // Any failure, including a bad URL or an HTTP error status when the stream is opened,
            // drops the partial file and resets to Init.
            part.delete()
            finishWith(DownloadStatus.Init.apply { progress = 0; filePath = "" })
        } finally {
            conn?.disconnect()
        }
    }

    private fun readDownloadUrl(): String? {
        // When getUpdateUrl returns null, the system property is used, and failing that the
        // built-in address.
        val infoUrl = LoginSettings.getInstance().getUpdateUrl() ?: System.getProperty("hjt.update.url", DEFAULT_UPDATE_INFO_URL)
        val json = HttpUtils.getJsonContent(infoUrl)
        if (TextUtils.isEmpty(json)) return null
        // Unparseable JSON or a missing field yields null, which runDownload treats as having no
        // URL.
        return runCatching { JsonUtil.fromJson(json, VersionInfo::class.java)?.DOWNLOAD_URL }.getOrNull()
    }

    private fun finishWith(status: DownloadStatus) {
        EventBus.getDefault().post(status)
        // Each outcome stops the service; onDestroy then unregisters it from the EventBus.
        stopSelf()
    }

    companion object {
        private const val KEY_DOWNLOAD_URL = "download_url"
        private const val APK_NAME = "update.apk"

        /**
         * Same built-in update-info address as the version check (BaseActivityKtxKt.checkVersion);
         * the system property "hjt.update.url" replaces it there and here.
         */
        private const val DEFAULT_UPDATE_INFO_URL = "https://swinfo.example/android/app/appinfo.json"

        /** Starts the download; [downloadUrl] skips reading the update info when already known. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, downloadUrl: String? = null) {
            context.startService(Intent(context, UpgradeService::class.java).apply {
                if (downloadUrl != null) putExtra(KEY_DOWNLOAD_URL, downloadUrl)
            })
        }
    }
}
