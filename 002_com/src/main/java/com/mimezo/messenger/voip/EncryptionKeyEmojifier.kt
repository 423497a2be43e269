package com.mimezo.messenger.voip

/**
 * The four emojis a call's screen shows for its key: each side gets the same four from the same
 * number, so the two people can compare them.
 */
object EncryptionKeyEmojifier {
    /** The animal faces and animals block of Unicode (U+1F400 to U+1F43F), 64 emojis. */
    private val emojis = (0x1F400..0x1F43F).map { String(Character.toChars(it)) }

    fun emojifyForCall(key: Long): Array<String> =
        Array(4) { emojis[((key ushr (it * 16)) and 0xFFFF).toInt() % emojis.size] }
}
