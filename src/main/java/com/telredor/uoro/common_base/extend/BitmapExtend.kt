/*
 * Steps JPEG quality down by 10 from 100 until the bytes fit maxSize or quality reaches 10, then
 * decodes those bytes back into a bitmap.
 */
package com.telredor.uoro.common_base.extend

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/** 降低 JPEG 质量直到不超过 maxSize 字节 */
fun compressImage(bitmap: Bitmap, maxSize: Int): Bitmap {
    val out = ByteArrayOutputStream()
    var quality = 100
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
    // At quality 10 the loop stops even if the bytes are still too large.
    while (out.size() > maxSize && quality > 10) {
        out.reset()
        quality -= 10
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
    }
    return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
}
