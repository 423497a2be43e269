/*
 * Stands for the "not modified" form of the promo result, which has no fields, so one shared
 * INSTANCE is used everywhere and the class also acts as its own bare factory.
 */
package com.mimezo.api;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class DialogsPromoNotModified implements DialogsPromo, BareFactory {
	public static final DialogsPromoNotModified INSTANCE = new DialogsPromoNotModified();

	@Override
	public void writeBody(AbstractSerializedData stream) {
		Intrinsics.checkNotNullParameter(stream, "stream");

	}

	@Override
	public TlObject read(AbstractSerializedData stream) {
		Intrinsics.checkNotNullParameter(stream, "stream");

		// No bytes are consumed; the shared instance is returned whatever follows in the stream.
		return INSTANCE;
	}

	@Override
	public int getConstructorId() {
		return 919750240 ;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return obj instanceof DialogsPromoNotModified;
	}

	@Override
	public TlObject create(int protoId, AbstractSerializedData stream, boolean full) {
		// Hands decoding to Serializer with this object as the factory.
		return Serializer.createObject(this, protoId, stream, full);
	}

	@Override
	public TlObject createPartial(int protoId, AbstractSerializedData stream) {
		return Serializer.createPartialObject(this, protoId, stream);
	}

	@Override
	public int hashCode() {
		// A constant hash agrees with equals, which treats every instance of the class as equal.
		return 1722252703;
	}

	@Override
	public TlObject readPartial(int protoId, AbstractSerializedData stream) {
		return Serializer.createPartialObject(this, protoId, stream);
	}

	@Override
	public void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public String toString() {
		return "DialogsPromoNotModified";
	}

	@Override
	public int getSize() {
		// Only the 4-byte header is counted, because the body is empty.
		return 4;
	}

}
