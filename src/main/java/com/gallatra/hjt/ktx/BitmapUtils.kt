/*
 * Ties recycling of a nullable bitmap to a lifecycle owner's ON_DESTROY event through
 * doOnceInLifeCycle; null or already recycled bitmaps are skipped.
 */
package com.gallatra.hjt.ktx

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class BitmapUtils {
    companion object {
        private fun Bitmap?.recycleIfNotRecycle() {
            if (this != null && !this.isRecycled) {
                this.recycle()
            }
        }

        fun Bitmap?.recycleWhenLifecycleDestroy(owner: LifecycleOwner) {
            owner.doOnceInLifeCycle(Lifecycle.Event.ON_DESTROY) {
                this.recycleIfNotRecycle()
            }
        }
    }
}
