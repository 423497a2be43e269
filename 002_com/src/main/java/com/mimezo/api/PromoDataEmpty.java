/*
 * Payload that carries only an int expires value; writeBody writes it as one 32-bit word, and
 * equals and hashCode both depend on it alone.
 */
package com.mimezo.api;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlPayload;

public final class PromoDataEmpty implements TlPayload {
	public static final SchemaFactory FACTORY = new SchemaFactory(22);
	public int expires;

	@Override
	public void writeBody(AbstractSerializedData stream) {
		Intrinsics.checkNotNullParameter(stream, "stream");
		stream.writeInt32(this.expires);
	}

	@Override
	public int getConstructorId() {
		return -1728664459;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PromoDataEmpty)) {
			return false;
		}
		PromoDataEmpty promodataempty = (PromoDataEmpty) obj;
		if (this.expires != promodataempty.expires) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Returning expires directly means equal objects always get equal hashes.
		return this.expires;
	}

	@Override
	public void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public String toString() {
		return "PromoDataEmpty(expires=" + this.expires +
				")";
	}

	@Override
	public int getSize() {
		// The 4-byte header plus the 4-byte expires.
		return 8;
	}

}
