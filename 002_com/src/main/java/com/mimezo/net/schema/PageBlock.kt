/*
 * Declares the closed family of page block messages and decodes any one of them from a constructor
 * number. The companion's table maps each signed constructor value to the body decoder of the
 * matching type. Adding a block type therefore needs both a subtype in this module and a new case
 * in the table. A value that is not in the table throws UnknownConstructor with an empty array of
 * expected values.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Every block is also a TlType and a TlMessage, so Page can keep blocks in its
 * ArrayList<TlMessage> and write each one with encodeFull.
 */
public sealed interface PageBlock : TlType, TlMessage {
  public companion object : TlDecoder<PageBlock> {
    /**
     * The unsigned constructor is compared as a signed Int, so 2151899626 becomes -2143067670 and
     * selects PageBlockAudio.
     */
    public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): PageBlock =
        when (constructor.toInt()) {
      -2143067670 -> PageBlockAudio.unsafeDecodeBody(stream)
      -1879401953 -> PageBlockSubtitle.unsafeDecodeBody(stream)
      -1702174239 -> PageBlockOrderedList.unsafeDecodeBody(stream)
      -1538310410 -> PageBlockMap.unsafeDecodeBody(stream)
      -1468953147 -> PageBlockEmbed.unsafeDecodeBody(stream)
      -1162877472 -> PageBlockAuthorDate.unsafeDecodeBody(stream)
      -1085412734 -> PageBlockTable.unsafeDecodeBody(stream)
      -1076861716 -> PageBlockHeader.unsafeDecodeBody(stream)
      -1066346178 -> PageBlockPreformatted.unsafeDecodeBody(stream)
      -837994576 -> PageBlockAnchor.unsafeDecodeBody(stream)
      -618614392 -> PageBlockDivider.unsafeDecodeBody(stream)
      -454524911 -> PageBlockList.unsafeDecodeBody(stream)
      -283684427 -> PageBlockChannel.unsafeDecodeBody(stream)
      -248793375 -> PageBlockSubheader.unsafeDecodeBody(stream)
      -229005301 -> PageBlockEmbedPost.unsafeDecodeBody(stream)
      52401552 -> PageBlockSlideshow.unsafeDecodeBody(stream)
      324435594 -> PageBlockUnsupported.unsafeDecodeBody(stream)
      370236054 -> PageBlockRelatedArticles.unsafeDecodeBody(stream)
      391759200 -> PageBlockPhoto.unsafeDecodeBody(stream)
      504660880 -> PageBlockKicker.unsafeDecodeBody(stream)
      641563686 -> PageBlockBlockquote.unsafeDecodeBody(stream)
      972174080 -> PageBlockCover.unsafeDecodeBody(stream)
      1182402406 -> PageBlockParagraph.unsafeDecodeBody(stream)
      1216809369 -> PageBlockFooter.unsafeDecodeBody(stream)
      1329878739 -> PageBlockPullquote.unsafeDecodeBody(stream)
      1705048653 -> PageBlockCollage.unsafeDecodeBody(stream)
      1890305021 -> PageBlockTitle.unsafeDecodeBody(stream)
      1987480557 -> PageBlockDetails.unsafeDecodeBody(stream)
      2089805750 -> PageBlockVideo.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(constructor, intArrayOf())
    }
  }
}
