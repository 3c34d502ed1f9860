// Stand-in for the backend's endpoints that only the older home screens' NetUtils requests call
// (module_home.constant.Constant paths not served elsewhere): each member's vitality ("blood") additions.
package stubserver

object HomeOldApi {
    private const val C = "/BBCC-BS-UUP-COMMON"
    /** Vitality additions, by the caller's token. */
    val active = mutableMapOf<String, Int>()

    fun register() {
        ApiServer.route("POST", "$C/myproject/activeadd") { c ->
            c.header("Authorization")?.takeIf { it.isNotEmpty() }?.let { ApiServer.ok(active.merge(it, 1, Int::plus)) }
                ?: ApiServer.fail("登录已失效，请重新登录", "017")
        }
    }
}
