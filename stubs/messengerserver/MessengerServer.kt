// Stands in for the messenger's backend, the servers that the native network engine talks to (its
// stand-in, tgnet.jni.ConnectionsManagerJni, carries the requests here): a TCP server on 127.0.0.1 that
// reads the engine stand-in's frames, decodes each request with the project's own schema (net.Schema,
// the function classes' companions, the legacy tl2 readers), answers from its in-memory State (accounts,
// login codes, authorizations, users, contacts, chats, messages, each user's pts) and pushes Updates to
// the connections of the users concerned.
//
// Wire, both ways: a frame is a 4-byte big-endian length, then that many bytes of little-endian TL.
//   hello (a connection's first frame): int64 authKeyId, string deviceModel, systemVersion, appVersion;
//     answered by int32 0, int32 serverTime.
//   request: int32 token, boxed TL function.  reply: int32 token, int32 serverTime, boxed TL (or rpc_error).
//   push: int32 0, int32 serverTime, boxed Updates.
package messengerserver

import com.mimezo.net.RpcError
import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlSchemaMessage
import com.mimezo.net.schema.Updates
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.tgnet.NativeByteBuffer
import com.mimezo.tl2.BareFactory
import com.mimezo.tl2.TlObject
import com.mimezo.tl2.TlReader
import com.mimezo.tl2.UnknownConstructorException
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * The registry of areas: each handler file declares one `fun Registry.area()` that adds its functions with
 * `on(Function) { request -> reply }` (a net function, by its companion) or `legacy(Class.FACTORY) { ... }`
 * (a legacy-only id), `signedIn = false` for what a connection may send before sign-in; a handler returns the
 * reply (net TlMessage or legacy TlObject) or throws [Rpc], and reaches the state and pushes through [Call].
 * To add an area (Calls.kt, QrLogin.kt, Business.kt, Discover.kt, ...) write its file and add it here.
 */
private val AREAS: List<Registry.() -> Unit> = listOf(
    Registry::auth, Registry::account, Registry::contacts, Registry::messages, Registry::chats,
    Registry::updates, Registry::afterLogin, Registry::discover, Registry::contactsExtra, Registry::push,
    Registry::qrLogin, Registry::business, Registry::changePhone, Registry::captcha, Registry::links, Registry::settings,
    Registry::calls, Registry::groupCalls,
)

/** What [write] writes, in a growable stream (so no encodedSize is relied on). */
fun encode(write: AbstractSerializedData.() -> Unit): ByteArray = Out().apply(write).bytes.toByteArray()

private class Out : AbstractSerializedData() {
    val bytes = ByteArrayOutputStream()
    override fun writeRawByte(b: Byte) = bytes.write(b.toInt())
    override fun readRawByte(): Byte = throw UnsupportedOperationException()
    override fun remaining() = Int.MAX_VALUE
    override fun getPosition() = bytes.size()
    override fun skip(count: Int) = repeat(count) { writeRawByte(0) }
}

/** A legacy object read as the net type with the same wire form (the legacy requests' peers, for one). */
fun <T : TlMessage> TlObject.asNet(decoder: TlDecoder<T>): T = decoder.unsafeDecodeFull(NativeByteBuffer(encode { write(this) }))

/** An error answer: sent to the client as rpc_error (code, message). */
class Rpc(val code: Int, override val message: String) : Exception(message)

class Handler(val decode: (Int, AbstractSerializedData) -> Any, val signedIn: Boolean, val answer: Call.(Any) -> Any)

class Registry(private val handlers: MutableMap<Int, Handler>) {
    /** A net function: decoded through Schema, or its companion where Schema doesn't list it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : TlMessage> on(function: TlMessageDecoder<T>, signedIn: Boolean = true, answer: Call.(T) -> Any) {
        handlers[function.constructor] = Handler(
            { id, stream -> TlSchemaMessage.unsafeDecodeBody(id, stream) ?: function.unsafeDecodeBody(stream) },
            signedIn, answer as Call.(Any) -> Any,
        )
    }

    /** A legacy-only function: decoded by the legacy readers, or the class's own factory. */
    @Suppress("UNCHECKED_CAST")
    fun <T : TlObject> legacy(factory: BareFactory, signedIn: Boolean = true, answer: Call.(T) -> Any) {
        handlers[factory.constructorId] = Handler(
            { id, stream -> try { TlReader.deserialize(id, stream) } catch (e: UnknownConstructorException) { factory.read(stream) } }, signedIn, answer as Call.(Any) -> Any,
        )
    }
}

