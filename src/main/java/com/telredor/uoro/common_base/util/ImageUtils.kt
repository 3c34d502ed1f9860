/*
 * Downscales an image file before it is saved: reads only its size, picks a power-of-two sample
 * factor, decodes at that factor and writes JPEG at quality 80.
 */
package com.telredor.uoro.common_base.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileOutputStream

object ImageUtils {
    /** 按比例缩小到长边不超过 maxSide 后以 JPEG 写到 outPath, 返回 outPath; 读不出图片时返回 srcPath */
    fun getCompressedImgPath(srcPath: String, outPath: String, maxSide: Int = 1280): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(srcPath, bounds)
        var sample = 1
        // 4000 px with maxSide 1280: 4000, then 2000, then 1000 fits, so sample is 4.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSide) sample *= 2
        val bitmap = BitmapFactory.decodeFile(srcPath, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return srcPath
        FileOutputStream(outPath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return outPath
    }
}
