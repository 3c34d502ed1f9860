/*
 * The banner calls displayImage for each page; Glide loads whatever path it was given into that
 * page's ImageView, under the context's lifecycle.
 */
package com.telredor.uoro.module_home.utils.picture

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

/** Banner pages loaded with Glide. */
class GlideImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}
