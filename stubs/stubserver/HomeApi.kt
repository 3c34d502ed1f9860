// Stand-in for the backend's home endpoints (BBCC-BS-UUP-COMMON and neighbours): plans, the home page and its
// cards, tips, videos, diet / mood / sleep records, underwear likes, the chest-type check, period and waist edits,
// the deep and e-face profiles, banners, popups, the version check, guest messages, uploads and rest music.
// Content comes from home.json ("files/..." paths are served by this server); each member's records live in memory.
package stubserver

import android.graphics.Bitmap
import android.graphics.Color
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

object HomeApi {
    private const val C = "/BBCC-BS-UUP-COMMON"
    private const val M = "/BBCC-BS-MEMBER-BASE"
    private val content get() = ApiServer.content("home").asJsonObject
    private val day get() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) // a format per use: requests run on threads of their own

    /** One member's home records (the logged-out visitor is the member ""). */
    class Member {
        var categoryId = "1"
        var chosenAt = today()
        var videoId: String? = null
        var tip = 0
        var diet: Map<*, *>? = null
        var happy = 0
        var bad = 0
        var mood: String? = null
        var sleep: Map<*, *>? = null
        val likes = mutableMapOf<String, Int>()
        val ratings = mutableMapOf<String, Int>()
        var breastShape: String? = null
        var deep = false
        var music = 0
        var bookDay: String? = null
        val popupsSeen = mutableSetOf<String>()
    }

    val members = mutableMapOf<String, Member>()
    val messages = mutableListOf<Map<*, *>>()
    val uploads = mutableMapOf<String, ByteArray>()
    private val validData = mutableMapOf<String, Int>()

    private fun today() = day.format(Date())
    private fun user(c: ApiServer.Call) = AccountApi.user(c)
    private fun member(c: ApiServer.Call) = members.getOrPut(user(c)?.get("memberId") as String? ?: "") { Member() }
    private fun list(name: String) = content[name].asJsonArray.map { it.asJsonObject }
    private fun JsonObject.s(name: String) = this[name].asString
    private fun plan(id: String?) = list("plans").firstOrNull { it.s("categroyId") == id }

    /** Writes need an account: the app takes "017" as logged out. */
    private fun authed(c: ApiServer.Call, block: (MutableMap<String, Any?>, Member) -> Any?) =
        user(c)?.let { block(it, member(c)) } ?: ApiServer.fail("登录已失效，请重新登录", "017")


    private fun video(o: JsonObject, m: Member) = ApiServer.gson.fromJson(o, Map::class.java) + mapOf(
        "validData" to (validData[o.s("id")] ?: o.s("validData").toInt()).toString(),
        "effective" to "2", "comment" to (m.ratings[o.s("id")]?.toString() ?: ""),
        "checked" to if (o.s("id") == m.videoId) "1" else "0"
    )

    /** Today's tasks done: video chosen, diet, mood, sleep, underwear liked; 20 points each. */
    private fun tasks(m: Member) = listOf(m.videoId != null, m.diet != null, m.mood == today(), m.sleep != null, m.likes.isNotEmpty(), false)
    private fun score(m: Member) = tasks(m).count { it } * 20

    private fun parse(s: Any?) = (s as? String)?.let { runCatching { day.parse(it) }.getOrNull() }
    private fun daysBetween(a: Date, b: Date) = ((b.time - a.time) / 86_400_000L).toInt()

    /** Period state from the member's last period and cycle: 1 period, 2 safe, 3 fertile. */
    private fun period(user: Map<String, Any?>): Map<String, Any>? {
        val last = parse(user["lastPeriod"]) ?: return null
        val cycle = (user["periodError"] as? Int ?: (user["periodError"] as? String)?.toIntOrNull())?.takeIf { it in 20..60 } ?: 28
        val since = Math.floorMod(daysBetween(last, day.parse(today())!!), cycle)
        val start = Calendar.getInstance().apply { time = day.parse(today())!!; add(Calendar.DATE, -since) }
        val next = (start.clone() as Calendar).apply { add(Calendar.DATE, cycle) }
        val type = when {
            since < 5 -> 1
            since in cycle - 19..cycle - 10 -> 3
            else -> 2
        }
        val birth = parse(user["birthDay"])
        return mapOf(
            "type" to type, "period" to cycle, "lastPeriod" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(start.time), "ratio" to since.toFloat() / cycle,
            "age" to (birth?.let { daysBetween(it, Date()) / 365 } ?: 0), "headUrl" to "files/period_$type.png",
            "nextPeriodMessage" to "预测下次经期为" + SimpleDateFormat("MM月dd日", Locale.CHINA).format(next.time),
            "isPeriod" to if (type == 1) 1 else 0,
            "periodDays" to if (type == 1) since + 1 else cycle - since,
            "periodDesc" to if (type == 1) "经期第(天)" else "距下次经期(天)"
        )
    }

    private fun waist(user: Map<String, Any?>): Map<String, Any?> {
        val height = (user["height"] as? Number)?.toInt() ?: 0
        val waist = (user["waist"] as? Number)?.toInt() ?: 0
        val ratio = if (height > 0) (waist * 100f / height).roundToInt() / 100f else 0f
        val band = listOf(0.3f to "模特", 0.5f to "健美", 0.6f to "微胖", 1f to "肉肉的").indexOfFirst { ratio <= it.first }
        val harm = listOf("体型偏瘦，注意均衡营养", "体型匀称，继续保持", "腰腹脂肪偏多，建议控制饮食、多做腰腹运动", "腹型肥胖风险高，建议减重并定期体检")
        return mapOf(
            "age" to (parse(user["birthDay"])?.let { daysBetween(it, Date()) / 365 } ?: 0), "height" to height, "waist" to waist,
            "name" to user["nickName"], "ratio" to ratio, "type" to band, "headUrl" to "files/waist_$band.png",
            "desc" to if (height == 0) "请完善身高和腰围:" else "你的腰高比为$ratio:" + listOf("模特", "健美", "微胖", "肉肉的")[band],
            "harmProposal" to harm.getOrElse(band) { "" }
        )
    }

    private fun mood(m: Member) = mapOf(
        "happyScore" to m.happy, "badScore" to m.bad, "isEdit" to if (m.mood == today()) 1 else 0,
        "rate" to if (m.happy + m.bad == 0) 0f else m.happy.toFloat() / (m.happy + m.bad),
        "mottoContent" to list("mottos")[(m.happy + m.bad) % list("mottos").size].s("mottoContent"),
        "author" to list("mottos")[(m.happy + m.bad) % list("mottos").size].s("author"),
        "tips" to content["moodTips"].asJsonArray[if (m.bad > m.happy) 1 else 0].asString
    )

    private fun tip(m: Member, categoryId: String) = list("tips")[m.tip % list("tips").size].let {
        ApiServer.gson.fromJson(it, Map::class.java) + mapOf(
            "tipsId" to "t${m.tip % list("tips").size}", "categoryId" to categoryId, "briefDesc" to it.s("title"),
            "detailUrl" to "files/tip_${m.tip % list("tips").size}.html"
        )
    }

    private fun home(c: ApiServer.Call, id: String?): Any {
        val m = member(c)
        val user = user(c)
        if (id != null && plan(id) != null && id != m.categoryId) {
            m.categoryId = id
            m.chosenAt = today()
        }
        val plan = plan(m.categoryId)!!
        val days = plan.s("days").toInt()
        val left = (days - daysBetween(day.parse(m.chosenAt)!!, day.parse(today())!!)).coerceAtLeast(0)
        val video = list("videos").firstOrNull { it.s("id") == m.videoId } ?: list("videos").first { it.s("categroyId") == m.categoryId }
        return mapOf(
            "categroyId" to m.categoryId, "categoryName" to plan.s("categoryName"),
            "activeScore" to score(m), "activeRatio" to score(m) / 100f,
            "beautifulchestVO" to video(video, m),
            "breastWearVO" to mapOf("breastList" to if (m.breastShape != null) content["underwear"] else emptyList<Any>(), "cover" to content.s("underwearCover"), "enable" to if (m.breastShape != null) 1 else 0),
            "dietInfoVO" to (m.diet ?: mapOf("isEdit" to 0, "dietContent" to "", "eatWarn" to "", "recipeContent" to "", "recipeId" to 0)),
            "moodCountVO" to mood(m),
            "myProjectVO" to mapOf(
                "blanceDays" to left, "categroyId" to m.categoryId.toInt(), "memberId" to (user?.get("memberId") ?: ""),
                "projectId" to "P" + m.categoryId, "ratio" to (days - left).toFloat() / days, "severalTimes" to 0
            ),
            "periodVO" to user?.let { period(it) },
            "sleepVO" to (m.sleep ?: mapOf("isEdit" to 0)),
            "smallHelperUrl" to content.s("smallHelperUrl"),
            "tipsVO" to tip(m, m.categoryId),
            "expertHomeVo" to content["experts"].asJsonObject.deepCopy().apply {
                addProperty("enable", 1); addProperty("expertEnable", 1); addProperty("kolEnable", 1)
            }
        )
    }

    /** A placeholder image in a colour of its own name, a page with its name, or what was uploaded under it. */
    private fun file(name: String): MockResponse = uploads[name]?.let { MockResponse().setBody(Buffer().write(it)) }
        ?: when (name.substringAfterLast('.')) {
            "png", "gif", "jpg" -> {
                val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.HSVToColor(floatArrayOf((name.hashCode() and 0xffff) % 360f, 0.35f, 0.9f)))
                val out = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(out.toByteArray()))
            }
            "html" -> MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body><h3>$name</h3></body></html>")
            else -> MockResponse().setBody(Buffer().write(ByteArray(1024)))
        }

    /** The parts of a multipart body: name to (file name, bytes). */
    private fun parts(c: ApiServer.Call): Map<String, Pair<String?, ByteArray>> {
        val boundary = "--" + c.header("Content-Type")!!.substringAfter("boundary=")
        val text = String(c.bytes, Charsets.ISO_8859_1)
        return text.split(boundary).drop(1).filter { "\r\n\r\n" in it }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val data = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            Regex("name=\"([^\"]*)\"").find(head)!!.groupValues[1] to
                (Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) to data.toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun version(v: String?) = v.orEmpty().split('.').map { it.toIntOrNull() ?: 0 }.let { it + List(4 - it.size.coerceAtMost(4)) { 0 } }.take(4)

    fun register() {
        ApiServer.route("GET", "/files/{name}") { c -> file(c.path("name")!!) }
        ApiServer.route("GET", "$C/category/list/v2") { c ->
            val user = user(c)
            val m = member(c)
            val basic = user != null && listOf("sex", "birthDay", "height", "weight", "lastPeriod", "waist").all { user[it] != null }
            ApiServer.reply(c, mapOf("type" to 1, "categoryVOList" to list("plans").map { p ->
                ApiServer.gson.fromJson(p, Map::class.java) - "needBasic" - "needDeep" + mapOf(
                    "basicInfo" to if (p["needBasic"].asBoolean && !basic) "0" else "1",
                    "isQuestion" to if (p["needDeep"].asBoolean && !m.deep) "0" else "1"
                )
            }))
        }
        ApiServer.route("GET", "$C/myproject/home") { c -> ApiServer.reply(c, home(c, c.param("categoryId"))) }
        ApiServer.route("GET", "$C/myproject/strategy") { c ->
            val m = member(c)
            val done = tasks(m)
            ApiServer.reply(c, mapOf("categoryName" to plan(c.param("categoryId") ?: m.categoryId)?.s("categoryName"), "activeScore" to score(m),
                "strategyList" to content["strategy"].asJsonArray.mapIndexed { i, name ->
                    mapOf("type" to i + 1, "name" to name.asString, "status" to if (done[i]) 1 else 0, "ratio" to if (done[i]) 1f else 0f)
                }))
        }
        ApiServer.route("GET", "$C/tips/{categoryId}") { c ->
            val m = member(c)
            m.tip++
            ApiServer.reply(c, tip(m, c.path("categoryId")!!))
        }
        ApiServer.route("GET", "$C/api/banner/queryEnableByLoc") { c ->
            ApiServer.reply(c, list("banners").filter { it.s("location") == (c.param("location") ?: "1") && it["enable"].asInt == 1 })
        }
        ApiServer.route("GET", "$C/diet/dietquestion") { c ->
            ApiServer.reply(c, content["dietQuestion"].asJsonObject.deepCopy().apply { get("dietList").asJsonArray.forEach { it.asJsonObject.add("isDiet", null) } })
        }
        ApiServer.route("POST", "$C/diet/add/{categoryId}") { c ->
            authed(c) { _, m ->
                val diets = ApiServer.gson.fromJson(c.body, List::class.java).map { it as Map<*, *> }
                val eaten = diets.filter { (it["isDiet"] as? Double) == 1.0 }.map { it["dietName"] }
                val missing = diets.filter { (it["isDiet"] as? Double) == 0.0 }.map { it["dietName"] }
                m.diet = ApiServer.gson.fromJson(content["recipe"], Map::class.java) + mapOf(
                    "isEdit" to 1, "yesterday" to 0,
                    "dietContent" to if (eaten.isEmpty()) "今天还没有吃到推荐的食物" else "今天吃了：" + eaten.joinToString("、"),
                    "eatWarn" to if (missing.isEmpty()) "" else "今天缺少" + missing.joinToString("、") + "，记得补充哦"
                )
                ApiServer.reply(c, m.diet)
            }
        }
        ApiServer.route("POST", "$C/myproject/moodrecord/add/") { c ->
            authed(c) { _, m ->
                if (c.param("moodType") in listOf("1", "2")) m.happy++ else m.bad++
                m.mood = today()
                ApiServer.reply(c, mood(m))
            }
        }
        ApiServer.route("POST", "$C/sleep/add") { c ->
            authed(c) { _, m ->
                val v = listOf("sleepQuality", "startSleep", "sleepDuration", "dreamFrequency", "interrupt").map { c.param(it)?.toIntOrNull() ?: 2 }
                val base = 50 + v[0] * 12 - (v[1] - 1) * 6 + (v[2] - 2) * 5 - (v[3] - 1) * 3 - (v[4] - 1) * 5
                m.sleep = mapOf(
                    "isEdit" to 1, "sleepUrl" to "files/sleep.png",
                    "bloodList" to (0..22 step 2).map { h -> mapOf("bhour" to h, "bloodScore" to (base + 10 * Math.sin(h * Math.PI / 12)).roundToInt().coerceIn(0, 100)) },
                    "hourStr" to listOf("睡眠不足6小时", "睡眠6-8小时", "睡眠8小时以上")[v[2] - 1],
                    "moment" to content["sleepMoments"].asJsonArray[if (base >= 80) 0 else if (base >= 60) 1 else 2].asString,
                    "monentContent" to if (base >= 70) "昨晚睡得不错，今天气血充盈" else "睡眠欠佳，今天气血偏弱，午间小憩一会吧"
                )
                ApiServer.reply(c, m.sleep)
            }
        }
        ApiServer.route("POST", "$C/sleep/lestion/sing") { c -> authed(c) { _, m -> m.music++; ApiServer.ok() } }
        ApiServer.route("GET", "$C/api/music/queryAll") { c -> ApiServer.reply(c, list("music").filter { c.param("type") == null || it.s("type") == c.param("type") }) }
        ApiServer.route("GET", "$C/myproject/period") { c -> authed(c) { user, _ -> period(user)?.let { ApiServer.reply(c, it) } ?: ApiServer.fail("请先完善经期信息") } }
        ApiServer.route("GET", "$C/myproject/waistheight") { c -> authed(c) { user, _ -> ApiServer.reply(c, waist(user)) } }
        ApiServer.route("POST", "$M/memberinfo/info/updateperiod") { c ->
            authed(c) { user, _ ->
                val cycle = c.param("periodError")?.toIntOrNull()
                if (parse(c.param("lastPeriod")) == null || cycle == null || cycle !in 20..60) ApiServer.fail("经期信息有误")
                else {
                    user["birthDay"] = c.param("birthDay"); user["lastPeriod"] = c.param("lastPeriod"); user["periodError"] = cycle
                    ApiServer.ok()
                }
            }
        }
        ApiServer.route("POST", "$M/memberinfo/info/updatewaist") { c ->
            authed(c) { user, _ ->
                val height = c.param("height")?.toIntOrNull() ?: 0
                val waist = c.param("waist")?.toIntOrNull() ?: 0
                if (height !in 100..230 || waist !in 20..200) ApiServer.fail("身高或腰围有误")
                else {
                    user["birthDay"] = c.param("birthDay"); user["height"] = height; user["waist"] = waist
                    ApiServer.ok()
                }
            }
        }
        for (path in listOf("$M/memberinfo/info/updated/depthinfo", "$M/memberinfo/info/update/depthFaceInfo")) ApiServer.route("POST", path) { c ->
            authed(c) { member, _ ->
                val user = UserApi.profile(c, member)
                c.json.filterKeys { it != "caregiverUserId" }.forEach { (k, v) -> user[k as String] = (v as? Double)?.toInt() ?: v }
                if (path.endsWith("depthinfo")) members.getOrPut(user["memberId"] as String) { Member() }.deep = true
                ApiServer.ok()
            }
        }
        ApiServer.route("GET", "$C/api/beautifulchest/queryVideoList/") { c ->
            val page = c.param("page")?.toIntOrNull() ?: 1
            val rows = c.param("rows")?.toIntOrNull() ?: 10
            val videos = list("videos").filter { it.s("categroyId") == c.param("categroyId") }
            ApiServer.reply(c, videos.drop((page - 1) * rows).take(rows).map { video(it, member(c)) })
        }
        ApiServer.route("GET", "$C/api/beautifulchest/getBeautifulchest/{id}") { c ->
            authed(c) { _, m ->
                list("videos").firstOrNull { it.s("id") == c.path("id") }?.let { m.videoId = it.s("id"); ApiServer.reply(c, video(it, m)) } ?: ApiServer.fail("视频不存在")
            }
        }
        ApiServer.route("POST", "$C/api/beautifulchest") { c ->
            authed(c) { _, m ->
                val id = c.param("beatifulchestId")!!
                val video = list("videos").firstOrNull { it.s("id") == id } ?: return@authed ApiServer.fail("视频不存在")
                val effective = c.param("effective")!!.toInt()
                val count = validData[id] ?: video.s("validData").toInt()
                validData[id] = count + (if (effective == 1) 1 else 0) - (if (m.ratings[id] == 1) 1 else 0)
                m.ratings[id] = effective
                ApiServer.ok()
            }
        }
        ApiServer.route("GET", "$C/api/underwear") { c -> ApiServer.reply(c, content["underwear"]) }
        ApiServer.route("POST", "$C/api/underwear") { c ->
            authed(c) { _, m -> m.likes[c.param("underwearId")!!] = c.param("ifLike")!!.toInt(); ApiServer.ok() }
        }
        ApiServer.route("GET", "$C/api/underwear/queryDetection/{id}") { c ->
            val number = c.path("id")!!
            list("chestShapes").firstOrNull { Regex(it.s("rule")).matches(number) }?.let {
                ApiServer.reply(c, mapOf("breastId" to "chest$number", "breastNumber" to number, "breastShape" to it.s("shape"),
                    "breastFeature" to it.s("feature"), "breastTrouble" to it.s("trouble"), "breastUrl" to "files/chest_$number.png"))
            } ?: ApiServer.fail("胸型编号有误")
        }
        ApiServer.route("POST", "$C/api/underwear/addDetectionLog/{id}") { c ->
            authed(c) { user, m ->
                val shape = list("chestShapes").firstOrNull { Regex(it.s("rule")).matches(c.path("id")!!) } ?: return@authed ApiServer.fail("胸型编号有误")
                m.breastShape = shape.s("shape")
                user["chestShape"] = m.breastShape
                ApiServer.ok()
            }
        }
        ApiServer.route("GET", "$C/api/popup/queryPopups") { c ->
            val m = member(c)
            ApiServer.reply(c, list("popups").filter { m.popupsSeen.add(it.s("id")) }.map { mapOf("pic" to it.s("pic"), "url" to it.s("url")) })
        }
        ApiServer.route("GET", "/BBCC-BS-BASE-API/api/version/getAppVersion") { c ->
            val v = content["version"].asJsonObject
            val outdated = version(c.header("version")).zip(version(v.s("onlineVersion"))).firstOrNull { it.first != it.second }?.let { it.first < it.second } == true
            ApiServer.reply(c, mapOf("onlineVersion" to v.s("onlineVersion"), "onlineInfo" to v.s("onlineInfo"), "onlineDownloadUrl" to v.s("onlineDownloadUrl"),
                "hiddenModules" to v.s("hiddenModules"), "versionStatus" to if (!outdated) "1" else if (v["force"].asBoolean) "3" else "4"))
        }
        ApiServer.route("GET", "/BBCC-BS-UUP-DEVICE/api/answer/isTrigger") { c ->
            authed(c) { _, m -> ApiServer.ok((m.bookDay != today()).also { m.bookDay = today() }) }
        }
        ApiServer.route("POST", "/BBCC-BS-BASE-API/uploadFile/uploadImage") { c ->
            val (name, bytes) = parts(c)["file"] ?: return@route ApiServer.fail("没有文件")
            val key = "upload_${uploads.size}_" + (name ?: "image.jpg")
            uploads[key] = bytes
            ApiServer.reply(c, "files/$key")
        }
        ApiServer.route("POST", "/BBCC-BS-UUP-EXPERT/api/channelMemberMessage") { c ->
            when {
                c.param("name").isNullOrBlank() -> ApiServer.fail("请填写您的姓名")
                c.param("expertMemberId").isNullOrBlank() -> ApiServer.fail("专家不存在")
                else -> { messages += c.json; ApiServer.ok() }
            }
        }
    }
}
