/*
 * Turns a share image string into a Bitmap. Strings starting with "http" are downloaded over
 * HttpURLConnection with 2-second timeouts. Strings starting with "data:image" are Base64-decoded.
 * Any other string falls back to the launcher drawable. Only the non-download results go through
 * compressImage, and a download that throws IOException is logged and yields null.
 */
package com.telredor.uoro.common_base.config

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64

import androidx.appcompat.content.res.AppCompatResources

import com.telredor.uoro.common_base.R
import com.telredor.uoro.common_base.extend.compressImage
import com.teltarel.common.log
import com.teltarel.common.utils.log.LogUtils

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * 加载图片 区分本地图片、网络图片
 */

internal fun AndroidInterface.loadShareBitmap(img: String): Bitmap? {

    /**
     * url转成bitmap
     */
    fun getWebStrImg(url: String): Bitmap? {
        //下载图片的URL,这⾥的图⽚指的是web上资源图⽚的超链接

        val urlCoon: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
        // The finally block disconnects whether the body returns a bitmap, falls through or
        // throws.
        try {
            urlCoon.readTimeout = 2000 //设置读取超时2秒
            urlCoon.connectTimeout = 2000 //设置连接超时2秒
            //获取字节流对象
            val ins: InputStream = urlCoon.inputStream
            //解析流对象中的图⽚信息
            ins.use {
                // Only a 200 response is decoded; otherwise use closes the stream and null is
                // returned below.
                if (urlCoon.responseCode == HttpURLConnection.HTTP_OK) {
                    //位图
                    return BitmapFactory.decodeStream(ins)
                }
            }
        } finally {
            urlCoon.disconnect()
        }
        return null
    }

    /**
     * string 转成bitmap
     */
    fun getBitmapFromBase64(str: String): Bitmap? {
        val imageBytes = Base64.decode(str, Base64.DEFAULT);
        // decodeByteArray yields null when the bytes are not a decodable image, so the log and
        // result may be null.
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size);
        LogUtils.d("bitmap size:", bitmap?.width.toString() + "/" + bitmap?.height.toString());
        return bitmap;
    }

    var bitmap: Bitmap? = null
    // The prefix test also matches "https" URLs.
    if (img.startsWith("http")) {
        try {
            bitmap = getWebStrImg(img)
        } catch (e: IOException) {
            log(e.toString(), "下载图片失败:$img\n")
        }

    } else {
        val tmpimg = if (img.startsWith("data:image")) {
            // For "data:image/png;base64,XYZ", element 1 of the split is "XYZ", the payload after
            // the first comma.
            getBitmapFromBase64(img.split(",")[1])
        } else {
            // Here img itself is ignored and the launcher icon is used instead.
            val drawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_launcher)
            (drawable as BitmapDrawable).bitmap
        }
        if (tmpimg != null) {
            // The limit passed is 120 * 1000 = 120000; downloaded bitmaps skip this step.
            bitmap = compressImage(tmpimg, 120 * 1000)
        }
    }
    return bitmap
}
