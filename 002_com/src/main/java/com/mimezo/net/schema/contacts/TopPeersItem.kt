/*
 * Serializes and parses a top-peers result made of three boxed vectors, in the fixed order
 * categories, chats, users. encodeBody writes each list as a vector header (the vector constructor
 * id, then the element count) followed by each element's full encoding. encodedSize predicts the
 * byte count of that same layout. The companion decoder reads the three vectors back in the same
 * order, decoding categories as TopPeerCategoryPeers, chats as Chat and users as User. A change to
 * field order must be made in all three places together, or encoded and decoded data stop lining
 * up.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlVector
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.TopPeerCategoryPeers
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Top peers grouped by category, together with the referenced chats and users.
 */
public data class TopPeersItem(
  public var categories: ArrayList<TlMessage>,
  public var chats: ArrayList<TlMessage>,
  public var users: ArrayList<TlMessage>,
) : TopPeers {
  /**
   * Field order here must match unsafeDecodeBody; the lists are written exactly as held, with no
   * sorting or removal of duplicates.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    val categoriesVector = run {
      val vector = TlVector
      categories
    }
    // vector constructor id, then element count
    stream.writeInt32(481674261)
    stream.writeInt32(categoriesVector.size)
    for(x in categoriesVector) {
      x.encodeFull(stream)
    }
    val chatsVector = run {
      val vector = TlVector
      chats
    }
    stream.writeInt32(481674261)
    stream.writeInt32(chatsVector.size)
    for(x in chatsVector) {
      x.encodeFull(stream)
    }
    val usersVector = run {
      val vector = TlVector
      users
    }
    stream.writeInt32(481674261)
    stream.writeInt32(usersVector.size)
    for(x in usersVector) {
      x.encodeFull(stream)
    }
  }

  /**
   * The companion decoder reports the same id, so this class's encoding and decoding use one
   * constructor.
   */
  override val constructor: Int
    get() = 1891070632

  override val encodedSize: Int
    get() {
      // Each vector adds 8 header bytes plus its elements' sizes. The extra 4 after the categories
      // loop counts this object's constructor id, just as TopPeersNotModified counts 4 for its
      // bare id. With three empty lists the result is 3*8+4 = 28.
      var size = 0
      val categoriesVector = run {
        val vector = TlVector
        categories
      }
      size += 8
      val categoriesItems = categoriesVector
      for(x in categoriesItems) {
        size += x.encodedSize
      }
      size += 4
      val chatsVector = run {
        val vector = TlVector
        chats
      }
      size += 8
      val chatsItems = chatsVector
      for(x in chatsItems) {
        size += x.encodedSize
      }
      val usersVector = run {
        val vector = TlVector
        users
      }
      size += 8
      val usersItems = usersVector
      for(x in usersItems) {
        size += x.encodedSize
      }
      return size
    }

  public companion object : TlMessageDecoder<TopPeersItem> {
    override val constructor: Int
      get() = 1891070632

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): TopPeersItem {
      val _categories = run {
        val vector = TlVector
        val itemDecoder = TopPeerCategoryPeers
        // A wrong vector id fails with UnknownConstructor before any count is read; otherwise the
        // next int is taken as the element count.
        val size = run {
          val vectorConstructor = stream.readInt32(true)
          if (vectorConstructor != 481674261) {
            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
          }
          stream.readInt32(true)
        }
        // A negative count is rejected with IllegalArgumentException; a count of zero yields an
        // empty list and reads no elements.
        require(size >= 0) { "Invalid vector size: $size" }
        val result = ArrayList<TlMessage>()
        var i = 0
        while(i < size) {
          val element = itemDecoder.unsafeDecodeFull(stream)
          result.add(element)
          i++
        }
        result
      }
      val _chats = run {
        val vector = TlVector
        val itemDecoder = Chat
        val size = run {
          val vectorConstructor = stream.readInt32(true)
          if (vectorConstructor != 481674261) {
            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
          }
          stream.readInt32(true)
        }
        require(size >= 0) { "Invalid vector size: $size" }
        val result = ArrayList<TlMessage>()
        var i = 0
        while(i < size) {
          val element = itemDecoder.unsafeDecodeFull(stream)
          result.add(element)
          i++
        }
        result
      }
      val _users = run {
        val vector = TlVector
        val itemDecoder = User
        val size = run {
          val vectorConstructor = stream.readInt32(true)
          if (vectorConstructor != 481674261) {
            throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
          }
          stream.readInt32(true)
        }
        require(size >= 0) { "Invalid vector size: $size" }
        val result = ArrayList<TlMessage>()
        var i = 0
        while(i < size) {
          val element = itemDecoder.unsafeDecodeFull(stream)
          result.add(element)
          i++
        }
        result
      }
      return TopPeersItem(
        categories = _categories,
        chats = _chats,
        users = _users,
      )
    }
  }
}
