// Stand-in for the backend's garden endpoints (BBCC-BS-UUP-GARDEN): each member's unclaimed nectar (bubbles that
// expire), collecting one into the member's total (the nectarNum the member center reports), and the task list.
// Bubbles and tasks come from garden.json; a member's bubbles are given on the first visit and live in memory.
package stubserver

import java.text.SimpleDateFormat
import java.util.Locale

object GardenApi {
    private const val G = "/BBCC-BS-UUP-GARDEN/nectar/record"
    private val content get() = ApiServer.content("garden").asJsonObject
    private val time get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA) // a format per use: requests run on threads of their own
    /** Each member's unclaimed nectar, in the order given. */
    val records = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    private var nextId = 1L

    private fun authed(c: ApiServer.Call, block: (MutableMap<String, Any?>) -> Any?) =
        AccountApi.user(c)?.let(block) ?: ApiServer.fail("登录已失效，请重新登录", "017")

    /** The member's nectar still unclaimed and in time. */
    private fun unclaimed(user: Map<String, Any?>): MutableList<MutableMap<String, Any?>> {
        val now = System.currentTimeMillis()
        return records.getOrPut(user["memberId"] as String) {
            content["nectars"].asJsonArray.map { it.asJsonObject }.map { o ->
                mutableMapOf<String, Any?>("nectarRecordId" to nextId++, "giftNectarNum" to o["giftNectarNum"].asInt,
                    "taskType" to o["taskType"].asString, "taskMessage" to o["taskMessage"].asString,
                    "createTime" to time.format(now), "expireTime" to time.format(now + o["seconds"].asLong * 1000))
            }.toMutableList()
        }.apply { removeAll { time.parse(it["expireTime"] as String)!!.time <= now } }
    }

    /** The member's total: what the member center shows until the first nectar is collected. */
    private fun total(user: Map<String, Any?>) =
        user["nectarNum"] as Int? ?: ApiServer.content("user").asJsonObject["center"].asJsonObject["nectarNum"].asInt

    fun register() {
        ApiServer.route("GET", "$G/unlist") { c -> authed(c) { ApiServer.ok(unclaimed(it)) } }
        ApiServer.route("GET", "$G/task/count") { c -> authed(c) { ApiServer.ok(content["tasks"]) } }
        ApiServer.route("GET", "$G/get/{id}") { c ->
            authed(c) { user ->
                val list = unclaimed(user)
                list.find { it["nectarRecordId"].toString() == c.path("id") }?.let {
                    list.remove(it)
                    user["nectarNum"] = total(user) + it["giftNectarNum"] as Int
                    ApiServer.ok(user["nectarNum"])
                } ?: ApiServer.fail("花蜜已过期或已领取")
            }
        }
    }
}
