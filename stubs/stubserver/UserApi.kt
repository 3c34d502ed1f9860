// Stand-in for the backend's "me" endpoints: member center, profile edits, caregivers, switches, password change
// and contact info (BBCC-BS-MEMBER-BASE); the me page, device summary and health uploads (BBCC-BS-UUP-DEVICE).
// Each member's caregivers, switches and uploads live in memory; ranks, curves, tips and contact come from user.json.
package stubserver

import com.google.gson.JsonObject

object UserApi {
    private const val M = "/BBCC-BS-MEMBER-BASE"
    private const val D = "/BBCC-BS-UUP-DEVICE"
    private val content get() = ApiServer.content("user").asJsonObject
    val caregivers = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    val switches = mutableMapOf<String, MutableMap<String, Int>>()
    /** Health records posted, by member and kind (the last path segment before /v2). */
    val uploads = mutableMapOf<String, MutableList<Pair<String, Map<*, *>>>>()
    private var nextId = 1

    private fun authed(c: ApiServer.Call, block: (MutableMap<String, Any?>) -> Any?) =
        AccountApi.user(c)?.let(block) ?: ApiServer.fail("登录已失效，请重新登录", "017")

    private fun id(user: Map<String, Any?>) = user["memberId"] as String

    /** The member's caregivers; the member is the first (role 0, never deleted). */
    private fun family(user: Map<String, Any?>) = caregivers.getOrPut(id(user)) {
        mutableListOf((user + mapOf("id" to "${nextId++}", "caregiverRole" to 0, "caregiverUserId" to id(user), "name" to user["nickName"])).toMutableMap())
    }

    private fun page(user: Map<String, Any?>): JsonObject = content["page"].asJsonObject.deepCopy().apply {
        val answered = AccountApi.answers[id(user)]?.size ?: 0
        add("dataProgressVO", ApiServer.gson.toJsonTree(mapOf("progress" to "${answered * 100 / 8}%", "status" to if (answered == 8) 1 else 0)))
        val mine = uploads[id(user)].orEmpty()
        addProperty("isHavewHealthData", if (mine.isEmpty()) 0 else 1)
        mine.lastOrNull { it.first == "userBloodPressure" || it.first == "addMulRecord" }?.second?.let { p ->
            get("userBloodPressureVO").asJsonObject.apply {
                addProperty("min", (p["min"] ?: p["pressureMin"]).toString().toFloat())
                addProperty("max", (p["max"] ?: p["pressureMax"]).toString().toFloat())
                addProperty("useDate", p["createTime"].toString())
            }
        }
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
        ApiServer.route("GET", "$M/api/userCaregiver/findAll") { c -> authed(c) { ApiServer.ok(family(it)) } }
        ApiServer.route("POST", "$M/api/userCaregiver") { c ->
            authed(c) { user ->
                val list = family(user)
                if (list.size >= 5) ApiServer.fail("每个账号最多可添加5个护理人")
                else "${nextId++}".let {
                    list += mutableMapOf("id" to it, "caregiverUserId" to "c$it", "memberId" to id(user), "caregiverRole" to c.param("caregiverRole")!!.toInt(), "name" to c.param("name"))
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
        ApiServer.route("GET", "$D/api/userRecord/querySeriesStaInfo") { c -> authed(c) { ApiServer.ok(content["device"]) } }
        for (kind in listOf("userStep", "userSleep", "userHeartRate", "userBloodOxygen", "userBloodPressure", "addMulRecord")) {
            ApiServer.route("POST", "$D/api/" + (if (kind == "addMulRecord") "userRecord/$kind" else "$kind/v2")) { c ->
                authed(c) { user -> uploads.getOrPut(id(user)) { mutableListOf() } += kind to c.json; ApiServer.ok() }
            }
        }
    }
}
