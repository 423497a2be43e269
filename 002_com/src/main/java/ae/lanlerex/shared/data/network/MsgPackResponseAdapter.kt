/*
 * Decodes MessagePack bytes into one value or a list by fetching a per-type decoder from
 * getDecoder and running it on an unpacker that use closes afterwards, while write always throws.
 */
package ae.lanlerex.shared.data.network

import org.msgpack.core.MessageBufferPacker
import org.msgpack.core.MessagePack
import org.msgpack.core.MessageUnpacker

class MsgPackResponseAdapter {

    inline fun <reified T : Any> read(bytes: ByteArray): T? {
        // The decoder is resolved before any unpacker exists, so an unsupported type throws
        // without ever opening one.
        val function: (MessageUnpacker) -> T = getDecoder(T::class)
        val unpacker = MessagePack.newDefaultUnpacker(bytes)
        return unpacker.use { function(it) }
    }

    inline fun <reified T : Any> readList(bytes: ByteArray): List<T>? {
        val function: (MessageUnpacker) -> T = getDecoder(T::class)
        return MessagePack.newDefaultUnpacker(bytes).use { unpacker ->
            val length = unpacker.unpackArrayHeader()
            // A header of 3 runs the decoder three times on the same unpacker.
            List(length) {
                function(unpacker)
            }
        }
    }

    // No encoders are registered yet, so every type is rejected
    inline fun <reified T : Any> write(data: T): ByteArray? {
        val packer = MessagePack.newDefaultBufferPacker()
        packer.use { packer: MessageBufferPacker ->
            throw IllegalStateException("Cannot find encoder for ${T::class}")
        }
    }
}
