// Stand-in for the Aliyun player (native media engine, not served): a media track.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type { TYPE_VIDEO }
}
