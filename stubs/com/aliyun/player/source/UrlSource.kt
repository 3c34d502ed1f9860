// Stand-in for the Aliyun player (native media engine, not served): a media address.
package com.aliyun.player.source

class UrlSource {
    var uri: String? = null
    var title: String? = null
}
