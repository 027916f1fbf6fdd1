package com.gallatra.hjt.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.widget.Toast
import androidx.annotation.StringRes
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.koin.java.KoinJavaComponent
import v3.Logger2

/**
 * Toasts and the small checks and formatters the screens share (names, numbers, versions, files).
 * Toasts may be asked for from any thread; they are shown on the main thread.
 */
object ToastUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Minimum time between two clicks that both count (isFastClick). */
    private const val FAST_CLICK_INTERVAL_MS = 1000L
    private var lastClickTime = 0L

    /** Characters a display name may not contain. */
    private val INVALID_NAME_CHARS = Regex("[<>&\"'\\\\/%]|\\p{Cntrl}")

    /** Phone number: optional +, then 5 to 15 digits. */
    private val PHONE_NUMBER = Regex("^\\+?[0-9]{5,15}$")

    private fun appContext(): Context = KoinJavaComponent.get(Context::class.java)

    private fun toast(context: Context?, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        if (context == null || text.isNullOrEmpty()) return
        val ctx = context.applicationContext ?: context
        val show = { Toast.makeText(ctx, text, duration).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show() else mainHandler.post(show)
    }

    @JvmStatic
    fun showToast(context: Context?, text: String?) = toast(context, text)

    @JvmStatic
    fun showToast(context: Context?, @StringRes resId: Int) = toast(context, context?.getString(resId))

    @JvmStatic
    fun showToastRes(context: Context?, @StringRes resId: Int) = toast(context, context?.getString(resId))

    @JvmStatic
    fun show(context: Context?, text: String?) = toast(context, text)

    @JvmStatic
    fun show(context: Context?, @StringRes resId: Int) = toast(context, context?.getString(resId))

    @JvmStatic
    fun showText(context: Context?, text: String?) = toast(context, text)

    @JvmStatic
    fun showRes(context: Context?, @StringRes resId: Int) = toast(context, context?.getString(resId))

    /** An error: shown longer. */
    @JvmStatic
    fun showError(context: Context?, @StringRes resId: Int) = toast(context, context?.getString(resId), Toast.LENGTH_LONG)

    /** Tells the user a login succeeded (used where the login page stays open). */
    @JvmStatic
    fun onLoginSuccess() {
        val ctx = appContext()
        toast(ctx, ctx.getString(com.gallatra.hjt.R.string.login_success))
    }

    /**
     * The password rules as one hint: length range, then "digits" / "letters" when required.
     */
    @JvmStatic
    fun formatPasswordPolicy(policy: ev.common.EVCommon.EVPasswordPolicy?): String {
        if (policy == null) return ""
        val ctx = appContext()
        val sb = StringBuilder(ctx.getString(com.gallatra.hjt.R.string.password_policy_length, policy.minLength, policy.maxLength))
        if (policy.requireDigit) sb.append(ctx.getString(com.gallatra.hjt.R.string.password_policy_digit))
        if (policy.requireLetter) sb.append(ctx.getString(com.gallatra.hjt.R.string.password_policy_letter))
        return sb.toString()
    }

    /** True when called again within a second of the last call that returned false. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < FAST_CLICK_INTERVAL_MS) return true
        lastClickTime = now
        return false
    }

    /** A network connection is up. */
    @JvmStatic
    fun isAvailable(): Boolean = NetworkUtils.isNetworkAvailable(appContext())

    /** A display name without forbidden characters (the length is checked elsewhere). */
    @JvmStatic
    fun isValidName(name: String?): Boolean = name == null || !INVALID_NAME_CHARS.containsMatchIn(name)

    @JvmStatic
    fun isValidNumber(number: String?): Boolean = number != null && PHONE_NUMBER.matches(number.trim())

    @JvmStatic
    fun isPhoneNumberValid(number: String?): Boolean = isValidNumber(number)

    /**
     * Conference number as typed, grouped in threes with spaces ("123456789" → "123 456 789");
     * a "*password" part is kept as it is. Characters other than digits and "*" are dropped.
     */
    @JvmStatic
    fun formatConfNumber(text: String): String {
        val star = text.indexOf('*')
        val numberPart = (if (star >= 0) text.substring(0, star) else text).filter { it.isDigit() }
        val grouped = numberPart.chunked(3).joinToString(" ")
        return if (star >= 0) grouped + "*" + text.substring(star + 1).filter { it.isDigit() } else grouped
    }

    /** [formatConfNumber] of a conference id; null stays null. */
    @JvmStatic
    fun formatConfId(id: String?): String? = id?.let { formatConfNumber(it) }

    /**
     * Compares dotted versions ("2.10.1" > "2.9"): 1 when [v1] is newer, -1 when older, 0 when
     * equal. Missing parts count as 0, a non-numeric part as 0; a null [v1] is older.
     */
    @JvmStatic
    fun compareVersion(v1: String?, v2: String?): Int {
        if (v1 == null && v2 == null) return 0
        if (v1 == null) return -1
        if (v2 == null) return 1
        val a = v1.trim().split('.')
        val b = v2.trim().split('.')
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i)?.filter { it.isDigit() }?.toLongOrNull() ?: 0L
            val y = b.getOrNull(i)?.filter { it.isDigit() }?.toLongOrNull() ?: 0L
            if (x != y) return if (x > y) 1 else -1
        }
        return 0
    }

    /** The app's version name, "" when unknown. */
    @JvmStatic
    fun getAppVersion(): String = runCatching {
        val ctx = appContext()
        ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
    }.getOrNull() ?: ""

    @JvmStatic
    fun getVersion(): String = getAppVersion()

    @JvmStatic
    fun copyToClipboard(activity: Activity, text: String?) {
        val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /** One of this app's processes is in the foreground. */
    @JvmStatic
    fun isAppOnForeground(): Boolean {
        val ctx = appContext()
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val processes = am.runningAppProcesses ?: return false
        return processes.any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                (it.pid == Process.myPid() || it.processName == ctx.packageName)
        }
    }

    /** A file name made of [prefix], the current time and ".pdf" (prefix_yyyyMMdd_HHmmss.pdf). */
    @JvmStatic
    fun createFileName(prefix: String): String {
        val time = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return (if (prefix.isEmpty()) "" else prefix + "_") + time + ".pdf"
    }

    /** Moves [src] to [dest] (rename, or copy and delete across file systems). */
    @JvmStatic
    fun moveFile(src: File?, dest: File?): Boolean {
        if (src == null || dest == null || !src.exists()) return false
        dest.parentFile?.mkdirs()
        if (dest.exists() && !dest.delete()) return false
        if (src.renameTo(dest)) return true
        return try {
            FileInputStream(src).use { input -> FileOutputStream(dest).use { input.copyTo(it) } }
            src.delete()
            true
        } catch (e: IOException) {
            Logger2.error("moveFile $src -> $dest failed: $e")
            false
        }
    }

    /** Zips the folder (or file) [srcPath] into [zipFilePath]; entries are relative to it. */
    @JvmStatic
    @Throws(IOException::class)
    fun zipFolder(srcPath: String, zipFilePath: String) {
        val src = File(srcPath)
        val zip = File(zipFilePath)
        zip.parentFile?.mkdirs()
        ZipOutputStream(FileOutputStream(zip)).use { out ->
            val base = if (src.isDirectory) src else src.parentFile
            src.walkTopDown().filter { it.isFile && it.absolutePath != zip.absolutePath }.forEach { f ->
                out.putNextEntry(ZipEntry(f.relativeTo(base!!).path))
                FileInputStream(f).use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }
}
