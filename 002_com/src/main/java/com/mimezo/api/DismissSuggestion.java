/*
 * Request that sends a peer and a suggestion string and decodes a boolean reply. writeBody writes
 * peer and then suggestion, getSize counts those same two parts plus a 4-byte header, and
 * parseResponse reads the reply's constructor number to pick the result. peer and suggestion have
 * no defaults, so both must be assigned before the object is written, hashed or sized, since those
 * steps call methods on them.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class DismissSuggestion implements TlMethod {
	public static final SchemaFactory FACTORY = new SchemaFactory(7);
	public Peer3 peer;
	public String suggestion;

	@Override
	public void writeBody(AbstractSerializedData stream) {
		Intrinsics.checkNotNullParameter(stream, "stream");
		this.peer.write(stream);
		stream.writeString(this.suggestion);
	}

	@Override
	public int getConstructorId() {
		return -183649631;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DismissSuggestion)) {
			return false;
		}
		DismissSuggestion dismisssuggestion = (DismissSuggestion) obj;
		if (!Intrinsics.areEqual(this.peer, dismisssuggestion.peer)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.suggestion, dismisssuggestion.suggestion)) {
			return false;
		}
		return true;
	}

	@Override
	public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
		Intrinsics.checkNotNullParameter(stream, "stream");
		// Only two constructor numbers are accepted, and each maps to a shared true or false
		// instance; any other number throws UnknownConstructorException with an empty array of
		// expected ids.
		int constructorId = stream.readInt32(true);
		switch (constructorId) {
			case -1720552011:
				return BoolTrue.INSTANCE;
			case -1132882121:
				return BoolFalse.INSTANCE;
			default:
				throw new UnknownConstructorException(constructorId, new int[0]);
		}
	}

	@Override
	public int hashCode() {
		int i = 31 * this.peer.hashCode();
		return i + this.suggestion.hashCode();
	}

	@Override
	public void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public String toString() {
		return "DismissSuggestion(peer=" + this.peer +
				", suggestion=" + this.suggestion +
				")";
	}

	@Override
	public int getSize() {
		int i = 4;
		int j = i + this.peer.getSize();
		// length prefix, then padding to a multiple of 4
		int k = Utf8Utils.utf8Length(this.suggestion);
		// Example: a suggestion of 10 UTF-8 bytes becomes 11 with its prefix and is padded to 12,
		// so the total is 4 + peer size + 12.
		k += k < 254 ? 1 : 4;
		int m = k + ((k & 3) == 0 ? 0 : 4 - (k & 3));
		return j + m;
	}
}
