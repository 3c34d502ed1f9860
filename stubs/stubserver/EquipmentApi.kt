// Stand-in for the backend's endpoints behind the older device pages (BBCC-BS-UUP-DEVICE, the cashier
// BBCC-BS-CASHIER-API): the device models' old list, the use calendar and record details (over the records DeviceApi
// keeps), recharge projects, orders, pay requests and the remaining duration. Orders live in memory; the projects
// come from equipment.json. No cashier exists here, so no order is ever paid.
package stubserver

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

object EquipmentApi {
    private const val D = "/BBCC-BS-UUP-DEVICE"
    private const val PAY = "/BBCC-BS-CASHIER-API/pay/topay"
    private val content get() = ApiServer.content("equipment").asJsonObject
    private val day get() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) // a format per use: requests run on threads of their own

    class Member {
        /** billId to (project, paid). */
        val orders = mutableMapOf<String, Pair<JsonObject, Boolean>>()
        var remaining = content["remainingTime"].asLong
    }

    val members = mutableMapOf<String, Member>()

    /** The member's orders and remaining duration, made on first use. */
    fun member(id: String) = members.getOrPut(id) { Member() }

    /** The member's orders and the use records DeviceApi keeps for them (with their ids and owner). */
    private fun authed(c: ApiServer.Call, block: (Member, List<Map<*, *>>) -> Any?) = AccountApi.user(c)?.let { u ->
        val id = u["memberId"] as String
        block(member(id), DeviceApi.members[id]?.records.orEmpty().map { it + mapOf("id" to it["recordId"], "memberId" to id) })
    } ?: ApiServer.fail("登录已失效，请重新登录", "017")

    private fun Map<*, *>.day() = (this["createTime"] as String).take(10)
    private fun Map<*, *>.int(key: String) = (this[key] as? Number)?.toInt() ?: 0

    /** "2024-3-01" and "2024-03-01" alike; the app's month end "-31" rolls over as the app's own range rule does. */
    private fun date(s: String?) = SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(s!!)!!

    private fun detail(records: List<Map<*, *>>, page: Int, rows: Int): Map<String, Any?> {
        val most = records.groupBy { it.int("mainProject") }.maxByOrNull { e -> e.value.sumOf { it.int("duration") } }
        val skins = records.filter { it.int("moisture") > 0 }
        fun up(key: String) = if (skins.size < 2) 0 else skins.first().int(key) - skins.last().int(key)
        return mapOf(
            "useCount" to records.size, "useDuration" to records.sumOf { it.int("duration") },
            "mostModeName" to most?.let { content["modeNames"].asJsonObject[it.key.toString()]?.asString },
            "mostModeDuration" to (most?.value?.sumOf { it.int("duration") } ?: 0),
            "skinMoistureUp" to up("moisture"), "skinElasticityUp" to up("elasticity"),
            "userRecords" to records.drop((page - 1) * rows).take(rows).map { r ->
                mapOf("userEveryRecord" to r, "userEverySkinRecord" to (if (r.int("moisture") > 0) r + ("everyRecordId" to r["id"]) + ("todayTest" to 1) else null))
            }
        )
    }

    fun register() {
        ApiServer.route("GET", "$D/api/device") { ApiServer.ok(mapOf("seriesVOList" to ApiServer.content("device").asJsonObject["series"])) }
        ApiServer.route("GET", "$D/api/userRecord/queryCalendarRecord") { c ->
            authed(c) { _, records ->
                val from = date(c.param("startTime")); val to = date(c.param("endTime"))
                ApiServer.ok(records.filter { it.int("type").toString() == (c.param("type") ?: "1") && day.parse(it.day())!! in from..to }
                    .groupBy { it.day() }.map { (d, rs) -> mapOf("day" to d, "id" to rs.last()["id"].toString(), "isClock" to "0") })
            }
        }
        ApiServer.route("GET", "$D/api/userRecord/queryRecordDetail") { c ->
            authed(c) { _, records ->
                val type = c.param("type") ?: "1"
                val rs = records.filter { it.int("type").toString() == type && (c.param("date") == null || it.day() == day.format(date(c.param("date")))) }
                ApiServer.ok(detail(rs.reversed(), c.param("page")?.toInt() ?: 1, c.param("rows")?.toInt() ?: 7))
            }
        }
        ApiServer.route("GET", "$D/api/rechargeProject/queryAll") {
            ApiServer.ok(content["projects"].asJsonArray.filter { it.asJsonObject["enable"].asInt == 1 })
        }
        ApiServer.route("POST", "$D/api/userRecharge/addReturnPayBillId") { c ->
            authed(c) { m, _ ->
                content["projects"].asJsonArray.map { it.asJsonObject }.find { it["id"].asString == c.param("rechargeProjectId") }?.let {
                    val billId = UUID.randomUUID().toString().replace("-", "")
                    m.orders[billId] = it to false
                    ApiServer.ok(billId)
                } ?: ApiServer.fail("充值项目不存在")
            }
        }
        ApiServer.route("GET", "$D/api/userRecharge/queryRemainingDuration") { c -> authed(c) { m, _ -> ApiServer.ok(m.remaining) } }
        // The app's pay parameters: WeChat's PayReq fields as JSON, or Alipay's order string.
        ApiServer.route("GET", "$PAY/app/{billId}") { c ->
            authed(c) { m, _ ->
                val billId = c.path("billId")!!
                val (project, _) = m.orders[billId] ?: return@authed ApiServer.fail("订单不存在")
                if (c.param("paymentPluginId") == "alipayDirectPlugin") ApiServer.ok("out_trade_no=$billId&total_amount=${project["price"].asInt}&subject=${project["name"].asString}")
                else ApiServer.ok(ApiServer.gson.toJson(mapOf("appId" to "wx-stub", "partnerId" to "stub", "prepayId" to billId,
                    "packageValue" to "Sign=WXPay", "nonceStr" to billId.take(16), "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "stub")))
            }
        }
        ApiServer.route("GET", "$PAY/{clientType}/{billId}") { c ->
            authed(c) { m, _ -> m.orders[c.path("billId")]?.let { ApiServer.ok(if (it.second) "PAID" else "UNPAID") } ?: ApiServer.fail("订单不存在") }
        }
    }
}
