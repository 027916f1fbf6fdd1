/*
 * Loads images into ImageViews through Glide from static helpers, each of which returns without
 * loading when the context or target view is null. Avatars use a shared default drawable as the
 * placeholder and are either center-cropped at a fixed size or circle-cropped, while local files
 * are center-cropped with a placeholder the caller chooses.
 */
package com.gallatra.hjt.utils.glide

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gallatra.module_utils_image.R
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import v3.Logger2

class GlideUtils private constructor() {
    init {
        // The constructor throws, so no instance can be made and the helpers are reached only
        // through the companion.
        throw IllegalStateException("Utility class")
    }

    companion object {
        @JvmStatic
        fun loadUserAvatar(imageView: ImageView?, context: Context?, url: String?) {
            if (url.isNullOrEmpty() || context == null || imageView == null) return
            val imageViewPath = File(url)
            // This sets the cache signature. For an existing local file it is the file's
            // last-modified time, so a file rewritten at 2000 after 1000 gets a new key. For
            // anything else it is the current time, so each call misses the earlier cached entry.
            var photoVersion: Long = System.currentTimeMillis()
            if (imageViewPath.exists()) {
                //直接拿到文件的最后更新时间既可
                photoVersion = imageViewPath.lastModified()
                Logger2.info("ImageViewPath : $imageViewPath")
            }
            // The image is decoded at 200 by 200 pixels and center-cropped, and the default
            // drawable also shows on error.
            Glide.with(context).load(url)
                .placeholder(R.drawable.module_imgage_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().override(200, 200)
                .error(R.drawable.module_imgage_default_photo)
                .signature(ObjectKey(photoVersion)).into(imageView)
        }

        /**
         * 显示用户头像图片
         *
         * @param imageView
         * 容器
         * @param url
         * 路径地址
         * @param context
         */
        @JvmStatic
        fun loadUserCropAvatar(imageView: ImageView?, url: String?, context: Context?) {
            if (context == null || imageView == null) return
            // Unlike loadUserAvatar, the url is not checked here and no custom signature is set.
            Glide.with(context).load(url).placeholder(R.drawable.module_imgage_default_photo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
        }

        /**
         * 显示本地图片文件
         *
         * @param context
         * @param path
         * 图片的路径
         * @param placeHolderColor
         * @param target
         * 展示控件
         */
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        @JvmStatic
        fun loadImageForFeedBack(context: Context?, path: String?, @DrawableRes placeHolderColor: Int, target: ImageView?) {
            if (context == null || target == null) return
            // path must be non-null, because the !! throws after the null checks above.
            // DiskCacheStrategy.ALL keeps both the original and the transformed result.
            Glide.with(context).load(File(path!!)).centerCrop().placeholder(placeHolderColor)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(target)
        }

        /**
         * 显示默认用户头像图片
         *
         * @param imageView
         * 展示控件
         * @param context
         */
        @JvmStatic
        fun loadDefaultUserCropAvatar(imageView: ImageView?, context: Context?) {
            if (context == null || imageView == null) return
            Glide.with(context).load(R.drawable.module_imgage_default_photo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
        }
    }
}
