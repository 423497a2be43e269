/*
 * Holds a field-less filter value as one shared instance. writeBody writes nothing, read returns
 * INSTANCE, and getSize counts only the 4-byte constructor id. The create, createPartial and
 * readPartial methods pass this factory to the Serializer read helpers and cast the result, and
 * write delegates to Serializer.writeObject. equals matches by type alone and hashCode is a
 * constant, so the singleton and any other instance compare as the same.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class InputMessagesFilterMusic implements Peer2, com.mimezo.tl2.BareFactory {
	public static final InputMessagesFilterMusic INSTANCE = new InputMessagesFilterMusic();

	@Override
	public final void writeBody(AbstractSerializedData stream) {
        // No fields to serialize.
    }

	@Override
	public final TlObject read(AbstractSerializedData stream) {
        // No stream bytes are consumed because the body is empty.
        return INSTANCE;
    }

	@Override
	public final int getConstructorId() {
		return 928101534;
	}

	public final boolean equals(Object other) {
		if (this == other) {
            return true;
        } else if (!(other instanceof InputMessagesFilterMusic)) {
            // With no fields, type is the only thing compared.
            return false;
        } else {
            return true;
        }
	}

	@Override
	public final int getSize() {
		byte size = 4;

        return size;
	}

	@Override
	public final TlObject create(int constructorId, AbstractSerializedData stream, boolean mustRestoreFactories) {
		return (InputMessagesFilterMusic) Serializer.readObject(this, constructorId, stream, mustRestoreFactories);
	}

	@Override
	public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
		return (InputMessagesFilterMusic) Serializer.readBareObject(this, constructorId, stream);
	}

	public final int hashCode() {
        // A constant hash stays consistent with equals, which treats every instance as equal.
        int size = -948922485;

        return size;
    }

	@Override
	public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (InputMessagesFilterMusic) Serializer.readBareObject(this, constructorId, stream);
	}

	@Override
	public final void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public final String toString() {
		return "InputMessagesFilterMusic";
	}
}
