// Stand-in for the backend's account service (BBCC-BS-MEMBER-BASE): SMS / mail / image codes, the ways to log in,
// tokens, user info and config, the profile questions; and for WeChat's code-for-token exchange. Users live in
// memory, seeded from account.json (passwords kept as the md5 the app sends).
package stubserver

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.gson.GsonBuilder
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.UUID

object AccountApi {
    private const val M = "/BBCC-BS-MEMBER-BASE"
    private val content get() = ApiServer.content("account").asJsonObject
    private val fields = listOf("sex", "birthDay", "height", "weight", "upBust", "lastPeriod", "periodError", "waist")
    val users = mutableListOf<MutableMap<String, Any?>>()
    val passwords = mutableMapOf<String, String>()
    val answers = mutableMapOf<String, MutableMap<Int, String>>()
    /** Codes sent by SMS or mail, by phone or address; image codes shown, by phone. */
    val codes = mutableMapOf<String, String>()
    val imageCodes = mutableMapOf<String, String>()
    private val sent = mutableMapOf<String, Int>()
    private val tokens = mutableMapOf<String, String>()
    private val wxTokens = mutableMapOf<String, String>()
    val views = mutableListOf<String>()
    private val nulls = GsonBuilder().serializeNulls().create()
    private var nextId = 90000100L

    fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun send(key: String): String {
        codes[key] = (1000..9999).random().toString()
        sent[key] = (sent[key] ?: 0) + 1
        return "验证码已发送"
    }

    /** From the third code to the same phone or address on, an image code comes first. */
    private fun needsImage(key: String) = (sent[key] ?: 0) >= 2

    private fun imageOk(key: String, code: String?) = code != null && imageCodes.remove(key) == code

    private fun codeOk(key: String?, code: String?) = code != null && codes[key] == code && codes.remove(key) != null

    private fun byPhone(phone: String?) = users.find { it["phone"] == phone }

    private fun newUser(phone: String?, email: String = "") = mutableMapOf<String, Any?>(
        "memberId" to (nextId++).toString(), "phone" to phone, "email" to email,
        "nickName" to "用户" + (phone ?: email).takeLast(4), "sex" to 0
    ).also { users += it }

    private fun answer(user: MutableMap<String, Any?>, q: Int, a: String) {
        answers.getOrPut(user["memberId"] as String) { mutableMapOf() }[q] = a
        user[fields[q]] = a.toIntOrNull() ?: a
    }

    /** A user as the app gets it, with the remaining duration EquipmentApi keeps for the member. */
    private fun userResponse(user: Map<String, Any?>) = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(nulls.toJson(ApiServer.ok(user + ("remainingTime" to EquipmentApi.member(user["memberId"] as String).remaining))))

    private fun login(user: MutableMap<String, Any?>): MockResponse {
        val token = UUID.randomUUID().toString()
        tokens[token] = user["memberId"] as String
        return userResponse(user + ("userToken" to token))
    }

    /** The account of this id, made on first use with the name given (a caregiver's: her id is her phone and password). */
    fun account(id: String, name: Any?) = users.find { it["memberId"] == id }
        ?: mutableMapOf<String, Any?>("memberId" to id, "phone" to id, "email" to "", "nickName" to name, "sex" to 0).also { users += it; passwords[id] = md5(id) }

    /** The user a request's token belongs to, if any. */
    fun user(call: ApiServer.Call) = tokens[call.header("Authorization")]?.let { id -> users.find { it["memberId"] == id } }

    private fun authed(call: ApiServer.Call, block: (MutableMap<String, Any?>) -> Any?) =
        user(call)?.let(block) ?: ApiServer.fail("登录已失效，请重新登录", "017")

    private fun row(id: Int, text: String, mark: Int, nextId: Int = id + 1, state: Int = 0, isEnd: Int = 0) =
        mapOf("desc" to text, "id" to id, "nextId" to nextId, "question" to text, "sort" to id, "mark" to mark, "state" to state, "isEnd" to isEnd)

