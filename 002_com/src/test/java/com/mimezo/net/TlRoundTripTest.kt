package com.mimezo.net

import com.mimezo.net.schema.Authorization
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.account.Authorizations
import com.mimezo.tgnet.NativeByteBuffer
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class TlRoundTripTest {

    /** Encodes into a buffer of exactly encodedSize bytes, as the program sizes its buffers. */
    private fun encode(message: TlMessageEncoder): ByteArray {
        val buffer = NativeByteBuffer(message.encodedSize)
        message.encodeFull(buffer)
        assertEquals("bytes written against encodedSize", message.encodedSize, buffer.position)
        return buffer.toByteArray()
    }

    private fun authorization(deviceModel: String, current: Boolean) = Authorization(
        current = current, officialApp = true, passwordPending = false, encryptedRequestsDisabled = false,
        callRequestsDisabled = true, unconfirmed = false, hash = 0x1122334455667788L, deviceModel = deviceModel,
        platform = "android", systemVersion = "SDK 35", apiId = 6, appName = "Messenger \u00e9\u20ac",
        appVersion = "1.0", dateCreated = 1_700_000_000, dateActive = 1_700_000_100, ip = "127.0.0.1",
        country = "", region = "Dubai", businessUser = true,
    )

    @Test
    fun flagsStringsAndAVectorOfObjectsComeBackEqual() {
        val message = Authorizations(30, arrayListOf(authorization("Pixel", true), authorization("x".repeat(300), false)))
        val bytes = encode(message)
        val decoded = Authorizations.unsafeDecodeFull(NativeByteBuffer(bytes))
        assertEquals(message, decoded)
        assertEquals(bytes.size, decoded.encodedSize)
    }

    @Test
    fun gzipPackedCarriesAnEncodedMessage() {
        val inner = encode(authorization("Tablet", false))
        val packed = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(inner) } }.toByteArray()
        val bytes = encode(GzipPacked(packed))
        val decoded = GzipPacked.unsafeDecodeFull(NativeByteBuffer(bytes))
        assertArrayEquals(packed, decoded.packedData)
        val unpacked = GZIPInputStream(decoded.packedData.inputStream()).use { it.readBytes() }
        assertEquals(authorization("Tablet", false), Authorization.unsafeDecodeFull(NativeByteBuffer(unpacked)))
    }

    @Test
    fun aTypeDecoderPicksTheConstructorAndRejectsAnUnknownOne() {
        assertSame(BoolTrue, Bool.unsafeDecodeFull(NativeByteBuffer(encode(BoolTrue))))
        val unknown = NativeByteBuffer(8).apply { writeInt32(0x0badcafe); writeInt32(0) }.toByteArray()
        val error = assertThrows(UnknownConstructor::class.java) { Bool.unsafeDecodeFull(NativeByteBuffer(unknown)) }
        assertEquals(0x0badcafe.toUInt(), error.constructor)
        assertThrows(UnknownConstructor::class.java) { Authorizations.unsafeDecodeFull(NativeByteBuffer(unknown)) }
    }
}
