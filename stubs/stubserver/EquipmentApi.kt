// Stand-in for the backend's endpoints behind the older device pages (BBCC-BS-UUP-DEVICE, the cashier
// BBCC-BS-CASHIER-API): the device models, the use calendar and record details, my devices (list, rename, delete,
// who has bound a MAC), recharge projects, orders, pay requests and the remaining duration. Each member's devices,
// records and orders live in memory, seeded from equipment.json. No cashier exists here, so no order is ever paid.
package stubserver

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object EquipmentApi {
    private const val D = "/BBCC-BS-UUP-DEVICE"
    private const val PAY = "/BBCC-BS-CASHIER-API/pay/topay"
    private val content get() = ApiServer.content("equipment").asJsonObject
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private var nextId = 5000L

    class Member(val id: String) {
        val devices = mutableListOf<MutableMap<String, Any?>>()
        val records = mutableListOf<Map<String, Any?>>()
        /** billId to (project, paid). */
        val orders = mutableMapOf<String, Pair<JsonObject, Boolean>>()
        var remaining = 0L
    }

    val members = mutableMapOf<String, Member>()

    private fun seed(id: String) = Member(id).apply {
        remaining = content["remainingTime"].asLong
        content["devices"].asJsonArray.forEach { d -> addDevice(this, d.asJsonObject.entrySet().associate { it.key to it.value.asString }) }
        content["records"].asJsonArray.map { it.asJsonObject }.forEach { r ->
            val at = Date(System.currentTimeMillis() - r["daysAgo"].asLong * 86_400_000)
            records += r.entrySet().filter { it.key != "daysAgo" }.associate { it.key to it.value.asInt } +
                mapOf("id" to nextId++, "memberId" to id, "createTime" to time.format(at))
        }
    }

    fun addDevice(m: Member, d: Map<String, String?>) {
        if (m.devices.none { it["macAddr"] == d["macAddr"] }) m.devices += mutableMapOf(
            "id" to nextId++, "memberId" to m.id, "macAddr" to d["macAddr"], "deviceModel" to d["deviceModel"],
            "deviceName" to (d["deviceName"] ?: d["deviceModel"]), "name" to d["name"], "nickName" to "", "isBlack" to 0,
            "userPhone" to m.id, "createTime" to time.format(Date()), "updateTime" to time.format(Date())
        )
    }

    private fun authed(c: ApiServer.Call, block: (Member) -> Any?) =
        AccountApi.user(c)?.let { u -> block(members.getOrPut(u["memberId"] as String) { seed(u["memberId"] as String) }) }
            ?: ApiServer.fail("登录已失效，请重新登录", "017")

    private fun Map<String, Any?>.day() = (this["createTime"] as String).take(10)

    /** "2024-3-01" and "2024-03-01" alike; the app's month end "-31" rolls over as the app's own range rule does. */
    private fun date(s: String?) = SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(s!!)!!

    private fun detail(records: List<Map<String, Any?>>, page: Int, rows: Int): Map<String, Any?> {
        val names = content["modeNames"].asJsonObject
        val most = records.groupBy { it["mainProject"] }.maxByOrNull { e -> e.value.sumOf { it["duration"] as Int } }
        val skins = records.filter { (it["moisture"] as Int) > 0 }
        fun up(key: String) = if (skins.size < 2) 0 else skins.first()[key] as Int - skins.last()[key] as Int
        return mapOf(
            "useCount" to records.size, "useDuration" to records.sumOf { it["duration"] as Int },
            "mostModeName" to most?.key?.let { names[it.toString()]?.asString }, "mostModeDuration" to (most?.value?.sumOf { it["duration"] as Int } ?: 0),
            "skinMoistureUp" to up("moisture"), "skinElasticityUp" to up("elasticity"),
            "userRecords" to records.drop((page - 1) * rows).take(rows).map { r ->
                mapOf("userEveryRecord" to r, "userEverySkinRecord" to (if ((r["moisture"] as Int) > 0) r + ("everyRecordId" to r["id"]) + ("todayTest" to 1) else null))
            }
        )
    }

    fun register() {
        ApiServer.route("GET", "$D/api/userRecord/queryCalendarRecord") { c ->
            authed(c) { m ->
                val from = date(c.param("startTime")); val to = date(c.param("endTime"))
                ApiServer.ok(m.records.filter { it["type"].toString() == (c.param("type") ?: "1") && day.parse(it.day())!! in from..to }
                    .groupBy { it.day() }.map { (d, rs) ->
                        mapOf("day" to d, "id" to rs.last()["id"].toString(), "isClock" to (if (rs.any { it["isClock"] == 1 }) "1" else "0"))
                    })
            }
        }
        ApiServer.route("GET", "$D/api/userRecord/queryRecordDetail") { c ->
            authed(c) { m ->
                val type = c.param("type") ?: "1"
                val records = m.records.filter { it["type"].toString() == type && (c.param("date") == null || it.day() == day.format(date(c.param("date")))) }
                    .sortedByDescending { it["createTime"] as String }
                ApiServer.ok(detail(records, c.param("page")?.toInt() ?: 1, c.param("rows")?.toInt() ?: 7))
            }
        }
        ApiServer.route("GET", "$D/api/device") { ApiServer.ok(mapOf("seriesVOList" to content["series"], "deviceUserVOList" to null)) }
        // A device someone else has bound; none (null) leaves it free to connect.
        ApiServer.route("GET", "$D/api/deviceHome/queryByMacAddr") { c ->
            authed(c) { m -> ApiServer.ok(members.values.filter { it !== m }.flatMap { it.devices }.find { it["macAddr"] == c.param("macAddr") }) }
        }
        ApiServer.route("GET", "$D/api/deviceHome/queryMyAllDevice") { c -> authed(c) { ApiServer.ok(it.devices) } }
        ApiServer.route("PUT", "$D/api/deviceHome/updateDeviceName") { c ->
            authed(c) { m ->
                m.devices.find { it["id"].toString() == c.param("id") }?.let { it["name"] = c.param("name"); ApiServer.ok() } ?: ApiServer.fail("设备不存在")
            }
        }
        ApiServer.route("DELETE", "$D/api/deviceHome/deleteDevice/{id}") { c ->
            authed(c) { m -> if (m.devices.removeIf { it["id"].toString() == c.path("id") }) ApiServer.ok() else ApiServer.fail("设备不存在") }
        }
        ApiServer.route("GET", "$D/api/rechargeProject/queryAll") { c ->
            ApiServer.ok(content["projects"].asJsonArray.filter { it.asJsonObject["enable"].asInt == 1 })
        }
        ApiServer.route("POST", "$D/api/userRecharge/addReturnPayBillId") { c ->
            authed(c) { m ->
                content["projects"].asJsonArray.map { it.asJsonObject }.find { it["id"].asString == c.param("rechargeProjectId") }?.let {
                    val billId = UUID.randomUUID().toString().replace("-", "")
                    m.orders[billId] = it to false
                    ApiServer.ok(billId)
                } ?: ApiServer.fail("充值项目不存在")
            }
        }
        ApiServer.route("GET", "$D/api/userRecharge/queryRemainingDuration") { c -> authed(c) { ApiServer.ok(it.remaining) } }
        // The app's pay parameters: WeChat's PayReq fields as JSON, or Alipay's order string.
        ApiServer.route("GET", "$PAY/app/{billId}") { c ->
            authed(c) { m ->
                val billId = c.path("billId")!!
                val (project, _) = m.orders[billId] ?: return@authed ApiServer.fail("订单不存在")
                if (c.param("paymentPluginId") == "alipayDirectPlugin") ApiServer.ok("out_trade_no=$billId&total_amount=${project["price"].asInt}&subject=${project["name"].asString}")
                else ApiServer.ok(ApiServer.gson.toJson(mapOf("appId" to "wx-stub", "partnerId" to "stub", "prepayId" to billId,
                    "packageValue" to "Sign=WXPay", "nonceStr" to billId.take(16), "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "stub")))
            }
        }
        ApiServer.route("GET", "$PAY/{clientType}/{billId}") { c ->
            authed(c) { m -> m.orders[c.path("billId")]?.let { ApiServer.ok(if (it.second) "PAID" else "UNPAID") } ?: ApiServer.fail("订单不存在") }
        }
    }
}
