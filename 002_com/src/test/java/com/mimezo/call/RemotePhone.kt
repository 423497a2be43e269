package com.mimezo.call

import com.mimezo.net.RpcError
import com.mimezo.net.TlFunction
import com.mimezo.net.TlMessage
import com.mimezo.net.schema.CodeSettings
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPhoneCall
import com.mimezo.net.schema.InputUserItem
import com.mimezo.net.schema.PhoneCallAccepted
import com.mimezo.net.schema.PhoneCallItem
import com.mimezo.net.schema.PhoneCallRequested
import com.mimezo.net.schema.PhoneCallDiscardReasonHangup
import com.mimezo.net.schema.PhoneCallProtocol
import com.mimezo.net.schema.Update
import com.mimezo.net.schema.UpdatePhoneCall
import com.mimezo.net.schema.UpdatePhoneCallSignalingData
import com.mimezo.net.schema.UpdateShort
import com.mimezo.net.schema.Updates
import com.mimezo.net.schema.UpdatesItem
import com.mimezo.net.schema.auth.InputSignInRegularCredentials
import com.mimezo.net.schema.auth.SendCode
import com.mimezo.net.schema.auth.SentCodeItem
import com.mimezo.net.schema.auth.SignIn
import com.mimezo.net.schema.messages.DhConfigItem
import com.mimezo.net.schema.messages.GetDhConfig
import com.mimezo.net.schema.phone.AcceptCall
import com.mimezo.net.schema.phone.ConfirmCall
import com.mimezo.net.schema.phone.CreateGroupCall
import com.mimezo.net.schema.phone.DiscardCall
import com.mimezo.net.schema.phone.RequestCall
import com.mimezo.net.schema.phone.SendSignalingData
import com.mimezo.tgnet.NativeByteBuffer
import messengerserver.MessengerServer
import messengerserver.encode
import java.io.DataInputStream
import java.io.DataOutputStream
import java.math.BigInteger
import java.net.InetAddress
import java.net.Socket
import java.security.MessageDigest
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * The other phone of a one-to-one call in the tests: a client of the local messenger server on a
 * connection of its own (the app holds one call at a time, so the other party can't be a second
 * account of the same app). It signs in, places a call and finishes the key exchange as the caller
 * does, or answers one as the callee does, and greets the app's engine stand-in with the key's
 * hash, as a second engine would.
 */
class RemotePhone(private val server: MessengerServer, private val phone: String) : AutoCloseable {
    private val socket = Socket(InetAddress.getLoopbackAddress(), server.port)
    private val output = DataOutputStream(socket.getOutputStream())
    private val input = DataInputStream(socket.getInputStream())
    private val tokens = AtomicInteger()
    private val replies = ConcurrentHashMap<Int, CompletableFuture<NativeByteBuffer>>()
    private val updates = LinkedBlockingQueue<Update>()
    private val protocol get() = PhoneCallProtocol(true, true, 65, 92, arrayListOf("8.0.0", "100.0.2", "101"))

    private lateinit var dh: DhConfigItem
    private val a = Random.nextBytes(256)
    private lateinit var gA: ByteArray
    lateinit var call: InputPhoneCall
        private set
    lateinit var key: ByteArray
        private set

    init {
        send(encode { writeInt64(Random.nextLong()); writeString("Test phone"); writeString("1"); writeString("1") })
        thread(isDaemon = true, name = "remote-phone") {
            runCatching {
                while (true) {
                    val frame = NativeByteBuffer(ByteArray(input.readInt()).also { input.readFully(it) })
                    val token = frame.readInt32(true)
                    frame.readInt32(true)
                    if (token != 0) replies.remove(token)?.complete(frame)
                    else if (frame.remaining() > 0) updates += flatten(Updates.unsafeDecodeFull(frame))
                }
            }
        }
        val sent = request(SendCode(phone, 0, "", CodeSettings())) as SentCodeItem
        request(SignIn(InputSignInRegularCredentials(phone, sent.phoneCodeHash, server.loginCode(phone)!!)))
        dh = request(GetDhConfig(0, 256)) as DhConfigItem
        gA = power(BigInteger.valueOf(dh.g.toLong()), a)
    }

