package ae.lanlerex.news.data.api.response

import org.msgpack.core.MessageUnpacker

/** Reads one value of type [T] from a MessagePack stream. */
typealias Decoder<T> = (MessageUnpacker) -> T
