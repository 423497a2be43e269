package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Fields are read in the order encodeBody writes them: the key first, then the rule vector.
 */
public data class UpdatePrivacy(
  public var key: PrivacyKey,
  public var rules: java.util.ArrayList<PrivacyRule>,
) : Update {
  override val constructor: Int
    get() = 3996854058u.toInt()

  override fun encodeBody(stream: AbstractSerializedData) {
    key.encodeFull(stream)
    // Vector<PrivacyRule>: vector constructor id, element count, then each element with its constructor id.
    stream.writeInt32(481674261)
    stream.writeInt32(rules.size)
    for (rule in rules) {
      rule.encodeFull(stream)
    }
  }

  /**
   * With no rules this is the key's size plus 12 bytes.
   */
  override val encodedSize: Int get() {
    var result = 0
    result += key.encodedSize
    // Own constructor id.
    result += Int.SIZE_BYTES
    // Vector header: constructor id and element count.
    result += 8
    for (rule in rules) {
      result += rule.encodedSize
    }
    return result
  }

  public companion object : TlMessageDecoder<UpdatePrivacy> {
    override val constructor: Int
      get() = 3996854058u.toInt()

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePrivacy {
      val key = PrivacyKey.unsafeDecodeFull(stream)
      val vectorConstructor = stream.readInt32(true)
      // Only the plain vector constructor is accepted; any other id fails with UnknownConstructor.
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      val count = stream.readInt32(true)
      // A negative count fails here instead of yielding an empty list.
      require(count >= 0) { "Negative vector size: $count" }
      // The capacity grows with the elements actually read rather than with the announced count.
      val rules = java.util.ArrayList<PrivacyRule>()
      for (i in 0 until count) {
        rules.add(PrivacyRule.unsafeDecodeFull(stream))
      }
      return UpdatePrivacy(key, rules)
    }
  }
}
