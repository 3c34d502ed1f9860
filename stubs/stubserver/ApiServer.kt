// Stand-in for the app's backend, which can't be reached here: a MockWebServer whose dispatcher serves the REST
// endpoints the app calls, with in-memory state and real logic. Content (videos, music, plans, questions,
// banners, ...) comes from plain JSON files beside this one (<area>.json). Each area's endpoints live in their own file.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder

object ApiServer {
    val gson = Gson()
    private val contents = mutableMapOf<String, JsonElement>()

    /** The content of <area>.json. */
    fun content(area: String): JsonElement = contents.getOrPut(area) {
        JsonParser.parseReader(javaClass.getResourceAsStream("/stubserver/$area.json")!!.reader())
    }
    private val routes = mutableListOf<Triple<String, Regex, (Call) -> Any?>>()
    private var server: MockWebServer? = null

    /** One request: the path's {names}, the query, a form or JSON body, the caller's account. */
    class Call(val request: RecordedRequest, private val vars: Map<String, String>) {
        val bytes: ByteArray = request.body.readByteArray()
        val body: String = String(bytes)
        private val form: Map<String, String> by lazy {
            if (request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) params(body) else emptyMap()
        }
        val json: Map<*, *> by lazy { runCatching { gson.fromJson(body, Map::class.java) }.getOrNull() ?: emptyMap<Any, Any>() }

        fun path(name: String) = vars[name]
        fun param(name: String): String? =
            request.requestUrl?.queryParameter(name) ?: form[name] ?: json[name]?.let { if (it is Double && it % 1 == 0.0) it.toLong().toString() else it.toString() }
        fun header(name: String): String? = request.getHeader(name)
    }

    /** A trailing "/" on the path is optional, as the backend takes both forms. */
    fun route(method: String, path: String, handler: (Call) -> Any?) {
        val pattern = Regex("^" + path.removeSuffix("/").replace(Regex("\\{(\\w+)}"), "(?<$1>[^/]+)") + "/?$")
        routes += Triple(method, pattern, handler)
    }

    /** The envelope the app reads: status "1" is success. */
    fun ok(data: Any? = null, message: String = "成功", total: Int? = null) =
        mapOf("code" to "200", "status" to "1", "message" to message, "data" to data, "totalBean" to total)

    fun fail(message: String, code: String = "500", data: Any? = null) =
        mapOf("code" to code, "status" to "0", "message" to message, "data" to data)

    /** A success reply, with content paths ("files/...") made into this server's urls. */
    fun reply(c: Call, data: Any?): MockResponse = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(ok(data)).replace("\"files/", "\"${c.request.requestUrl!!.resolve("/")}files/"))

    /** Starts the server (once) and returns its base url, ending in "/". */
    @Synchronized
    fun start(): String {
        server?.let { return it.url("/").toString() }
        if (routes.isEmpty()) areas.forEach { it() }
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        s.start()
        server = s
        return s.url("/").toString()
    }

    /** Each area's register function. */
    private val areas: List<() -> Unit> = listOf(
        AccountApi::register,
        HomeApi::register,
        HomeOldApi::register,
        UserApi::register,
        DeviceApi::register,
        EquipmentApi::register,
        GardenApi::register,
    )

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath.replace(Regex("/+"), "/")
        for ((method, pattern, handler) in routes) {
            if (method != request.method) continue
            val match = pattern.find(path) ?: continue
            val vars = pattern.toPattern().let { p -> Regex("\\(\\?<(\\w+)>").findAll(p.pattern()).map { it.groupValues[1] } }
                .associateWith { URLDecoder.decode(match.groups[it]!!.value, "UTF-8") }
            return when (val result = handler(Call(request, vars))) {
                is MockResponse -> result
                is ByteArray -> MockResponse().setBody(okio.Buffer().write(result))
                else -> MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(result))
            }
        }
        return MockResponse().setResponseCode(404).setBody(gson.toJson(fail("no such endpoint: $path", "404")))
    }

    fun params(text: String): Map<String, String> = text.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }
}
