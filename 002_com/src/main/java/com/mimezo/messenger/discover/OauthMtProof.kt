/*
 * Encrypts a URL with an auth key and packs the result into a URL-safe Base64 string. encrypt
 * writes the UTF-8 payload after a 4-byte little-endian length and pads it to a multiple of 16. A
 * message key is then derived from part of the auth key and the padded bytes, and that message key
 * yields the AES key and IV for IGE encryption. encode prefixes the ciphertext with the dc id, the
 * user id and the message key.
 */
package com.mimezo.messenger.discover

import android.util.Pair

import com.mimezo.messenger.Utilities

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Base64

object OauthMtProof {

    /**
     * Pads to a multiple of 16 with at least 12 extra bytes. A length of 20 gives 12, making 32,
     * and a length of 28 gives 4+16=20, making 48, so padding runs from 12 to 27.
     */
    fun paddingV2(length: Int): Int {
        val rem = 16 - (length % 16)
        return if (rem < 12) (rem + 16) else rem
    }

    /**
     * Hashes auth key bytes [x+88, x+120) with the payload and keeps hash bytes 8 to 23. The auth
     * key must be at least x+120 bytes long.
     */
    fun messageKeyV2(authKey: ByteArray, payload: ByteArray, x: Int): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(authKey.copyOfRange(x + 88, x + 88 + 32))
        digest.update(payload)
        val hash = digest.digest()
        return hash.copyOfRange(8, 8 + 16)
    }

    /**
     * The key takes bytes 0 to 7 of hash a, bytes 8 to 23 of hash b and bytes 24 to 31 of hash a.
     * Hash a covers the message key with auth key [x, x+36), and hash b covers auth key [x+40,
     * x+76) with the message key.
     */
    fun messageAesKeyV2(authKey: ByteArray, msgKey: ByteArray, x: Int): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        val digest2 = MessageDigest.getInstance("SHA-256")
        digest.update(msgKey)
        digest.update(authKey, x, 36)
        val sha256a = digest.digest()
        digest2.update(authKey, x + 40, 36)
        digest2.update(msgKey)
        val sha256b = digest2.digest()
        val aesKey = ByteArray(32)
        System.arraycopy(sha256a, 0, aesKey, 0, 8)
        System.arraycopy(sha256b, 8, aesKey, 8, 16)
        System.arraycopy(sha256a, 24, aesKey, 24, 8)
        return aesKey
    }

    /**
     * Uses the same two hashes as the key but with their roles swapped, taking bytes 0 to 7 and 24
     * to 31 from hash b and the middle 16 bytes from hash a.
     */
    fun messageAesIvV2(authKey: ByteArray, msgKey: ByteArray, x: Int): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        val digest2 = MessageDigest.getInstance("SHA-256")
        digest.update(msgKey)
        digest.update(authKey, x, 36)
        val sha256a = digest.digest()
        digest2.update(authKey, x + 40, 36)
        digest2.update(msgKey)
        val sha256b = digest2.digest()
        val aesIv = ByteArray(32)
        System.arraycopy(sha256b, 0, aesIv, 0, 8)
        System.arraycopy(sha256a, 8, aesIv, 8, 16)
        System.arraycopy(sha256b, 24, aesIv, 24, 8)
        return aesIv
    }

    /**
     * The client offset is 0 and the server offset is 8, which shifts every auth key slice used
     * above.
     */
    fun getX(isClient: Boolean): Int {
        return if (isClient) 0 else 8
    }

    fun encrypt(authKey: ByteArray, payload: String): Pair<ByteArray, ByteBuffer> {
        val dataBytes = payload.toByteArray(StandardCharsets.UTF_8)
        // For a 10-byte URL the packed length is 14, the padding is 18 and the buffer is 32 bytes.
        val packedLength = Integer.BYTES + dataBytes.size
        val padding = paddingV2(packedLength)
        val fullLength = packedLength + padding
        val buffer = ByteBuffer.allocateDirect(fullLength).order(ByteOrder.LITTLE_ENDIAN).putInt(dataBytes.size).put(dataBytes)
        // Rewinds the buffer so the message key is computed over the full padded buffer, padding
        // included.
        buffer.position(0)
        val rawPayloadArray = ByteArray(buffer.limit())
        buffer.get(rawPayloadArray)
        val x = getX(true)
        val messageKey = messageKeyV2(authKey, rawPayloadArray, x)
        val aesKey = messageAesKeyV2(authKey, messageKey, x)
        val aesIv = messageAesIvV2(authKey, messageKey, x)
        Utilities.aesIgeEncryption(buffer, aesKey, aesIv, true, false, 0, fullLength)
        // Rewinds again so that callers reading the returned buffer start at the first ciphertext
        // byte.
        buffer.position(0)
        return Pair.create(messageKey, buffer)
    }

    fun encode(
        dcId: Int,
        userId: Long,
        authKey: ByteArray,
        url: String,
    ): String {
        try {
            val pair = encrypt(authKey, url)
            val messageKey = pair.first
            val encrypted = pair.second
            // The layout is 4 bytes of dc id, then 8 bytes of user id, then the 16-byte message
            // key, then the ciphertext, all little-endian.
            val result = ByteBuffer
                .allocate(Integer.BYTES + java.lang.Long.BYTES + messageKey.size + encrypted.limit())
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(dcId)
                .putLong(userId)
                .put(messageKey)
                .put(encrypted)
                .array()
            return Base64.getUrlEncoder().withoutPadding().encodeToString(result)
        } catch (_: Throwable) {
            return ""
        }
    }
}
