/*
 * Elevation constants and dp extensions that turn dp into pixels using the app context's density,
 * rounding non-negative results to the nearest integer.
 */
package com.gallatra.hjt.whiteboard.ui

import com.gallatra.hjt.sdkfw.GlobalCache

const val DEFAULT_ELEVATION_IMPROVE = 1f
const val DEFAULT_ELEVATION = 0f
val Int.dp:Int
    get() {
        return (this * GlobalCache.getContext().resources.displayMetrics.density + 0.5).toInt();
    }

val Float.dp:Int
    get() {
        return (this * GlobalCache.getContext().resources.displayMetrics.density + 0.5).toInt();
    }
