// Stand-in for the app's API server, on 127.0.0.1, keeping all in memory.
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import data.UserInfoEntity
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class ApiServer {
    val codes = ConcurrentHashMap<String, String>()
    private val users = mutableMapOf<Int?, UserInfoEntity>()
    private val devices = mutableMapOf<Any?, Int>()
    private var lastId = 0
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { it.answer() }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    private fun HttpExchange.answer() {
        val query = Gson().fromJson(requestBody.reader(), Map::class.java)
        val udi = query["udi"]
        val phone = query["phone"] as String?
        val openId = query["open_id"] as String?
        val codeSent = phone != null && query["code"] == codes[phone]
        val own = users[devices[udi]]
        val session = users[requestHeaders.getFirst("Cookie")?.substringAfter("user=")?.toIntOrNull()]
        fun save(user: UserInfoEntity) = user.also { users[it.id] = it; devices[udi] = it.id }
        fun login(phone: String?, openId: String?) = save(users.values.find {
            phone != null && it.phone == phone || openId != null && it.open_id == openId
        } ?: UserInfoEntity(++lastId, phone, openId))
        val user = when (requestURI.path.removePrefix("/common/")) {
            "send_code_check" -> {
                codes[phone!!] = "${(1000..9999).random()}"
                println("SMS to $phone: ${codes[phone]}")
                return sendResponseHeaders(200, -1)
            }
            "login/phone" -> if (codeSent) login(phone, null) else null
            "login/wx" -> login(null, openId)
            "login/temp" -> own ?: login(null, null)
            "bind/phone" -> if (codeSent) own?.copy(phone = phone)?.let(::save) else null
            "bind/wx" -> own?.copy(open_id = openId)?.let(::save)
            "user" -> session
            "user/delete" -> session?.also { users.remove(it.id) }
            else -> null
        } ?: return sendResponseHeaders(400, -1)
        responseHeaders.add("Set-Cookie", "user=${user.id}; Path=/")
        sendResponseHeaders(200, 0)
        responseBody.writer().use { Gson().toJson(user, it) }
    }
}
