/*
 * Maps a requested class to a MessagePack decoder: only Boolean is supported, read by consuming a
 * map header, and any other class throws IllegalStateException.
 */
@file:JvmName("MsgPackResponseAdapterKt")

package ae.lanlerex.shared.data.network

import kotlin.reflect.KClass
import org.msgpack.core.MessageUnpacker

// Consumes an empty map body and reports success
val emptyBodyDecoder = { unpacker: MessageUnpacker -> unpacker.unpackMapHeader()
    true}

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> getDecoder(clazz: KClass<*>): (MessageUnpacker) -> T =
    when (clazz) {
        Boolean::class -> emptyBodyDecoder
        else -> throw IllegalStateException("Cannot find decoder for ${T::class}")
    } as (MessageUnpacker) -> T
