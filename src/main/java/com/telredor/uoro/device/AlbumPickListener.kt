/*
 * Passes the path of the first picked image to the fragment for cropping; an empty pick list does
 * nothing.
 */
package com.telredor.uoro.device

import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.data.OnImagePickCompleteListener

class AlbumPickListener(private val fragment: DeviceFragment) : OnImagePickCompleteListener {
    override fun onImagePickComplete(items: ArrayList<ImageItem>) {
        items.getOrNull(0)?.let { fragment.cropImage(it.path) }
    }
}
