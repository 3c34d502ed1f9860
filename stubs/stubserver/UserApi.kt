// Stand-in for the backend's "me" endpoints: member center, profile edits, caregivers, switches, password change
// and contact info (BBCC-BS-MEMBER-BASE); the me page, device summary and health uploads (BBCC-BS-UUP-DEVICE).
// Each member's caregivers, switches and uploads live in memory (a caregiver's profile is an account of her own, kept
// by AccountApi under her caregiverUserId); the device block, history, ranks and curves are computed from the member's
// devices and care records (DeviceApi) and uploads; tips, contact and the starting caregivers come from user.json.
package stubserver

import com.google.gson.JsonObject
import java.time.LocalDate

object UserApi {
    private const val M = "/BBCC-BS-MEMBER-BASE"
    private const val D = "/BBCC-BS-UUP-DEVICE"
    private val content get() = ApiServer.content("user").asJsonObject
    /** Each member's caregivers by the member's id: id, caregiverUserId, caregiverRole and name; the member is the first. */
    val caregivers = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    val switches = mutableMapOf<String, MutableMap<String, Int>>()
    /** Health records posted, by member and kind (the last path segment before /v2). */
    val uploads = mutableMapOf<String, MutableList<Pair<String, Map<*, *>>>>()
    private var nextId = 1

    private fun authed(c: ApiServer.Call, block: (MutableMap<String, Any?>) -> Any?) =
        AccountApi.user(c)?.let(block) ?: ApiServer.fail("登录已失效，请重新登录", "017")

    private fun id(user: Map<String, Any?>) = user["memberId"] as String

    /**
     * The caregivers the account belongs to, as the member or as one of them. A member's list starts with herself (role 0,
     * never deleted) and her caregivers in user.json.
     */
    fun family(user: Map<String, Any?>) = caregivers.values.firstOrNull { list -> list.any { it["caregiverUserId"] == id(user) } }
        ?: caregivers.getOrPut(id(user)) {
            val seed = content["caregivers"].asJsonObject[id(user)]?.asJsonArray?.map { it.asJsonObject }.orEmpty()
                .map { mapOf("caregiverRole" to it["caregiverRole"].asInt, "caregiverUserId" to it["caregiverUserId"].asString, "name" to it["name"].asString) }
            (listOf(mapOf("caregiverRole" to 0, "caregiverUserId" to id(user), "name" to user["nickName"])) + seed)
                .map { (it + ("id" to "${nextId++}")).toMutableMap() }.toMutableList()
        }

    /** A caregiver's account (the member's own for her entry). */
    private fun account(entry: Map<String, Any?>) = AccountApi.account(entry["caregiverUserId"] as String, entry["name"])

    /** The account a profile request acts on: the caregiver its caregiverUserId names when she is one of the user's, else the user. */
    fun profile(c: ApiServer.Call, user: MutableMap<String, Any?>) =
        family(user).find { it["caregiverUserId"] == c.param("caregiverUserId") }?.let(::account) ?: user

    /** How much of an account's basic profile is answered. */
    private fun progress(id: String) = "${(AccountApi.answers[id]?.size ?: 0) * 100 / 8}%"

    /** The caregivers as the app reads them: each with her account's current fields and progress. */
    private fun entries(user: Map<String, Any?>) = family(user).map { account(it) + it + ("progress" to progress(it["caregiverUserId"] as String)) }

    /** The member's devices and care records, as the device tab's connects and uploads left them (DeviceApi). */
    private fun care(user: Map<String, Any?>) = DeviceApi.members[id(user)] ?: DeviceApi.Member()

    private fun <T> most(list: List<T>) = list.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
    private fun part(record: Map<*, *>) = (record["type"] as? Number)?.toInt() ?: 0
    private fun day(record: Map<*, *>) = (record["createTime"] as String).take(10)
    private fun minutes(records: List<Map<*, *>>) = records.sumOf { (it["duration"] as Number).toInt() } / 60

    /** The member's place by care time over the records of a day or month ("" for all), among members with any; 0 with none. */
    private fun rank(user: Map<String, Any?>, period: String): Int {
        val totals = DeviceApi.members.mapValues { (_, m) -> m.records.filter { day(it).startsWith(period) }.sumOf { (it["duration"] as Number).toInt() } }.filterValues { it > 0 }
        return totals[id(user)]?.let { mine -> totals.values.count { it > mine } + 1 } ?: 0
    }

    private fun change(before: Int, now: Int) = if (before == 0 || now == 0) 0 else before - now

