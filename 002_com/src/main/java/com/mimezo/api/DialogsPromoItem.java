/*
 * Holds one promotional dialog entry and turns it into its binary wire form. writeBody lays out
 * the fields behind a flags word that marks which optional parts follow, and getSize predicts the
 * byte count of that same layout, so the two must change together. id, hash, expires, url and
 * document are final, while ad, title and subtitle can still be reassigned after construction.
 * equals, hashCode and toString cover all ten fields, and hashCode mixes them in the same order
 * that equals compares them.
 */
package com.mimezo.api;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.TlDocument;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class DialogsPromoItem implements DialogsPromo {
	public static final SchemaFactory FACTORY = new SchemaFactory(6);
	public boolean ad;
	public final Integer expires;
	public final long id;
	public final int hash;
	public final TlDocument document;
	public String subtitle;
	public final ArrayList subtitleEntities;
	public String title;
	public final ArrayList titleEntities;
	public final String url;

	public DialogsPromoItem(long id, int hash, boolean ad, Integer expires, String title, ArrayList titleEntities, String subtitle, ArrayList subtitleEntities, String url, TlDocument document) {
		this.id = id;
		this.hash = hash;
		this.ad = ad;
		this.expires = expires;
		this.title = title;
		this.titleEntities = titleEntities;
		this.subtitle = subtitle;
		this.subtitleEntities = subtitleEntities;
		this.url = url;
		this.document = document;
	}

	@Override
	public void writeBody(AbstractSerializedData stream) {
		Intrinsics.checkNotNullParameter(stream, "stream");
		// Flag bits: 1 for expires, 2 for titleEntities, 4 for subtitleEntities, 8 for document
		// and 16 for ad; ad is carried by its bit alone and writes no body bytes. Example: ad true
		// with only expires set gives 16 | 1 = 17.
		int flags = (this.ad ? 16 : 0)
				| (expires != null ? 1 : 0)
				| (this.titleEntities != null ? 2 : 0)
				| (this.subtitleEntities != null ? 4 : 0)
				| (document != null ? 8 : 0);

		stream.writeInt32(flags);
		stream.writeInt64(this.id);
		stream.writeInt32(this.hash);
		// Optional parts are written only when their bit is set, so a reader must test the same
		// bits in the same order: expires, title, title entities, subtitle, subtitle entities,
		// url, document.
		if ((flags & 1) != 0) {
			Serializer.writeInt(this.expires, stream);
		}
		// title, subtitle and url are written with no flag check, unlike the optional parts around
		// them.
		stream.writeString(this.title);
		if ((flags & 2) != 0) {
			// The entity list goes out as a vector: Serializer.startVector is given the list and a
			// fixed element-type number, and each element it yields is then written in turn; every
			// element must be a TlObject or the cast throws.
			Iterator itr = Serializer.startVector(this.titleEntities, stream, 481674261);
			while (itr.hasNext()) {
				((TlObject) itr.next()).write(stream);
			}
		}
		stream.writeString(this.subtitle);
		if ((flags & 4) != 0) {
			Iterator itr = Serializer.startVector(this.subtitleEntities, stream, 481674261);
			while (itr.hasNext()) {
				((TlObject) itr.next()).write(stream);
			}
		}
		stream.writeString(this.url);
		if ((flags & 8) != 0) {
			Intrinsics.checkNotNull(document);
			document.write(stream);
		}
	}

	@Override
	public int getConstructorId() {
		return -761236209;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DialogsPromoItem)) {
			return false;
		}
		DialogsPromoItem dialogspromoitem = (DialogsPromoItem)obj;
		if (this.id != dialogspromoitem.id) {
			return false;
		}
		if (this.hash != dialogspromoitem.hash) {
			return false;
		}
		if (this.ad != dialogspromoitem.ad) {
			return false;
		}
		if (!Intrinsics.areEqual(this.expires, dialogspromoitem.expires)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.title, dialogspromoitem.title)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.titleEntities, dialogspromoitem.titleEntities)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.subtitle, dialogspromoitem.subtitle)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.subtitleEntities, dialogspromoitem.subtitleEntities)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.url, dialogspromoitem.url)) {
			return false;
		}
		if (!Intrinsics.areEqual(document, dialogspromoitem.document)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		// Seeds the hash from id folded to 32 bits, then hash, then ad as 1231 or 1237 (the values
		// Boolean.hashCode uses), multiplying by 31 at each step; a null optional field adds 0.
		int i = (((int) (this.id ^ this.id >>> 32) * 31 + this.hash) * 31 + ((this.ad) ? 1231 : 1237)) * 31;
		int j = Serializer.combineHash((i + ((this.expires == null) ? 0 : this.expires.hashCode())) * 31, 31, this.title);
		j = Serializer.combineHash((j + ((this.titleEntities == null) ? 0 : this.titleEntities.hashCode())) * 31, 31, this.subtitle);
		j = Serializer.combineHash((j + ((this.subtitleEntities == null) ? 0 : this.subtitleEntities.hashCode())) * 31, 31, this.url);
		return j + ((this.document == null) ? 0 : this.document.hashCode());
	}

	@Override
	public void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public String toString() {
		return "DialogsPromoItem(id=" + id +
				", hash=" + hash +
				", ad=" + ad +
				", expires=" + expires +
				", title=" + title +
				", titleEntities=" + titleEntities +
				", subtitle=" + subtitle +
				", subtitleEntities=" + subtitleEntities +
				", url=" + url +
				", document=" + document +
				")";
	}

	@Override
	public int getSize() {
		int i = 0;
		// 8 bytes for the leading 4-byte header and the 4-byte flags word; id and hash are added
		// further down as 12.
		int j = 4 + 4;
		// expires costs 4 bytes only when it is present, which matches its flag bit.
		j += expires == null ? 0 : 4;
		if (titleEntities == null) {
			i = 0;
		} else {
			// A vector costs 8 bytes of header plus the size of each element; an absent list costs
			// nothing, because its flag keeps it out of the stream.
			i = 8;
			Iterator itr = titleEntities.iterator();
			while (itr.hasNext()) {
				i += ((TlObject)itr.next()).getSize();
			}
		}

		j += i;
		if (subtitleEntities == null) {
			i = 0;
		} else {
			i = 8;
			Iterator itr = subtitleEntities.iterator();
			while (itr.hasNext()) {
				i += ((TlObject)itr.next()).getSize();
			}
		}

		j += i;
		if (document == null) {
			i = 0;
		} else {
			i = document.getSize();
		}

		// 12 is the 8-byte id plus the 4-byte hash.
		j = j + i + 12;
		if (title == null) {
			i = 0;
		} else {
			// length prefix, then padding to a multiple of 4
			i = Utf8Utils.utf8Length(title);
			// Example: a 5-byte UTF-8 title takes 1 prefix byte to make 6, then 2 padding bytes to
			// make 8; a 300-byte title takes 4 prefix bytes to make 304, which is already a
			// multiple of 4.
			i += i < 254 ? 1 : 4;
			i += (i & 3) == 0 ? 0 : 4 - (i & 3);
		}

		j += i;
		if (subtitle == null) {
			i = 0;
		} else {
			i = Utf8Utils.utf8Length(subtitle);
			i += i < 254 ? 1 : 4;
			i += (i & 3) == 0 ? 0 : 4 - (i & 3);
		}

		j += i;
		if (url == null) {
			i = 0;
		} else {
			i = Utf8Utils.utf8Length(url);
			i += i < 254 ? 1 : 4;
			i += (i & 3) == 0 ? 0 : 4 - (i & 3);
		}

		return j + i;
	}

}
