/*
 * Decodes a DeleteScheduledMessages object from a stream; the Int type id keeps its bits as a
 * UInt, so -1 becomes 4294967295.
 */
package com.mimezo.net.extensions

import com.mimezo.net.schema.messages.DeleteScheduledMessages
import com.mimezo.tgnet.AbstractSerializedData

fun decodeDeleteScheduledMessages(
    typeId: Int,
    stream: AbstractSerializedData,
    exhaustive: Boolean
): DeleteScheduledMessages? {
    return DeleteScheduledMessages.decodeFull(typeId.toUInt(), stream, exhaustive)
}
