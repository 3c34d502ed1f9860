/*
 * Plays a list of tracks from their URLs through a lazily built AliPlayer, kept in a bound service
 * that clients reach through MusicBinder. Callers set musicList, then drive playback with play,
 * pause, stop, next and previous. The player's callbacks chain together: prepare leads to start,
 * and both an error and a normal finish move on through next(). The status field decides whether
 * play() resumes or reloads, and the playRecord stack holds the history that previous() walks back
 * through. The cache helper looks up a local copy of a track in MMKV, and on a miss downloads the
 * file in the background.
 */
package com.telredor.uoro.common_base.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.UrlSource
import com.telredor.uoro.common_base.bean.MusicBean
import com.telredor.uoro.common_base.config.Http
import com.tencent.mmkv.MMKV
import com.teltarel.common.utils.log.LogUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Stack
import java.util.Timer

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

class MusicService: Service() {

    val TAG = "音乐服务"

    /**
     * 下载服务
     */
    val downLoadService by lazy {
        Http.create(MusicDownloadService::class.java)
    }

    /**
     * 音乐列表
     */
    var musicList:List<MusicBean> = listOf()
        set(value) {
            // Assigning a new list leaves current unchanged; if current is not in the new list,
            // next() gets lastIndexOf -1, so -1 + 1 = 0 and playback starts at the first track.
            field = value
            LogUtils.d("$TAG 添加到音乐列表:${value}")
        }

    /**
     * 播放进度监听列表
     */
    private var progressListener = ArrayList<(Int)->Unit>()

    /**
     * 播放完成监听列表
     */
    private var onCompletionListener = ArrayList<()->Unit>()


    /**
     * 准备完成监听
     */
    var onPreparedListener:(()->Unit)?=null

    /**
     * 是否还有上一首监听
     */
    var hasPreviousListener:((Boolean)->Unit)? = {
        LogUtils.d("是否有上一首:$it")
    }

    /**
     * 记录播放历史
     */
    var playRecord:Stack<MusicBean> = Stack()


    /**
     * 播放进度定时器
     */
    val progressTimer by lazy {
        Timer()
    }

    override fun onBind(intent: Intent): IBinder {
        // Every bind returns a new binder, but getService() always hands back this same service
        // instance.
        return MusicBinder()
    }