    /** Calls the user: the server's answer, the call waiting to be received. */
    fun call(userId: Long, accessHash: Long) {
        val reply = request(RequestCall(false, InputUserItem(userId, accessHash), Random.nextInt(), sha256(gA), protocol))
        val waiting = (reply as com.mimezo.net.schema.phone.PhoneCall).phoneCall
        call = InputPhoneCall(waiting.id, (waiting as com.mimezo.net.schema.PhoneCallWaiting).accessHash)
    }

    /** Waits for a call to ring here, answers it with this side's half and makes the key from the caller's confirm. */
    fun answer() {
        val ringing = next { (it as? UpdatePhoneCall)?.phoneCall as? PhoneCallRequested }
        call = InputPhoneCall(ringing.id, ringing.accessHash)
        request(AcceptCall(call, gA, protocol))
        val confirmed = next { (it as? UpdatePhoneCall)?.phoneCall as? PhoneCallItem }
        key = power(BigInteger(1, confirmed.gAOrB), a)
    }

    /** Starts the group call of the chat or channel [peer], ringing its members. */
    fun ringGroupCall(peer: InputPeer) {
        request(CreateGroupCall(false, peer, Random.nextInt(), null, null, true))
    }

    /** Waits for the call's answer, makes the key from it and confirms the call with this side's half. */
    fun confirmOnceAnswered() {
        val accepted = next { (it as? UpdatePhoneCall)?.phoneCall as? PhoneCallAccepted }
        key = power(BigInteger(1, accepted.gB), a)
        request(ConfirmCall(call, gA, fingerprint(key), protocol))
    }

    /** Waits for the app's engine to say hello, checks it names the same key and answers in kind. */
    fun greetTheOtherEngine(): Boolean {
        val hello = next { it as? UpdatePhoneCallSignalingData }.data
        val own = "mimezo-call-hello".toByteArray() + sha256(key)
        request(SendSignalingData(call, own))
        return hello.contentEquals(own)
    }

    fun hangUp(duration: Int) {
        request(DiscardCall(false, call, duration, PhoneCallDiscardReasonHangup, 0))
    }

    override fun close() {
        socket.close()
    }

    private fun <T> next(match: (Update) -> T?): T {
        while (true) {
            val update = updates.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("$phone: no update came")
            match(update)?.let { return it }
        }
    }

    private fun request(function: TlFunction): TlMessage {
        val token = tokens.incrementAndGet()
        val reply = CompletableFuture<NativeByteBuffer>()
        replies[token] = reply
        send(encode { writeInt32(token); function.encodeFull(this) })
        val stream = reply.get(10, TimeUnit.SECONDS)
        val start = stream.getPosition()
        if (stream.readInt32(true) == RpcError.constructor) {
            throw AssertionError("$phone: $function failed: ${stream.readInt32(true)} ${stream.readString(true)}")
        }
        stream.position(start)
        return function.decodeResponseRaw(stream)
    }

    private fun send(bytes: ByteArray) = synchronized(output) {
        output.writeInt(bytes.size)
        output.write(bytes)
        output.flush()
    }

    private fun flatten(updates: Updates): List<Update> = when (updates) {
        is UpdatesItem -> updates.updates.filterIsInstance<Update>()
        is UpdateShort -> listOf(updates.update)
        else -> emptyList()
    }

    /** [base] to the power of the secret, modulo the DH prime, as the 256 bytes the clients use. */
    private fun power(base: BigInteger, secret: ByteArray): ByteArray {
        val value = base.modPow(BigInteger(1, secret), BigInteger(1, dh.p)).toByteArray()
        return ByteArray(256).also { value.copyInto(it, maxOf(0, 256 - value.size), maxOf(0, value.size - 256)) }
    }

    private fun sha256(data: ByteArray) = MessageDigest.getInstance("SHA-256").digest(data)

    /** The key's fingerprint: the last 8 bytes of its SHA-256, little-endian. */
    private fun fingerprint(key: ByteArray): Long =
        sha256(key).takeLast(8).foldRight(0L) { byte, acc -> (acc shl 8) or (byte.toLong() and 0xff) }
}
