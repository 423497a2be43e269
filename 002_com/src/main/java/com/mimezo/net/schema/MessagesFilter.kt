/*
 * Defines a sealed family of filter types that share one decoding entry point. The constructor id
 * has already been read from the stream. The companion matches that id against 17 known values and
 * hands the stream to the matching type's body decoder, which reads only the fields after the id.
 * Any other id throws UnknownConstructor, so a new filter type decodes only once a case for it is
 * added here.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Filter for searching messages.
 *
 * @see InputMessagesFilterEmpty
 * @see InputMessagesFilterPhotos
 * @see InputMessagesFilterVideo
 * @see InputMessagesFilterPhotoVideo
 * @see InputMessagesFilterDocument
 * @see InputMessagesFilterUrl
 * @see InputMessagesFilterGif
 * @see InputMessagesFilterVoice
 * @see InputMessagesFilterMusic
 * @see InputMessagesFilterChatPhotos
 * @see InputMessagesFilterPhoneCalls
 * @see InputMessagesFilterRoundVoice
 * @see InputMessagesFilterRoundVideo
 * @see InputMessagesFilterMyMentions
 * @see InputMessagesFilterContacts
 * @see InputMessagesFilterGeo
 * @see InputMessagesFilterPinned
 */
public sealed interface MessagesFilter : TlType, TlMessage {
	/**
	 * Callers can decode any filter through MessagesFilter without knowing which concrete type is
	 * coming.
	 */
	public companion object : TlDecoder<MessagesFilter> {
		/**
		 * The id arrives as a UInt and is converted with toInt so the negative literals can match.
		 * Ids with the high bit set become negative Ints, while the original UInt is what goes
		 * into the exception.
		 */
		public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): MessagesFilter = when (constructor.toInt()) {
			// Each literal must equal the constructor value of the type it dispatches to. A
			// mismatch would parse the body with the wrong type's layout.
			1474492012 -> InputMessagesFilterEmpty.unsafeDecodeBody(stream)
			-1777752804 -> InputMessagesFilterPhotos.unsafeDecodeBody(stream)
			-1614803355 -> InputMessagesFilterVideo.unsafeDecodeBody(stream)
			1458172132 -> InputMessagesFilterPhotoVideo.unsafeDecodeBody(stream)
			-1629621880 -> InputMessagesFilterDocument.unsafeDecodeBody(stream)
			2129714567 -> InputMessagesFilterUrl.unsafeDecodeBody(stream)
			-3644025 -> InputMessagesFilterGif.unsafeDecodeBody(stream)
			1358283666 -> InputMessagesFilterVoice.unsafeDecodeBody(stream)
			928101534 -> InputMessagesFilterMusic.unsafeDecodeBody(stream)
			975236280 -> InputMessagesFilterChatPhotos.unsafeDecodeBody(stream)
			-2134272152 -> InputMessagesFilterPhoneCalls.unsafeDecodeBody(stream)
			2054952868 -> InputMessagesFilterRoundVoice.unsafeDecodeBody(stream)
			-1253451181 -> InputMessagesFilterRoundVideo.unsafeDecodeBody(stream)
			-1040652646 -> InputMessagesFilterMyMentions.unsafeDecodeBody(stream)
			-530392189 -> InputMessagesFilterContacts.unsafeDecodeBody(stream)
			-419271411 -> InputMessagesFilterGeo.unsafeDecodeBody(stream)
			464520273 -> InputMessagesFilterPinned.unsafeDecodeBody(stream)
			else -> throw UnknownConstructor(constructor)
		}
	}
}
