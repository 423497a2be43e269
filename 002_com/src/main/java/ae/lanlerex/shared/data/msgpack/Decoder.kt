/*
 * Each helper reads one entry of a MessagePack map: a string key, then a value of a fixed type or
 * one read by a caller-supplied lambda, returned as a Pair. The unpacker must sit on a key.
 */
package ae.lanlerex.shared.data.msgpack

import org.msgpack.core.MessageFormat
import org.msgpack.core.MessageUnpacker

fun readValue(unpacker: MessageUnpacker, unpackValue: MessageUnpacker.() -> Any?): Pair<String, Any?> {
    return unpacker.unpackString() to unpacker.unpackValue()
}

fun readStringValue(unpacker: MessageUnpacker): Pair<String, String> =
    unpacker.unpackString() to unpacker.unpackString()

fun readLongValue(unpacker: MessageUnpacker): Pair<String, Long> =
    unpacker.unpackString() to unpacker.unpackLong()

fun readIntValue(unpacker: MessageUnpacker): Pair<String, Int> =
    unpacker.unpackString() to unpacker.unpackInt()

fun readStringNullValue(unpacker: MessageUnpacker): Pair<String, String?> {
    val key = unpacker.unpackString()
    // Peeks without consuming, so NIL is consumed and becomes null, while any other format must be
    // a string.
    val value = if (unpacker.nextFormat == MessageFormat.NIL) {
        unpacker.unpackNil()
        null
    } else {
        unpacker.unpackString()
    }
    return key to value
}

fun readArrayValue(
    unpacker: MessageUnpacker,
    unpackItem: MessageUnpacker.() -> Any?
): Pair<String, List<Any?>> {
    // The header gives the element count, so a header of 3 runs the lambda three times and a
    // header of 0 gives an empty list.
    val item = unpacker.unpackString() to (0 until unpacker.unpackArrayHeader()).map {
        unpacker.unpackItem()
    }
    return item
}
