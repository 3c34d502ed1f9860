package com.telredor.uoro.common_base.service

/**
 * 播放状态
 */
enum class PlayStatus {

    /**
     * The only value that makes isPlaying true.
     */
    PLAY,//播放

    PAUSE,//暂停

    STOP//停止

}
