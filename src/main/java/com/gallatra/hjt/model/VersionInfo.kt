/*
 * Holds a platform name, its version and a download URL, all null by default.
 */
package com.gallatra.hjt.model

import androidx.annotation.Keep

@Keep
data class VersionInfo @JvmOverloads constructor(
    var PLATFORM: String? = null,
    var VERSION: String? = null,
    var DOWNLOAD_URL: String? = null
)
