/*
 * Decodes a BotCallbackAnswer from a stream, passing the signed Int type id on as its unsigned bit
 * pattern.
 */
package com.mimezo.net.extensions

import com.mimezo.net.schema.messages.BotCallbackAnswer
import com.mimezo.tgnet.AbstractSerializedData

fun decodeBotCallbackAnswerFull(typeId: Int, stream: AbstractSerializedData, exhaustive: Boolean): BotCallbackAnswer? {
    return BotCallbackAnswer.decodeFull(typeId.toUInt(), stream, exhaustive)
}
