/*
 * Provides a shared ObjectType instance with constructor id 0 whose body cannot be serialized or
 * sized. writeBody throws the exception built by Serializer.unsupportedWrite, and getSize throws
 * UnsupportedOperationException.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class NullTlObject2 implements ObjectType {
	public static final NullTlObject2 INSTANCE = new NullTlObject2();

	@Override
	public final void writeBody(AbstractSerializedData stream) {
        // Throws the error from Serializer rather than writing anything.
        throw Serializer.unsupportedWrite(stream, "stream");
    }

	@Override
	public final int getConstructorId() {
		return 0;
	}

	@Override
	public final void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	@Override
	public final int getSize() {
		throw new UnsupportedOperationException();
	}
}
