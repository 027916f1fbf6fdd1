/*
 * Turns a content, document or file Uri into a filesystem path string. getPath wraps the work.
 * getRealPathFromUriAboveKitKat first separates document URIs, which it routes by authority to the
 * media, download or external-storage rule, from plain content URIs, and it finally lets file URIs
 * take their own path. Content lookups go through getImageRealPath, which reads the DATA column of
 * the first matching row. The result is an empty string when no branch yields a path, and null
 * when resolution throws.
 */
package com.gallatra.hjt.utils.uri

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import v3.Logger2

object UriPathHelper {
    private const val TAG = "UriPathHelper"

    /**
     * 获取媒体数据的path路径
     *
     * @param contentResolver
     * @param uri             媒体数据的uri
     * @param whereClause     图片查询条件
     * @param selectionArgs   查询条件参数
     * @return
     */
    private fun getImageRealPath(
        contentResolver: ContentResolver,
        uri: Uri, whereClause: String?,
        selectionArgs: Array<String>? = null
    ): String {

        // The empty string is returned when the query gives no cursor or no rows.
        var path = ""

        val projection = arrayOf(MediaStore.Images.Media.DATA)

        contentResolver.query(uri, projection, whereClause, selectionArgs, null)?.let { cursor ->
            try {
                // Only the first matching row is read.
                if (cursor.moveToFirst()) {

                    val columnIndex = cursor.getColumnIndexOrThrow(projection[0])

                    path = cursor.getString(columnIndex)
                }
            } finally {
                // finally closes the cursor even when the column lookup throws.
                cursor.close()
            }
        }

        return path

    }


    private fun isDocumentUri(context: Context?, uri: Uri?): Boolean {

        // Returns false when either argument is null; otherwise the platform check decides.
        return context?.let { nonNullContext ->

            uri?.let { nonNullUri ->

                DocumentsContract.isDocumentUri(nonNullContext, nonNullUri)

            } ?: false

        } ?: false

    }

    private fun isExternalStorageDocument(uriAuthority: String?): Boolean =
        "com.android.externalstorage.documents" == uriAuthority


    private fun isDownloadDocument(uriAuthority: String?): Boolean =
        "com.android.providers.downloads.documents" == uriAuthority


    private fun isMediaDocument(uriAuthority: String?): Boolean =
        "com.android.providers.media.documents" == uriAuthority


    private fun isAboveKitKat(): Boolean = true

    /**
     * 版本：4.4及之后
     *
     * uri authority：
     * 1、Download："com.android.providers.downloads.documents"，根据authority、id获取
     * 2、External: "com.android.externalstorage.documents"，根据authority、id获取，最后将id用 ':'分割
     * 3、Media："com.android.providers.media.documents"，根据authority、id获取，最后将id用 ':'分割
     *
     * uri scheme：
     * 1、Content：scheme为“content://”
     * 2、File：scheme为“file://”
     */

    private fun getRealPathFromUriAboveKitKat(context: Context?, uri: Uri?): String? {

        // Because the path starts empty, URIs that match no branch return "" rather than null;
        // null can come only from uri.path or lastPathSegment.
        var path: String? = ""



        if (context != null && uri != null) {

            // uri authority
            val uriAuthority = uri.authority

            Log.d(TAG, "getRealPathFromUriAboveKitKat: uriAuthority -> $uriAuthority ")

            // 区分 document 类型 uri
            if (isDocumentUri(context, uri)) {

                Log.d(TAG, "getRealPathFromUriAboveKitKat: isDocumentUri ")
                // uri document

                // 获取 uri id
                val uriDocumentId = DocumentsContract.getDocumentId(uri)

                when {// 区分 authority

                    isMediaDocument(uriAuthority) -> {// Media

                        // Document ids look like "image:42": "image" selects the table and "42" is
                        // the row id used in the _id query. An id that does not split into exactly
                        // two parts leaves the path empty.
                        val ids = uriDocumentId.split(":")

                        if (ids.size == 2) {

                            val type = ids[0]

                            val uriId = ids[1]

                            // Types other than image, video or audio fall back to the images
                            // table.
                            var contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                            when (type) {

                                "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                                "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

                                "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

                            }

                            val whereClause =
// MediaStore (and general)

                                "_id = ?"

                            context.contentResolver?.let { nonNullContentResolver ->

                                path = getImageRealPath(nonNullContentResolver, contentUri, whereClause, arrayOf(uriId))

                            }

                        }

                    }


                    isDownloadDocument(uriAuthority) -> {// Download

                        Log.d(TAG, "getRealPathFromUriAboveKitKat: isDownloadDocument ")

                        val contentUri =

                            Uri.parse("content://downloads/public_downloads")

                        val contentUriId = ContentUris.withAppendedId(contentUri, java.lang.Long.valueOf(uriDocumentId))

                        context.contentResolver?.let { nonNullContentResolver ->

                            path = getImageRealPath(nonNullContentResolver, contentUriId, null)

                        }

                    }


                    isExternalStorageDocument(uriAuthority) -> {// ExternalStorage

                        // For "primary:DCIM/a.jpg" the path becomes the external storage directory
                        // plus "/DCIM/a.jpg". Only the primary volume is mapped; other volumes,
                        // and ids that split into more than two parts, leave the path empty.
                        val ids = uriDocumentId.split(":")

                        if (ids.size == 2) {

                            val type = ids[0]

                            val uriId = ids[1]

                            if ("primary".equals(type, ignoreCase = true)) {

                                path = "${Environment.getExternalStorageDirectory()}/$uriId"

                            }

                        }

                    }


                    isFileUri(uri) -> {// File

                        Log.d(TAG, "getRealPathFromUriAboveKitKat: isFileUri ")

                        path = uri.path

                    }


                    else -> {

                    }

                }


            } else if (isContentUri(uri)) {// content

                Log.d(TAG, "getRealPathFromUriAboveKitKat: isContentUri ")

                when {// 区分 authority

                    // URIs with this authority carry the path as their last segment, so no query
                    // is made.
                    isGooglePhotoDocument(uri.authority) -> {

                        path = uri.lastPathSegment

                    }

                    else -> {

                        // Any other content URI is queried directly for its DATA column.
                        context.contentResolver?.let {

                            path = getImageRealPath(it, uri, null)

                        }

                    }

                }

            }


            // This check runs after the branches above, so a file-scheme Uri always ends with
            // uri.path, overwriting any path set earlier.
            if (isFileUri(uri)) {

                Log.d(TAG, "getRealPathFromUriAboveKitKat: isFileUri ")

                // uri path
                path = uri.path

            }

        }

        return path
    }

    private fun isContentUri(uri: Uri?): Boolean = uri?.run { "content".equals(this.scheme, true) } ?: false

    private fun isGooglePhotoDocument(uriAuthority: String?): Boolean = "com.google.android.apps.photos.content" == uriAuthority

    private fun isFileUri(uri: Uri?): Boolean = uri?.run { "file".equals(this.scheme, true) } ?: false

    /**
     * This is the entry point. An exception thrown while resolving is logged and turned into null,
     * and a successful result, including an empty string, is logged.
     */
    fun getPath(context: Context, uri: Uri): String? = runCatching {
        if (isAboveKitKat()) {
            getRealPathFromUriAboveKitKat(context, uri)

        } else {
            context.contentResolver?.let {
                getImageRealPath(it, uri, null)
            }
        }
    }.onFailure {
        Logger2.error("Get path error " + it.message)
    }.onSuccess {
        Logger2.info("Get path success $it")
    }.getOrNull()

}
