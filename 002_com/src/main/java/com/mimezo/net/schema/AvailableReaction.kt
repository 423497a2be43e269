/*
 * Describes a message reaction with its text, its title and up to seven Document values, and
 * serialises it. encodeBody writes a flags word, two strings and five required documents, then
 * writes the two optional ones only when both are set. encodedSize sums the same pieces, and the
 * companion decoder reads them back in the same order, so all three must stay in step. Each nested
 * document is handled by Document's own full encode and decode.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Animations and other visual elements of a message reaction
 */
public class AvailableReaction(
    public var inactive: Boolean,
    public var reaction: String,
    public var title: String,
    public var staticIcon: Document,
    public var appearAnimation: Document,
    public var selectAnimation: Document,
    public var activateAnimation: Document,
    public var effectAnimation: Document,
    public var aroundAnimation: Document?,
    public var centerIcon: Document?
) : TlType, TlMessage {
  public override fun encodeBody(stream: AbstractSerializedData) {
    // Flag bit 2 marks that both aroundAnimation and centerIcon are present
    val hasAround = aroundAnimation != null && centerIcon != null
    // Bit 1 is inactive and bit 2 marks the optional pair, so an inactive reaction with both
    // extras gives 3. If only one of the pair is set, hasAround is false and neither is written,
    // so decoding returns both as null.
    val flags = (if (hasAround) 2 else 0) or (if(inactive) 1 else 0)
    stream.writeInt32(flags)
    stream.writeString(reaction)
    stream.writeString(title)
    // The five required documents are written in a fixed order with encodeFull, and the decoder
    // reads them in that order with unsafeDecodeFull.
    staticIcon.encodeFull(stream)
    appearAnimation.encodeFull(stream)
    selectAnimation.encodeFull(stream)
    activateAnimation.encodeFull(stream)
    effectAnimation.encodeFull(stream)
    if (hasAround) aroundAnimation!!.encodeFull(stream)
    if (hasAround) centerIcon!!.encodeFull(stream)
  }

  public override val encodedSize: Int get() {
    val around = aroundAnimation
    val center = centerIcon
    // Counts the optional documents only under the same both-present test that encodeBody uses, so
    // the size matches what is actually written.
    val aroundSize = if (around != null && center != null) around.encodedSize + center.encodedSize else 0
    // String size: length prefix plus padding term
    var reactionSize = TlString.encodedSize(reaction)
    // The prefix choice tests the raw size before anything is added. A raw size of 5 gets 1 byte,
    // giving 6; then 6 and 3 is 2, so 2 padding bytes make 8. A raw size of 300 gets 4, giving
    // 304, which is already a multiple of 4.
    reactionSize += if (reactionSize < 254) 1 else 4
    reactionSize += if (reactionSize and 3 == 0) 0 else 4 - (reactionSize and 3)
    var titleSize = TlString.encodedSize(title)
    // Applies the same prefix and padding rule used for reaction to title.
    titleSize += if (titleSize < 254) 1 else 4
    titleSize += if (titleSize and 3 == 0) 0 else 4 - (titleSize and 3)
    // Constructor id and flags take the first 8 bytes
    return 8 + aroundSize + reactionSize + titleSize +
        staticIcon.encodedSize + appearAnimation.encodedSize + selectAnimation.encodedSize +
        activateAnimation.encodedSize + effectAnimation.encodedSize
  }

  public override val constructor: Int get() = -1065882623

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AvailableReaction) return false

    if (inactive != other.inactive) return false
    if (reaction != other.reaction) return false
    if (title != other.title) return false
    if (staticIcon != other.staticIcon) return false
    if (appearAnimation != other.appearAnimation) return false
    if (selectAnimation != other.selectAnimation) return false
    if (activateAnimation != other.activateAnimation) return false
    if (effectAnimation != other.effectAnimation) return false
    if (aroundAnimation != other.aroundAnimation) return false
    if (centerIcon != other.centerIcon) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = inactive.hashCode()
    result = 31 * result + reaction.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + staticIcon.hashCode()
    result = 31 * result + appearAnimation.hashCode()
    result = 31 * result + selectAnimation.hashCode()
    result = 31 * result + activateAnimation.hashCode()
    result = 31 * result + effectAnimation.hashCode()
    // Kotlin's hashCode on a nullable value gives 0 for null, so a reaction without the extras
    // still hashes without throwing.
    result = 31 * result + aroundAnimation.hashCode()
    result = 31 * result + centerIcon.hashCode()
    return result
  }

  public override fun toString(): String = "AvailableReaction(inactive=$inactive, reaction=$reaction, " +
      "title=$title, staticIcon=$staticIcon, appearAnimation=$appearAnimation, " +
      "selectAnimation=$selectAnimation, activateAnimation=$activateAnimation, " +
      "effectAnimation=$effectAnimation, aroundAnimation=$aroundAnimation, " +
      "centerIcon=$centerIcon)"
  public companion object : TlMessageDecoder<AvailableReaction> {
    public override val constructor: Int get() = -1065882623

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): AvailableReaction {
      val flags = stream.readInt32(true)
      // Bit 2 decides whether the two trailing documents exist, and they are either both read or
      // both skipped, matching encodeBody.
      val hasAround = flags and 2 != 0
      val inactive = flags and 1 != 0
      // The !! turns a null string result into a NullPointerException instead of a null field.
      val reaction = stream.readString(true)!!
      val title = stream.readString(true)!!
      val staticIcon = Document.Companion.unsafeDecodeFull(stream)
      val appearAnimation = Document.Companion.unsafeDecodeFull(stream)
      val selectAnimation = Document.Companion.unsafeDecodeFull(stream)
      val activateAnimation = Document.Companion.unsafeDecodeFull(stream)
      val effectAnimation = Document.Companion.unsafeDecodeFull(stream)
      val aroundAnimation = if (hasAround) Document.Companion.unsafeDecodeFull(stream) else null
      val centerIcon = if (hasAround) Document.Companion.unsafeDecodeFull(stream) else null
      return AvailableReaction(inactive, reaction, title, staticIcon, appearAnimation,
          selectAnimation, activateAnimation, effectAnimation, aroundAnimation, centerIcon)
    }
  }
}
