// Stands in for the news module's backend (the MessagePack API behind ae.lanlerex.news.data.api):
// an HTTPS server on localhost that keeps media, topics, news, users' subscriptions, filters and
// views in memory and answers the paths and fields the API services use.
package newsbackend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import localtls.LocalTls
import org.msgpack.core.MessageBufferPacker
import org.msgpack.core.MessagePack
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

class NewsBackend private constructor(private val server: HttpsServer) {

    class Media(val id: String, val name: String, var subscribers: Int, val url: String, val description: String = "")
    class Topic(val id: String, val name: String, var subscribers: Int)
    class News(
        val pk: Int, val mediaId: String, val topicId: String?, val title: String,
        val description: String, val content: String, val url: String, val publishedAt: Long, var views: Int = 0
    )
    class Filter(val pk: Int, val name: String, val userId: String, val media: List<String>, val topics: List<String>)
    class User(val id: String) {
        val media = linkedSetOf<String>()
        val topics = linkedSetOf<String>()
    }

    val media = mutableListOf<Media>()
    val topics = mutableListOf<Topic>()
    val news = mutableListOf<News>()
    val users = linkedMapOf<String, User>()
    val filters = linkedMapOf<Int, Filter>()
    private val nextFilterPk = AtomicInteger(1)

    /** Paths (relative to [baseUrl]) answered with this status instead of their content, e.g. for error states. */
    val failing = mutableMapOf<String, Int>()

    /** Every request as "METHOD path?query", in order. */
    val requests = mutableListOf<String>()

    /** What the host hands to the module: ends with '/', the API paths are joined to it. */
    val baseUrl: String get() = "https://localhost:${server.address.port}/news/api/"

    fun user(id: String) = synchronized(this) { users.getOrPut(id) { User(id) } }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix(PREFIX)
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        synchronized(this) { requests += "${exchange.requestMethod} $path" + (exchange.requestURI.rawQuery?.let { "?$it" } ?: "") }
        val status = failing[path]
        val (code, bytes) = if (status != null) status to emptyBody() else try {
            synchronized(this) { route(exchange.requestMethod, path.split('/').filter { it.isNotEmpty() }, query, body) }
        } catch (e: NoSuchElementException) {
            404 to emptyBody()
        }
        if (code == 204) {
            exchange.sendResponseHeaders(204, -1)
        } else {
            exchange.responseHeaders.add("Content-Type", "application/msgpack")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }

    private fun route(method: String, p: List<String>, q: Map<String, String>, body: String): Pair<Int, ByteArray> = when {
        method == "POST" && p == listOf("backenduser") -> {
            user(Regex("\"backend_id\"\\s*:\\s*\"([^\"]*)\"").find(body)!!.groupValues[1])
            200 to emptyBody()
        }
        method == "GET" && p.size == 3 && p[0] == "backenduser" -> userGet(user(p[1]), p[2], q)
        method == "GET" && p.size == 5 && p[0] == "backenduser" && p[2] in setOf("subscribe", "unsubscribe") -> {
            subscribe(user(p[1]), p[2] == "subscribe", p[3], p[4])
            200 to emptyBody()
        }
        method == "GET" && p == listOf("media") -> 200 to mediaList(q)
        method == "GET" && p == listOf("topic") -> 200 to topicList(q)
        method == "GET" && p.size == 3 && p[2] == "get_news" && p[0] == "media" ->
            200 to page(q, news.filter { it.mediaId == p[1] }.sortedByDescending { it.publishedAt }) { packNewsItem(it) }
        method == "GET" && p.size == 3 && p[2] == "get_news" && p[0] == "topic" ->
            200 to page(q, news.filter { it.topicId == p[1] }.sortedByDescending { it.publishedAt }) { packNewsItem(it) }
        method == "GET" && p.size == 3 && p[0] == "news" && p[2] == "set_view" -> {
            news.first { it.pk.toString() == p[1] }.views++
            200 to emptyBody()
        }
        method == "POST" && p == listOf("filter") -> 200 to newFilter(body)
        method == "DELETE" && p.size == 2 && p[0] == "filter" -> {
            filters.remove(p[1].toInt()) ?: throw NoSuchElementException()
            204 to ByteArray(0)
        }
        else -> throw NoSuchElementException()
    }

