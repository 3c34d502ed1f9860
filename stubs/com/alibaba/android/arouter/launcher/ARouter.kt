// Stand-in for ARouter (arouter-api finds routes by scanning dex files or through its Gradle plugin, neither
// of which exists here): routes are the classes marked @Route(path) in the app's class folder or jar.
package com.alibaba.android.arouter.launcher

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.template.IProvider
import java.io.DataInputStream
import java.io.File
import java.net.JarURLConnection

class ARouter private constructor() {
    private val providers = HashMap<Class<*>, IProvider>()
    private val routes: Map<String, Class<*>> by lazy { scan((app ?: this).javaClass) }

    fun build(path: String): Postcard = Postcard(path)

    fun inject(thiz: Any?) {} // no class in the app declares @Autowired fields

    fun <T> navigation(service: Class<out T>): T? =
        routes.entries.firstOrNull { service.isAssignableFrom(it.value) }?.let { service.cast(build(it.key).navigation()) }

    /**
     * Unlike ARouter, no interceptors run here, so onInterrupt is never called.
     */
    fun navigation(context: Context?, postcard: Postcard, callback: NavigationCallback?): Any? {
        val cls = routes[postcard.path]
        if (cls == null) {
            if (log) Log.w(TAG, "No route for $postcard")
            callback?.onLost(postcard)
            return null
        }
        callback?.onFound(postcard)
        val result: Any? = when {
            IProvider::class.java.isAssignableFrom(cls) -> providers.getOrPut(cls) {
                (cls.getDeclaredConstructor().newInstance() as IProvider).also { it.init(context ?: app) }
            }
            Fragment::class.java.isAssignableFrom(cls) ->
                (cls.getDeclaredConstructor().newInstance() as Fragment).apply { arguments = postcard.extras }
            else -> {
                val ctx = context ?: app!!
                val intent = Intent(ctx, cls).putExtras(postcard.extras)
                if (postcard.flags != 0) intent.flags = postcard.flags
                if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
                null
            }
        }
        callback?.onArrival(postcard)
        return result
    }

    companion object {
        private const val TAG = "ARouter"
        private const val ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;"
        private val router = ARouter()
        private var app: Application? = null
        private var log = false

        /**
         * ARouter's getInstance throws until init has been called; this one always returns the
         * router.
         */
        @JvmStatic
        fun getInstance() = router

        @JvmStatic
        fun init(application: Application) {
            app = application
            router.providers.clear()
        }

        @JvmStatic
        fun openLog() {
            log = true
        }

        /**
         * Empty here; ARouter's openDebug turns on its debug mode.
         */
        @JvmStatic
        fun openDebug() {}

        /** Maps each @Route path to its class, reading the class files beside [anchor]. */
        private fun scan(anchor: Class<*>): Map<String, Class<*>> {
            val loader = anchor.classLoader
            val found = HashMap<String, Class<*>>()
            fun add(name: String, bytes: ByteArray) {
                if (!String(bytes, Charsets.ISO_8859_1).contains(ROUTE)) return
                val path = routePath(bytes) ?: return
                found[path] = Class.forName(name.removeSuffix(".class").replace('/', '.'), false, loader)
                if (log) Log.i(TAG, "Route $path -> $name")
            }
            val url = loader.getResource(anchor.name.replace('.', '/') + ".class")
            if (url.protocol == "jar") {
                val jar = (url.openConnection() as JarURLConnection).jarFile
                jar.entries().asSequence().filter { it.name.endsWith(".class") }
                    .forEach { add(it.name, jar.getInputStream(it).readBytes()) }
            } else {
                var root = File(url.toURI())
                repeat(anchor.name.count { it == '.' } + 1) { root = root.parentFile }
                root.walk().filter { it.isFile && it.name.endsWith(".class") }
                    .forEach { add(it.relativeTo(root).invariantSeparatorsPath, it.readBytes()) }
            }
            return found
        }

        /** The `path` of a class-retained @Route, read from the class file's RuntimeInvisibleAnnotations. */
        private fun routePath(bytes: ByteArray): String? {
            val din = DataInputStream(bytes.inputStream())
            din.skipBytes(8)
            val utf = arrayOfNulls<String>(din.readUnsignedShort())
            var i = 1
            while (i < utf.size) {
                when (din.readUnsignedByte()) {
                    1 -> utf[i] = din.readUTF()
                    5, 6 -> { din.skipBytes(8); i++ }
                    7, 8, 16, 19, 20 -> din.skipBytes(2)
                    15 -> din.skipBytes(3)
                    else -> din.skipBytes(4)
                }
                i++
            }
            din.skipBytes(6)
            din.skipBytes(2 * din.readUnsignedShort())
            repeat(2) { repeat(din.readUnsignedShort()) { din.skipBytes(6); skipAttributes(din) } }
            repeat(din.readUnsignedShort()) {
                val name = utf[din.readUnsignedShort()]
                val length = din.readInt()
                if (name != "RuntimeInvisibleAnnotations") din.skipBytes(length)
                else repeat(din.readUnsignedShort()) {
                    val type = utf[din.readUnsignedShort()]
                    repeat(din.readUnsignedShort()) {
                        val key = utf[din.readUnsignedShort()]
                        if (type == ROUTE && key == "path") {
                            din.skipBytes(1)
                            return utf[din.readUnsignedShort()]
                        }
                        skipValue(din)
                    }
                }
            }
            return null
        }

        private fun skipAttributes(din: DataInputStream) =
            repeat(din.readUnsignedShort()) { din.skipBytes(2); din.skipBytes(din.readInt()) }

        private fun skipValue(din: DataInputStream) {
            when (din.readUnsignedByte().toChar()) {
                'e' -> din.skipBytes(4)
                '@' -> skipAnnotation(din)
                '[' -> repeat(din.readUnsignedShort()) { skipValue(din) }
                else -> din.skipBytes(2)
            }
        }

        private fun skipAnnotation(din: DataInputStream) {
            din.skipBytes(2)
            repeat(din.readUnsignedShort()) { din.skipBytes(2); skipValue(din) }
        }
    }
}
