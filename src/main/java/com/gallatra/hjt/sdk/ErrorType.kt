/*
 * Defines the string constants naming the categories an error can belong to.
 */
package com.gallatra.hjt.sdk

object ErrorType {
    const val EVErrorTypeUnknown  = "Unknown"
    const val EVErrorTypeServer  = "Server"
    const val EVErrorTypeCall  = "Call"
    const val EVErrorTypeLocate  = "Locate"
    const val EVErrorTypeSdk  = "Sdk"
}
