/*
 * Logs each Glide avatar load outcome with the requested path; the return values decide whether
 * Glide still hands the result to its target.
 */
package com.gallatra.hjt.call

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import v3.Logger2

class AvatarImageListener(
    private val avatarPath:String
): RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        val logged = e?.logRootCauses("[CallIncomingMainPage] onLoadFail]")
        Logger2.debug("[CallIncomingMainPage] onLoadFailed $logged, path:$avatarPath")
        // True marks the failure as handled, so Glide skips the target's error drawable when the
        // first resource fails.
        return isFirstResource
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        Logger2.debug("[CallIncomingMainPage] onResourceReady ")
        // False lets Glide set the drawable on the target as usual.
        return false
    }

}
