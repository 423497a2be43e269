/*
 * Wraps the list of supported TranslateLanguage entries and encodes it as a vector after the
 * constructor id. unsafeDecodeBody checks the vector id, reads the count and decodes that many
 * entries in order, matching encodeBody.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * List of supported languages.
 *
 * @param availableLanguages List of supported languages.
 */
public data class TranslateLanguagesResult(
    public val availableLanguages: ArrayList<TranslateLanguage>,
) : TranslateLanguages {
    public override val constructor: Int
        get() = 1787461868

    // Constructor id, then the vector header and its items
    public override val encodedSize: Int
        get() {
            // The 8 covers the vector id and count, and the returned 4 adds the constructor id, so
            // an empty list gives 12 and one 16-byte language gives 28.
            var size = 8
            for (item in this.availableLanguages) {
                size += item.encodedSize
            }
            return 4 + size
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        // Vector header: vector constructor id and element count
        stream.writeInt32(481674261)
        stream.writeInt32(this.availableLanguages.size)
        for (item in this.availableLanguages) {
            item.encodeFull(stream)
        }
    }

    public companion object : TlMessageDecoder<TranslateLanguagesResult> {
        public override val constructor: Int
            get() = 1787461868

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): TranslateLanguagesResult {
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                // A mismatched vector id stops decoding here rather than reading items from the
                // wrong position.
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // The count from the stream sizes the list up front, and each entry goes through
            // unsafeDecodeFull.
            val availableLanguages = ArrayList<TranslateLanguage>(count)
            for (i in 0 until count) {
                availableLanguages.add(TranslateLanguage.unsafeDecodeFull(stream))
            }
            return TranslateLanguagesResult(availableLanguages = availableLanguages)
        }
    }
}
