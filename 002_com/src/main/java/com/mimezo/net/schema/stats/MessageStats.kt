/*
 * Wraps a single views graph and converts it to and from the stream format. The body is just that
 * graph's full encoding, and the companion decoder reads it back the same way.
 */
package com.mimezo.net.schema.stats

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.schema.StatsGraph
import com.mimezo.tgnet.AbstractSerializedData

class MessageStats(
    @JvmField var viewsGraph: StatsGraph,
) : TlType, TlMessage {

    override fun encodeBody(stream: AbstractSerializedData) {
        viewsGraph.encodeFull(stream)
    }

    /**
     * The 4 counts the constructor word on top of the graph's own size.
     */
    override val encodedSize: Int get() {
        var size = 4
        size += viewsGraph.encodedSize
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageStats) return false

        if (viewsGraph != other.viewsGraph) return false

        return true
    }

    /**
     * Matches the companion's constructor value so that encoder and decoder name the same type.
     */
    override val constructor: Int get() {
        return -1986399595
    }

    override fun hashCode(): Int {
        var result = viewsGraph.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageStats(viewsGraph=$viewsGraph)"
    }

    companion object : TlMessageDecoder<MessageStats> {
        override val constructor: Int get() {
            return -1986399595
        }

        /**
         * Nothing besides the graph is read, so the body ends right after it.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageStats {
            return MessageStats(
                viewsGraph = StatsGraph.unsafeDecodeFull(stream),
            )
        }
    }
}
