// The messenger server stand-in's discover functions (see MessengerServer.kt) and the small web server beside
// it, which stands in for the discover home page, the mini-apps' sites and the crash-report collector:
//   discover.getConfig: the home page's address and the mini-apps' deep links, as JSON with its hash
//     (configNotModified when the client already has that hash);
//   auth.exportAppToken: a token for a mini-app's domain, for the signed-in user, kept until it expires.
// Web (HTTP on the loopback address, a free port): /discover lists the mini-apps, /apps/<id> is a mini-app
// (it greets the user its cookie's token belongs to and calls the app's JavaScript bridge), and
// /api/<project>/envelope/ takes the crash reports the app's crash SDK posts.
package messengerserver

import com.mimezo.net.schema.DataJSON
import com.mimezo.net.schema.auth.AppDeviceToken
import com.mimezo.net.schema.auth.ExportAppToken
import com.mimezo.net.schema.auth.ExportedAppToken
import com.mimezo.net.schema.discover.ConfigItem
import com.mimezo.net.schema.discover.ConfigNotModified
import com.mimezo.net.schema.discover.GetConfig
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream

fun Registry.discover() {
    on(GetConfig) { req ->
        val json = Discover.config(state)
        if (req.hash == json.hashCode()) ConfigNotModified else ConfigItem(DataJSON(json), json.hashCode())
    }
    on(ExportAppToken) { req ->
        val me = me
        val token = Discover.newToken()
        val expiresAt = now() + 3600
        synchronized(Discover.tokens) { Discover.tokens[token] = Discover.AppToken(me.id, req.app, expiresAt) }
        ExportedAppToken(AppDeviceToken(token, expiresAt), Discover.random.nextLong(), Discover.sign(me.id, req.app, token))
    }
}

object Discover {
    /** A mini-app: its page opens a chat with [chatWith] (the first account that isn't the asking user). */
    class MiniApp(val id: String, val title: String, var chatWith: Long = 0)

    class AppToken(val userId: Long, val app: String, val expiresAt: Int)

    val apps = listOf(MiniApp("notes", "Notes"), MiniApp("support", "Support"))
    val crashReports = CopyOnWriteArrayList<String>()
    val tokens = HashMap<String, AppToken>()
    val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    private var web: HttpServer? = null
    private var names: Map<Long, String> = emptyMap()

    /** The base address of the pages, on this machine: the host is the setting the app uses for the server. */
    @JvmStatic
    @Synchronized
    fun baseUrl(): String {
        val server = web ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/discover") { ex -> page(ex, home()) }
            it.createContext("/apps/") { ex -> page(ex, app(ex)) }
            it.createContext("/api/") { ex -> envelope(ex) }
            it.start()
            web = it
        }
        return "http://" + System.getProperty("mimezo.server.host", "localhost") + ":" + server.address.port
    }

    fun config(state: State): String {
        val ids = state.users.keys.sorted()
        apps.forEachIndexed { i, app -> app.chatWith = ids.getOrElse(i + 1) { ids.firstOrNull() ?: 0 } }
        names = state.users.values.associate { it.id to "${it.firstName} ${it.lastName}".trim() }
        val base = baseUrl()
        val domains = JSONObject()
        apps.forEach { domains.put(it.id, "$base/apps/${it.id}") }
        return JSONObject().put("url", "$base/discover").put("domains", domains).toString()
    }

    fun newToken(): String = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    fun sign(userId: Long, app: String, token: String): String =
        MessageDigest.getInstance("SHA-256").digest(secret + "$userId:$app:$token".toByteArray())
            .joinToString("") { "%02x".format(it) }

    private fun home(): String = "<h1>Discover</h1><ul>" +
        apps.joinToString("") { "<li><a href=\"${baseUrl()}/apps/${it.id}\">${it.title}</a></li>" } + "</ul>"

    private fun app(ex: HttpExchange): String {
        val app = apps.find { ex.requestURI.path.removePrefix("/apps/").trimEnd('/') == it.id } ?: return ""
        val user = userOf(ex.requestHeaders.getFirst("Cookie"))
        return "<h1>${app.title}</h1><p>${user?.let { "Hello, " + (names[it] ?: it) } ?: "Not signed in"}</p>" +
            "<button onclick=\"twAndroid.openChat('${app.chatWith}')\">Chat</button>" +
            "<button onclick=\"twAndroid.closeApp()\">Close</button>"
    }

    /** The user of the token in the app's cookie (base64 JSON with userToken "signature:key:token:expiresAt"). */
    private fun userOf(cookie: String?): Long? {
        val value = cookie?.split(';')?.map { it.trim() }?.find { it.startsWith("lanlerex=") }?.removePrefix("lanlerex=")
            ?: return null
        val fields = runCatching { JSONObject(String(Base64.getDecoder().decode(value))).getString("userToken") }
            .getOrNull()?.split(':') ?: return null
        if (fields.size != 4) return null
        val token = synchronized(tokens) { tokens[fields[2]] } ?: return null
        return token.userId.takeIf { token.expiresAt > now() && sign(it, token.app, fields[2]) == fields[0] }
    }

    private fun page(ex: HttpExchange, body: String) {
        val bytes = "<html><body>$body</body></html>".toByteArray()
        ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        ex.sendResponseHeaders(if (body.isEmpty()) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A crash report: the SDK's envelope (gzip or plain), kept as text. */
    private fun envelope(ex: HttpExchange) {
        val input = if (ex.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(ex.requestBody) else ex.requestBody
        crashReports += input.use { String(it.readBytes()) }
        val answer = "{\"id\":\"${newToken()}\"}".toByteArray()
        ex.sendResponseHeaders(200, answer.size.toLong())
        ex.responseBody.use { it.write(answer) }
    }
}
