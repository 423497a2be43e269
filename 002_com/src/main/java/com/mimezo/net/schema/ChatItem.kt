/*
 * Holds one chat record and converts it to and from the binary form read and written through
 * AbstractSerializedData. encodeBody writes a flags word, then fixed fields, then up to three
 * optional objects, and the companion's unsafeDecodeBody reads them back in the same order. The
 * flags word carries seven booleans directly plus three presence bits for migratedTo, adminRights
 * and defaultBannedRights, so encoder and decoder must agree on every bit position. encodedSize
 * estimates the length from the same fields, and equals, hashCode and toString cover all sixteen
 * constructor properties.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class ChatItem(
  public val creator: Boolean,
  public var kicked: Boolean,
  public var left: Boolean,
  public val deactivated: Boolean,
  public val callActive: Boolean,
  public val callNotEmpty: Boolean,
  public var noforwards: Boolean,
  override val id: Long,
  public val title: String,
  public val photo: ChatPhoto,
  public var participantsCount: Int,
  private val date: Int,
  public var version: Int,
  public val migratedTo: InputChannel?,
  public var adminRights: ChatAdminRights?,
  public var defaultBannedRights: ChatBannedRights?,
) : Chat {
  /**
   * Sums the nested sizes of the optional objects (zero when absent), the constants 8, 8 and 12
   * for the fixed numeric fields, and the padded title; any change to the fields encodeBody writes
   * needs a matching change here.
   */
  override val encodedSize: Int get() {
    // String length prefix plus alignment padding
    var titleSize = TlString.encodedSize(title)
    // Adds a one-byte length prefix when the size is under 254, and four bytes otherwise.
    titleSize += if (titleSize < 254) 1 else 4
    // Rounds up to a multiple of 4. For example, a titleSize of 6 gives 6 and 3 = 2, so the
    // padding is 2 and the total is 8, while a size of 8 gets no padding.
    val titlePadding = (titleSize and 3).let { if (it == 0) 0 else 4 - it }
    return (migratedTo?.encodedSize ?: 0) + 8 + (adminRights?.encodedSize ?: 0) +
        (defaultBannedRights?.encodedSize ?: 0) + 8 + titleSize + titlePadding +
        (photo?.encodedSize ?: 0) + 12
  }

  override fun encodeBody(stream: AbstractSerializedData): Unit {
    // Each property is read once into a local so that the presence bits computed below and the
    // objects written later come from the same snapshot of the mutable vars.
    val creator = creator
    val kicked = kicked
    val left = left
    val deactivated = deactivated
    val callActive = callActive
    val callNotEmpty = callNotEmpty
    val noforwards = noforwards
    val title = title
    val photo = photo
    val migratedTo = migratedTo
    val adminRights = adminRights
    val defaultBannedRights = defaultBannedRights
    val haveMigratedTo = migratedTo != null
    val haveAdminRights = adminRights != null
    val haveDefaultBannedRights = defaultBannedRights != null
    // Each boolean sets one bit. For example, creator true with adminRights present and everything
    // else false gives 1 or 16384 = 16385. The bit positions must match those tested in
    // unsafeDecodeBody.
    val flags = (0 or (if (creator) 1 else 0) or (if (kicked) 2 else 0) or (if (left) 4 else 0) or
        (if (deactivated) 32 else 0) or (if (callActive) 8388608 else 0) or (if (callNotEmpty) 16777216 else 0) or
        (if (noforwards) 33554432 else 0) or (if (haveMigratedTo) 64 else 0) or (if (haveAdminRights) 16384 else 0) or
        (if (haveDefaultBannedRights) 262144 else 0)).toInt()
    stream.writeInt32(flags)
    stream.writeInt64(id)
    // The write order (id, title, photo, three ints, then the optional objects) is the layout the
    // decoder reads in exactly this sequence.
    stream.writeString(title)
    photo.encodeFull(stream)
    stream.writeInt32(participantsCount)
    stream.writeInt32(date)
    stream.writeInt32(version)
    // Optional objects are written only when their bit is set, so the reader stays aligned when it
    // skips them.
    if (haveMigratedTo) migratedTo!!.encodeFull(stream)
    if (haveAdminRights) adminRights!!.encodeFull(stream)
    if (haveDefaultBannedRights) defaultBannedRights!!.encodeFull(stream)
  }

  /**
   * Compares all sixteen properties, including the private date and the mutable vars, so changing
   * kicked, participantsCount or another var also changes equality and the hash.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ChatItem) return false

    if (creator != other.creator) return false
    if (kicked != other.kicked) return false
    if (left != other.left) return false
    if (deactivated != other.deactivated) return false
    if (callActive != other.callActive) return false
    if (callNotEmpty != other.callNotEmpty) return false
    if (noforwards != other.noforwards) return false
    if (id != other.id) return false
    if (title != other.title) return false
    if (photo != other.photo) return false
    if (participantsCount != other.participantsCount) return false
    if (date != other.date) return false
    if (version != other.version) return false
    if (migratedTo != other.migratedTo) return false
    if (adminRights != other.adminRights) return false
    if (defaultBannedRights != other.defaultBannedRights) return false
    return true
  }

  override val constructor: Int get() = 1103884886

  override fun hashCode(): Int {
    // Combines the same fields equals checks using the 31 multiplier, with 0 for each absent
    // optional object.
    var result = creator.hashCode()
    result = 31 * result + kicked.hashCode()
    result = 31 * result + left.hashCode()
    result = 31 * result + deactivated.hashCode()
    result = 31 * result + callActive.hashCode()
    result = 31 * result + callNotEmpty.hashCode()
    result = 31 * result + noforwards.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + photo.hashCode()
    result = 31 * result + participantsCount.hashCode()
    result = 31 * result + date.hashCode()
    result = 31 * result + version.hashCode()
    result = 31 * result + (migratedTo?.hashCode() ?: 0)
    result = 31 * result + (adminRights?.hashCode() ?: 0)
    result = 31 * result + (defaultBannedRights?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ChatItem(creator=$creator, kicked=$kicked, left=$left, deactivated=$deactivated, callActive=$callActive, callNotEmpty=$callNotEmpty, noforwards=$noforwards, id=$id, title=$title, photo=$photo, participantsCount=$participantsCount, date=$date, version=$version, migratedTo=$migratedTo, adminRights=$adminRights, defaultBannedRights=$defaultBannedRights)"

  public companion object : TlMessageDecoder<ChatItem> {
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatItem {
      // Flags are read first because they decide which trailing optional objects are present.
      val flags = stream.readInt32(true)
      val creator = (flags and (1 shl 0)) != 0
      val kicked = (flags and (1 shl 1)) != 0
      val left = (flags and (1 shl 2)) != 0
      val deactivated = (flags and (1 shl 5)) != 0
      val callActive = (flags and (1 shl 23)) != 0
      val callNotEmpty = (flags and (1 shl 24)) != 0
      val noforwards = (flags and (1 shl 25)) != 0
      val haveMigratedTo = (flags and (1 shl 6)) != 0
      val haveAdminRights = (flags and (1 shl 14)) != 0
      val haveDefaultBannedRights = (flags and (1 shl 18)) != 0
      val id = stream.readInt64(true)
      val title = stream.readString(true)
      val photo = ChatPhoto.unsafeDecodeFull(stream)
      val participantsCount = stream.readInt32(true)
      val date = stream.readInt32(true)
      val version = stream.readInt32(true)
      // Each optional object is decoded only when its presence bit was set; otherwise it is null.
      val migratedTo = if (haveMigratedTo) InputChannel.unsafeDecodeFull(stream) else null
      val adminRights = if (haveAdminRights) ChatAdminRights.unsafeDecodeFull(stream) else null
      val defaultBannedRights = if (haveDefaultBannedRights) ChatBannedRights.unsafeDecodeFull(stream) else null
      return ChatItem(creator, kicked, left, deactivated, callActive, callNotEmpty, noforwards, id, title!!, photo,
          participantsCount, date, version, migratedTo, adminRights, defaultBannedRights)
    }

    override val constructor: Int get() = 1103884886
  }
}
