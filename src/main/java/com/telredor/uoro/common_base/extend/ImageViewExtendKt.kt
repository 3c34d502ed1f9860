/*
 * Loads an image source into an ImageView with Glide, and can be used from data-binding layouts
 * with any of the three attributes.
 */
package com.telredor.uoro.common_base.extend

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * 加载图片，默认会在 [DiskCacheStrategy.ALL] 缓存图片
 * @param url 图片路径
 * @param placeholder 图片占位图
 * @param cache Glide缓存策略
 */
@BindingAdapter(value = ["android:src", "placeholder", "cache"], requireAll = false)
fun ImageView.load(
    url: Any?,
    placeholder: Int? = null,
    cache: DiskCacheStrategy? = null
) {
    // Exceptions from setting up the load are printed and otherwise dropped.
    try {
        // A null url loads the placeholder resource itself, so the view still shows something.
        val img = Glide.with(context).load(url ?: placeholder)

        placeholder?.let {
            img.placeholder(it)
        }

        img.diskCacheStrategy(cache ?: DiskCacheStrategy.ALL)

        img.into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
