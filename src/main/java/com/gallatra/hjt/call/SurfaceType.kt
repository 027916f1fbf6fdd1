/*
 * Three constants naming surface kinds: local, remote and local preview.
 */
package com.gallatra.hjt.call

enum class SurfaceType {
    LOCAL,
    REMOTE,
    LOCAL_PREVIEW,
}