    /** The member's last four readings of a kind (from the watch's uploads), the latest flagged; none without. */
    private fun curve(mine: List<Pair<String, Map<*, *>>>, unit: String, read: (String, Map<*, *>) -> Any?): Map<String, Any?>? {
        val points = mine.mapNotNull { (kind, p) -> read(kind, p)?.let { p["createTime"].toString() to it.toString().toFloat() } }.takeLast(4)
        if (points.isEmpty()) return null
        return mapOf("unit" to unit, "useDate" to points.last().first.take(10), "scoreVOList" to points.mapIndexed { i, (_, num) -> mapOf("flag" to (i == points.size - 1), "num" to num) })
    }

    /** The me tab's device block: the series of the member's last device, care minutes, days and habits; flag false without a device. */
    private fun device(user: Map<String, Any?>): Map<String, Any?> {
        val records = care(user).records
        val model = care(user).devices.lastOrNull()?.get("deviceModel") ?: return mapOf("flag" to false)
        val series = ApiServer.content("device").asJsonObject["series"].asJsonArray.map { it.asJsonObject }
            .first { s -> s["deviceList"].asJsonArray.any { it.asJsonObject["deviceModel"].asString == model } }
        val modes = records.flatMap { (it["modeRecords"] as? List<*>).orEmpty() }.map { it as Map<*, *> }
        val hour = most(records.map { (it["createTime"] as String).substring(11, 13).toInt() })
        return mapOf("flag" to true, "series" to series["series"].asInt, "seriesName" to series["seriesName"].asString,
            "todayDuration" to minutes(records.filter { day(it) == LocalDate.now().toString() }), "duration" to minutes(records),
            "clockDays" to records.map(::day).distinct().size, "commonGears" to (most(modes.map { (it["gear"] as Number).toInt() }) ?: 0),
            "commonTimeDiff" to (hour?.let { "%02d:00-%02d:00".format(it, (it + 1) % 24) } ?: ""),
            "preferredMode" to (most(modes.map { it["modeName"] }) ?: ""), "preferredType" to (most(records.map(::part)) ?: 0))
    }

    private fun page(user: Map<String, Any?>): JsonObject = content["page"].asJsonObject.deepCopy().apply {
        val answered = AccountApi.answers[id(user)]?.size ?: 0
        add("dataProgressVO", ApiServer.gson.toJsonTree(mapOf("progress" to progress(id(user)), "status" to if (answered == 8) 1 else 0)))
        val mine = uploads[id(user)].orEmpty()
        addProperty("isHavewHealthData", if (mine.isEmpty()) 0 else 1)
        val pressure = mine.lastOrNull { it.first == "userBloodPressure" || it.first == "addMulRecord" }?.second
        if (pressure == null) remove("userBloodPressureVO") else get("userBloodPressureVO").asJsonObject.apply {
            addProperty("min", (pressure["min"] ?: pressure["pressureMin"]).toString().toFloat())
            addProperty("max", (pressure["max"] ?: pressure["pressureMax"]).toString().toFloat())
            addProperty("useDate", pressure["createTime"].toString())
        }
        val records = care(user).records
        val often = most(records.map(::part))
        val parts = DeviceApi.members.values.filter { it.records.isNotEmpty() }.map { m -> most(m.records.map(::part)) }
        val today = LocalDate.now()
        val days = listOf(today, today.minusDays(1)).map { rank(user, it.toString()) }
        val months = listOf(today, today.minusMonths(1)).map { rank(user, it.toString().take(7)) }
        ApiServer.gson.toJsonTree(mapOf(
            "recentUseRecStaList" to records.takeLast(7).reversed().map { r ->
                mapOf("createTime" to r["createTime"], "date" to day(r), "duration" to minutes(listOf(r)), "type" to part(r),
                    "elasticity" to (r["elasticity"] ?: 0), "moisture" to (r["moisture"] ?: 0), "oil" to (r["oil"] ?: 0))
            },
            "mostNursingPart" to (often?.let { listOf("", "胸部", "肩颈", "腰腹", "臀部", "女士", "面部").getOrNull(it) } ?: "-"),
            "likeMe" to "${if (often == null) 0 else parts.count { it == often } * 100 / parts.size}%",
            "userRankVO" to mapOf("dayNum" to days[0], "dayCompareNum" to change(days[1], days[0]), "monthNum" to months[0],
                "monthCompareNum" to change(months[1], months[0]), "totalNum" to rank(user, "")),
            // The watch's readings: heart rate for activity, oxygen for mood (blood pressure is the loop, above).
            "activeVO" to curve(mine, "次/分") { kind, p -> if (kind == "userHeartRate") p["num"] else if (kind == "addMulRecord") p["heartRateNum"] else null },
            "moodVO" to curve(mine, "%") { kind, p -> if (kind == "userBloodOxygen") p["num"] else if (kind == "addMulRecord") p["oxyNum"] else null }
        )).asJsonObject.entrySet().forEach { (k, v) -> add(k, v) }
    }

