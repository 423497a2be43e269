/*
 * Static entry points, exposed to non-Kotlin callers through @JvmStatic, that cut a config buffer
 * down to a given size and pass it to the per-account SecurityController, which decrypts or
 * encrypts it.
 */
package com.mimezo.net

import com.mimezo.messenger.SecurityController
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException

class ConfigEncryption {
    companion object {
        /**
         * Only the limit is set here, so decryption starts from wherever the caller left the
         * buffer's position; the cast to Buffer makes the call use Buffer's own limit method.
         */
        @JvmStatic
        @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class)
        fun decryptData(currentAccount: Int, encryptedValue: ByteBuffer, size: Int): ByteBuffer {
            (encryptedValue as Buffer).limit(size)
            val securityController = SecurityController.getInstance(currentAccount)
            return securityController.decryptConfig(encryptedValue)
        }

        /**
         * Rewinds to position 0 and limits to size, so exactly the first size bytes are encrypted
         * for datacenterId.
         */
        @JvmStatic
        fun encryptData(currentAccount: Int, datacenterId: Int, data: ByteBuffer, size: Int): ByteBuffer {
            (data as Buffer).position(0)
            (data as Buffer).limit(size)
            val securityController = SecurityController.getInstance(currentAccount)
            return securityController.encryptConfig(datacenterId, data)
        }
    }
}
