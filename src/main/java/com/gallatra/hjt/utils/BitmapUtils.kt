/*
 * Decodes, size-checks, saves and recycles bitmaps through static helpers on a companion object.
 * Saving writes a JPEG into a directory chosen by getAppFilePath, hands that file to
 * FileUtils.saveImage2Media, then deletes the local copy. The shared options object is used by
 * getLocalOrNetBitmap for downsampled decodes, while imageSizeCheck builds its own bounds-only
 * options. After saveBitmap2Dir with recycle left true, the caller must not touch the bitmap
 * again.
 */
package com.gallatra.hjt.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Log
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import v3.Logger2

class BitmapUtils {
    companion object {

        /**
         * Shared by every getLocalOrNetBitmap call, so a change here affects all later decodes.
         * inSampleSize 8 turns a 4000x3000 file into about 500x375. The decoder overwrites
         * outWidth/outHeight on each decode, so the 128 values are not limits.
         */
        val options = BitmapFactory.Options().apply {
            inSampleSize = 8
            outHeight = 128
            outWidth = 128
            inScaled = true
        }

        /**
         * Chooses app-specific external storage when media is mounted, otherwise a subdirectory of
         * internal filesDir, and creates the directory if it is absent.
         */
        private fun getAppFilePath(ctx: Context, dir: String): String {
            val filePath: String = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val file = ctx.applicationContext.getExternalFilesDir(dir)
                file!!.absolutePath
            } else {
                ctx.applicationContext.filesDir.toString() + File.separator + dir
            }
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
            return filePath
        }

        /**
         * Result is one eighth of the source in each dimension because of the shared options. When
         * decoding yields nothing the result is null and the log shows null sizes.
         */
        fun getLocalOrNetBitmap(path: String?): Bitmap? {
            val startT = System.currentTimeMillis()
            val bt: Bitmap? = BitmapFactory.decodeFile(path, options)
            Log.d("getLocalOrNetBitmap", "LocalOrNetBitmap output bt size: {w:${bt?.width}} {h:${bt?.height}} {${bt?.byteCount}}")
            Log.v("getLocalOrNetBitmap", "LocalOrNetBitmap Take times ${System.currentTimeMillis() - startT}")
            return bt
        }

        /**
         * 是否指定的图片大小
         */
        fun imageSizeCheck(path: String?, requireW: Int, requireH: Int): Boolean {
            val bitmapFactoryOptions = BitmapFactory.Options()
            // Only the header is read into outWidth/outHeight, so the returned bitmap is null and
            // no pixel memory is allocated.
            bitmapFactoryOptions.inJustDecodeBounds = true

            var bitmap: Bitmap? = null
            try {
                bitmap = BitmapFactory.decodeFile(path, bitmapFactoryOptions)
                Log.d("imageSizeCheck","require [$requireH * $requireW] ,Image Size [${bitmapFactoryOptions.outWidth} * ${bitmapFactoryOptions.outHeight}]")
                // The image fits either as is or rotated by 90 degrees
                val sizeSuit = (bitmapFactoryOptions.outWidth > 0) and (bitmapFactoryOptions.outHeight > 0) and
                        (((bitmapFactoryOptions.outWidth <= requireW) and (bitmapFactoryOptions.outHeight <= requireH)) or
                        ((bitmapFactoryOptions.outWidth <= requireH) and (bitmapFactoryOptions.outHeight <= requireW)))

                // Example: with requireW 1920 and requireH 1080, a 1080x1920 image passes through
                // the rotated branch. An unreadable file leaves non-positive sizes and fails.
                return sizeSuit
            } catch (e: Throwable) {
                bitmap?.run { recycleIfNotRecycle(this) }
                Log.e("imageSizeCheck", "error : ${e.message}")
                return false
            }
        }

        /**
         * 回收非空且未被放收的图片资源
         */
        fun recycleIfNotRecycle(bitmap: Bitmap?) {
            // Null or already recycled bitmaps are skipped, so calling this twice is harmless.
            if (bitmap != null && !bitmap.isRecycled)
                bitmap.recycle()
        }

        /**
         * 保存图片至文档目录
         */
        fun saveBitmap2Dir(bitmap: Bitmap, ctx: Context, targetPath: String, recycle: Boolean = true): Boolean {
            // Becomes true only when compress reports success, and it is the returned value.
            var flag = false
            var file: File? = null
            // Names have one-second resolution, so two saves within the same second into the same
            // directory write the same file.
            val sdf: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            try {
                var filePath = getAppFilePath(ctx, targetPath)

                var path = File(filePath)

                if (!path.exists()) {
                    path.mkdir()
                }

                val imageFile = File(path.path, sdf.format(Date()) + ".jpeg")
                Logger2.debug("onSave: Cap pic path is ${imageFile.absolutePath}")
                // use closes the stream even if compress throws; JPEG quality is 70.
                imageFile.outputStream().use { out ->
                    flag = bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
                }
                Logger2.debug("[saveBitmap2Dir] compress pic success ")
                file = imageFile
            } catch (e: Throwable) {
                Logger2.error("[saveBitmap2Dir] compress pic failure with Exception: ${e.message}")
            }
            // file is set only when compress returned without throwing, even if it returned false.
            // The media store gets its own entry and the local file is removed.
            if (file != null) {
                // targetPath and the file name are joined with no separator between them.
                FileUtils.saveImage2Media(ctx, file, targetPath + file.name, "Save from Hjt")
                file.delete()
            }
            // Runs on both the success and the failure path.
            if (recycle) recycleIfNotRecycle(bitmap)
            return flag
        }

    }
}
