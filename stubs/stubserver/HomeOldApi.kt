// Stand-in for the backend's endpoints that only the older home screens (NetUtils on module_home.constant.Constant
// paths) call and HomeApi does not serve: vitality ("blood") additions, yesterday's diet, the saved breast shape,
// the last-period edit. Each member's records live in memory.
package stubserver

object HomeOldApi {
    private const val C = "/BBCC-BS-UUP-COMMON"
    /** Vitality additions, by member id. */
    val active = mutableMapOf<String, Int>()

    private fun authed(c: ApiServer.Call, block: (MutableMap<String, Any?>) -> Any?) =
        AccountApi.user(c)?.let(block) ?: ApiServer.fail("登录已失效，请重新登录", "017")

    fun register() {
        ApiServer.route("POST", "$C/myproject/activeadd") { c ->
            authed(c) { ApiServer.ok(active.merge(it["memberId"] as String, 1, Int::plus)) }
        }
        // The server keeps today's records only, so no member has a diet recorded yesterday.
        ApiServer.route("GET", "$C/diet/yesterday/{categoryId}") { c ->
            authed(c) { ApiServer.ok(ApiServer.content("home").asJsonObject["dietQuestion"]) }
        }
        ApiServer.route("GET", "$C/api/underwear/getBreastShape") { c ->
            authed(c) { ApiServer.ok(HomeApi.members[c.param("memberId")]?.breastShape, "获取成功") }
        }
        ApiServer.route("POST", "/BBCC-BS-MEMBER-BASE/memberinfo/info/updated/lastperiod") { c ->
            authed(c) { it["lastPeriod"] = c.param("lastPeriod"); ApiServer.ok() }
        }
    }
}