/** One request being answered: who asks (through [connection]) and the server it reaches. */
class Call(val server: MessengerServer, val connection: MessengerServer.Connection) {
    val state get() = server.state
    val session get() = state.sessions[connection.authKeyId]

    /** The signed-in account of this connection's key. */
    val me: Account get() = session?.let { state.users[it.userId] } ?: throw Rpc(401, "AUTH_KEY_UNREGISTERED")

    /** Pushes [updates] to every connection of [user] but the asking one. */
    fun push(user: Account, updates: Updates) = server.push(user.id, updates, connection)
}

class MessengerServer private constructor(private val socket: ServerSocket) {
    val state = State()
    private val handlers = HashMap<Int, Handler>()
    private val connections = CopyOnWriteArrayList<Connection>()

    val port: Int get() = socket.localPort

    /** The last login code issued for [phone] (with or without '+'), or null: how a test reads it. */
    fun loginCode(phone: String): String? = synchronized(state) { state.codes[digits(phone)]?.code }

    fun stop() {
        socket.close()
        connections.forEach { it.close() }
    }

    fun push(userId: Long, updates: Updates, except: Connection? = null) {
        for (c in connections) {
            if (c !== except && state.sessions[c.authKeyId]?.userId == userId) {
                c.send { writeInt32(0); writeInt32(now()); updates.encodeFull(this) }
            }
        }
    }

    inner class Connection(private val socket: Socket) {
        var authKeyId = 0L
        private val input = DataInputStream(BufferedInputStream(socket.getInputStream()))
        private val output = DataOutputStream(BufferedOutputStream(socket.getOutputStream()))

        fun run() {
            try {
                val hello = NativeByteBuffer(readFrame())
                authKeyId = hello.readInt64(true)
                val device = Device(hello.readString(true), hello.readString(true), hello.readString(true))
                synchronized(state) { state.devices[authKeyId] = device }
                send { writeInt32(0); writeInt32(now()) }
                while (true) answer(NativeByteBuffer(readFrame()))
            } catch (_: IOException) {
            } finally {
                close()
            }
        }

        private fun answer(stream: NativeByteBuffer) {
            val token = stream.readInt32(true)
            val id = stream.readInt32(true)
            val reply: Any = try {
                val handler = handlers[id] ?: throw Rpc(400, "METHOD_NOT_SUPPORTED")
                synchronized(state) {
                    val call = Call(this@MessengerServer, this)
                    call.session?.let { it.active = now(); state.users[it.userId]?.lastSeen = now() }
                    if (handler.signedIn) call.me
                    handler.answer(call, handler.decode(id, stream))
                }
            } catch (e: Rpc) {
                RpcError(e.code, e.message)
            } catch (e: Exception) {
                e.printStackTrace()
                RpcError(500, "INTERNAL_SERVER_ERROR")
            }
            send {
                writeInt32(token)
                writeInt32(now())
                if (reply is TlObject) reply.write(this) else (reply as TlMessage).encodeFull(this)
            }
        }

        private fun readFrame(): ByteArray = ByteArray(input.readInt()).also { input.readFully(it) }

        fun send(write: AbstractSerializedData.() -> Unit) {
            val bytes = encode(write)
            try {
                synchronized(output) {
                    output.writeInt(bytes.size)
                    output.write(bytes)
                    output.flush()
                }
            } catch (_: IOException) {
                close()
            }
        }

        fun close() {
            connections.remove(this)
            runCatching { socket.close() }
        }
    }

    companion object {
        /** Starts a server on 127.0.0.1 ([port] 0: a free one), loads the seed and sets `mimezo.server.port`. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): MessengerServer {
            val server = MessengerServer(ServerSocket(port, 50, InetAddress.getLoopbackAddress()))
            AREAS.forEach { it(Registry(server.handlers)) }
            Seed.load(server.state)
            System.setProperty("mimezo.server.port", server.port.toString())
            thread(isDaemon = true, name = "messenger-server") {
                while (!server.socket.isClosed) {
                    val socket = try { server.socket.accept() } catch (_: IOException) { break }
                    val connection = server.Connection(socket)
                    server.connections += connection
                    // One accepted while stop() closed the others goes too: else its client stays on a stopped server.
                    if (server.socket.isClosed) connection.close()
                    thread(isDaemon = true, name = "messenger-connection") { connection.run() }
                }
            }
            return server
        }
    }
}