    private fun userGet(user: User, what: String, q: Map<String, String>): Pair<Int, ByteArray> = when (what) {
        "get_feed" -> {
            val filter = q["filter"]?.let { filters[it.toIntOrNull()] ?: throw NoSuchElementException() }
            val media = filter?.media ?: user.media
            val topics = filter?.topics ?: user.topics
            200 to feed(q, news.filter { it.mediaId in media || it.topicId in topics })
        }
        "recommended_media_feed" -> 200 to feed(q, news.filter { it.mediaId !in user.media })
        "recommended_topic_feed" -> 200 to feed(q, news.filter { it.topicId != null && it.topicId !in user.topics })
        "recommended_media" -> 200 to page(q, media.filter { it.id !in user.media }) { packMedia(it) }
        "recommended_topics" -> 200 to page(q, topics.filter { it.id !in user.topics }) { packTopic(it) }
        "get_favourite_media" -> 200 to pack { packArrayHeader(user.media.size); user.media.forEach { id -> packMedia(media.first { it.id == id }) } }
        "get_favourite_topics" -> 200 to pack { packArrayHeader(user.topics.size); user.topics.forEach { id -> packTopic(topics.first { it.id == id }) } }
        "get_favourite_all" -> 200 to pack {
            packMapHeader(2)
            packString("topics"); packArrayHeader(user.topics.size); user.topics.forEach { id -> packTopic(topics.first { it.id == id }) }
            packString("media"); packArrayHeader(user.media.size); user.media.forEach { id -> packMedia(media.first { it.id == id }) }
        }
        "get_filters" -> 200 to page(q, filters.values.filter { it.userId == user.id }) { f ->
            packMapHeader(4)
            packString("pk"); packInt(f.pk)
            packString("name"); packString(f.name)
            packString("created"); packLong(0)
            packString("last_updated"); packLong(0)
        }
        else -> throw NoSuchElementException()
    }

    private fun subscribe(user: User, on: Boolean, type: String, id: String) {
        val (set, counter) = when (type) {
            "media" -> user.media to media.first { it.id == id }.let { m -> { d: Int -> m.subscribers += d } }
            "topic" -> user.topics to topics.first { it.id == id }.let { t -> { d: Int -> t.subscribers += d } }
            else -> throw NoSuchElementException()
        }
        if (if (on) set.add(id) else set.remove(id)) counter(if (on) 1 else -1)
    }

    private fun newFilter(body: String): ByteArray {
        fun ids(key: String) = Regex("\"$key\"\\s*:\\s*\\[([^\\]]*)]").find(body)!!.groupValues[1]
            .split(',').map { it.trim().trim('"') }.filter { it.isNotEmpty() }
        val name = Regex("\"name\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(body)!!.groupValues[1].replace("\\\"", "\"").replace("\\\\", "\\")
        val userId = Regex("\"user_f\"\\s*:\\s*\"([^\"]*)\"").find(body)!!.groupValues[1]
        val filter = Filter(nextFilterPk.getAndIncrement(), name, userId, ids("chosen_media"), ids("chosen_topics"))
        filters[filter.pk] = filter
        return pack {
            packMapHeader(3)
            packString("pk"); packLong(filter.pk.toLong())
            packString("name"); packString(filter.name)
            packString("user_f"); packLong(userId.toLong())
        }
    }

    private fun mediaList(q: Map<String, String>): ByteArray {
        q["ids"]?.let { ids -> return page(emptyMap(), ids.split(',').mapNotNull { id -> media.firstOrNull { it.id == id } }) { packMedia(it) } }
        return page(q, media.filter { m -> q["search"]?.let { m.name.contains(it, true) } ?: true }.sortedByDescending { it.subscribers }) { packMedia(it) }
    }