    /**
     * 播放实例
     */
    val mediaPlayer by lazy {
        // Built on first access from any playback method, using baseContext, so the service must
        // already be created before it is touched.
        AliPlayerFactory.createAliPlayer(baseContext).apply {

            setCacheConfig(CacheConfig().apply {
                mEnable = true
                mDir = File("${baseContext.externalCacheDir}${File.separator}").absolutePath
                // 60 * 60 * 1000 = 3,600,000, assigned as is to mMaxDurationS.
                mMaxDurationS = 60 * 60 * 1000
                // 1024 / 16 = 64, the cache size limit in MB.
                mMaxSizeMB = 1024 / 16
            })

            //准备成功
            setOnPreparedListener {
                try {
                    LogUtils.d("$TAG 准备完成:开始播放音乐")
                    // play() only calls prepare(), so this callback is what actually starts sound
                    // for a newly loaded source.
                    start()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            //播放错误
            setOnErrorListener {
                try {
                    LogUtils.e("$TAG $it")
                    // A failed track is skipped: next() sets STOP and loads the following or a
                    // random track.
                    next()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            //播放结束
            setOnCompletionListener {
                try {
                    // next() runs before the listeners, so by the time they are called, current
                    // already refers to the newly requested track.
                    next()
                    onCompletionListener.forEach {
                        it.invoke()
                    }

                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        }
    }


    var status = PlayStatus.STOP
        set(value) {
            field = value
            // Keeps isPlaying in step with status: it is true only while status is PLAY.
            isPlaying = value == PlayStatus.PLAY
        }

    /**
     * 是否正在播放
     */
    var isPlaying = false

    /**
     * 当前播放的音乐
     */
    var current: MusicBean? = null

    /**
     * 模式
     * 0.顺序
     * 1.随机
     */
    var mode = 0


    inner class MusicBinder: Binder(){
        fun getService():MusicService{
            return this@MusicService
        }
    }


    /**
     * 播放音乐
     */
    fun play(music: MusicBean?=null){
        try {
            // An explicit track takes priority; otherwise an empty list returns with no change.
            // Mode 0 picks index 0, and any other mode picks a random index, e.g. 0 to 4 for five
            // tracks.
            val source = music?:if (musicList.isEmpty())return
                else if (mode == 0) musicList[0]
                    else musicList[Random.nextInt(musicList.size)]

            if (status == PlayStatus.PAUSE){
                // Resuming continues the stream that is already loaded, without reset or prepare.
                mediaPlayer.start()
                // indexOf gives -1 when the track is not in musicList, so the log can read "-1/n".
                LogUtils.d("$TAG 继续播放音乐:${musicList.indexOf(source)}/${musicList.size}")
            }else{
                try {
                    // reset() clears the previous source before the new URL is set; prepare() then
                    // leads to the prepared callback, which calls start().
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(UrlSource().apply {
                        uri = source.url
                    })
                    mediaPlayer.prepare()
                }catch (e:Exception){
                    e.printStackTrace()
                }
                LogUtils.d("$TAG 播放音乐:${musicList.indexOf(source)}/${musicList.size}  ")
            }
            isPlaying = true
            current = source
            // Every call except a resume pushes onto the history that previous() pops.
            if (status != PlayStatus.PAUSE) playRecord.add(source)
            status = PlayStatus.PLAY
        }catch (e:Exception){
            e.printStackTrace()
        }
    }




    /**
     * 静音
     */
    fun mute(isMute:Boolean){
        try {
            mediaPlayer.setMute(isMute)

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 暂停音乐
     */
    fun pause(){
        try {
            // Acts only from PLAY, so repeated calls, or a call while stopped, do nothing.
            if (status == PlayStatus.PLAY){
                LogUtils.d("$TAG 暂停:$current")
                mediaPlayer.pause()
                progressTimer.cancel()
                status = PlayStatus.PAUSE
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 停止音乐
     */
    fun stop(){
        try {
            if (status == PlayStatus.PLAY){
                LogUtils.d("$TAG 停止:$current")
                mediaPlayer.pause()
                // Rewinds after pausing; because status becomes STOP, a later play() reloads the
                // source instead of resuming it.
                mediaPlayer.seekTo(0)

                progressTimer.cancel()
                status = PlayStatus.STOP
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 上一首
     */
    fun previous(){
        try {
            LogUtils.d("$TAG 上一首 ${playRecord.size}")

            // STOP makes play() reload the source instead of resuming. The top of the history is
            // the current track, so it is dropped and the one below is replayed, which pushes it
            // back. Example: [A, B, C] becomes [A, B], playing B. With fewer than two entries,
            // nothing changes.
            if (playRecord.size < 2) return
            status = PlayStatus.STOP
            playRecord.pop()
            play(playRecord.pop())

            // Reports whether another step back is possible. For example, [A, B, C] becomes [A, B]
            // with B playing; the size is 2, so the listener gets true.
            hasPreviousListener?.invoke(playRecord.size>1)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 下一首
     */
    fun next(){
        try {
            LogUtils.d("$TAG 下一首")
            if (musicList.isEmpty())return
            // STOP makes play() reload the chosen track rather than resume the paused one.
            status = PlayStatus.STOP
            if (mode == 0){
                (if (current != null && musicList.lastIndexOf(current)+1 < musicList.size){
                   musicList.getOrNull(musicList.lastIndexOf(current)+1)
                }else{
                    musicList.getOrNull(0)
                })?.let { play(it) }
            }else{
                // Random mode can pick the track that is already playing.
                val nextIndex = Random.nextInt(musicList.size)
                play(musicList[nextIndex])
            }
            hasPreviousListener?.invoke(playRecord.size>1)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 添加播放进度监听
     */
    fun addProgressListener(listener:(Int)->Unit){
        progressListener.add(listener)
    }

    /**
     * 移除播放监听
     */
    fun removeProgressListener(listener:(Int)->Unit){
        progressListener.remove(listener)
    }

    /**
     * 添加播放完成监听
     */
    fun addOnCompletionListener(listener: () -> Unit){
        onCompletionListener.add(listener)
    }
    
    /**
     * 移除播放完成监听
     */
    fun removeOnCompletionListener(listener: () -> Unit){
        onCompletionListener.remove(listener)
    }

    /**
     * 0.缓存路径
     * 1.是否存在缓存记录
     * 2.不存在则下载缓存
     */
    private fun cache(path: String):String{
        // MMKV maps a remote path to a local file path; a stored entry is returned directly.
        val catchPath = MMKV.defaultMMKV().decodeString(path)
        if (catchPath == null){
            //异步下载到本地
            GlobalScope.launch (Dispatchers.IO) {
                val downloadFileUrl = withContext(Dispatchers.IO) {
                    downLoadService.downloadFileUrl(path)
                }
                if (downloadFileUrl?.isSuccessful == true){
                    downloadFileUrl.body()?.apply {
                        //写入文件
                        writeResponseBodyToDisk(this,path.split(".").last()) {
                            LogUtils.d("音乐下载完成:$path    ->   $it")
                            //保存路径
                            MMKV.defaultMMKV().encode(path,it)
                        }
                    }
                }
            }
            // On a miss, the remote path is returned at once while the download runs in the
            // background; the local path is stored only after the file is written, so later calls
            // get the local file.
            return path
        }
        return catchPath
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Stops playback and cancels the timer before release(), then marks the state as STOP.
            mediaPlayer.stop()
            progressTimer.cancel()
            mediaPlayer.release()
            status = PlayStatus.STOP
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun writeResponseBodyToDisk(
        body: ResponseBody,
        suffix: String,
        downloadListener: ((String) -> Boolean)?
    ) {
        try {
            // The file is named after the current time in milliseconds plus the suffix, inside the
            // external cache directory.
            val file = File(
                baseContext.externalCacheDir.toString() + File.separator
                        + System.currentTimeMillis() + "." + suffix
            )
            Log.e(TAG, "writeResponseBodyToDisk() file=" + file.path)
            if (file.exists()) {
                file.delete()
            }
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                val fileReader = ByteArray(4096)
                // OkHttp reports -1 here when the length is unknown, which then shows in the
                // progress log.
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0
                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)
                // Copies the body in chunks of up to 4096 bytes until read() returns -1.
                while (true) {
                    val read: Int = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)

                    fileSizeDownloaded += read.toLong()
                    Log.d(TAG, "file download: $fileSizeDownloaded of $fileSize")
                }
                // The listener receives the path only after every byte is written; its Boolean
                // result is not used.
                downloadListener?.invoke(file.path)
                outputStream.flush()
            } catch (e: IOException) {
                //写入失败时忽略
            } finally {
                // Both streams are closed whether or not the copy succeeded.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

}
