/*
 * Maps a constructor id to the matching entity class and lets that class decode the remaining body
 * fields from the stream. Every entity exposes a mutable offset and length. The id is passed in
 * separately from the stream, so each branch reads only body fields. Ids not in the table throw
 * UnknownConstructor instead of returning a value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface MessageEntity : TlType, TlMessage {

  var offset: Int
  var length: Int

  companion object : TlDecoder<MessageEntity> {
    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): MessageEntity =
      when (constructor.toInt()) {
        1868782349 -> MessageEntityHashtag.unsafeDecodeBody(stream)
        -100378723 -> MessageEntityMention.unsafeDecodeBody(stream)
        -1117713463 -> MessageEntityBold.unsafeDecodeBody(stream)
        -2106619040 -> MessageEntityItalic.unsafeDecodeBody(stream)
        681706865 -> MessageEntityCode.unsafeDecodeBody(stream)
        1938967520 -> MessageEntityPre.unsafeDecodeBody(stream)
        1859134776 -> MessageEntityUrl.unsafeDecodeBody(stream)
        1692693954 -> MessageEntityEmail.unsafeDecodeBody(stream)
        -1687559349 -> MessageEntityPhone.unsafeDecodeBody(stream)
        1827637959 -> MessageEntityBotCommand.unsafeDecodeBody(stream)
        1280209983 -> MessageEntityCashtag.unsafeDecodeBody(stream)
        -595914432 -> MessageEntityMentionName.unsafeDecodeBody(stream)
        546203849 -> InputMessageEntityMentionName.unsafeDecodeBody(stream)
        34469328 -> MessageEntityBlockquote.unsafeDecodeBody(stream)
        1981704948 -> MessageEntityBankCard.unsafeDecodeBody(stream)
        -1672577397 -> MessageEntityUnderline.unsafeDecodeBody(stream)
        -1090087980 -> MessageEntityStrike.unsafeDecodeBody(stream)
        1990644519 -> MessageEntityTextUrl.unsafeDecodeBody(stream)
        852137487 -> MessageEntitySpoiler.unsafeDecodeBody(stream)
        -1148011883 -> MessageEntityUnknown.unsafeDecodeBody(stream)
        else -> throw UnknownConstructor(constructor, intArrayOf())
      }
  }
}
