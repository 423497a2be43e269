// Stands in for the captcha service whose page the messenger shows when its server asks for a
// verification (messenger.CaptchaController, ui.CaptchaView): a plain page on 127.0.0.1 (a free port)
// asks to type the digits it shows; the right answer gives a one-time token, which the page hands to
// the app through the script interface CaptchaView adds (captchaBridge.verificationFinished(token)).
// The messenger server stand-in checks a token with verify(), once. A wrong answer gives a new
// challenge.
package captchaservice

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

object CaptchaService {
    private val random = SecureRandom()
    private var server: HttpServer? = null

    /** The digits each challenge shown asks for, by its id. */
    private val challenges = ConcurrentHashMap<String, String>()

    /** Tokens given for right answers and not yet checked. */
    private val tokens = ConcurrentHashMap.newKeySet<String>()

    /** The page's address; the service starts on first use. */
    @get:Synchronized
    val url: String
        get() {
            val server = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
                it.createContext("/captcha") { exchange -> answer(exchange) }
                it.start()
                server = it
            }
            return "http://127.0.0.1:${server.address.port}/captcha"
        }

    /** Whether [token] was given for a right answer; a token is good once. */
    fun verify(token: String?): Boolean = token != null && tokens.remove(token)

    private fun answer(exchange: HttpExchange) {
        val page = if (exchange.requestMethod == "POST") {
            val form = exchange.requestBody.readBytes().decodeToString().split('&').associate {
                val (key, value) = (it.split('=', limit = 2) + "")
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
            val expected = form["id"]?.let { challenges.remove(it) }
            if (expected != null && expected == form["answer"]?.trim()) {
                val token = hex(16).also { tokens += it }
                "<p>Verified.</p><script>captchaBridge.verificationFinished(\"$token\")</script>"
            } else {
                "<p>Wrong answer, try again.</p>" + challenge()
            }
        } else {
            challenge()
        }
        val bytes = ("<!-- stand-in for the captcha service -->\n<html><body>$page</body></html>").toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun challenge(): String {
        val id = hex(8)
        val digits = (1..5).joinToString("") { random.nextInt(10).toString() }
        challenges[id] = digits
        return "<form method=\"post\" action=\"/captcha\"><p>Type the number <b id=\"challenge\">$digits</b></p>" +
            "<input type=\"hidden\" name=\"id\" value=\"$id\"><input name=\"answer\"><button>Verify</button></form>"
    }

    private fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
}