    private fun question(id: Int) = content["questions"].asJsonArray[id].asString

    private fun image(code: String): MockResponse {
        val bitmap = Bitmap.createBitmap(160, 60, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawText(code, 20f, 44f, Paint().apply { textSize = 40f; color = Color.DKGRAY; isAntiAlias = true })
        }
        val out = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(out.toByteArray()))
    }

    fun register() {
        content["users"].asJsonArray.map { it.asJsonObject }.forEach { o ->
            val user = mutableMapOf<String, Any?>("phone" to null, "email" to "")
            o.entrySet().filter { it.key != "passWord" && it.key != "answers" }
                .forEach { (k, v) -> user[k] = if (v.asJsonPrimitive.isNumber) v.asInt else v.asString }
            users += user
            passwords[user["memberId"] as String] = md5(o["passWord"].asString)
            o["answers"]?.asJsonObject?.entrySet()?.forEach { (q, a) -> answer(user, q.toInt(), a.asString) }
        }

        ApiServer.route("GET", "$M/member/phonecode/list") { c ->
            ApiServer.ok(content["phoneCodes"].asJsonArray.filter { c.param("isContainChina") == "1" || it.asJsonObject["areaCode"].asString != "86" })
        }
        ApiServer.route("POST", "$M/member/aliyun/quickLogin") { ApiServer.fail("本机号码认证失败，请使用其他方式登录") }
        ApiServer.route("GET", "$M/code/getCode/{phone}") { c -> ApiServer.ok(needsImage(c.path("phone")!!)) }
        ApiServer.route("GET", "$M/code/getValidateCode") { c ->
            image((1000..9999).random().toString().also { imageCodes[c.param("phone")!!] = it })
        }
        ApiServer.route("POST", "$M/code/checkVerifyCode") { c ->
            val phone = c.param("phone")!!
            if (imageOk(phone, c.param("verifyCode"))) ApiServer.ok(true, send(phone)) else ApiServer.fail("图形验证码错误")
        }
        ApiServer.route("POST", "$M/code/sendSMSCode") { c ->
            val phone = c.param("phone")!!
            if (needsImage(phone)) ApiServer.fail("请先输入图形验证码", "023") else ApiServer.ok(send(phone))
        }
        ApiServer.route("POST", "$M/code/sendOverseasCode") { c ->
            val phone = c.param("phone")!!
            if (needsImage(phone) && !imageOk(phone, c.param("verifyCode"))) ApiServer.fail("Please enter the image code", "023")
            else ApiServer.ok(send(phone))
        }
        ApiServer.route("POST", "$M/code/sendOverseasEmail") { c ->
            val email = c.param("email")!!
            if (needsImage(email)) ApiServer.fail("Please enter the image code", "023") else ApiServer.ok(send(email))
        }
        for (path in listOf("$M/member/phonelogin", "$M/member/overseaslogin")) ApiServer.route("POST", path) { c ->
            val phone = c.param("phone")!!
            if (codeOk(phone, c.param("verifyCode"))) login(byPhone(phone) ?: newUser(phone)) else ApiServer.fail("验证码错误")
        }
        for (path in listOf("$M/member/login", "$M/member/overseas/passwordlogin")) ApiServer.route("POST", path) { c ->
            val user = byPhone(c.param("phone"))
            if (user != null && passwords[user["memberId"]] == c.param("passWord")) login(user) else ApiServer.fail("账号或密码错误")
        }
        ApiServer.route("POST", "$M/member/overseas/emailCodeLogin") { c ->
            val email = c.param("email")!!
            if (codeOk(email, c.param("verifyCode"))) login(users.find { it["email"] == email } ?: newUser(null, email))
            else ApiServer.fail("Verification code error")
        }
        ApiServer.route("POST", "$M/member/overseas/emailPasswordlogin") { c ->
            val user = users.find { it["email"] == c.param("email") }
            if (user != null && passwords[user["memberId"]] == c.param("passWord")) login(user) else ApiServer.fail("Wrong email or password")
        }
        ApiServer.route("POST", "$M/member/wxlogin") { c ->
            val openId = c.param("wxOpenId")
            val phone = c.param("phone")
            when {
                openId == null || wxTokens[c.param("accessToken")] != openId -> ApiServer.fail("微信授权失败")
                users.any { it["weixinOpenId"] == openId } -> login(users.first { it["weixinOpenId"] == openId })
                phone.isNullOrEmpty() -> ApiServer.fail("请绑定手机号", "021")
                !codeOk(phone, c.param("verifyCode")) -> ApiServer.fail("验证码错误")
                else -> login((byPhone(phone) ?: newUser(phone)).apply { this["weixinOpenId"] = openId })
            }
        }
        // Here appid, secret and grant_type are ignored, and a code can be used again, giving the
        // same openid each time, while WeChat's endpoint checks the app's credentials and accepts
        // each code only once.
        ApiServer.route("GET", "/sns/oauth2/access_token") { c ->
            val token = UUID.randomUUID().toString()
            wxTokens[token] = "o" + md5(c.param("code")!!).take(24)
            mapOf("access_token" to token, "openid" to wxTokens[token], "expires_in" to 7200)
        }
        ApiServer.route("GET", "$M/member/refreshToken") { c -> authed(c) { login(it) } }
        ApiServer.route("GET", "$M/memberinfo/info") { c -> authed(c) { userResponse(it) } }
        ApiServer.route("GET", "$M/memberinfo/info/behavior") { c ->
            authed(c) { ApiServer.ok(mapOf("memberId" to (it["memberId"] as String).toLong())) }
        }
        ApiServer.route("GET", "$M/memberinfo/info/check/basic") { c ->
            authed(c) { if (answers[it["memberId"]]?.size == fields.size) ApiServer.ok(true) else ApiServer.fail("基础资料未完善", "200", false) }
        }
        ApiServer.route("GET", "$M/memberinfo/info/basicquestion/list") { c ->
            authed(c) {
                val id = c.param("id")!!.toInt()
                ApiServer.ok(if (id < 0) content["greeting"].asJsonArray.map { g -> row(-1, g.asString, 1, 0) } else listOf(row(id, question(id), 1)))
            }
        }
        ApiServer.route("GET", "$M/memberinfo/info/basicquestion/answerlist") { c ->
            authed(c) { user ->
                ApiServer.ok(answers[UserApi.profile(c, user)["memberId"]].orEmpty().toSortedMap().flatMap { (q, a) -> listOf(row(q, question(q), 1), row(q, a, 2)) })
            }
        }
        ApiServer.route("POST", "$M/memberinfo/info/basicquestion/answer") { c ->
            authed(c) { member ->
                val user = UserApi.profile(c, member)
                answer(user, c.param("questionId")!!.toInt(), c.param("answer")!!)
                val next = fields.indices.firstOrNull { it !in answers[user["memberId"]]!! }
                val height = (user["height"] as? Int)?.div(100.0)
                val bmi = (user["weight"] as? Int)?.takeIf { c.param("questionId") == "3" && height != null }?.div(height!! * height)
                val state = bmi?.let { if (it < 18.5) 1 else if (it < 24) 2 else 3 } ?: 0
                val text = if (next == null) content["end"].asString
                    else if (state > 0) content["bmiReplies"].asJsonArray[state - 1].asString else content["reply"].asString
                ApiServer.ok(listOf(row(-1, text, 1, next ?: fields.size, state, if (next == null) 1 else 0)))
            }
        }
        ApiServer.route("POST", "/BBCC-BS-UUP-COMMON/api/beautifulchest/addView/{id}") { c ->
            authed(c) { views += c.path("id")!!; ApiServer.ok() }
        }
    }
}
