/*
 * Fetches a URL with an HTTP GET and returns the body as UTF-8 text, or an empty string on any
 * failure. getJsonContent sets 3-second connect and read timeouts and reads only on status 200. It
 * passes the stream to changeInputStream, which drains it in 1024-byte chunks. The connection is
 * disconnected in finally on every path.
 */
package com.gallatra.hjt.utils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.text.Charsets
import v3.Logger2

object HttpUtils {
    //输入流转换字符串
    private fun changeInputStream(inputStream: InputStream): String {
        val outPutStream = ByteArrayOutputStream()
        val byteArr = ByteArray(1024)
        try {
            do {
                // read returns -1 only at end of stream; any other count is copied as is.
                val len = inputStream.read(byteArr)
                if (len != -1) {
                    outPutStream.write(byteArr,0,len)
                } else break
            } while(true)
            val byteArray = outPutStream.toByteArray()
            // Decoding once at the end keeps multibyte UTF-8 characters intact when they are split
            // across chunks.
            return  String(byteArray, Charsets.UTF_8)
        } catch (e:IOException) {
            Logger2.info("IOException : $e")
        }
        // An IOException mid-read discards the partial data and yields an empty string.
        return  ""
    }
    //get jsonfile
    @JvmStatic
    fun getJsonContent(urlPath: String?): String {
        var result = ""
        var conn: HttpURLConnection? = null
        try {
            // A null or malformed URL throws here and is caught below, giving an empty string. A
            // network call on the Android main thread is also caught this way.
            val url = URL(urlPath)
            conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = 3000
            conn.readTimeout = 3000
            conn.requestMethod = "GET"
            conn.doInput = true
            val responseCode = conn.responseCode
            // Any other status, such as 404 or 500, leaves the result empty without reading the
            // error body.
            if(responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = conn.inputStream
                result = inputStream.use { changeInputStream(it) }
            }
        } catch (e: Exception) {
            Logger2.info("Exception : $e")
        } finally {
            conn?.disconnect()
        }
        return result
    }
}
