// Stand-in for the app's account server, which can't be had here: an in-process okhttp3
// MockWebServer on the loopback address. Its Dispatcher keeps real state: the verification codes it
// issues and checks, accounts (phone or e-mail with a password), tokens, social-account bindings,
// devices and fitting records per user, uploaded files and the published app version. It serves the
// paths of network.api.ApiService and api.AppApi and answers {code, msg, data}: code 0 on success,
// 400 for a refused request, 401 for a missing or wrong token; a request it fails on gets HTTP 500.
// Point the app at it with RetrofitClient.baseUrl = AccountServer().start().
package server

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import okhttp3.HttpUrl
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class AccountServer : Dispatcher() {
    private class User(val username: String, var password: String) {
        var nickname = username
        var avatar = ""
        val socials = LinkedHashMap<String, String>() // binding id -> social account
        val devices = ArrayList<JSONObject>()
        val records = ArrayList<JSONObject>()
        fun info() = JSONObject().fluentPut("username", username).fluentPut("nickname", nickname).fluentPut("avatar", avatar)
    }

    private val server = MockWebServer()
    private val random = SecureRandom()
    private val users = HashMap<String, User>()
    private val codes = HashMap<String, String>()
    private val tokens = HashMap<String, User>()
    private val socialToBind = HashMap<String, String>() // uuid -> social account awaiting a phone
    private val files = HashMap<String, ByteArray>()
    private var version: JSONObject? = null
    private var nextId = 1

    /** Starts the server on the loopback address and returns its base URL. */
    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getLoopbackAddress(), 0)
        return server.url("/").toString()
    }

    fun stop() = server.shutdown()

    /** The code last sent to an account, as its phone or mailbox would show it. */
    @Synchronized
    fun sentCode(username: String): String? = codes[username]

    /** Publishes an app version; its package is served under files/. */
    @Synchronized
    fun publishApp(versionName: String, apk: ByteArray) {
        version = JSONObject().fluentPut("versionName", versionName).fluentPut("url", store("app-$versionName.apk", apk))
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse = try {
        route(request, request.requestUrl!!)
    } catch (e: Exception) {
        MockResponse().setResponseCode(500).setBody(JSONObject().fluentPut("code", 500).fluentPut("msg", e.toString()).toJSONString())
    }

    private fun route(r: RecordedRequest, url: HttpUrl): MockResponse {
        val seg = url.pathSegments
        if (r.method == "GET" && seg.size == 2 && seg[0] == "files") {
            val bytes = files[seg[1]] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setBody(Buffer().write(bytes))
        }
        if (seg.size < 2 || seg[0] != "app") return MockResponse().setResponseCode(404)
        val call = if (r.method == "DELETE") "DELETE ${seg[1]}" else "${r.method} " + seg.drop(1).joinToString("/")
        val body = if (r.getHeader("Content-Type")?.startsWith("application/json") == true && r.bodySize > 0) {
            JSON.parseObject(r.body.readUtf8())
        } else JSONObject()
        val username = url.queryParameter("username") ?: body.getString("username") ?: ""
        when (call) {
            "GET code/register" -> return if (users.containsKey(username)) answer(400, "account already registered") else sendCode(username)
            "GET code/reset" -> return if (users.containsKey(username)) sendCode(username) else answer(400, "account not registered")
            "GET code/bind" -> return sendCode(username)
            "GET code/check" -> return if (codes.containsKey(username) && codes[username] == url.queryParameter("code")) answer(0) else answer(400, "wrong verification code")
            "POST register/check" -> return if (users.containsKey(username)) answer(400, "account already registered") else answer(0)
            "POST register" -> {
                if (users.containsKey(username)) return answer(400, "account already registered")
                if (!takeCode(username, body.getString("code"))) return answer(400, "wrong verification code")
                users[username] = User(username, body.getString("password"))
                return answer(0)
            }
            "POST login" -> {
                val user = users[username]
                if (user == null || user.password.isEmpty() || user.password != body.getString("password")) {
                    return answer(400, "wrong account or password")
                }
                return answer(0, data = JSONObject().fluentPut("token", login(user)))
            }
            "POST password/reset" -> {
                val user = users[username] ?: return answer(400, "account not registered")
                if (!takeCode(username, body.getString("code"))) return answer(400, "wrong verification code")
                user.password = body.getString("password")
                return answer(0)
            }
            "POST social/login" -> {
                val social = body.getString("code")
                if (social.isNullOrEmpty()) return answer(400, "no code")
                val user = users.values.find { social in it.socials.values }
                if (user != null) return answer(0, data = JSONObject().fluentPut("bindPhone", true).fluentPut("token", login(user)))
                val uuid = UUID.randomUUID().toString()
                socialToBind[uuid] = social
                return answer(0, data = JSONObject().fluentPut("bindPhone", false).fluentPut("uuid", uuid))
            }
            "POST social/bind" -> {
                val phone = body.getString("phone") ?: ""
                val social = socialToBind[body.getString("uuid")] ?: return answer(400, "unknown uuid")
                if (!takeCode(phone, body.getString("code"))) return answer(400, "wrong verification code")
                socialToBind.remove(body.getString("uuid"))
                val user = users.getOrPut(phone) { User(phone, "") }
                user.socials[(nextId++).toString()] = social
                return answer(0, data = JSONObject().fluentPut("token", login(user)))
            }
            "GET version" -> return version?.let { answer(0, data = it) } ?: answer(400, "no version published")
        }
        val user = tokens[r.getHeader("Authorization")?.removePrefix("Bearer ")] ?: return answer(401, "login required")
        val id = seg.getOrNull(2)
        when (call) {
            "GET user/info" -> return answer(0, data = user.info())
            "POST user/update" -> {
                body.getString("nickname")?.let { user.nickname = it }
                body.getString("avatar")?.let { user.avatar = it }
                return answer(0, data = user.info())
            }
            "POST user/cancel" -> {
                users.remove(user.username)
                tokens.values.removeAll { it === user }
                return answer(0)
            }
            "POST file/upload" -> {
                val boundary = r.getHeader("Content-Type")!!.substringAfter("boundary=")
                val part = MultipartReader(r.body, boundary).nextPart() ?: return answer(400, "no file")
                val name = Regex("filename=\"([^\"]*)\"").find(part.headers["Content-Disposition"] ?: "")?.groupValues?.get(1) ?: "file"
                return answer(0, data = store("${nextId++}-$name", part.body.readByteArray()))
            }
            "GET social/list" -> return answer(0, data = user.socials.keys.map { JSONObject().fluentPut("id", it) })
            "DELETE social" -> return if (user.socials.remove(id) != null) answer(0) else answer(400, "not bound")
            "GET device/list" -> return answer(0, data = user.devices)
            "POST device/add" -> {
                val device = user.devices.find { it.getString("mac") == body.getString("mac") }
                    ?: JSONObject().fluentPut("id", (nextId++).toString()).fluentPut("createTime", now()).also { user.devices.add(it) }
                device.putAll(body)
                return answer(0, data = device)
            }
            "DELETE device" -> return if (user.devices.removeIf { it.getString("id") == id }) answer(0) else answer(400, "no such device")
            "GET fitting/list" -> {
                val pageNum = (url.queryParameter("pageNum") ?: "0").toInt()
                val pageSize = (url.queryParameter("pageSize") ?: "10").toInt()
                val newestFirst = user.records.asReversed()
                val page = newestFirst.drop(pageNum * pageSize).take(pageSize)
                return answer(0, data = JSONObject().fluentPut("total", newestFirst.size).fluentPut("records", page))
            }
            "POST fitting/add" -> {
                val record = JSONObject().fluentPut("id", (nextId++).toString()).fluentPut("userId", user.username)
                    .fluentPut("createBy", user.username).fluentPut("createTime", now()).fluentPut("status", 0)
                record.putAll(body)
                user.records.add(record)
                return answer(0)
            }
            "DELETE fitting" -> return if (user.records.removeIf { it.getString("id") == id }) answer(0) else answer(400, "no such record")
        }
        return MockResponse().setResponseCode(404)
    }

    private fun sendCode(username: String): MockResponse {
        if (username.isEmpty()) return answer(400, "no account")
        codes[username] = (100000 + random.nextInt(900000)).toString()
        return answer(0)
    }

    private fun takeCode(username: String, code: String?): Boolean =
        code != null && codes[username] == code && codes.remove(username) != null

    private fun login(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user }

    private fun store(name: String, bytes: ByteArray): String {
        files[name] = bytes
        return server.url("/files/$name").toString()
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun answer(code: Int, msg: String = "success", data: Any? = null): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(JSONObject().fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data).toJSONString())
}
