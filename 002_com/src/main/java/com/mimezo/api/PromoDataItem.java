/*
 * Payload describing promo data: a flags word, an expiry, a peer, lists of chats and users, and
 * two optional strings. writeBody sets flag bits from proxy and from which strings are non-null,
 * writes the fixed parts, then the two vectors, and then only the flagged strings; getSize must
 * count exactly that layout. peer, chats and users are written, hashed and sized with no null
 * checks, so they must be set before any of those calls.
 */
package com.mimezo.api;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.MessageEntityBase;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

import java.util.ArrayList;
import java.util.Iterator;

public final class PromoDataItem implements TlPayload {
	public static final SchemaFactory FACTORY = new SchemaFactory(23);
	public ArrayList chats;
	public int expires;
	public MessageEntityBase peer;
	public String psaMessage;
	public String psaType;
	public ArrayList users;
	public boolean proxy;

	@Override
	public void writeBody(AbstractSerializedData stream) {
		Intrinsics.checkNotNullParameter(stream, "stream");
		// Flag bits: 1 for proxy, 2 for psaType, 4 for psaMessage; proxy is carried by its bit
		// alone. Example: proxy true with only psaMessage set gives 1 | 4 = 5.
		int flags = (this.proxy ? 1 : 0)
				| (this.psaType != null ? 2 : 0)
				| (this.psaMessage != null ? 4 : 0);

		stream.writeInt32(flags);
		stream.writeInt32(this.expires);
		this.peer.write(stream);
		Iterator itr = Serializer.beginVector(stream, 481674261, this.chats);
		while (itr.hasNext()) {
			((TlObject) itr.next()).write(stream);
		}

		itr = Serializer.beginVector(stream, 481674261, this.users);
		while (itr.hasNext()) {
			((TlObject) itr.next()).write(stream);
		}

		// The strings come after both vectors, so a reader reaches them only after the user list
		// and only when their bits are set.
		if ((flags & 2) != 0) {
			stream.writeString(this.psaType);
		}
		if ((flags & 4) != 0) {
			stream.writeString(this.psaMessage);
		}
	}

	@Override
	public int getConstructorId() {
		return -1942390465;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PromoDataItem)) {
			return false;
		}
		PromoDataItem promodataitem = (PromoDataItem) obj;
		if (this.proxy != promodataitem.proxy) {
			return false;
		}
		if (this.expires != promodataitem.expires) {
			return false;
		}
		if (!Intrinsics.areEqual(this.peer, promodataitem.peer)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.chats, promodataitem.chats)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.users, promodataitem.users)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.psaType, promodataitem.psaType)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.psaMessage, promodataitem.psaMessage)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// proxy hashes as 1231 or 1237, the values Boolean.hashCode uses, and then expires and
		// peer are folded in with a factor of 31, following the order used by equals.
		int i = 31 * ((this.proxy ? 1231 : 1237) * 31 + this.expires);
		int j = 31 * (i + this.peer.hashCode());
		j = com.mimezo.schema.ToStringAndHash.addHash(this.chats, j, 31);
		j = com.mimezo.schema.ToStringAndHash.addHash(this.users, j, 31);
		// A null string adds 0, which matches equals, where two nulls count as equal.
		j = 31 * (j + ((this.psaType == null) ? 0 : this.psaType.hashCode()));
		return j + ((this.psaMessage == null) ? 0 : this.psaMessage.hashCode());
	}

	@Override
	public void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PromoDataItem");
		sb.append("(");
		sb.append("proxy");
		sb.append("=");
		sb.append(this.proxy);
		sb.append(", ");
		sb.append("expires");
		sb.append("=");
		sb.append(this.expires);
		sb.append(", ");
		sb.append("peer");
		sb.append("=");
		sb.append(this.peer);
		sb.append(", ");
		sb.append("chats");
		sb.append("=");
		sb.append(this.chats);
		sb.append(", ");
		sb.append("users");
		sb.append("=");
		sb.append(this.users);
		sb.append(", ");
		sb.append("psaType");
		sb.append("=");
		sb.append(this.psaType);
		sb.append(", ");
		sb.append("psaMessage");
		sb.append("=");
		sb.append(this.psaMessage);
		sb.append(")");
		return sb.toString();
	}

	@Override
	public int getSize() {
		// strings: length prefix, then padding to a multiple of 4
		int i;
		if (this.psaType == null) {
			i = 0;
		} else {
			i = Utf8Utils.utf8Length(this.psaType);
			i += i < 254 ? 1 : 4;
			i += (i & 3) == 0 ? 0 : 4 - (i & 3);
		}
		int j;
		if (psaMessage == null) {
			j = 0;
		} else {
			j = Utf8Utils.utf8Length(psaMessage);
			j += j < 254 ? 1 : 4;
			j += (j & 3) == 0 ? 0 : 4 - (j & 3);
		}
		// 8 covers the flags word and expires, and 4 covers the header. Example: a 3-byte psaType
		// becomes 4 with its prefix and needs no padding; with psaMessage null adding 0, k = 4 + 8
		// + 0 + 4 = 16 before the peer and vectors are added.
		int k = i + 8 + j + 4;
		int m = k + peer.getSize();
		// Each vector costs 8 bytes of header plus its elements' sizes, so an empty list still
		// adds 8.
		int n = 8;
		for (TlObject tObj : (ArrayList<TlObject>) this.chats) {
			n += tObj.getSize();
		}

		int i1 = m + n;
		int i2 = 8;
		for (TlObject tObj : (ArrayList<TlObject>) users) {
			i2 += tObj.getSize();
		}

		return i1 + i2;
	}

}
