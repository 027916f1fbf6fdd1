/*
 * Runs the feedback screen. Picked pictures are copied into cache/feedback and held as absolute
 * paths in a snapshot state list that FeedBackPage reads, so adding or deleting one redraws the
 * page. Deleting a picture removes both the list entry and the file. The sending flag disables the
 * page while a submission runs. submit sends a copy of the path list plus the packed logs on a
 * background thread, then switches back to the UI thread to clear the flag and show a toast; it
 * finishes only on success.
 */
package com.gallatra.hjt.fragment.me

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.gallatra.hjt.R
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.ToastUtils
import java.io.File
import kotlin.concurrent.thread
import v3.Logger2

/**
 * Feedback (FeedBackPage): description, up to 6 pictures (copied into the cache) and contact,
 * sent with the logs through the SDK's feedbackFiles.
 */
class FeedbackActivity : ComponentActivity() {

    private val photos = mutableStateListOf<String>()
    private val sending = mutableStateOf(false)

    /**
     * GetContent yields null when the user cancels the picker, and nothing is added then.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { addPhoto(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FeedBackPage(
                photoList = photos,
                onBack = { finish() },
                onSubmitClick = { content, contact -> submit(content, contact) },
                onAddPic = { if (photos.size < MAX_PHOTOS) pickPhoto.launch("image/*") },
                onImageDelete = { path -> photos.remove(path); File(path).delete() },
                enabled = !sending.value
            )
        }
    }

    private fun addPhoto(uri: Uri) {
        runCatching {
            val dir = File(cacheDir, "feedback").apply { mkdirs() }
            val file = File(dir, "pic_${System.currentTimeMillis()}.jpg")
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            // Only a non-empty copy is listed. Any failure, including a failure to open the
            // stream, is logged and not shown to the user.
            if (file.length() > 0) photos.add(file.absolutePath)
        }.onFailure { Logger2.error("feedback picture not copied: $it") }
    }

    private fun submit(content: String, contact: String) {
        if (content.isBlank()) {
            ToastUtils.showToast(this, R.string.issue_description_hint)
            return
        }
        sending.value = true
        // A snapshot of the list, so deletions made while sending do not change what is sent.
        val files = photos.toList()
        thread(name = "feedback") {
            val ok = runCatching {
                // Success here only means nothing threw; an exception from packLogs or from
                // feedbackFiles counts as a failure.
                EVSDK.instance.appService.feedbackFiles(files + DiagnosisLogCollector.packLogs(), contact.trim(), content.trim())
            }.onFailure { Logger2.error("feedback failed: $it") }.isSuccess
            // State changes and toasts must happen on the main thread.
            runOnUiThread {
                sending.value = false
                if (ok) {
                    ToastUtils.showToast(this, R.string.save_success)
                    finish()
                } else {
                    ToastUtils.showToast(this, R.string.save_failed)
                }
            }
        }
    }

    companion object {
        private const val MAX_PHOTOS = 6
    }
}