    fun register() {
        ApiServer.route("GET", "$M/memberinfo/info/mycenter") { c -> authed(c) { ApiServer.ok(content["center"].asJsonObject.entrySet().associate { it.key to it.value } + it) } }
        ApiServer.route("POST", "$M/memberinfo/info/modify/basic") { c ->
            authed(c) { user ->
                listOf("headUrl", "nickName", "weixinNo", "weixinOpenId").forEach { k -> c.param(k)?.let { user[k] = it } }
                ApiServer.ok("修改成功")
            }
        }
        ApiServer.route("POST", "$M/member/update/loginpassword") { c ->
            authed(c) { user ->
                val phone = user["phone"]
                when {
                    c.param("verifyCode").let { it == null || AccountApi.codes[phone] != it } -> ApiServer.fail("验证码错误")
                    c.param("newPassWord") != c.param("confrimPassWord") -> ApiServer.fail("两次输入密码不一致")
                    else -> {
                        AccountApi.codes.remove(phone)
                        AccountApi.passwords[id(user)] = c.param("newPassWord")!!
                        ApiServer.ok("修改成功")
                    }
                }
            }
        }
        for (path in listOf("findAll", "findAllSimple")) ApiServer.route("GET", "$M/api/userCaregiver/$path") { c -> authed(c) { ApiServer.ok(entries(it)) } }
        ApiServer.route("POST", "$M/api/userCaregiver") { c ->
            authed(c) { user ->
                val list = family(user)
                if (list.size >= 5) ApiServer.fail("每个账号最多可添加5个护理人")
                else "${nextId++}".let {
                    list.add(1, mutableMapOf("id" to it, "caregiverUserId" to "c$it", "caregiverRole" to c.param("caregiverRole")!!.toInt(), "name" to c.param("name"))) // the newest after the member, as the app selects it
                    ApiServer.ok(it)
                }
            }
        }
        ApiServer.route("PUT", "$M/api/userCaregiver/{id}") { c ->
            authed(c) { user ->
                family(user).find { it["id"] == c.path("id") }?.let {
                    it["name"] = c.param("name")
                    if (it["caregiverRole"] != 0) it["caregiverRole"] = c.param("caregiverRole")!!.toInt()
                    ApiServer.ok("修改成功")
                } ?: ApiServer.fail("护理人不存在")
            }
        }
        ApiServer.route("DELETE", "$M/api/userCaregiver/{id}") { c ->
            authed(c) { user ->
                if (family(user).removeIf { it["id"] == c.path("id") && it["caregiverRole"] != 0 }) ApiServer.ok("删除成功") else ApiServer.fail("不能删除该护理人")
            }
        }
        ApiServer.route("GET", "$M/api/memberSwitch/detail") { c ->
            authed(c) { user -> c.param("type")!!.let { ApiServer.ok(mapOf("memberId" to id(user), "type" to it.toInt(), "isEnable" to (switches[id(user)]?.get(it) ?: 1))) } }
        }
        ApiServer.route("PUT", "$M/api/memberSwitch/operation") { c ->
            authed(c) { user -> switches.getOrPut(id(user)) { mutableMapOf() }[c.param("type")!!] = c.param("isEnable")!!.toInt(); ApiServer.ok("设置成功") }
        }
        ApiServer.route("GET", "$M/memberinfo/info/concat") { ApiServer.ok(content["concat"]) }
        ApiServer.route("GET", "$D/api/device/myPage/queryHome") { c -> authed(c) { ApiServer.ok(page(it)) } }
        ApiServer.route("GET", "$D/api/userRecord/querySeriesStaInfo") { c -> authed(c) { ApiServer.ok(device(it)) } }
        for (kind in listOf("userStep", "userSleep", "userHeartRate", "userBloodOxygen", "userBloodPressure", "addMulRecord")) {
            ApiServer.route("POST", "$D/api/" + (if (kind == "addMulRecord") "userRecord/$kind" else "$kind/v2")) { c ->
                authed(c) { user -> uploads.getOrPut(id(user)) { mutableListOf() } += kind to c.json; ApiServer.ok() }
            }
        }
    }
}
