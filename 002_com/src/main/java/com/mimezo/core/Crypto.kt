/*
 * Derives a password hash by salting with SHA-256 twice, stretching with PBKDF2, then salting with
 * SHA-256 once more.
 */
package com.mimezo.core

import com.mimezo.tasks2.ByteUtils

object Crypto {
    fun sha256Pbkdf2HmacSha512PasswordHash(
        password: ByteArray,
        salt1: ByteArray,
        salt2: ByteArray,
        iterations: Int
    ): ByteArray {
        val hashedPassword = ByteUtils.computeSHA256(
            salt1, password, salt1
        )
        val temp = ByteUtils.computeSHA256(salt2, hashedPassword, salt2)
        // PBKDF2 runs over the twice-salted hash with salt1 and the caller's iteration count.
        val pbkdf2 = ByteUtils.computePBKDF2(temp, salt1, iterations)
        return ByteUtils.computeSHA256(salt2, pbkdf2, salt2)
    }
}
