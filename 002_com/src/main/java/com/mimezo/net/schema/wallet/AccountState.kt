/*
 * Decodes the AccountState union by matching a constructor ID that has already been read against
 * its five variants. It then hands the rest of the stream to the matching variant's body decoder,
 * and an unrecognized ID throws UnknownConstructor.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL type: `AccountState`
 *
 * Constructors:
 * - [AccountActive]
 * - [AccountBlocked]
 * - [AccountNotInitialized]
 * - [AccountOnboardingFailed]
 * - [AccountOnboardingPending]
 */
sealed interface AccountState : TlType, TlMessage {

    companion object : TlDecoder<AccountState> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData,
        ): AccountState = when (constructor.toInt()) {
            0x7B8E74F4 -> AccountActive.unsafeDecodeBody(stream)
            // Hex literals above 0x7FFFFFFF are Long in Kotlin, so toInt() turns them into the
            // same negative Int that constructor.toInt() yields for those bits.
            0xC5E66E41.toInt() -> AccountBlocked.unsafeDecodeBody(stream)
            0x96CA0CCA.toInt() -> AccountNotInitialized.unsafeDecodeBody(stream)
            0x1E45FF5B -> AccountOnboardingFailed.unsafeDecodeBody(stream)
            0x550A7C57 -> AccountOnboardingPending.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
