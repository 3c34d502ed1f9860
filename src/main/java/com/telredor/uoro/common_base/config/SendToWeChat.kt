/*
 * Builds a WeChat share request from a thumbnail, a type code and a params map, then sends it.
 * Type 5 shares a mini program and every other type shares a web page. Types 1 and 5 target a chat
 * session and all others target the timeline. The keys "url", "title" and "description" are
 * optional but must be Strings when present.
 */
package com.telredor.uoro.common_base.config

import android.graphics.Bitmap

import com.telredor.uoro.common_base.base.getWebUrl
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.teltarel.common.utils.log.LogUtils

fun AndroidInterface.sendToWeChat(img: Bitmap, type: Int, params: Map<String, Any>) {

    LogUtils.d("图片宽高:" + img.width + "*" + img.height)
    LogUtils.d("获取到缩略图:" + "宽高:" + img.width + "*" + img.height + " " + img.byteCount);
    val obj = if (type == 5) {
        WXMiniProgramObject().apply {
            params["url"]?.let {
                // For mini programs the same url feeds webpageUrl (through getWebUrl) and path.
                webpageUrl = getWebUrl(it as String)
                path = it.toString()
            }
            miniprogramType = 0
            userName = "YOUR_MINIPROGRAM_USERNAME"
        }
    } else {
        WXWebpageObject().apply {
            params["url"]?.let {
                webpageUrl = it as String
            }
        }
    }


    val msg = WXMediaMessage(obj).also { msg ->
        msg.setThumbImage(img)
        params["title"]?.let {
            msg.title = it as String
        }
        params["description"]?.let {
            msg.description = it as String
        }
    }

    val req = SendMessageToWX.Req().apply {
        // The current time in milliseconds, as a string, labels the request.
        transaction = System.currentTimeMillis().toString()
        message = msg
        // Example: type 1 or 5 goes to the session and type 2 goes to the timeline.
        scene = if (type == 1 || type == 5) {
            SendMessageToWX.Req.WXSceneSession
        } else {
            SendMessageToWX.Req.WXSceneTimeline
        }
    }
    wechat.sendReq(req)
    LogUtils.d("发送请求到微信")
}
