package com.gallatra.hjt.virtualbackground

import android.net.Uri

/**
 * Crop parameters: source uri, aspect ratio and output size, defaulting to 1280 by 720.
 */
data class CropImageRequest(
    var uri: Uri,
    var aspectX: Int, var aspectY: Int,
    var outputW: Int = 1280, var outputH: Int = 720
)