    private fun topicList(q: Map<String, String>): ByteArray {
        q["ids"]?.let { ids -> return page(emptyMap(), ids.split(',').mapNotNull { id -> topics.firstOrNull { it.id == id } }) { packTopic(it) } }
        return page(q, topics.filter { t -> q["search"]?.let { t.name.contains(it, true) } ?: true }.sortedByDescending { it.subscribers }) { packTopic(it) }
    }

    private fun feed(q: Map<String, String>, items: List<News>) =
        page(q, items.filter { n -> q["search"]?.let { n.title.contains(it, true) || n.description.contains(it, true) } ?: true }
            .sortedByDescending { it.publishedAt }) { packFeed(it) }

    /** The paged envelope: count, next, previous, results (1-based pages). */
    private fun <T> page(q: Map<String, String>, all: List<T>, item: MessageBufferPacker.(T) -> Unit): ByteArray {
        val number = q["page"]?.toInt() ?: 1
        val size = q["page_size"]?.toInt() ?: all.size.coerceAtLeast(1)
        val items = all.drop((number - 1) * size).take(size)
        return pack {
            packMapHeader(4)
            packString("count"); packInt(all.size)
            packString("next"); if (number * size < all.size) packString("page=${number + 1}") else packNil()
            packString("previous"); if (number > 1) packString("page=${number - 1}") else packNil()
            packString("results"); packArrayHeader(items.size); items.forEach { item(it) }
        }
    }

    private fun MessageBufferPacker.packMedia(m: Media) {
        packMapHeader(9)
        packString("name"); packString(m.name)
        packString("image"); packNil()
        packString("subscribers"); packInt(m.subscribers)
        packString("id"); packString(m.id)
        packString("last_updated"); packLong(0)
        packString("created"); packLong(0)
        packString("url"); packString(m.url)
        packString("api_id"); packNil()
        packString("description"); packString(m.description)
    }

    private fun MessageBufferPacker.packTopic(t: Topic) {
        packMapHeader(6)
        packString("name"); packString(t.name)
        packString("subscribers"); packInt(t.subscribers)
        packString("id"); packString(t.id)
        packString("last_updated"); packLong(0)
        packString("created"); packLong(0)
        packString("image"); packNil()
    }

    private fun MessageBufferPacker.packFeed(n: News) {
        packMapHeader(12)
        packString("pk"); packInt(n.pk)
        packString("source"); packMedia(media.first { it.id == n.mediaId })
        packString("topic"); n.topicId?.let { id -> packTopic(topics.first { it.id == id }) } ?: packNil()
        packNewsTail(n)
    }

    private fun MessageBufferPacker.packNewsItem(n: News) {
        packMapHeader(12)
        packString("pk"); packInt(n.pk)
        packString("source"); packString(n.mediaId)
        packString("topic"); n.topicId?.let { packString(it) } ?: packNil()
        packNewsTail(n)
    }

    private fun MessageBufferPacker.packNewsTail(n: News) {
        packString("created"); packLong(n.publishedAt)
        packString("last_updated"); packLong(n.publishedAt)
        packString("url"); packString(n.url)
        packString("title"); packString(n.title)
        packString("description"); packString(n.description)
        packString("published_at"); packLong(n.publishedAt)
        packString("content"); packString(n.content)
        packString("image_url"); packNil()
        packString("views"); packInt(n.views)
    }

    companion object {
        private const val PREFIX = "/news/api/"

        /** Starts a backend on a free localhost port. */
        fun start(): NewsBackend {
            val context = LocalTls.serverContext()
            val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.httpsConfigurator = HttpsConfigurator(context)
            val backend = NewsBackend(server)
            server.createContext(PREFIX) { backend.handle(it) }
            server.start()
            return backend
        }

        private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }

        private fun pack(block: MessageBufferPacker.() -> Unit): ByteArray =
            MessagePack.newDefaultBufferPacker().apply(block).toByteArray()

        private fun emptyBody(): ByteArray = pack { packMapHeader(0) }
    }
}
