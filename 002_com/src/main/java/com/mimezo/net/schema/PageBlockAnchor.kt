/*
 * Represents an anchor block that holds a single name string. It is written as that string alone,
 * and its companion reads the string back into a new PageBlockAnchor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class PageBlockAnchor(
  private val name: String,
) : PageBlock {
  public override val constructor: Int
    get() = 0xce0d37b0.toInt()

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(name)
  }

  public override val encodedSize: Int
    get() {
      // Sizing follows the same rule as Page.url: if TlString.encodedSize returns 254, 4 length
      // bytes make 258, and 258 and 3 = 2, so 2 padding bytes bring it to 260.
      var nameSize = TlString.encodedSize(name)
      nameSize += if (nameSize < 254) 1 else 4
      val padding = nameSize and 3
      if (padding != 0) {
        nameSize += 4 - padding
      }
      // 4 bytes for the constructor
      return 4 + nameSize
    }

  public override fun equals(other: Any?): Boolean = this === other || other is PageBlockAnchor &&
      name == other.name

  public override fun hashCode(): Int = name.hashCode()

  public override fun toString(): String = "PageBlockAnchor(name=$name)"

  public companion object : TlMessageDecoder<PageBlockAnchor> {
    public override val constructor: Int
      get() = 0xce0d37b0.toInt()

    /**
     * If readString returns null, the !! fails with NullPointerException.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockAnchor {
      val name = stream.readString(true)
      return PageBlockAnchor(
        name = name!!,
      )
    }
  }
}
