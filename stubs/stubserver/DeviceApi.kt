// Stand-in for the backend's device service (BBCC-BS-UUP-DEVICE) and the caregiver calls the device tab makes: the
// device models, each member's devices, use records, clock-ins and skin checks, the device home dashboard (counts,
// rank, skin, sleep, gear limits, face-fusion picture), the scroll ticker, face fusion and the caregiver login (to the
// caregivers UserApi keeps). Content comes from device.json ("files/..." paths are served by HomeApi); records live
// in memory.
package stubserver

import com.google.gson.JsonObject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DeviceApi {
    private const val D = "/BBCC-BS-UUP-DEVICE/api"
    private const val M = "/BBCC-BS-MEMBER-BASE"
    private val content get() = ApiServer.content("device").asJsonObject
    private val time get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA) // a format per use: requests run on threads of their own

    /** One member's device records. */
    class Member {
        val devices = mutableListOf<MutableMap<String, Any?>>()
        val records = mutableListOf<Map<*, *>>()
        val skins = mutableListOf<Map<*, *>>()
        var clocks = 0
        var pic = ""
        var fusions = 0
    }

    val members = mutableMapOf<String, Member>()
    private var nextId = 1000L

    private fun now() = time.format(Date())
    private fun member(id: String) = members.getOrPut(id) { Member() }
    private fun models() = content["series"].asJsonArray.flatMap { it.asJsonObject["deviceList"].asJsonArray.map { d -> d.asJsonObject } }
    private fun model(name: String?) = models().firstOrNull { it["deviceModel"].asString == name }
    private fun JsonObject.map() = ApiServer.gson.fromJson(this, Map::class.java)

    /** Needs an account (a caregiver's token counts as the caregiver's): "017" is logged out. */
    private fun authed(c: ApiServer.Call, block: (Map<String, Any?>, Member) -> Any?) =
        AccountApi.user(c)?.let { block(it, member(it["memberId"] as String)) } ?: ApiServer.fail("登录已失效，请重新登录", "017")


    /** Logs the caregiver's account in and returns its login. */
    private fun caregiverLogin(c: ApiServer.Call, account: Map<String, Any?>): Map<*, *> {
        val body = FormBody.Builder().add("phone", account["phone"] as String).add("passWord", AccountApi.passwords[account["memberId"]]!!).build()
        val url = c.request.requestUrl!!.resolve("$M/member/login")!!
        val json = OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().body!!.string()
        return ApiServer.gson.fromJson(JSONObject(json).getJSONObject("data").toString(), Map::class.java)
    }

    /** Use count by member, for the rank. */
    private fun counts() = members.mapValues { it.value.records.size }.filterValues { it > 0 }

    private fun home(c: ApiServer.Call, user: Map<String, Any?>, m: Member): Map<String, Any?> {
        val today = now().take(10)
        val mine = m.records.size
        val skin = m.skins.lastOrNull()
        val model = m.devices.lastOrNull()?.get("deviceModel") as String?
        return mapOf(
            "currentDeviceNum" to m.devices.size,
            "ranking" to if (mine == 0) 0 else counts().values.count { it > mine } + 1,
            "sex" to ((user["sex"] as? Number)?.toInt() ?: 0),
            "remainingTime" to EquipmentApi.member(user["memberId"] as String).remaining,
            "userDevices" to m.devices,
            "userEverySkinRecord" to skin?.let {
                mapOf("createTime" to it["createTime"], "moisture" to it["moisture"], "oil" to it["oil"], "elasticity" to it["elasticity"],
                    "type" to it["type"], "todayTest" to if ((it["createTime"] as String).startsWith(today)) 1 else 0)
            },
            "userRecordSta" to m.records.let { rs ->
                val todays = rs.filter { (it["createTime"] as String).startsWith(today) }
                val total = rs.sumOf { (it["duration"] as Number).toInt() }
                mapOf("todayUseCount" to todays.size, "todayUseDuration" to todays.sumOf { (it["duration"] as Number).toInt() } / 60,
                    "totalDays" to rs.map { (it["createTime"] as String).take(10) }.distinct().size, "totalDuration" to total / 60,
                    "useText" to if (rs.isEmpty()) null else "累计护理<font>${rs.size}</font>次，共<font>${total / 60}</font>分钟")
            },
            "modeGearVOList" to content["gearLimits"].asJsonArray.map { it.asJsonObject }
                .filter { c.param("series") == null || it["deviceModel"].asString == model }.map { it.map() },
            "userSleep" to null,
            "latestPic" to m.pic.ifEmpty { content["modelPic"].asString }
        )
    }

    fun register() {
        ApiServer.route("GET", "/BBCC-BS-DATA-RECOMMEND/api/clientLog/getConf") { ApiServer.ok(content["logConfig"].asJsonObject.map()) }
        ApiServer.route("GET", "$D/device/deviceListV2") { c ->
            val last = AccountApi.user(c)?.let { member(it["memberId"] as String).devices.lastOrNull() }
            ApiServer.reply(c, mapOf("seriesVOList" to content["series"].asJsonArray.map { it.asJsonObject.map() },
                "deviceUserVOList" to listOfNotNull(last?.let { d -> model(d["deviceModel"] as String)!!.map() + d.filterKeys { it != "id" } })))
        }
        ApiServer.route("POST", "$D/deviceHome/addDevice/v2") { c ->
            authed(c) { user, m ->
                val mac = c.param("macAddr")!!
                val d = model(c.param("deviceModel")) ?: return@authed ApiServer.fail("没有这个设备型号")
                m.devices.removeAll { it["macAddr"] == mac }
                m.devices += mutableMapOf("id" to (nextId++).toString(), "macAddr" to mac, "deviceModel" to d["deviceModel"].asString,
                    "deviceName" to d["deviceName"].asString, "deviceEdition" to d["deviceEdition"].asString, "bluetoothName" to d["bluetoothName"].asString,
                    "name" to "", "memberId" to user["memberId"], "nickName" to user["nickName"], "userPhone" to user["phone"],
                    "isBlack" to 0, "createTime" to now(), "updateTime" to now())
                ApiServer.ok()
            }
        }
        ApiServer.route("GET", "$D/deviceHome/queryMyAllDevice") { c -> authed(c) { _, m -> ApiServer.ok(m.devices) } }
        ApiServer.route("GET", "$D/deviceHome/queryByMacAddr") { c ->
            // The device as another member has bound it; none (null) leaves it free to connect, as the older connect pages read it.
            authed(c) { user, _ -> ApiServer.ok(members.filterKeys { it != user["memberId"] }.values.flatMap { it.devices }.firstOrNull { it["macAddr"] == c.param("macAddr") }) }
        }
        ApiServer.route("PUT", "$D/deviceHome/updateDeviceName") { c ->
            authed(c) { _, m ->
                m.devices.firstOrNull { it["id"] == c.param("id") }?.let { it["name"] = c.param("name"); it["updateTime"] = now(); ApiServer.ok() }
                    ?: ApiServer.fail("没有这台设备")
            }
        }
        ApiServer.route("DELETE", "$D/deviceHome/deleteDevice/{id}") { c ->
            authed(c) { _, m -> if (m.devices.removeAll { it["id"] == c.path("id") }) ApiServer.ok() else ApiServer.fail("没有这台设备") }
        }
        ApiServer.route("GET", "$D/deviceHome/queryHome") { c -> // asked logged out too (the tab reloads on each login change): a home with no member
            val user = AccountApi.user(c) ?: mapOf("memberId" to "")
            ApiServer.reply(c, home(c, user, member(user["memberId"] as String)))
        }
        ApiServer.route("GET", "$D/screenUserScrolling/queryScrolling") { c -> ApiServer.reply(c, content["scrolling"].asJsonArray.map { it.asJsonObject.map() }) }
        ApiServer.route("POST", "$D/userEveryclock/") { c -> authed(c) { _, m -> m.clocks++; ApiServer.ok() } }
        ApiServer.route("POST", "$D/userRecord/v2") { c ->
            authed(c) { _, m ->
                val id = (nextId++).toString()
                m.records += c.json + mapOf("recordId" to id, "createTime" to now(), "duration" to ((c.json["duration"] as? Number) ?: 0))
                ApiServer.ok(id)
            }
        }
        ApiServer.route("POST", "$D/userEverySkinRecord") { c -> authed(c) { _, m -> m.skins += c.json + ("createTime" to now()); ApiServer.ok() } }
        ApiServer.route("GET", "$D/faceFusion/queryTimes") { c ->
            authed(c) { _, m -> ApiServer.ok(content["fusionTimes"].asInt - m.fusions) }
        }
        ApiServer.route("POST", "$D/faceFusion") { c ->
            authed(c) { user, m ->
                val pic = c.param("pic")
                when {
                    pic.isNullOrEmpty() -> ApiServer.fail("请上传照片")
                    m.fusions >= content["fusionTimes"].asInt -> ApiServer.fail("今日换脸次数已用完")
                    else -> {
                        m.fusions++
                        m.pic = "files/fusion_${user["memberId"]}_${m.fusions}.png"
                        ApiServer.reply(c, m.pic)
                    }
                }
            }
        }
        ApiServer.route("GET", "$D/faceFusion/initFaceFusion") { c -> authed(c) { _, m -> m.pic = ""; ApiServer.reply(c, content["modelPic"].asString) } }
        ApiServer.route("GET", "$M/memberinfo/info/check/checkFillBasicQuestion") { c ->
            authed(c) { user, _ -> ApiServer.ok(AccountApi.answers[user["memberId"]]?.containsKey(c.param("questionId")!!.toInt()) == true) }
        }
        ApiServer.route("POST", "$M/member/changeCaregiverLogin") { c ->
            authed(c) { user, _ ->
                val family = UserApi.family(user)
                val caregiver = family.firstOrNull { it["caregiverUserId"] == c.param("caregiverUserId") } ?: return@authed ApiServer.fail("没有这位护理人")
                val login = caregiverLogin(c, AccountApi.account(caregiver["caregiverUserId"] as String, caregiver["name"]))
                ApiServer.ok(mapOf("channel" to 0, "headUrl" to "", "mainCaregiverUserId" to family[0]["caregiverUserId"], "memberId" to login["memberId"],
                    "nickName" to login["nickName"], "phone" to login["phone"], "userToken" to login["userToken"], "uuid" to login["memberId"]))
            }
        }
    }
}
