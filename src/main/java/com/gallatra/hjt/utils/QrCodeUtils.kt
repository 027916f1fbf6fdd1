/*
 * Encodes a string as a QR code bitmap with ZXing, painting each pixel black or white from the
 * encoded bit matrix. Any exception is logged and turned into a null result. createQrCodeAsync
 * passes that same result to a callback, calling it before it returns.
 */
package com.gallatra.hjt.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.Hashtable

class QrCodeUtils {
    companion object {
        private const val TAG = "QrCodeUtils"

        fun createQrCode(url: String, widthPix: Int, heightPix: Int): Bitmap? {
            // runCatching catches any failure from encoding or bitmap creation, such as a zero or
            // negative size, so the chain below can log it and return null.
            return runCatching {
                val hints = Hashtable<EncodeHintType, Any>()
                hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                // Level H is the highest QR error correction, which lets the code still scan when
                // part of it is damaged.
                hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
                hints[EncodeHintType.MARGIN] = 1

                // The matrix is scaled to the requested size, so each (x, y) maps to one bitmap
                // pixel.
                com.google.zxing.qrcode.QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hints).let { bitMatrix->
                    val pixels = IntArray(widthPix * heightPix)

                    for (y in 0 until heightPix) {
                        for (x in 0 until widthPix) {
                            if (bitMatrix.get(x, y)) {
                                // Pixels are stored row by row; with widthPix 200, the pixel x=5,
                                // y=2 lands at index 2*200+5 = 405.
                                pixels[y * widthPix + x] = Color.BLACK
                            } else {
                                pixels[y * widthPix + x] = Color.WHITE
                            }
                        }
                    }
                    Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888).apply {
                        // A stride of widthPix matches the row-by-row layout of the pixels array
                        // filled above.
                        setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
                        Log.d(TAG, " Success in #createQrCode")
                    }
                }
            }.onFailure { error ->
                Log.d(TAG, " Error in #createQrCode cause: ${error.message}")
            }.getOrNull()
        }

        fun createQrCodeAsync(
            url: String,
            widthPix: Int,
            heightPix: Int,
            callBack: (Bitmap?) -> Unit,
        ) {
            callBack(createQrCode(url, widthPix, heightPix))
        }
    }
}
