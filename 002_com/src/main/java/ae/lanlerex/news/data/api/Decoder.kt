/*
 * Reads one key-value entry of a MessagePack map per call: the string key first, then its value,
 * returned together as a Pair with the unpacker moved past both.
 */
package ae.lanlerex.news.data.api

import org.msgpack.core.MessageFormat
import org.msgpack.core.MessageUnpacker

/**
 * The unpacker throws if the key is not a string or the value is not an integer.
 */
fun readIntValue(unpacker: MessageUnpacker) = unpacker.unpackString() to unpacker.unpackInt()

fun readLongValue(unpacker: MessageUnpacker) = unpacker.unpackString() to unpacker.unpackLong()

fun readStringValue(unpacker: MessageUnpacker) = unpacker.unpackString() to unpacker.unpackString()

fun <T> readArrayValue(unpacker: MessageUnpacker, unpackItem: (MessageUnpacker) -> T): Pair<String, List<T>> {
    val key = unpacker.unpackString()
    // The header gives the item count, so unpackItem must read exactly one item per call or later
    // reads go out of step.
    val size = unpacker.unpackArrayHeader()
    val arg = mutableListOf<T>()
    repeat(size) { arg.add(unpackItem(unpacker)) }
    return key to arg
}

fun readValue(unpacker: MessageUnpacker, unpackValue: (MessageUnpacker) -> Any?) =
    unpacker.unpackString() to unpackValue(unpacker)

fun readStringNullValue(unpacker: MessageUnpacker) =
    unpacker.unpackString() to if (unpacker.nextFormat == MessageFormat.NIL) {
        unpacker.unpackNil()
        null
    } else unpacker.unpackString()

/**
 * Same nil handling as above, but any non-nil value is left to unpackValue, such as a nested map.
 */
fun readNullValue(unpacker: MessageUnpacker, unpackValue: (MessageUnpacker) -> Any?) =
    unpacker.unpackString() to if (unpacker.nextFormat != MessageFormat.NIL) unpackValue(unpacker)
    else {
        unpacker.unpackNil()
        null
    }
