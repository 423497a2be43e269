/*
 * Models a request for group call participants: a call, lists of peers and of int sources, a
 * string offset and an int limit. encodedSize predicts the byte count, and encodeBody writes the
 * fields in declaration order. The companion's unsafeDecodeBody reads them back in that same
 * order, so all three must change together. The reply is decoded as GroupParticipants.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.net.schema.InputPeer

import java.io.IOException
import java.util.ArrayList

public data class GetGroupParticipants(
  public var call: InputGroupCall,
  public var ids: ArrayList<InputPeer>,
  public var sources: ArrayList<Int>,
  public var offset: String,
  public var limit: Int
) : TlFunctionSingleton {
  override val constructor: Int
    get() = GetGroupParticipants.constructor

  public override val encodedSize: Int get() {
    var size = 0
    size += this.call?.encodedSize ?: 0
    // constructor id
    size += 4
    // Each list costs 8 bytes for the marker word and count written in encodeBody, plus its
    // elements, so an empty list still costs 8.
    size += this.ids.let {
      var sum = 8
      it.forEach { sum += it?.encodedSize ?: 0 }
      sum
    }
    size += this.sources.let {
      var sum = 8
      // Sources are 4-byte ints, so three of them give 8 + 12 = 20 bytes.
      it.forEach { sum += 4 }
      sum
    }
    // If TlString.encodedSize gives 5, the total is 1 + 5 = 6, which is padded by 2 to 8. At 300
    // it is 4 + 300 = 304, which is already aligned.
    this.offset.let { l ->
      // length prefix plus bytes, padded to a multiple of 4
      size += TlString.encodedSize(l).let { stringSize -> (if (stringSize < 254) 1 + stringSize else 4 + stringSize).let { total -> total + (if ((total and 3) == 0) 0 else 4 - (total and 3)) } }
    }
    // Counts the 4-byte limit.
    size += 4
    return size
  }

  public override fun encodeBody(stream: com.mimezo.tgnet.AbstractSerializedData) {
    this.call.encodeFull(stream)
    this.ids.let { it ->
      stream.writeInt32(0x1cb5c415)
      stream.writeInt32(it.size)
      it.forEach { it!!.encodeFull(stream) }
    }
    this.sources.let { it ->
      stream.writeInt32(0x1cb5c415)
      stream.writeInt32(it.size)
      it.forEach { stream.writeInt32(it) }
    }
    stream.writeString(this.offset)
    stream.writeInt32(this.limit)
  }

  public override fun decodeResponse(stream: com.mimezo.tgnet.AbstractSerializedData):
      GroupParticipants = GroupParticipants.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<GetGroupParticipants> {
    public override val constructor: Int = 0xc558d8ab.toInt()

    @Throws(UnknownConstructor::class, IOException::class)
    public override fun unsafeDecodeBody(stream: com.mimezo.tgnet.AbstractSerializedData):
        GetGroupParticipants = GetGroupParticipants(
        call = InputGroupCall.unsafeDecodeFull(stream),
        ids = run { 
                // A wrong marker word fails with UnknownConstructor and a negative count fails
                // with IOException, both before any element is read. A count of 0 gives an empty
                // list.
                stream.readInt32(true).apply { if (this != 0x1cb5c415) throw UnknownConstructor(this.toUInt(), expected = intArrayOf(0x1cb5c415)) }
                val len1 = stream.readInt32(true)
                if (len1 < 0) throw IOException("Invalid vector length: $len1")
                ArrayList<InputPeer>().apply { repeat(len1) { add(InputPeer.unsafeDecodeFull(stream)) } }
            },
        sources = run { 
                stream.readInt32(true).apply { if (this != 0x1cb5c415) throw UnknownConstructor(this.toUInt(), expected = intArrayOf()) }
                val len1 = stream.readInt32(true)
                if (len1 < 0) throw IOException("Invalid vector length: $len1")
                ArrayList<Int>().apply { repeat(len1) { add(stream.readInt32(true)) } }
            },
        offset = stream.readString(true),
        limit = stream.readInt32(true)
      )
  }
}
