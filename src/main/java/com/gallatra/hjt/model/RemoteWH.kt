/*
 * Parcelable pair of widths and heights values, both zero by default.
 */
package com.gallatra.hjt.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Parcelize
data class RemoteWH(
    @JvmField
    var widths: Int = 0,
    @JvmField
    var heights: Int = 0
) : Parcelable
