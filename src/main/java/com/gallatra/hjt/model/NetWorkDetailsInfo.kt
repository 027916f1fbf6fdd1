/*
 * Three mutable strings (name, details and state) made Parcelable through the @Parcelize plugin.
 */
package com.gallatra.hjt.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Parcelize
class NetWorkDetailsInfo(@JvmField var name: String, @JvmField var details: String, @JvmField var state: String):Parcelable {
}
