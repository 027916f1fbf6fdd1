package com.gallatra.hjt.virtualbackground

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

/**
 * Hands a picked picture to the system crop screen with the request's aspect ratio and output
 * size. The crop is written to a new file under the app's cache folder; the result is that file's
 * Uri (or the one the crop screen returns), null when the crop was cancelled.
 */
class CropImage : ActivityResultContract<CropImageRequest, Uri?>() {
    private var outputUri: Uri? = null

    override fun createIntent(context: Context, input: CropImageRequest): Intent {
        val dir = File(context.externalCacheDir ?: context.cacheDir, "crop").apply { mkdirs() }
        val output = Uri.fromFile(File(dir, "crop_${System.currentTimeMillis()}.jpg"))
        outputUri = output
        return Intent("com.android.camera.action.CROP").apply {
            setDataAndType(input.uri, "image/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra("crop", "true")
            putExtra("aspectX", input.aspectX)
            putExtra("aspectY", input.aspectY)
            putExtra("outputX", input.outputW)
            putExtra("outputY", input.outputH)
            putExtra("scale", true)
            putExtra("return-data", false)
            putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            putExtra(MediaStore.EXTRA_OUTPUT, output)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        if (resultCode != Activity.RESULT_OK) return null
        return intent?.data ?: outputUri
    }
}
